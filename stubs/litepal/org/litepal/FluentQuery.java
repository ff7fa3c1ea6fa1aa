// Stand-in for LitePal's FluentQuery (org.litepal, not served): a where fragment plus an order,
// run by find / findFirst.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;
    private String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.query(modelClass, conditions, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.query(modelClass, conditions, orderBy, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
