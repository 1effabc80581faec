package com.pelrenia.catering.enu;

/**
 * Printer models, stored by code under MMKV "MACH_TYPE". SUMMI (商米) also has the NFC reader.
 */
public enum PrintTypeEnum {
    G_P(1, "GP"),
    Z_Q(2, "ZQ"),
    SUMMI(3, "商米");

    private final int code;
    private final String desc;

    PrintTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() { return code; }

    public String getDesc() { return desc; }

    public static PrintTypeEnum getByCode(int code) {
        for (PrintTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
