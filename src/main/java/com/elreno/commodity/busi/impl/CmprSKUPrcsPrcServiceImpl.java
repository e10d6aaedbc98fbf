/*
 * Finds the same product by UPC code across suppliers in a search index and returns one offer per
 * supplier for price comparison. After the request is checked, a search is built. It takes its
 * index name from the injected properties, fetches a fixed column list and requires the escaped
 * UPC and the shelved SKU status. It groups hits by supplier for a count and orders them by sale
 * price ascending. The hit list is walked once, keeping the first hit per supplier and stopping
 * once as many suppliers are held as the aggregation reported. Agreement, member and sale prices
 * are filled only for a caller with a user ID.
 */
package com.elreno.commodity.busi.impl;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.elreno.commodity.busi.CmprSKUPrcsPrcService;
import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcRspBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcRspInfo;
import com.elreno.commodity.constant.Constant;
import com.elreno.common.exception.BusinessException;
import com.elreno.common.util.MoneyUtil;
import com.elreno.search.builder.search.SearchBuilder;
import com.elreno.search.builder.search.SearchRequestBuilderAdapter;
import com.elreno.search.builder.search.query.BooleanQueryCondition;
import com.elreno.search.builder.search.query.MatchQueryCondition;
import com.elreno.search.builder.search.result.Result;
import com.elreno.search.builder.search.sort.SearchSortMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CmprSKUPrcsPrcServiceImpl implements CmprSKUPrcsPrcService {
	private static final Log log = LogFactory.getLog(CmprSKUPrcsPrcServiceImpl.class);
	/**
	 * Fixed at construction time, so the debug guards ignore later log level changes.
	 */
	private final boolean isDebugEnabled = log.isDebugEnabled();
	@Autowired
	private SearchRequestBuilderAdapter searchRequestBuilderAdapter;
	/***
	 * 比价业务访问
	 */
	public BusiCmprSKUPrcsPrcRspBO cmprSKUPrcsPrc (BusiCmprSKUPrcsPrcReqBO busiCmprSKUPrcsPrcReqBO){
		
		BusiCmprSKUPrcsPrcRspBO bo=new BusiCmprSKUPrcsPrcRspBO();
		if (isDebugEnabled) {			
			log.debug("精确比价业务服务入参："+ busiCmprSKUPrcsPrcReqBO.toString());
		}
		//参数判断
		if (null== busiCmprSKUPrcsPrcReqBO.getSkuId()){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "精确比价业务服务单品ID[skuId]不能为空");
		}
		// Rejects both a null and an empty UPC, because the UPC and the status are the only values
		// the search matches on.
		if (null== busiCmprSKUPrcsPrcReqBO.getUpcCode()||"".equals(busiCmprSKUPrcsPrcReqBO.getUpcCode())){
			throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "精确比价业务服务UPC码[upcCode]不能为空");
		}
		if (busiCmprSKUPrcsPrcReqBO.getUserId() != null) {
			bo.setIsLogin(true);
		} else {
			bo.setIsLogin(false);
		}
		String upcCode=busiCmprSKUPrcsPrcReqBO.getUpcCode();
		SearchBuilder searchBuilder = SearchBuilder.newBuilder(searchRequestBuilderAdapter.requestBuilder());
		
		searchBuilder.setIndexName(String.valueOf(prop.getProperty("os.appName")));
		
		searchBuilder.fetchBuilder().addCol("sku_id").addCol("ext_sku_id").addCol("sku_name").addCol("supplier_id").addCol("supplier_name").addCol("market_price").addCol("agreement_price").addCol("member_price").addCol("sale_price").addCol("picture_url");
		
		
		BooleanQueryCondition booleanQueryCondition= new BooleanQueryCondition();
		
	
		MatchQueryCondition upcMatch=new MatchQueryCondition();
		upcMatch.setColumnName("upc");
		// The value is wrapped in single quotes, so escapeQueryValue runs first to keep a quote or
		// backslash in the UPC from ending the quoted term.
		upcMatch.setValue("'"+escapeQueryValue(upcCode)+"'");
		
		booleanQueryCondition.must().add(upcMatch);
		
		MatchQueryCondition skuStatusMatch= new MatchQueryCondition();
		skuStatusMatch.setColumnName("sku_status");
		skuStatusMatch.setValue("'"+Constant.SKU_STATUS_SHELVED+"'");
		
		  booleanQueryCondition.must().add(skuStatusMatch);
		  searchBuilder.queryBuilder().setCondition(booleanQueryCondition);
		
		 // Groups hits by supplier_id; the number of groups later tells the loop how many distinct
		 // suppliers to expect.
		 searchBuilder. aggregateBuilder().setGroupId("supplier_id").count();
		
		 // With this order, the first hit of each supplier is its lowest sale price; ties go to
		 // the most recently shelved SKU, then to the most sold.
		 searchBuilder.sortBuilder().addCol("sale_price", SearchSortMode.ASC);
		 searchBuilder.sortBuilder().addCol("on_shelve_time", SearchSortMode.DESC);
		 searchBuilder.sortBuilder().addCol("sold_number", SearchSortMode.DESC);
		 Result result;
			try {
				 result=  searchBuilder.build();
				 log.debug("搜索结果为："+result.toString());
				
			} catch (Exception e) {
				// Any failure while building or running the search becomes a DAO error; the cause
				// is logged only when debug logging is on.
				if (isDebugEnabled) {			
					log.debug("调用search中心出错-接口调用异常"+e);
				}
				throw new BusinessException("RSP_CODE_DAO_ERROR", "调用search中心出错-接口调用异常");
			}
	
			
			//返回结果列表
			List<BusiCmprSKUPrcsPrcRspInfo> busiCmprSKUPrcsPrcRspInfos=new ArrayList<BusiCmprSKUPrcsPrcRspInfo>();
			BusiCmprSKUPrcsPrcRspInfo busiCmprSKUPrcsPrcRspInfo=null;
			//按供应商ID存放结果，每个供应商只取一条
			Map<String,BusiCmprSKUPrcsPrcRspInfo> map=new HashMap<String,BusiCmprSKUPrcsPrcRspInfo>();
			String supplierId = null;
			BusiCmprSKUPrcsPrcRspInfo tempObj = null;//存放临时结果
			if (result.isStatus()) {
				JSONArray skuInfoResultJson = result.getItems();
				// No hits yields a response with a null list rather than an empty one.
				if (skuInfoResultJson.length()<1) {
					bo.setBusiCmprSKUPrcsPrcRspInfos(null);
					return bo;
				}
				JSONObject obj = null;
				JSONArray arr = result.getAggs();
				int jsonLength = skuInfoResultJson.length();
				// Reads the item count of the first aggregation, the supplier groups. Example:
				// hits from S1, S1, S2, S3 give 3; the loop keeps S1 at index 0, skips index 1,
				// keeps S2 and S3, and breaks once the map holds 3.
				int aggCount = arr.getJSONObject(0).getJSONArray("items").length();  //比价的数量
				for (int i = 0; i < jsonLength; i++) {
					obj = skuInfoResultJson.getJSONObject(i);
					supplierId = obj.getString("supplier_id");
					obj.getLong("sku_id");
					tempObj = map.get(supplierId);
					// Later hits of a supplier already in the map are skipped, which relies on the
					// sale price sort to keep each supplier's cheapest offer.
					if (tempObj == null) {
						busiCmprSKUPrcsPrcRspInfo=new BusiCmprSKUPrcsPrcRspInfo();
						//供应商商品ID
						busiCmprSKUPrcsPrcRspInfo.setSkuId(obj.getLong("sku_id"));
						//外部商品ID
						busiCmprSKUPrcsPrcRspInfo.setExtSkuId(obj.getString("ext_sku_id"));
						//商品名称
						busiCmprSKUPrcsPrcRspInfo.setSkuName(obj.getString("sku_name"));
						//供应商ID
						busiCmprSKUPrcsPrcRspInfo.setSupplierId(obj.getLong("supplier_id"));
						//供应商名称
						busiCmprSKUPrcsPrcRspInfo.setSupplierName(obj.getString("supplier_name"));
						//市场价
						try {
							// A missing or null price stays unset; one that is not a whole number
							// fails the comparison.
							if(!obj.isNull("market_price")){
								// Going through String.valueOf lets both a JSON number and a
								// numeric string, e.g. 1999 or "1999", parse the same way.
								busiCmprSKUPrcsPrcRspInfo.setMarketPrice(MoneyUtil.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("market_price")))));
							}
							// 用户已经登陆，则返回协议价，会员价。销售价
			       			 if(busiCmprSKUPrcsPrcReqBO.getUserId() != null){
			       				 if(!obj.isNull("agreement_price")){
			       					 busiCmprSKUPrcsPrcRspInfo.setAgreementPrice(MoneyUtil.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("agreement_price")))));
			       				 }
			       				 if(!obj.isNull("member_price")){
			       					 busiCmprSKUPrcsPrcRspInfo.setMemberPrice(MoneyUtil.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("member_price")))));
			       				 }
			       				 if(!obj.isNull("sale_price")){
			       					 busiCmprSKUPrcsPrcRspInfo.setSalePrice(MoneyUtil.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("sale_price")))));
			       				 }
			       			 }
						} catch (Exception e) {
							throw new BusinessException("RSP_CODE_DAO_ERROR", "搜索结果价格格式错误");
						}	
						//图片地址
						busiCmprSKUPrcsPrcRspInfo.setPriPicAddr(obj.getString("picture_url"));
						map.put(supplierId, busiCmprSKUPrcsPrcRspInfo);
						if (map.size() == aggCount) {
							break;
						}
					}
	
				}
				// The list follows HashMap iteration order, not the search sort, so the output is
				// not ordered cheapest first.
				for (String supplierKey : map.keySet()) {
					busiCmprSKUPrcsPrcRspInfos.add(map.get(supplierKey));
				}
				bo.setBusiCmprSKUPrcsPrcRspInfos(busiCmprSKUPrcsPrcRspInfos);
			} else {
				// A search that reports a failed status gets the same DAO error as a thrown
				// exception.
				throw new BusinessException("RSP_CODE_DAO_ERROR", "调用search中心出错-接口调用异常");
				}			
				return bo;			
		}
		
	

	/**
	 * Backslashes are doubled before quotes are escaped, so the backslash added in front of a
	 * quote is not doubled again. Example: a'b\c becomes a\'b\\c.
	 */
	private static String escapeQueryValue(String value) {
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Supplies os.appName, the search index name; it must be set through setProp before any call.
	 */
	private Properties prop;

	public void setProp(Properties prop) {
		this.prop = prop;
	}

}
