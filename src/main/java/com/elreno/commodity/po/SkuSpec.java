/*
 * A spec row of a SKU holding the spec and property group ids, the property name, display name,
 * value and value list id.
 */
package com.elreno.commodity.po;

/** 单品规格 */
public class SkuSpec {
    private Long skuSpecId;
    /**
     * Ties the row to its SKU; in the test rows 91011 and 91012 both belong to 9101 and both come
     * back under it.
     */
    private Long skuId;
    /**
     * Appears in the response as propDefId, e.g. 1 for row 91011.
     */
    private Long commoditySpecId;
    /**
     * Appears in the response as propGroupId, e.g. 5 for row 91011.
     */
    private Long commodityPropGrpId;
    private String propName;
    private String propShowName;
    private String propValue;
    /**
     * Appears in the response as propValueId, e.g. 7 for row 91011.
     */
    private Long propValueListId;

    public Long getSkuSpecId() { return skuSpecId; }
    public void setSkuSpecId(Long skuSpecId) { this.skuSpecId = skuSpecId; }
    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public Long getCommoditySpecId() { return commoditySpecId; }
    public void setCommoditySpecId(Long commoditySpecId) { this.commoditySpecId = commoditySpecId; }
    public Long getCommodityPropGrpId() { return commodityPropGrpId; }
    public void setCommodityPropGrpId(Long commodityPropGrpId) { this.commodityPropGrpId = commodityPropGrpId; }
    public String getPropName() { return propName; }
    public void setPropName(String propName) { this.propName = propName; }
    public String getPropShowName() { return propShowName; }
    public void setPropShowName(String propShowName) { this.propShowName = propShowName; }
    public String getPropValue() { return propValue; }
    public void setPropValue(String propValue) { this.propValue = propValue; }
    public Long getPropValueListId() { return propValueListId; }
    public void setPropValueListId(Long propValueListId) { this.propValueListId = propValueListId; }
}
