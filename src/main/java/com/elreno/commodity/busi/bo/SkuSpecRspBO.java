/*
 * One specification line of a SKU in the batch response, in the order the test prints it: spec id,
 * definition id, group id, name, display name, value and value id. The test's spec row 91011 with
 * c, C and r comes back as [91011, 1, 5, c, C, r, 7].
 */
package com.elreno.commodity.busi.bo;

/** 单品规格 */
public class SkuSpecRspBO {
    private Long skuSpecId;
    /**
     * Carries what SkuSpec holds as commoditySpecId, e.g. 1 for the rows named c and 2 for s.
     */
    private Long propDefId;
    /**
     * Carries SkuSpec.commodityPropGrpId, 5 or 6 in the tests.
     */
    private Long propGroupId;
    private String propName;
    private String propShowName;
    private String propValue;
    /**
     * Carries SkuSpec.propValueListId, e.g. 7 for value r.
     */
    private Long propValueId;

    public Long getSkuSpecId() { return skuSpecId; }
    public void setSkuSpecId(Long skuSpecId) { this.skuSpecId = skuSpecId; }
    public Long getPropDefId() { return propDefId; }
    public void setPropDefId(Long propDefId) { this.propDefId = propDefId; }
    public Long getPropGroupId() { return propGroupId; }
    public void setPropGroupId(Long propGroupId) { this.propGroupId = propGroupId; }
    public String getPropName() { return propName; }
    public void setPropName(String propName) { this.propName = propName; }
    public String getPropShowName() { return propShowName; }
    public void setPropShowName(String propShowName) { this.propShowName = propShowName; }
    public String getPropValue() { return propValue; }
    public void setPropValue(String propValue) { this.propValue = propValue; }
    public Long getPropValueId() { return propValueId; }
    public void setPropValueId(Long propValueId) { this.propValueId = propValueId; }
}
