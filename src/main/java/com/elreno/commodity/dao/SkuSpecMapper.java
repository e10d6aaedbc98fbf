/*
 * Loads spec rows for SKU ids and a supplier passed in a parameter map.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.SkuSpec;

import java.util.List;
import java.util.Map;

public interface SkuSpecMapper {
    List<SkuSpec> qrySpecBySkuIdsAndSupplierId(Map<String, Object> skuIdsParam);
}
