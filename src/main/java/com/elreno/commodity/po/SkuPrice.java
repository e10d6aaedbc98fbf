/*
 * A price row of one SKU with four amounts and a currency code; MoneyUtil turns each amount into
 * yuan for responses, so 1299 becomes 12.99.
 */
package com.elreno.commodity.po;

/** 单品价格，金额单位为分 */
public class SkuPrice {
    private Long skuId;
    /**
     * Boxed, so a row may leave it null; MoneyUtil.Long2BigDecimal unboxes its argument and throws
     * NullPointerException on null.
     */
    private Long marketPrice;
    private Long agreementPrice;
    private Long memberPrice;
    private Long salePrice;
    /**
     * Text such as CNY in the tests, copied to the response only for a caller with a user.
     */
    private String currencyType;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public Long getMarketPrice() { return marketPrice; }
    public void setMarketPrice(Long marketPrice) { this.marketPrice = marketPrice; }
    public Long getAgreementPrice() { return agreementPrice; }
    public void setAgreementPrice(Long agreementPrice) { this.agreementPrice = agreementPrice; }
    public Long getMemberPrice() { return memberPrice; }
    public void setMemberPrice(Long memberPrice) { this.memberPrice = memberPrice; }
    public Long getSalePrice() { return salePrice; }
    public void setSalePrice(Long salePrice) { this.salePrice = salePrice; }
    public String getCurrencyType() { return currencyType; }
    public void setCurrencyType(String currencyType) { this.currencyType = currencyType; }
}
