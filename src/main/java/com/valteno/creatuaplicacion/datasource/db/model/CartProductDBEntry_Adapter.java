/*
 * Maps CartProductDBEntry objects to and from the CartProductDBEntry table. It creates the table,
 * binds an entry's eight fields to insert values or statement parameters, reads a cursor row back
 * into an entry, and matches rows by id. The column order id, name, description, price, imagePath,
 * width, height, quantity is shared by the insert SQL, getAllColumnProperties and the parameter
 * positions, so a column change must be made in all of them together.
 */
package com.valteno.creatuaplicacion.datasource.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@SuppressWarnings("unused")
public final class CartProductDBEntry_Adapter extends ModelAdapter<CartProductDBEntry> {
  public CartProductDBEntry_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CartProductDBEntry> getModelClass() {
    return CartProductDBEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`CartProductDBEntry`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CartProductDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CartProductDBEntry model) {
    // Primitive columns are always written. Only the three String fields can become SQL NULL.
    values.put(CartProductDBEntry_Table.id.getCursorKey(), model.id);
    if (model.name != null) {
      values.put(CartProductDBEntry_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CartProductDBEntry_Table.name.getCursorKey());
    }
    if (model.description != null) {
      values.put(CartProductDBEntry_Table.description.getCursorKey(), model.description);
    } else {
      values.putNull(CartProductDBEntry_Table.description.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.price.getCursorKey(), model.price);
    if (model.imagePath != null) {
      values.put(CartProductDBEntry_Table.imagePath.getCursorKey(), model.imagePath);
    } else {
      values.putNull(CartProductDBEntry_Table.imagePath.getCursorKey());
    }
    values.put(CartProductDBEntry_Table.width.getCursorKey(), model.width);
    values.put(CartProductDBEntry_Table.height.getCursorKey(), model.height);
    values.put(CartProductDBEntry_Table.quantity.getCursorKey(), model.quantity);
  }

  @Override
  public final void bindToContentValues(ContentValues values, CartProductDBEntry model) {
    // Both kinds of ContentValues get the same eight columns, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CartProductDBEntry model,
      int start) {
    // Positions are 1-based and offset by start. With start 0, id binds to parameter 1 and
    // quantity to parameter 8, matching the order of the ? marks in getInsertStatementQuery.
    statement.bindLong(start + 1, model.id);
    if (model.name != null) {
      statement.bindString(start + 2, model.name);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.description != null) {
      statement.bindString(start + 3, model.description);
    } else {
      statement.bindNull(start + 3);
    }
    // The float price is widened to double for the REAL column, and loadFromCursor narrows it back
    // with getFloat. A value such as 9.99f therefore comes back as the same float.
    statement.bindDouble(start + 4, model.price);
    if (model.imagePath != null) {
      statement.bindString(start + 5, model.imagePath);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.width);
    statement.bindLong(start + 7, model.height);
    statement.bindLong(start + 8, model.quantity);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CartProductDBEntry model) {
    // Binding from offset 0 fills the full eight-parameter insert statement.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`description`,`price`,`imagePath`,`width`,`height`,`quantity`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is a plain INSERT with the same text as getInsertStatementQuery, so both paths bind
    // parameters identically.
    return "INSERT INTO `CartProductDBEntry`(`id`,`name`,`description`,`price`,`imagePath`,`width`,`height`,`quantity`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key column, and no column is NOT NULL. IF NOT EXISTS leaves an
    // existing table and its rows unchanged, so editing this schema does not alter a table that
    // was already created.
    return "CREATE TABLE IF NOT EXISTS `CartProductDBEntry`(`id` INTEGER,`name` TEXT,`description` TEXT,`price` REAL,`imagePath` TEXT,`width` INTEGER,`height` INTEGER,`quantity` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CartProductDBEntry model) {
    // Columns are looked up by name, so the cursor may hold only some columns or list them in
    // another order. A missing column (index -1) or a NULL value resets the field to 0 or null
    // rather than keeping its previous value.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }
    int indexdescription = cursor.getColumnIndex("description");
    if (indexdescription != -1 && !cursor.isNull(indexdescription)) {
      model.description = cursor.getString(indexdescription);
    } else {
      model.description = null;
    }
    int indexprice = cursor.getColumnIndex("price");
    if (indexprice != -1 && !cursor.isNull(indexprice)) {
      model.price = cursor.getFloat(indexprice);
    } else {
      model.price = 0;
    }
    int indeximagePath = cursor.getColumnIndex("imagePath");
    if (indeximagePath != -1 && !cursor.isNull(indeximagePath)) {
      model.imagePath = cursor.getString(indeximagePath);
    } else {
      model.imagePath = null;
    }
    int indexwidth = cursor.getColumnIndex("width");
    if (indexwidth != -1 && !cursor.isNull(indexwidth)) {
      model.width = cursor.getInt(indexwidth);
    } else {
      model.width = 0;
    }
    int indexheight = cursor.getColumnIndex("height");
    if (indexheight != -1 && !cursor.isNull(indexheight)) {
      model.height = cursor.getInt(indexheight);
    } else {
      model.height = 0;
    }
    int indexquantity = cursor.getColumnIndex("quantity");
    if (indexquantity != -1 && !cursor.isNull(indexquantity)) {
      model.quantity = cursor.getInt(indexquantity);
    } else {
      model.quantity = 0;
    }
  }

  @Override
  public final boolean exists(CartProductDBEntry model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the entry's id, and any count above 0 means the entry is
    // stored. An entry from the no-argument constructor has id 0 and matches only a row stored
    // with id 0.
    return new Select(Method.count()).from(CartProductDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CartProductDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The id alone identifies a row, so two entries with equal ids refer to the same cart line
    // whatever their other fields hold.
    clause.and(CartProductDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final CartProductDBEntry newInstance() {
    return new CartProductDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Column lookup is delegated to the table class, which throws for names it does not know.
    return CartProductDBEntry_Table.getProperty(name);
  }
}
