/*
 * Batch SKU query service; Main and the tests fetch it from the Spring context by type.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.BatQrySkuReqBO;
import com.elreno.commodity.busi.bo.BatQrySkuRspBO;

/** 批量获取sku */
public interface BatQrySkuService {
    BatQrySkuRspBO batQrySku(BatQrySkuReqBO batQrySkuReqBO);
}
