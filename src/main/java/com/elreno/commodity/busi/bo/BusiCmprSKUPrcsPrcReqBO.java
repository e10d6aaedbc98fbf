/*
 * Input of the price comparison: a SKU id, a UPC code and an optional user.
 */
package com.elreno.commodity.busi.bo;

/** 精确比价入参 */
public class BusiCmprSKUPrcsPrcReqBO {
    private Long skuId;
    /**
     * Main copies args[2] unchanged; an empty code is rejected with RSP_CODE_PARA_NOT_NULL in the
     * tests.
     */
    private String upcCode;
    private Long userId;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public String getUpcCode() { return upcCode; }
    public void setUpcCode(String upcCode) { this.upcCode = upcCode; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
}
