/*
 * A single field condition for the search query.
 */
package com.elreno.search.builder.search.query;

/** 字段匹配条件，拼成 column:value */
public class MatchQueryCondition {
    private String columnName;
    private String value;

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Joins the parts without escaping, so column upc with value 690 gives upc:690; an unset part
     * appears as the text null.
     */
    public String toQuery() {
        return columnName + ":" + value;
    }
}
