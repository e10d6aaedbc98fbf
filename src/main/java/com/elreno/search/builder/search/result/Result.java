/*
 * Wraps the parsed OpenSearch reply and reads its status, hits and facets.
 */
package com.elreno.search.builder.search.result;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;

/** 搜索结果(json格式) */
public class Result {
    private final JSONObject answer;

    public Result(JSONObject answer) {
        this.answer = answer;
    }

    /** 搜索状态为OK */
    public boolean isStatus() {
        // optString gives an empty string when status is absent, so a reply without it counts as
        // not OK.
        return "OK".equals(answer.optString("status"));
    }

    /** 命中的文档 */
    public JSONArray getItems() {
        // getJSONObject and getJSONArray throw JSONException when result or items is missing.
        return answer.getJSONObject("result").getJSONArray("items");
    }

    /** 统计结果 */
    public JSONArray getAggs() {
        // Throws JSONException as above when result or facet is missing.
        return answer.getJSONObject("result").getJSONArray("facet");
    }
}
