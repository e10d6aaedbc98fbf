/*
 * Integration tests that run the three services through the Spring context against the configured
 * database and a local search process. Before all tests it clears and inserts rows for suppliers
 * 910 and 920 and commodity types 9301 and 9302, writes search documents to a JSON file and starts
 * a Python script serving them on the port of os.host. After all tests it stops that process and
 * deletes the rows. Each test calls a service through a helper that flattens the response into a
 * string and compares it with the expected text.
 */
package com.elreno.commodity.busi.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.elreno.commodity.busi.*;
import com.elreno.commodity.busi.bo.*;
import com.elreno.common.exception.BusinessException;

import java.io.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import javax.sql.DataSource;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** The three services through the Spring context, on MariaDB and the search stand-in. */
class CommodityServicesTest {
    /**
     * Static, so the context and its beans are built when the class loads and shared by every
     * test.
     */
    static ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
    static JdbcTemplate jdbc = new JdbcTemplate(context.getBean(DataSource.class));
    /**
     * The Properties bean from the context; the last test changes os.appName on it and expects the
     * comparison service to see the change.
     */
    static Properties prop = context.getBean("prop", Properties.class);
    static Process stub;

    @BeforeAll
    static void start() throws IOException {
        // Cleans up first, so rows left by a run that never reached stop are removed before the
        // same keys are inserted; stub is still null here.
        stop();
        // SKU 9103 is inserted with 9399, which gets no commodity_type row, and 9201 belongs to
        // supplier 920, so both drop out of the lookups for supplier 910.
        jdbc.update("INSERT INTO sku VALUES (9101,'E1','A',910,9301),(9102,'E2','B',910,9302),(9103,'E3','C',910,9399),(9201,'E4','D',920,9301)");
        // No price row for 9103; amounts are in cents, e.g. 1299 for 9101.
        jdbc.update("INSERT INTO sku_price VALUES (9101,910,1299,1100,1000,1050,'CNY'),(9102,910,500,480,470,450,'CNY'),(9201,920,1,1,1,1,'CNY')");
        jdbc.update("INSERT INTO sku_spec VALUES (91011,9101,910,1,5,'c','C','r',7),(91012,9101,910,2,6,'s','S','l',8),(91021,9102,910,1,5,'c','C','y',9),(92011,9201,920,1,5,'c','C','g',6)");
        jdbc.update("INSERT INTO commodity_type VALUES (9301,97531,1010101),(9302,97532,2020202)");
        // Maps the configured app name to the documents. Docs 12 and 13 tie on the lowest sale
        // price 900 for supplier 1 and differ in on_shelve_time; doc 22 has status 1. Doc 41 has a
        // UPC with a quote and backslash, doc 51 renames market_price to m, and doc 61 has its
        // member_price of 101 replaced by the string "x".
        Path docs = Files.writeString(Path.of("target/search-docs.json"), "{\"" + prop.getProperty("os.appName") + "\": [" + String.join(",", doc(11, 1, "690", 3, 1000, 100),
                doc(12, 1, "690", 3, 900, 100), doc(13, 1, "690", 3, 900, 200), doc(21, 2, "690", 3, 1500, 1), doc(22, 2, "690", 1, 1, 1), doc(41, 4, "6'9\\0", 3, 1, 1),
                doc(51, 5, "n", 3, 1, 1).replace("market_price", "m"), doc(61, 6, "x", 3, 1, 1).replace("101", "\"x\"")) + "]}");
        // The port comes from os.host so the services' configured search address reaches this
        // process.
        stub = new ProcessBuilder("python3", "stubs/opensearch_stub.py", docs.toString(), "" + URI.create(prop.getProperty("os.host")).getPort()).start();
        // Blocks until the script prints its first line, so no test runs before it is listening.
        assertTrue(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine().startsWith("OpenSearch stand-in listening"));
    }

    @AfterAll
    static void stop() {
        // stub is null on the first call from start, so destroy is skipped.
        Optional.ofNullable(stub).ifPresent(Process::destroy);
        // Test rows are matched by supplier id, so only the data of suppliers 910 and 920 is
        // removed.
        for (String table : List.of("sku", "sku_price", "sku_spec")) {
            jdbc.update("DELETE FROM " + table + " WHERE supplier_id IN (910, 920)");
        }
        jdbc.update("DELETE FROM commodity_type WHERE commodity_type_id IN (9301, 9302)");
    }

    /**
     * Builds one search document; market, agreement and member prices are sale price plus 500, 300
     * and 100 cents, so sale price 900 gives 1400, 1200, 1000 and 900, shown as 14.00 12.00 10.00
     * 9.00.
     */
    static String doc(long skuId, long supplierId, String upc, int status, long salePrice, long onShelveTime) {
        return new JSONObject(Map.of("sku_id", skuId, "ext_sku_id", "E" + skuId, "sku_name", "M", "supplier_id", supplierId, "supplier_name", "S", "picture_url", "p",
                "market_price", salePrice + 500, "agreement_price", salePrice + 300, "member_price", salePrice + 100, "sale_price", salePrice))
                .put("upc", upc).put("sku_status", status).put("on_shelve_time", onShelveTime).toString();
    }

    /**
     * Passes only when the call throws BusinessException with the given code.
     */
    static void assertCode(String code, Executable call) {
        assertEquals(code, assertThrows(BusinessException.class, call).getMsgCode());
    }

    /**
     * Queries supplier 910 and renders isLogin plus, per SKU, ids, name, supplier, vendor, four
     * prices, currency and spec lists as one string; null results print as null.
     */
    String batQrySku(List<Long> skuIds, Long userId) {
        BatQrySkuReqBO reqBO = new BatQrySkuReqBO();
        reqBO.setSupplierId(910L);
        reqBO.setSkuIds(skuIds);
        reqBO.setUserId(userId);
        BatQrySkuRspBO rsp = context.getBean(BatQrySkuService.class).batQrySku(reqBO);
        return rsp.getIsLogin() + " " + (rsp.getResults() == null ? null : rsp.getResults().stream().map(s -> s.getSkuId() + s.getExtSkuId() + s.getSkuName()
                + s.getSupplierId() + " " + s.getVendorId() + " " + s.getMarketPrice() + " " + s.getAgreementPrice() + " " + s.getMemberPrice() + " " + s.getSalePrice()
                + " " + s.getCurrencyType() + s.getSkuSpec().stream().map(p -> List.of(p.getSkuSpecId(), p.getPropDefId(), p.getPropGroupId(), p.getPropName(),
                        p.getPropShowName(), p.getPropValue(), p.getPropValueId())).toList()).toList());
    }

    @Test
    void batQrySkuGivesTheSuppliersSkusWithSpecsAndMarkedPricesOnlyToAUser() {
        // 9201 belongs to supplier 920 and is dropped; without a user only the market price shows,
        // 1299 cents as 12.99.
        assertEquals("false [9101E1A910 100001 12.99 null null null null[[91011, 1, 5, c, C, r, 7], [91012, 2, 6, s, S, l, 8]], "
                + "9102E2B910 100001 5.00 null null null null[[91021, 1, 5, c, C, y, 9]]]", batQrySku(List.of(9101L, 9102L, 9201L), null));
        // With a user every price and the currency are filled: 480, 470 and 450 cents as 4.80,
        // 4.70 and 4.50.
        assertEquals("true [9102E2B910 100001 5.00 4.80 4.70 4.50 CNY[[91021, 1, 5, c, C, y, 9]]]", batQrySku(List.of(9102L), 1L));
        // An empty id list yields null results, not an empty list.
        assertEquals("false null", batQrySku(List.of(), null));
        // A null id list is rejected with RSP_CODE_PARA_NOT_NULL.
        assertCode("RSP_CODE_PARA_NOT_NULL", () -> batQrySku(null, null));
    }

    /**
     * Sorts the skuId:type:code entries so the check does not depend on the order the service
     * returns them in.
     */
    String taxCodes(Long supplierId, Long... skuIds) {
        QryCommodityTaxCodeReqBO reqBO = new QryCommodityTaxCodeReqBO();
        reqBO.setSupplierId(supplierId);
        reqBO.setSkuIds(List.of(skuIds));
        return context.getBean(QryCommodityTaxCodeService.class).qryCommodityTaxCode(reqBO).getQryCommodityTaxCode().stream()
                .map(c -> c.getSkuId() + ":" + c.getCommodityTypeId() + ":" + c.getTaxCatCode()).sorted().toList().toString();
    }

    @Test
    void qryCommodityTaxCodeFindsTheCodeOfEachSkusTypeOrOfItsInquiryCatalog() {
        // 9103 has no matching commodity_type row and is left out.
        assertEquals("[9101:9301:1010101, 9102:9302:2020202]", taxCodes(910L, 9101L, 9102L, 9103L));
        // Without a supplier, an id absent from the sku table still resolves to type 9301 and its
        // code.
        assertEquals("[975310000000008:9301:1010101]", taxCodes(null, 975310000000008L));
        // Unknown ids give empty lists both with and without a supplier, rather than an error.
        assertEquals("[][]", taxCodes(910L, 9999L) + taxCodes(null, 975390000000008L));
        // This id makes the service fail with RSP_CODE_BUSI_SERVICE_ERROR.
        assertCode("RSP_CODE_BUSI_SERVICE_ERROR", () -> taxCodes(null, 100000000000013L));
    }

    /**
     * Fixes skuId 11 and varies only the UPC code and user; entries are sorted by supplier so
     * their order does not matter.
     */
    String cmpr(String upcCode, Long userId) {
        BusiCmprSKUPrcsPrcReqBO reqBO = new BusiCmprSKUPrcsPrcReqBO();
        reqBO.setSkuId(11L);
        reqBO.setUpcCode(upcCode);
        reqBO.setUserId(userId);
        BusiCmprSKUPrcsPrcRspBO rsp = context.getBean(CmprSKUPrcsPrcService.class).cmprSKUPrcsPrc(reqBO);
        return rsp.getIsLogin() + " " + (rsp.getBusiCmprSKUPrcsPrcRspInfos() == null ? null : rsp.getBusiCmprSKUPrcsPrcRspInfos().stream()
                .map(i -> i.getSupplierId() + ":" + i.getSkuId() + i.getExtSkuId() + i.getSkuName() + i.getSupplierName() + i.getPriPicAddr() + " "
                        + i.getMarketPrice() + " " + i.getAgreementPrice() + " " + i.getMemberPrice() + " " + i.getSalePrice()).sorted().toList());
    }

    @Test
    void cmprSKUPrcsPrcKeepsTheCheapestNewestShelvedSkuOfEachSupplier() {
        // For supplier 1, docs 12 and 13 share the lowest sale price 900 and 13, with the later
        // on_shelve_time 200, wins over 11 at 1000; supplier 2 keeps 21 because 22 is not in
        // status 3.
        assertEquals("true [1:13E13MSp 14.00 12.00 10.00 9.00, 2:21E21MSp 20.00 18.00 16.00 15.00]", cmpr("690", 1L));
        // Without a user only market prices are filled and isLogin is false.
        assertEquals("false [1:13E13MSp 14.00 null null null, 2:21E21MSp 20.00 null null null]", cmpr("690", null));
        // The quote and backslash in the UPC still match doc 41.
        assertEquals("false [4:41E41MSp 5.01 null null null]", cmpr("6'9\\0", null));
        // No document matches, so the entries are null.
        assertEquals("false null", cmpr("none", null));
        // A document without market_price leaves marketPrice null while the other prices still
        // convert.
        assertEquals("true [5:51E51MSp null 3.01 1.01 0.01]", cmpr("n", 1L));
        // The non-numeric member_price of doc 61 surfaces as RSP_CODE_DAO_ERROR.
        assertCode("RSP_CODE_DAO_ERROR", () -> cmpr("x", 1L));
        // An empty UPC code is rejected with RSP_CODE_PARA_NOT_NULL.
        assertCode("RSP_CODE_PARA_NOT_NULL", () -> cmpr("", null));
        String appName = prop.getProperty("os.appName");
        // Points the service at an app name the search process has no documents for, so the search
        // ends in RSP_CODE_DAO_ERROR.
        prop.setProperty("os.appName", "none");
        try {
            assertCode("RSP_CODE_DAO_ERROR", () -> cmpr("690", null));
        } finally {
            prop.setProperty("os.appName", appName);
        }
    }
}
