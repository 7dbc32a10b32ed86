// Stand-in for DBFlow 3's Select (the library is not served here): SELECT * or the given columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    /**
     * No DISTINCT option here; the library's Select has distinct().
     */
    public <TModel> From<TModel> from(Class<TModel> table) {
        StringBuilder query = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            query.append("*");
        }
        for (int i = 0; i < properties.length; i++) {
            query.append(i > 0 ? "," : "").append(properties[i].getQuery());
        }
        return new From<>(query.toString(), table);
    }
}
