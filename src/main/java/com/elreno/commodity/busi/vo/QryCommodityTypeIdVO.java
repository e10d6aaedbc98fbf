/*
 * Pairs a SKU id with its commodity type id; SkuMapper.qryCommodityType returns a list of these
 * for a supplier and SKU ids.
 */
package com.elreno.commodity.busi.vo;

/** 单品类目ID */
public class QryCommodityTypeIdVO {
    private Long skuId;
    private Long commodityTypeId;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public Long getCommodityTypeId() { return commodityTypeId; }
    public void setCommodityTypeId(Long commodityTypeId) { this.commodityTypeId = commodityTypeId; }
}
