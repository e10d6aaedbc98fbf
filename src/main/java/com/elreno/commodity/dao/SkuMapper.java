/*
 * Data access for SKUs: rows for ids and a supplier passed in a map, and the commodity type id of
 * each SKU.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.vo.QryCommodityTypeIdVO;
import com.elreno.commodity.po.Sku;

import java.util.List;
import java.util.Map;

public interface SkuMapper {
    List<Sku> qrySkuBySkuIdsAndSupplierId(Map<String, Object> skuIdsParam);

    List<QryCommodityTypeIdVO> qryCommodityType(Long supplierId, List<Long> skuIds);
}
