/*
 * Binds CustomFieldDBEntry objects to SQLite for DBFlow: it supplies the table's create and insert
 * SQL, writes the three fields into ContentValues or a prepared statement, reads them back from a
 * cursor, and finds a row by its name key. The write paths each share one binding routine, and
 * every read or write keeps the column order name, type, value.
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
public final class CustomFieldDBEntry_Adapter extends ModelAdapter<CustomFieldDBEntry> {
  public CustomFieldDBEntry_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CustomFieldDBEntry> getModelClass() {
    return CustomFieldDBEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`CustomFieldDBEntry`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CustomFieldDBEntry_Table.getAllColumnProperties();
  }

  /**
   * Null strings are written as SQL NULL rather than skipped, so every insert sets all three
   * columns; type, being an int, is always written.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, CustomFieldDBEntry model) {
    if (model.name != null) {
      values.put(CustomFieldDBEntry_Table.name.getCursorKey(), model.name);
    } else {
      values.putNull(CustomFieldDBEntry_Table.name.getCursorKey());
    }
    values.put(CustomFieldDBEntry_Table.type.getCursorKey(), model.type);
    if (model.value != null) {
      values.put(CustomFieldDBEntry_Table.value.getCursorKey(), model.value);
    } else {
      values.putNull(CustomFieldDBEntry_Table.value.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, CustomFieldDBEntry model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CustomFieldDBEntry model,
      int start) {
    // Bind positions are 1-based and offset by start; with start 0, name goes to slot 1, type to 2
    // and value to 3, matching the column order of the insert query.
    if (model.name != null) {
      statement.bindString(start + 1, model.name);
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.type);
    if (model.value != null) {
      statement.bindString(start + 3, model.value);
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CustomFieldDBEntry model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // A plain insert, so inserting a name that already exists conflicts with the primary key;
    // whether a row exists is checked separately through exists.
    return "INSERT INTO `CustomFieldDBEntry`(`name`,`type`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CustomFieldDBEntry`(`name`,`type`,`value`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // name is the only key column, so one row exists per field name.
    return "CREATE TABLE IF NOT EXISTS `CustomFieldDBEntry`(`name` TEXT,`type` INTEGER,`value` TEXT, PRIMARY KEY(`name`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CustomFieldDBEntry model) {
    // Each column is looked up by name; a missing column or SQL NULL gives null for strings and 0
    // for type, so a row with NULL type reads back as type 0.
    int indexname = cursor.getColumnIndex("name");
    if (indexname != -1 && !cursor.isNull(indexname)) {
      model.name = cursor.getString(indexname);
    } else {
      model.name = null;
    }
    int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      model.type = cursor.getInt(indextype);
    } else {
      model.type = 0;
    }
    int indexvalue = cursor.getColumnIndex("value");
    if (indexvalue != -1 && !cursor.isNull(indexvalue)) {
      model.value = cursor.getString(indexvalue);
    } else {
      model.value = null;
    }
  }

  @Override
  public final boolean exists(CustomFieldDBEntry model, DatabaseWrapper wrapper) {
    // Counts rows whose name equals the model's name; any count above zero means the row is
    // already stored.
    return new Select(Method.count()).from(CustomFieldDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CustomFieldDBEntry model) {
    // The clause matches on name alone because it is the table's whole primary key.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(CustomFieldDBEntry_Table.name.eq(model.name));
    return clause;
  }

  @Override
  public final CustomFieldDBEntry newInstance() {
    return new CustomFieldDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return CustomFieldDBEntry_Table.getProperty(name);
  }
}
