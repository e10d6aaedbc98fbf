/*
 * Input of the batch SKU query: the SKU ids to read, the supplier they belong to and an optional
 * user.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

/** 批量获取sku入参 */
public class BatQrySkuReqBO {
    private List<Long> skuIds;
    private Long supplierId;
    /**
     * Main sets null here for "-"; the test with a null user gets isLogin false and no member or
     * sale prices.
     */
    private Long userId;

    public List<Long> getSkuIds() { return skuIds; }
    public void setSkuIds(List<Long> skuIds) { this.skuIds = skuIds; }
    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
}
