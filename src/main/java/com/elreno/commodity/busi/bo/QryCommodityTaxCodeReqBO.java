/*
 * Input of the tax code lookup: an optional supplier and the SKU ids.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

/** 获取商品税收分类编码入参 */
public class QryCommodityTaxCodeReqBO {
    /**
     * May be null; the test then still gets a code for an id that is not in the sku table.
     */
    private Long supplierId;
    private List<Long> skuIds;

    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
    public List<Long> getSkuIds() { return skuIds; }
    public void setSkuIds(List<Long> skuIds) { this.skuIds = skuIds; }
}
