/*
 * Loads a batch of SKUs for one supplier and builds a response from their copied fields, a
 * configured vendor ID, prices and spec properties. One parameter map holding the SKU IDs and the
 * supplier ID feeds three mapper queries, for SKUs, prices and specs. The price and spec rows are
 * then matched to each SKU by ID in memory. Prices beyond the market price are filled only when
 * the request carries a user ID, which also sets the login flag. The properties must be injected
 * through setProp before any call that finds SKUs, because the vendor ID is read from them.
 */
package com.elreno.commodity.busi.impl;

import com.elreno.commodity.busi.BatQrySkuService;
import com.elreno.commodity.busi.bo.BatQrySkuReqBO;
import com.elreno.commodity.busi.bo.BatQrySkuRspBO;
import com.elreno.commodity.busi.bo.SkuInfoRsp;
import com.elreno.commodity.busi.bo.SkuSpecRspBO;
import com.elreno.commodity.dao.SkuMapper;
import com.elreno.commodity.dao.SkuPriceMapper;
import com.elreno.commodity.dao.SkuSpecMapper;
import com.elreno.commodity.po.Sku;
import com.elreno.commodity.po.SkuPrice;
import com.elreno.commodity.po.SkuSpec;
import com.elreno.common.exception.BusinessException;
import com.elreno.common.util.MoneyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 批量获取sku
 */
public class BatQrySkuServiceImpl implements BatQrySkuService {
    private static final Logger logger = LoggerFactory.getLogger(BatQrySkuServiceImpl.class);
    /**
     * Captured once when the instance is built, so a later change of the log level does not affect
     * the debug guards below.
     */
    private final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private SkuMapper skuMapper;
    @Autowired
    private SkuPriceMapper skuPriceMapper;
    @Autowired
    private SkuSpecMapper skuSpecMapper;

    public void setSkuMapper(SkuMapper skuMapper) {
        this.skuMapper = skuMapper;
    }


    /**
     * 批量获取sku
     */
    @Override
    public BatQrySkuRspBO batQrySku(BatQrySkuReqBO batQrySkuReqBO) {
        if (isDebugEnabled) {
            logger.debug("商品中心批量获取Sku业务服务入参：" + batQrySkuReqBO.toString());
        }
        // Both checks run before the try block, so these parameter errors reach the caller with
        // their own code instead of being wrapped as a service error.
        if ( null == batQrySkuReqBO.getSkuIds() ) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品中心批量获取Sku业务服务单品IDS[skuIds]不能为空");
        }
        if ( null == batQrySkuReqBO.getSupplierId() ) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "商品中心批量获取Sku业务服务供应商ID[supplierId]不能为空");
        }
        try {
            // The same map is passed to all three mapper queries, so its keys must match what each
            // query expects.
            Map<String, Object> skuIdsParam = new HashMap<String, Object>();
            List<Long> skuIds = batQrySkuReqBO.getSkuIds();
            skuIdsParam.put("skuIds", skuIds);
            skuIdsParam.put("supplierId", batQrySkuReqBO.getSupplierId());
            List<Sku> skuList = skuMapper.qrySkuBySkuIdsAndSupplierId(skuIdsParam);
            BatQrySkuRspBO batQrySkuRspBO = new BatQrySkuRspBO();
            // A non-null user ID marks the caller as logged in; the same test later gates the
            // agreement, member and sale prices and the currency type.
            if(batQrySkuReqBO.getUserId() != null){
            	batQrySkuRspBO.setIsLogin(true);
            }else{
            	batQrySkuRspBO.setIsLogin(false);
            }
            List<SkuInfoRsp> results = new ArrayList<SkuInfoRsp>();
            List<SkuPrice> skuPriceList = skuPriceMapper.qryPriceBySkuIdsAndSupplierId(skuIdsParam);
            List<SkuSpec> skuSpecList = skuSpecMapper.qrySpecBySkuIdsAndSupplierId(skuIdsParam);
            // When no SKU comes back, setResults is never called and the VENDOR_ID property is not
            // read.
            if (skuList!=null && skuList.size()>0) {
                // Parsed once per call and set on every result; a missing or non-numeric property
                // throws and ends up as the generic service error.
                Long vendorId = Long.parseLong(prop.getProperty("VENDOR_ID"));
                for(Sku sku : skuList){
                    SkuInfoRsp skuInfoRsp = new SkuInfoRsp();
                    // Commons BeanUtils takes the destination first, so the SKU's matching
                    // readable properties are copied onto the response object, and the explicit
                    // setters below then overwrite or add fields.
                    BeanUtils.copyProperties(skuInfoRsp,sku);
                    skuInfoRsp.setVendorId(vendorId);
                    
                    if(skuPriceList!=null && skuPriceList.size()>0){
                    	 // Each SKU scans all price rows; the break stops at the first row with
                    	 // the same SKU ID, so any further rows for that SKU are ignored.
                    	 for(SkuPrice skuPrice : skuPriceList){
                    		 if(sku.getSkuId().equals(skuPrice.getSkuId())){
                    			// Market price is filled for anonymous and logged-in callers
                    			// alike; a null price field leaves the response field unset.
                    			if(skuPrice.getMarketPrice() != null){
                    				skuInfoRsp.setMarketPrice(MoneyUtil.Long2BigDecimal(skuPrice.getMarketPrice()));
                    			}
                    			// 用户已经登陆，则返回协议价，会员价。销售价
                    			 if(batQrySkuReqBO.getUserId() != null){
		                    		 if(skuPrice.getAgreementPrice() != null){
		                    			skuInfoRsp.setAgreementPrice(MoneyUtil.Long2BigDecimal(skuPrice.getAgreementPrice()));
		                    		 }
                    				 if(skuPrice.getMemberPrice() != null){
                    					 skuInfoRsp.setMemberPrice(MoneyUtil.Long2BigDecimal(skuPrice.getMemberPrice()));
                    			     }
                    				 if(skuPrice.getSalePrice() !=null){
                    					 skuInfoRsp.setSalePrice(MoneyUtil.Long2BigDecimal(skuPrice.getSalePrice()));
                    				 }
                    				 if(skuPrice.getCurrencyType() !=null){
                    					 skuInfoRsp.setCurrencyType(skuPrice.getCurrencyType());
                    				 }
                    			 }
                    			break;
                    		 }
                    	}
                    }
                    
                    if(skuSpecList!=null && skuSpecList.size()>0){
                        // A fresh list is attached whenever any spec rows came back, so a SKU with
                        // no matching specs gets an empty list, while an empty spec query leaves
                        // the field unset.
                        List<SkuSpecRspBO> skuSpec = new ArrayList<SkuSpecRspBO>();
                        for(SkuSpec spec : skuSpecList){
                        	if(sku.getSkuId().equals(spec.getSkuId())){
	                            SkuSpecRspBO skuSpecRspBO = new SkuSpecRspBO();
	                            skuSpecRspBO.setPropDefId(spec.getCommoditySpecId());
	                            skuSpecRspBO.setPropGroupId(spec.getCommodityPropGrpId());
	                            skuSpecRspBO.setPropName(spec.getPropName());
	                            skuSpecRspBO.setPropShowName(spec.getPropShowName());
	                            skuSpecRspBO.setPropValue(spec.getPropValue());
	                            skuSpecRspBO.setPropValueId(spec.getPropValueListId());
	                            skuSpecRspBO.setSkuSpecId(spec.getSkuSpecId());
	                            skuSpec.add(skuSpecRspBO);
                        	} 
                        }
                        skuInfoRsp.setSkuSpec(skuSpec);
                    }
                    
                    results.add(skuInfoRsp);
                }

                batQrySkuRspBO.setResults(results);
            }
            if (isDebugEnabled) {
                logger.debug("商品中心批量获取Sku业务服务出参：" + batQrySkuRspBO.toString());
            }
            return batQrySkuRspBO;
        } catch (Exception e) {
            logger.error("商品中心批量获取Sku业务服务出错" + e);
            throw new BusinessException("RSP_CODE_BUSI_SERVICE_ERROR", "商品中心批量获取Sku业务服务出错");
        }
    }

	private Properties prop;

	public void setProp(Properties prop) {
		this.prop = prop;
	}

}
