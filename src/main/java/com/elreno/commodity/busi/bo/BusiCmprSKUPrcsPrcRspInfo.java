/*
 * One compared SKU with its supplier, display name, picture and four prices as yuan values with
 * two decimals. In the tests a search document with sale price 900 cents comes back as 9.00, with
 * market 14.00, agreement 12.00 and member 10.00. Prices other than the market price are only
 * filled when the request carried a user.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;

/** 精确比价结果 */
public class BusiCmprSKUPrcsPrcRspInfo {
    private Long skuId;
    /**
     * Read from the document's ext_sku_id, such as E13 in the tests.
     */
    private String extSkuId;
    private String skuName;
    private Long supplierId;
    private String supplierName;
    /**
     * Filled also for callers without a user; null when the search document lacks the field, as
     * with the test's doc 51.
     */
    private BigDecimal marketPrice;
    /**
     * This and the member and sale prices stay null when the request had no user id, per the
     * tests.
     */
    private BigDecimal agreementPrice;
    private BigDecimal memberPrice;
    private BigDecimal salePrice;
    /**
     * Taken from the document's picture_url in the tests, shown there as p.
     */
    private String priPicAddr;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public String getExtSkuId() { return extSkuId; }
    public void setExtSkuId(String extSkuId) { this.extSkuId = extSkuId; }
    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
    public String getSupplierName() { return supplierName; }
    public void setSupplierName(String supplierName) { this.supplierName = supplierName; }
    public BigDecimal getMarketPrice() { return marketPrice; }
    public void setMarketPrice(BigDecimal marketPrice) { this.marketPrice = marketPrice; }
    public BigDecimal getAgreementPrice() { return agreementPrice; }
    public void setAgreementPrice(BigDecimal agreementPrice) { this.agreementPrice = agreementPrice; }
    public BigDecimal getMemberPrice() { return memberPrice; }
    public void setMemberPrice(BigDecimal memberPrice) { this.memberPrice = memberPrice; }
    public BigDecimal getSalePrice() { return salePrice; }
    public void setSalePrice(BigDecimal salePrice) { this.salePrice = salePrice; }
    public String getPriPicAddr() { return priPicAddr; }
    public void setPriPicAddr(String priPicAddr) { this.priPicAddr = priPicAddr; }
}
