/*
 * Holds one typed property per column of the CartProductDBEntry table and resolves a column name
 * to its property. The adapter uses these properties to build conditions such as its id match.
 * getAllColumnProperties lists them in the same order as the table's insert columns.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

@SuppressWarnings("unused")
public final class CartProductDBEntry_Table {
  /**
   * Names are resolved through getProperty, so unknown names throw here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return CartProductDBEntry_Table.getProperty(name);
    }
  };

  /**
   * id is a LongProperty so that conditions such as id.eq(model.id) compare against the long
   * primary key.
   */
  public static final LongProperty id = new LongProperty(CartProductDBEntry.class, "id");

  public static final Property<String> name = new Property<String>(CartProductDBEntry.class, "name");

  public static final Property<String> description = new Property<String>(CartProductDBEntry.class, "description");

  /**
   * price is a FloatProperty to match the float field, even though the column is stored as REAL.
   */
  public static final FloatProperty price = new FloatProperty(CartProductDBEntry.class, "price");

  public static final Property<String> imagePath = new Property<String>(CartProductDBEntry.class, "imagePath");

  public static final IntProperty width = new IntProperty(CartProductDBEntry.class, "width");

  public static final IntProperty height = new IntProperty(CartProductDBEntry.class, "height");

  public static final IntProperty quantity = new IntProperty(CartProductDBEntry.class, "quantity");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, so a caller that changes the array does not affect what
    // other callers see.
    return new IProperty[]{id,name,description,price,imagePath,width,height,quantity};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both a plain name such as price and a backticked `price` reach the same
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // The match is case-sensitive, so Price or PRICE falls to the default branch and throws
    // IllegalArgumentException.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`name`": {
        return name;
      }
      case "`description`": {
        return description;
      }
      case "`price`": {
        return price;
      }
      case "`imagePath`": {
        return imagePath;
      }
      case "`width`": {
        return width;
      }
      case "`height`": {
        return height;
      }
      case "`quantity`": {
        return quantity;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
