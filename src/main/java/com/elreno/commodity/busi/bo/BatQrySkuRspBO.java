/*
 * Output of the batch SKU query: a login flag and the SKUs found.
 */
package com.elreno.commodity.busi.bo;

import java.util.List;

/** 批量获取sku出参 */
public class BatQrySkuRspBO {
    /**
     * False in the tests when the request had no user id, true with one.
     */
    private Boolean isLogin;
    /**
     * The test with an empty id list gets null here, not an empty list.
     */
    private List<SkuInfoRsp> results;

    public Boolean getIsLogin() { return isLogin; }
    public void setIsLogin(Boolean isLogin) { this.isLogin = isLogin; }
    public List<SkuInfoRsp> getResults() { return results; }
    public void setResults(List<SkuInfoRsp> results) { this.results = results; }
}
