/*
 * One SKU in the batch query response: identity fields, supplier and vendor, four prices in yuan
 * converted from cents with two decimals, the currency and its spec lines. In the test a market
 * price of 1299 cents shows as 12.99. Agreement, member and sale prices and the currency come back
 * null when no user is given, and filled, like 4.80 4.70 4.50 CNY, when one is.
 */
package com.elreno.commodity.busi.bo;

import java.math.BigDecimal;
import java.util.List;

/** 单品信息 */
public class SkuInfoRsp {
    private Long skuId;
    private String extSkuId;
    private String skuName;
    private Long supplierId;
    /**
     * The tests see the same value 100001 for both SKUs of supplier 910.
     */
    private Long vendorId;
    private BigDecimal marketPrice;
    private BigDecimal agreementPrice;
    private BigDecimal memberPrice;
    private BigDecimal salePrice;
    /**
     * Null without a user in the tests, CNY with one.
     */
    private String currencyType;
    /**
     * Holds every spec row of this SKU; 9101 gets two entries and 9102 one in the test.
     */
    private List<SkuSpecRspBO> skuSpec;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public String getExtSkuId() { return extSkuId; }
    public void setExtSkuId(String extSkuId) { this.extSkuId = extSkuId; }
    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
    public Long getVendorId() { return vendorId; }
    public void setVendorId(Long vendorId) { this.vendorId = vendorId; }
    public BigDecimal getMarketPrice() { return marketPrice; }
    public void setMarketPrice(BigDecimal marketPrice) { this.marketPrice = marketPrice; }
    public BigDecimal getAgreementPrice() { return agreementPrice; }
    public void setAgreementPrice(BigDecimal agreementPrice) { this.agreementPrice = agreementPrice; }
    public BigDecimal getMemberPrice() { return memberPrice; }
    public void setMemberPrice(BigDecimal memberPrice) { this.memberPrice = memberPrice; }
    public BigDecimal getSalePrice() { return salePrice; }
    public void setSalePrice(BigDecimal salePrice) { this.salePrice = salePrice; }
    public String getCurrencyType() { return currencyType; }
    public void setCurrencyType(String currencyType) { this.currencyType = currencyType; }
    public List<SkuSpecRspBO> getSkuSpec() { return skuSpec; }
    public void setSkuSpec(List<SkuSpecRspBO> skuSpec) { this.skuSpec = skuSpec; }
}
