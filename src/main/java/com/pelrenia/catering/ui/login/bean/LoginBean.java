/*
 * Plain data classes for the login reply. The reply wrapper carries one DataBean, which holds the
 * nested terminal, user, role and store beans, the store parameter list and the message queue
 * settings. Each class keeps fields behind matching getters and setters, with no checks or
 * defaults of its own. Reference fields stay null until something sets them, while int fields read
 * 0, so a caller cannot tell a missing int from a real 0.
 */
package com.pelrenia.catering.ui.login.bean;

import com.pelrenia.catering.bean.RootResponse;
import java.util.List;
import java.util.Map;

/**
 * Login reply (/YttSvr/app/yttlogin), also built from the local tables for an offline login.
 */
public class LoginBean extends RootResponse<LoginBean.DataBean> {
    /**
     * What a login brings: user, store, role and permissions, parameters, the PC main device's
     * address (localhost) and the message queue's.
     */
    public static class DataBean {
        private String token;
        private String localhost;
        private MachBean mach;
        private UserBean user;
        private RoleBean role;
        /**
         * String-to-String map exactly as stored; the getter returns the same map object, so
         * changes made through it show in this bean.
         */
        private Map<String, String> rolemap;
        private StoreBean store;
        private String billno;
        /**
         * Store parameters as code and value pairs; null until set, so callers check before
         * iterating.
         */
        private List<ParamsBean> params;
        private String rabbitaddress;
        /**
         * Boxed as Integer so it can be absent; unboxing a null port into an int throws
         * NullPointerException.
         */
        private Integer rabbitport;

        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public String getLocalhost() { return localhost; }
        public void setLocalhost(String localhost) { this.localhost = localhost; }
        public MachBean getMach() { return mach; }
        public void setMach(MachBean mach) { this.mach = mach; }
        public UserBean getUser() { return user; }
        public void setUser(UserBean user) { this.user = user; }
        public RoleBean getRole() { return role; }
        public void setRole(RoleBean role) { this.role = role; }
        public Map<String, String> getRolemap() { return rolemap; }
        public void setRolemap(Map<String, String> rolemap) { this.rolemap = rolemap; }
        public StoreBean getStore() { return store; }
        public void setStore(StoreBean store) { this.store = store; }
        public String getBillno() { return billno; }
        public void setBillno(String billno) { this.billno = billno; }
        public List<ParamsBean> getParams() { return params; }
        public void setParams(List<ParamsBean> params) { this.params = params; }
        public String getRabbitaddress() { return rabbitaddress; }
        public void setRabbitaddress(String rabbitaddress) { this.rabbitaddress = rabbitaddress; }
        /**
         * Returns the stored boxed value; a null port passes through unchanged.
         */
        public Integer getRabbitport() { return rabbitport; }
        public void setRabbitport(Integer rabbitport) { this.rabbitport = rabbitport; }

        /**
         * This terminal (machine number).
         */
        public static class MachBean {
            /**
             * The terminal's number, null until set.
             */
            private String code;

            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
        }

        /**
         * The logged-in employee; also a row of sys_user.
         */
        public static class UserBean {
            /**
             * id, code, userid and operid are separate string fields; nothing in this class links
             * them.
             */
            private String id;
            private String code;
            private String roleid;
            private String rolename;
            /**
             * spid and sid are plain ints, so an absent value reads 0 rather than null.
             */
            private int spid;
            private int sid;
            private String userid;
            /**
             * Reads 0 when the reply did not carry it.
             */
            private int logincount;
            private String imgurl;
            private String client;
            private String wxopenid;
            private String mobile;
            private String operid;
            private String opername;
            private String name;
            /**
             * Kept under the field name emall; the getter and setter names follow it.
             */
            private String emall;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            public String getRoleid() { return roleid; }
            public void setRoleid(String roleid) { this.roleid = roleid; }
            public String getRolename() { return rolename; }
            public void setRolename(String rolename) { this.rolename = rolename; }
            public int getSpid() { return spid; }
            public void setSpid(int spid) { this.spid = spid; }
            public int getSid() { return sid; }
            public void setSid(int sid) { this.sid = sid; }
            public String getUserid() { return userid; }
            public void setUserid(String userid) { this.userid = userid; }
            public int getLogincount() { return logincount; }
            public void setLogincount(int logincount) { this.logincount = logincount; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public String getClient() { return client; }
            public void setClient(String client) { this.client = client; }
            public String getWxopenid() { return wxopenid; }
            public void setWxopenid(String wxopenid) { this.wxopenid = wxopenid; }
            public String getMobile() { return mobile; }
            public void setMobile(String mobile) { this.mobile = mobile; }
            public String getOperid() { return operid; }
            public void setOperid(String operid) { this.operid = operid; }
            public String getOpername() { return opername; }
            public void setOpername(String opername) { this.opername = opername; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getEmall() { return emall; }
            public void setEmall(String emall) { this.emall = emall; }
        }

        /**
         * The store logged into; also a row of sys_store. miniverflag is the store model (1 or 2).
         */
        public static class StoreBean {
            private String code;
            private String account;
            private String name;
            private String imgurl;
            private String linkman;
            private String linkmobile;
            /**
             * Store model as described on the class; it reads 0 when never set, which matches
             * neither model.
             */
            private int miniverflag;
            /**
             * Reads 0 when never set.
             */
            private int paytype;
            private String vendorcode;
            private String terminalkey;
            private String terminalsn;
            private String invitecode;
            private String acctype;

            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            public String getAccount() { return account; }
            public void setAccount(String account) { this.account = account; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public String getLinkman() { return linkman; }
            public void setLinkman(String linkman) { this.linkman = linkman; }
            public String getLinkmobile() { return linkmobile; }
            public void setLinkmobile(String linkmobile) { this.linkmobile = linkmobile; }
            public int getMiniverflag() { return miniverflag; }
            public void setMiniverflag(int miniverflag) { this.miniverflag = miniverflag; }
            public int getPaytype() { return paytype; }
            public void setPaytype(int paytype) { this.paytype = paytype; }
            public String getVendorcode() { return vendorcode; }
            public void setVendorcode(String vendorcode) { this.vendorcode = vendorcode; }
            public String getTerminalkey() { return terminalkey; }
            public void setTerminalkey(String terminalkey) { this.terminalkey = terminalkey; }
            public String getTerminalsn() { return terminalsn; }
            public void setTerminalsn(String terminalsn) { this.terminalsn = terminalsn; }
            public String getInvitecode() { return invitecode; }
            public void setInvitecode(String invitecode) { this.invitecode = invitecode; }
            public String getAcctype() { return acctype; }
            public void setAcctype(String acctype) { this.acctype = acctype; }
        }

        /**
         * The parent store (企业); also a row of sys_store.
         */
        public static class PstoreBean {
            private String name;
            private String imgurl;
            private String linkman;
            private String linkmobile;
            /**
             * Same int field as on StoreBean; it reads 0 when unset.
             */
            private int miniverflag;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public String getLinkman() { return linkman; }
            public void setLinkman(String linkman) { this.linkman = linkman; }
            public String getLinkmobile() { return linkmobile; }
            public void setLinkmobile(String linkmobile) { this.linkmobile = linkmobile; }
            public int getMiniverflag() { return miniverflag; }
            public void setMiniverflag(int miniverflag) { this.miniverflag = miniverflag; }
        }

        /**
         * One store parameter, kept in MMKV under its code.
         */
        public static class ParamsBean {
            /**
             * The MMKV key the parameter is stored under, so entries that share a code share one
             * key.
             */
            private String code;
            /**
             * Kept as text whatever kind of value the parameter holds, so callers convert it, e.g.
             * "1" to 1.
             */
            private String value;

            public String getCode() { return code; }
            public void setCode(String code) { this.code = code; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
        }
    }
}
