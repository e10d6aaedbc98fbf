/*
 * A commodity type row with its tax classification code; the test rows pair type 9301 with code
 * 1010101.
 */
package com.elreno.commodity.po;

/** 商品类目 */
public class CommodityType {
    private Long commodityTypeId;
    private Long taxCatCode;

    public Long getCommodityTypeId() { return commodityTypeId; }
    public void setCommodityTypeId(Long commodityTypeId) { this.commodityTypeId = commodityTypeId; }
    public Long getTaxCatCode() { return taxCatCode; }
    public void setTaxCatCode(Long taxCatCode) { this.taxCatCode = taxCatCode; }
}
