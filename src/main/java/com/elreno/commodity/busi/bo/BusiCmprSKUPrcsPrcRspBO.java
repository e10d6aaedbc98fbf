/*
 * Output of the price comparison: a login flag and the matching SKUs.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

/** 精确比价出参 */
public class BusiCmprSKUPrcsPrcRspBO {
    /**
     * False in the tests when the request carried no user id.
     */
    private Boolean isLogin;
    /**
     * One entry per supplier in the tests; null when nothing matched the UPC code.
     */
    private List<BusiCmprSKUPrcsPrcRspInfo> busiCmprSKUPrcsPrcRspInfos;

    public Boolean getIsLogin() { return isLogin; }
    public void setIsLogin(Boolean isLogin) { this.isLogin = isLogin; }
    public List<BusiCmprSKUPrcsPrcRspInfo> getBusiCmprSKUPrcsPrcRspInfos() { return busiCmprSKUPrcsPrcRspInfos; }
    public void setBusiCmprSKUPrcsPrcRspInfos(List<BusiCmprSKUPrcsPrcRspInfo> busiCmprSKUPrcsPrcRspInfos) { this.busiCmprSKUPrcsPrcRspInfos = busiCmprSKUPrcsPrcRspInfos; }
}
