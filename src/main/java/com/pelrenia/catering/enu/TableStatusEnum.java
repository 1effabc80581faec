package com.pelrenia.catering.enu;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Table states by the code of tmp.tablestatus; ALL (-1) is the filter chip for every state.
 */
public enum TableStatusEnum {
    ALL(-1, "全部"),
    FREE(0, "空闲"),
    OPENED(1, "待下单"),
    ORDERED(2, "已下单"),
    PRE_BILLED(3, "已预结"),
    TO_CLEAN(4, "待清台");

    private final int code;
    private final String desc;

    TableStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * code to name, in the order above, ALL first.
     */
    public static Map<Integer, String> getAllEnumsMap() {
        Map<Integer, String> map = new LinkedHashMap<>();
        for (TableStatusEnum status : values()) {
            map.put(status.code, status.desc);
        }
        return map;
    }
}
