/*
 * Loads price rows, in cents, for SKU ids and a supplier given in a map.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuPrice;

import java.util.List;
import java.util.Map;

public interface SkuPriceMapper {
    List<SkuPrice> qryPriceBySkuIdsAndSupplierId(Map<String, Object> skuIdsParam);
}
