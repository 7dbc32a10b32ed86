// Stand-in for DBFlow 3's BaseContentProvider (the library is not served here). The generated *_Table
// files use only its PropertyConverter, which maps a column name to the table's property.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Unlike the library's BaseContentProvider, this class does not extend ContentProvider.
 */
public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
