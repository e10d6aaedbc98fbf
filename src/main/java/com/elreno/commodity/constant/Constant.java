package com.elreno.commodity.constant;

/** 商品中心常量 */
public class Constant {
    /** 单品状态：已上架 */
    public static final String SKU_STATUS_SHELVED = "3";
}
