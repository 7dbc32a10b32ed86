// Stand-in for DBFlow 3's IProperty (the library is not served here): something that writes itself
// into a query (a column or a method such as COUNT(*)).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /**
     * The library's IProperty declares many more methods.
     */
    String getQuery();
}
