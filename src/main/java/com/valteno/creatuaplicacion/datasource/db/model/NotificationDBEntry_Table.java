/*
 * Holds one typed property per column of the NotificationDBEntry table and resolves a column name
 * to its property. The adapter uses these properties for its id condition. getAllColumnProperties
 * keeps the same column order as the table's insert statement.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

@SuppressWarnings("unused")
public final class NotificationDBEntry_Table {
  /**
   * Resolution goes through getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return NotificationDBEntry_Table.getProperty(name);
    }
  };

  /**
   * id is a LongProperty so that id.eq(model.id) compares against the long primary key.
   */
  public static final LongProperty id = new LongProperty(NotificationDBEntry.class, "id");

  public static final Property<String> title = new Property<String>(NotificationDBEntry.class, "title");

  public static final Property<String> text = new Property<String>(NotificationDBEntry.class, "text");

  public static final LongProperty date = new LongProperty(NotificationDBEntry.class, "date");

  public static final IntProperty type = new IntProperty(NotificationDBEntry.class, "type");

  public static final Property<String> path = new Property<String>(NotificationDBEntry.class, "path");

  public static final LongProperty itemId = new LongProperty(NotificationDBEntry.class, "itemId");

  /**
   * read is a generic Boolean property, while the adapter writes this column as the integer 1 or
   * 0.
   */
  public static final Property<Boolean> read = new Property<Boolean>(NotificationDBEntry.class, "read");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, so one caller's changes do not reach another caller.
    return new IProperty[]{id,title,text,date,type,path,itemId,read};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets a plain name such as date and a backticked `date` reach the same case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Matching is case-sensitive, so a name such as Title reaches the default branch and throws
    // IllegalArgumentException.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`title`": {
        return title;
      }
      case "`text`": {
        return text;
      }
      case "`date`": {
        return date;
      }
      case "`type`": {
        return type;
      }
      case "`path`": {
        return path;
      }
      case "`itemId`": {
        return itemId;
      }
      case "`read`": {
        return read;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
