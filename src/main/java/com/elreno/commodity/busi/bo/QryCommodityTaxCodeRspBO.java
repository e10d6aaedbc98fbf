/*
 * Output of the tax code lookup: the supplier and one entry per resolved SKU.
 */
package com.elreno.commodity.busi.bo;

import com.elreno.commodity.busi.vo.QryCommodityTaxCodeVO;

import java.util.List;

/** 获取商品税收分类编码出参 */
public class QryCommodityTaxCodeRspBO {
    private Long supplierId;
    /**
     * Ids that do not resolve are left out: in the tests 9103, inserted with 9399 which has no
     * commodity_type row, is missing, and unknown ids give an empty list.
     */
    private List<QryCommodityTaxCodeVO> qryCommodityTaxCode;

    public Long getSupplierId() { return supplierId; }
    public void setSupplierId(Long supplierId) { this.supplierId = supplierId; }
    public List<QryCommodityTaxCodeVO> getQryCommodityTaxCode() { return qryCommodityTaxCode; }
    public void setQryCommodityTaxCode(List<QryCommodityTaxCodeVO> qryCommodityTaxCode) { this.qryCommodityTaxCode = qryCommodityTaxCode; }
}
