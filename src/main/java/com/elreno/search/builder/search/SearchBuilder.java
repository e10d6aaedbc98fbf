/*
 * Collects an OpenSearch request piece by piece and runs it. The inner builders are non-static and
 * write into the outer instance's shared Config, SearchParams, Aggregate and Sort, so every
 * builder taken from one SearchBuilder feeds the same request. Callers set the index name, fetch
 * fields, query, grouping and sort first and call build last. build attaches the aggregate and
 * sort, executes, and parses the JSON reply into a Result.
 */
package com.elreno.search.builder.search;

import com.aliyun.opensearch.SearcherClient;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.aliyun.opensearch.sdk.generated.commons.OpenSearchClientException;
import com.aliyun.opensearch.sdk.generated.commons.OpenSearchException;
import com.aliyun.opensearch.sdk.generated.search.Aggregate;
import com.aliyun.opensearch.sdk.generated.search.Config;
import com.aliyun.opensearch.sdk.generated.search.SearchFormat;
import com.aliyun.opensearch.sdk.generated.search.SearchParams;
import com.aliyun.opensearch.sdk.generated.search.Sort;
import com.aliyun.opensearch.sdk.generated.search.SortField;
import com.elreno.search.builder.search.query.BooleanQueryCondition;
import com.elreno.search.builder.search.result.Result;
import com.elreno.search.builder.search.sort.SearchSortMode;

/** 拼装查询、取回字段、统计和排序，通过OpenSearch以json格式执行搜索 */
public class SearchBuilder {
    private final SearcherClient searcherClient;
    /**
     * JSON format is requested so build can parse the raw result string as a JSONObject.
     */
    private final Config config = new Config().setSearchFormat(SearchFormat.JSON);
    /**
     * Built around the same Config, so fields and app names added to config later still reach the
     * request.
     */
    private final SearchParams searchParams = new SearchParams(config);
    private final Aggregate aggregate = new Aggregate();
    private final Sort sort = new Sort();

    /**
     * Private; instances come from newBuilder, each with its own empty request state.
     */
    private SearchBuilder(SearcherClient searcherClient) {
        this.searcherClient = searcherClient;
    }

    public static SearchBuilder newBuilder(SearcherClient searcherClient) {
        return new SearchBuilder(searcherClient);
    }

    /** 应用名 */
    public void setIndexName(String indexName) { config.addToAppNames(indexName); }
    public FetchBuilder fetchBuilder() { return new FetchBuilder(); }
    public QueryBuilder queryBuilder() { return new QueryBuilder(); }
    public AggregateBuilder aggregateBuilder() { return new AggregateBuilder(); }
    public SortBuilder sortBuilder() { return new SortBuilder(); }

    /**
     * The aggregate and sort are attached only here, so groupings and sort fields set before this
     * call are sent; SDK failures surface as OpenSearchException or OpenSearchClientException.
     */
    public Result build() throws OpenSearchException, OpenSearchClientException {
        searchParams.addToAggregates(aggregate);
        searchParams.setSort(sort);
        return new Result(new JSONObject(searcherClient.execute(searchParams).getResult()));
    }

    public class FetchBuilder {
        /**
         * Returns itself so several fields can be chained; each call adds one more field to fetch.
         */
        public FetchBuilder addCol(String col) {
            config.addToFetchFields(col);
            return this;
        }
    }

    public class QueryBuilder {
        /**
         * Replaces any earlier query; the condition is turned into text at this call, so later
         * changes to it are not sent.
         */
        public void setCondition(BooleanQueryCondition condition) { searchParams.setQuery(condition.toQuery()); }
    }

    public class AggregateBuilder {
        public AggregateBuilder setGroupId(String groupId) {
            // Returns itself so count can be chained after it.
            aggregate.setGroupKey(groupId);
            return this;
        }

        /**
         * Sets the aggregate function to count() for the grouping key set before.
         */
        public void count() { aggregate.setAggFun("count()"); }
    }

    public class SortBuilder {
        /**
         * Each call appends a sort field, so fields are kept in call order.
         */
        public void addCol(String col, SearchSortMode mode) { sort.addToSortFields(new SortField(col, mode.getOrder())); }
    }
}
