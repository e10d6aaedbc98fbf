/*
 * Service that gives tax classification codes for SKU ids; callers fetch the bean by type from the
 * Spring context.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.QryCommodityTaxCodeReqBO;
import com.elreno.commodity.busi.bo.QryCommodityTaxCodeRspBO;

/** 获取商品税收分类编码 */
public interface QryCommodityTaxCodeService {
    QryCommodityTaxCodeRspBO qryCommodityTaxCode(QryCommodityTaxCodeReqBO qryCommodityTaxCodeReqBO);
}
