/*
 * Names the three columns of the custom field table as typed query properties and resolves a
 * column name string back to its property, rejecting names that belong to no column.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

@SuppressWarnings("unused")
public final class CustomFieldDBEntry_Table {
  /**
   * Lets a content provider turn a column name into a property by reusing getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return CustomFieldDBEntry_Table.getProperty(name);
    }
  };

  public static final Property<String> name = new Property<String>(CustomFieldDBEntry.class, "name");

  public static final IntProperty type = new IntProperty(CustomFieldDBEntry.class, "type");

  public static final Property<String> value = new Property<String>(CustomFieldDBEntry.class, "value");

  /**
   * Returned in the same name, type, value order used by the adapter's insert query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{name,type,value};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both plain and quoted names match, e.g. "type" becomes "`type`" and
    // returns the IntProperty; any other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`name`": {
        return name;
      }
      case "`type`": {
        return type;
      }
      case "`value`": {
        return value;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
