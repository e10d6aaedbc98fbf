/*
 * Exact price comparison service; Main and the tests get the bean by type from the Spring context.
 */
package com.elreno.commodity.busi;

import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcRspBO;

/** 精确比价 */
public interface CmprSKUPrcsPrcService {
    BusiCmprSKUPrcsPrcRspBO cmprSKUPrcsPrc(BusiCmprSKUPrcsPrcReqBO busiCmprSKUPrcsPrcReqBO);
}
