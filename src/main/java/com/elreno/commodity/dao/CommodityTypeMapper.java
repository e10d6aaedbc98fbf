/*
 * Data access for commodity types: one type found by catalog id, and tax codes for a batch of type
 * ids.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.busi.vo.QryCommodityTaxCodeVO;
import com.elreno.commodity.po.CommodityType;

import java.util.List;

public interface CommodityTypeMapper {
    CommodityType selectByCatalogId(Long catalogId);

    List<QryCommodityTaxCodeVO> qryCommodityTaxCode(List<Long> commodityTypeIds);
}
