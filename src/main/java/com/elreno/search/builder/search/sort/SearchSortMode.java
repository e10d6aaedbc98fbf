/*
 * Maps ascending and descending to the SDK's Order values that SearchBuilder.SortBuilder puts into
 * sort fields.
 */
package com.elreno.search.builder.search.sort;

import com.aliyun.opensearch.sdk.generated.search.Order;

/** 排序方向 */
public enum SearchSortMode {
    ASC(Order.INCREASE),
    DESC(Order.DECREASE);

    private final Order order;

    SearchSortMode(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
