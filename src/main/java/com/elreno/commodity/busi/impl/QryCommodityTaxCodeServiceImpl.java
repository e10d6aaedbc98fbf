/*
 * Looks up the tax classification code of each requested SKU through its commodity type. The first
 * SKU ID picks the path. A 15-digit ID encodes a catalog ID, and each such ID is looked up one at
 * a time. Other IDs are resolved to type IDs through the SKU mapper for the given supplier, then
 * matched against tax codes fetched for all distinct type IDs in one query. SKUs whose type or
 * code is not found are left out of the result, the supplier ID is echoed back, and both mappers
 * must be injected through their setters before use.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.QryCommodityTaxCodeService;
import com.elreno.commodity.busi.bo.QryCommodityTaxCodeReqBO;
import com.elreno.commodity.busi.bo.QryCommodityTaxCodeRspBO;
import com.elreno.commodity.busi.vo.QryCommodityTaxCodeVO;
import com.elreno.commodity.busi.vo.QryCommodityTypeIdVO;
import com.elreno.commodity.dao.CommodityTypeMapper;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.po.CommodityType;
import com.elreno.common.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 获取商品税收分类编码
 */
public class QryCommodityTaxCodeServiceImpl implements QryCommodityTaxCodeService {
    private static final Logger logger = LoggerFactory.getLogger(QryCommodityTaxCodeServiceImpl.class);
    private final boolean isDebugEnabled = logger.isDebugEnabled();
    /**
     * Used only on the path for IDs that are not 15 digits long.
     */
    private SkuMapper skuMapper;
    /**
     * Used on both paths: once per catalog ID on the 15-digit path, and as one batch tax code
     * query on the other.
     */
    private CommodityTypeMapper commodityTypeMapper;

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }

    public void setCommodityTypeMapper(CommodityTypeMapper commodityTypeMapper){
        this.commodityTypeMapper = commodityTypeMapper;
    }

    public QryCommodityTaxCodeRspBO qryCommodityTaxCode(QryCommodityTaxCodeReqBO qryCommodityTaxCodeReqBO) {
        if (isDebugEnabled) {
            logger.debug("获取商品税收分类编码服务入参：" + qryCommodityTaxCodeReqBO.toString());
        }
        QryCommodityTaxCodeRspBO qryCommodityTaxCodeRspBO = new QryCommodityTaxCodeRspBO();
        // A null SKU ID list fails on size() inside this try and so surfaces as the generic
        // service error; an empty list returns an empty result with the supplier ID.
        try {
            List<QryCommodityTaxCodeVO> qryCommodityCodes = new ArrayList<>();
            //15位单品ID为非供应商商品，按目录ID查询类目；否则按供应商商品查询
            if(qryCommodityTaxCodeReqBO.getSkuIds().size() > 0){
                String firstSkuIdStr = String.valueOf(qryCommodityTaxCodeReqBO.getSkuIds().get(0));
                // Only the first ID's length is tested; every ID in the list then goes through the
                // chosen path.
                if (15 == firstSkuIdStr.length()) {
                    for (Long skuId : qryCommodityTaxCodeReqBO.getSkuIds()) {
                        String inquirySkuIdStr = String.valueOf(skuId);
                        // The last two digits say how many padding digits sit in front of them,
                        // and what remains before the padding is the catalog ID. Example:
                        // 123450000000007 ends in 07, so 7 plus 2 digits are cut from 15, leaving
                        // the first 6, catalog ID 123450.
                        int zeroNum = Integer.parseInt(inquirySkuIdStr.substring(13, 15));
                        String catalogIdStr = inquirySkuIdStr.substring(0, inquirySkuIdStr.length() - zeroNum - 2);
                        CommodityType commodityType = commodityTypeMapper.selectByCatalogId(Long.valueOf(catalogIdStr));
                        // An unknown catalog ID drops that SKU from the result without an error.
                        if (null != commodityType) {
                            QryCommodityTaxCodeVO qryCommodityTaxCodeVO = new QryCommodityTaxCodeVO();
                            qryCommodityTaxCodeVO.setCommodityTypeId(commodityType.getCommodityTypeId());
                            qryCommodityTaxCodeVO.setSkuId(skuId);
                            qryCommodityTaxCodeVO.setTaxCatCode(commodityType.getTaxCatCode());
                            qryCommodityCodes.add(qryCommodityTaxCodeVO);
                        }
                    }
                } else {
                    //供应商商品查询类目ID列表
                    List<QryCommodityTypeIdVO> commodityTypeIdList = skuMapper.qryCommodityType(qryCommodityTaxCodeReqBO.getSupplierId(), qryCommodityTaxCodeReqBO.getSkuIds());
                    //类目ID集合
                    HashSet<Long> commodityTypeIds = new HashSet<>();
                    // The set removes repeated type IDs, so the batch tax query asks for each type
                    // only once.
                    for(QryCommodityTypeIdVO qryCommodityTypeIdVO:commodityTypeIdList){
                        commodityTypeIds.add(qryCommodityTypeIdVO.getCommodityTypeId());
                    }
                    List<QryCommodityTaxCodeVO> taxCodes = commodityTypeMapper.qryCommodityTaxCode(new ArrayList<Long>(commodityTypeIds));
                    //k类目ID，v税类编码
                    HashMap<Long,Long> commodityTypeIdAndTaxCatCode = new HashMap<>();
                    // If the query returns a type ID twice, the later row's code wins.
                    for(QryCommodityTaxCodeVO commodityTaxCodeVO:taxCodes){
                        commodityTypeIdAndTaxCatCode.put(commodityTaxCodeVO.getCommodityTypeId(), commodityTaxCodeVO.getTaxCatCode());
                    }
                    for(QryCommodityTypeIdVO commodityTypeIdVO:commodityTypeIdList){
                        // SKUs whose type has no tax code row are left out; the output follows the
                        // order of the SKU mapper's rows.
                        if(commodityTypeIdAndTaxCatCode.containsKey(commodityTypeIdVO.getCommodityTypeId())){
                            QryCommodityTaxCodeVO qryCommodityTaxCodeVO = new QryCommodityTaxCodeVO();
                            qryCommodityTaxCodeVO.setCommodityTypeId(commodityTypeIdVO.getCommodityTypeId());
                            qryCommodityTaxCodeVO.setTaxCatCode(commodityTypeIdAndTaxCatCode.get(commodityTypeIdVO.getCommodityTypeId()));
                            qryCommodityTaxCodeVO.setSkuId(commodityTypeIdVO.getSkuId());
                            qryCommodityCodes.add(qryCommodityTaxCodeVO);
                        }
                    }
                }
            }
            qryCommodityTaxCodeRspBO.setSupplierId(qryCommodityTaxCodeReqBO.getSupplierId());
            qryCommodityTaxCodeRspBO.setQryCommodityTaxCode(qryCommodityCodes);
            return qryCommodityTaxCodeRspBO;
        } catch (Exception e) {
            // Any failure, including a non-numeric catalog part or a mapper error, is logged and
            // replaced by one business error.
            logger.error("获取商品税收分类编码服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "获取商品税收分类编码服务出错");
        }
    }


}
