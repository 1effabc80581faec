package com.pelrenia.catering.ui.set.bean;

import java.util.List;

/**
 * Cloud printers of the store (the cloud printer list).
 */
public class YunPrintListInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    /**
     * A bound cloud printer: its name, code (the printer's serial number), paper size and port.
     */
    public static class ListBean {
        private String name;
        private String code;
        private String size;
        private String port;

        public String getName() { return name; }
        public String getCode() { return code; }
        public String getSize() { return size; }
        public String getPort() { return port; }
    }
}
