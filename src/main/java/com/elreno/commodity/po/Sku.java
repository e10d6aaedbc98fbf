/*
 * A SKU row with its external id, name and supplier id.
 */
package com.elreno.commodity.po;

/** 单品 */
public class Sku {
    private Long skuId;
    private String extSkuId;
    private String skuName;
    /**
     * The tests insert SKUs for suppliers 910 and 920; a batch query for 910 leaves out 9201,
     * which belongs to 920.
     */
    private Long supplierId;

    public Long getSkuId() { return skuId; }
    public void setSkuId(Long skuId) { this.skuId = skuId; }
    public String getExtSkuId() { return extSkuId; }
    public void setExtSkuId(String extSkuId) { this.extSkuId = extSkuId; }
    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
}
