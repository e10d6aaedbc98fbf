/*
 * Holds the OpenSearch host and access credentials, filled through setters, and builds a new
 * SearcherClient from them on each requestBuilder call.
 */
package com.elreno.search.builder.search;

import com.aliyun.opensearch.OpenSearchClient;
import com.aliyun.opensearch.SearcherClient;
import com.aliyun.opensearch.sdk.generated.OpenSearch;

/** 搜索中心(OpenSearch)的地址和密钥，提供执行搜索的客户端 */
public class SearchRequestBuilderAdapter {
    private String host;
    private String accessKey;
    private String secret;

    /**
     * The setters must have run first; the current values are read at this call and a fresh client
     * is made every time.
     */
    public SearcherClient requestBuilder() {
        return new SearcherClient(new OpenSearchClient(new OpenSearch(accessKey, secret, host)));
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
