/*
 * Joins match conditions with AND; callers add conditions to the list that must returns.
 */
package com.elreno.search.builder.search.query;

import java.util.ArrayList;
import java.util.List;

/** 组合条件，must中的条件以AND连接 */
public class BooleanQueryCondition {
    private final List<MatchQueryCondition> must = new ArrayList<MatchQueryCondition>();

    public List<MatchQueryCondition> must() {
        return must;
    }

    /**
     * Conditions a:1 and b:2 give "a:1 AND b:2"; an empty list gives an empty string.
     */
    public String toQuery() {
        List<String> parts = new ArrayList<String>();
        for (MatchQueryCondition condition : must) {
            parts.add(condition.toQuery());
        }
        return String.join(" AND ", parts);
    }
}
