/*
 * Tax classification code of one SKU together with its commodity type; CommodityTypeMapper returns
 * these for a batch of type ids.
 */
package com.elreno.commodity.busi.vo;

/** 单品税收分类编码 */
public class QryCommodityTaxCodeVO {
    private Long skuId;
    private Long commodityTypeId;
    /**
     * Taken from the commodity type, e.g. 1010101 for type 9301 in the tests.
     */
    private Long taxCatCode;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public Long getCommodityTypeId() { return commodityTypeId; }
    public void setCommodityTypeId(Long commodityTypeId) { this.commodityTypeId = commodityTypeId; }
    public Long getTaxCatCode() { return taxCatCode; }
    public void setTaxCatCode(Long taxCatCode) { this.taxCatCode = taxCatCode; }
}
