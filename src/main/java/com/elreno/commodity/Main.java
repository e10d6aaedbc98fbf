/*
 * Runs one of three commodity services from the command line and prints its response. It starts a
 * Spring context from applicationContext.xml, turns the arguments into the matching request
 * object, fetches the service bean by type and calls it. args[0] picks the service, and any value
 * other than batQrySku or qryCommodityTaxCode falls through to the price comparison.
 */
package com.elreno.commodity;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.elreno.commodity.busi.BatQrySkuService;
import com.elreno.commodity.busi.CmprSKUPrcsPrcService;
import com.elreno.commodity.busi.QryCommodityTaxCodeService;
import com.elreno.commodity.busi.bo.BatQrySkuReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUPrcsPrcReqBO;
import com.elreno.commodity.busi.bo.QryCommodityTaxCodeReqBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例：调用命令行指定的服务并打印出参
 * batQrySku supplierId userId|- skuId,... | qryCommodityTaxCode supplierId skuId,... | cmprSKUPrcsPrc skuId upcCode userId|-
 */
public class Main {
    public static void main(String[] args) {
        // Try-with-resources closes the context after printing, and also when a service throws or
        // an argument is missing.
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            Object rsp;
            if ("batQrySku".equals(args[0])) {
                BatQrySkuReqBO reqBO = new BatQrySkuReqBO();
                reqBO.setSupplierId(toLong(args[1]));
                reqBO.setUserId(toLong(args[2]));
                reqBO.setSkuIds(toLongs(args[3]));
                rsp = context.getBean(BatQrySkuService.class).batQrySku(reqBO);
            } else if ("qryCommodityTaxCode".equals(args[0])) {
                QryCommodityTaxCodeReqBO reqBO = new QryCommodityTaxCodeReqBO();
                reqBO.setSupplierId(toLong(args[1]));
                reqBO.setSkuIds(toLongs(args[2]));
                rsp = context.getBean(QryCommodityTaxCodeService.class).qryCommodityTaxCode(reqBO);
            } else {
                // Reached for cmprSKUPrcsPrc and for any other first argument, so args[1] to
                // args[3] must be present.
                BusiCmprSKUPrcsPrcReqBO reqBO = new BusiCmprSKUPrcsPrcReqBO();
                reqBO.setSkuId(toLong(args[1]));
                reqBO.setUpcCode(args[2]);
                reqBO.setUserId(toLong(args[3]));
                rsp = context.getBean(CmprSKUPrcsPrcService.class).cmprSKUPrcsPrc(reqBO);
            }
            // JSONObject(Object) reads the response bean's getters, so the printed keys follow its
            // properties; toString(2) indents by two spaces.
            System.out.println(new JSONObject(rsp).toString(2));
        }
    }

    /**
     * A lone "-" yields null, which is how an absent user is given; any other text must parse as a
     * long or Long.valueOf throws NumberFormatException.
     */
    private static Long toLong(String arg) {
        return "-".equals(arg) ? null : Long.valueOf(arg);
    }

    /**
     * Turns "9101,9102" into [9101, 9102]; an empty piece, as in "9101,,9102", makes Long.valueOf
     * throw.
     */
    private static List<Long> toLongs(String arg) {
        List<Long> ids = new ArrayList<Long>();
        for (String id : arg.split(",")) {
            ids.add(Long.valueOf(id));
        }
        return ids;
    }
}
