/*
 * Maps NotificationDBEntry objects to and from the NotificationDBEntry table. It creates the
 * table, binds an entry's eight fields to insert values or statement parameters, reads a cursor
 * row back, and matches rows by id. The column order id, title, text, date, type, path, itemId,
 * read is shared by the insert SQL, getAllColumnProperties and the parameter positions, so these
 * must change together.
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
public final class NotificationDBEntry_Adapter extends ModelAdapter<NotificationDBEntry> {
  public NotificationDBEntry_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<NotificationDBEntry> getModelClass() {
    return NotificationDBEntry.class;
  }

  @Override
  public final String getTableName() {
    return "`NotificationDBEntry`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return NotificationDBEntry_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, NotificationDBEntry model) {
    // The long and int fields are always written. Only title, text and path can become SQL NULL.
    values.put(NotificationDBEntry_Table.id.getCursorKey(), model.id);
    if (model.title != null) {
      values.put(NotificationDBEntry_Table.title.getCursorKey(), model.title);
    } else {
      values.putNull(NotificationDBEntry_Table.title.getCursorKey());
    }
    if (model.text != null) {
      values.put(NotificationDBEntry_Table.text.getCursorKey(), model.text);
    } else {
      values.putNull(NotificationDBEntry_Table.text.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.date.getCursorKey(), model.date);
    values.put(NotificationDBEntry_Table.type.getCursorKey(), model.type);
    if (model.path != null) {
      values.put(NotificationDBEntry_Table.path.getCursorKey(), model.path);
    } else {
      values.putNull(NotificationDBEntry_Table.path.getCursorKey());
    }
    values.put(NotificationDBEntry_Table.itemId.getCursorKey(), model.itemId);
    // The boolean is written as 1 for true and 0 for false in an INTEGER column.
    values.put(NotificationDBEntry_Table.read.getCursorKey(), model.read ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, NotificationDBEntry model) {
    // Both kinds of ContentValues carry the same eight columns, id included.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, NotificationDBEntry model,
      int start) {
    // Positions are 1-based and offset by start. With start 0, id is parameter 1 and read is
    // parameter 8, matching the ? marks in getInsertStatementQuery.
    statement.bindLong(start + 1, model.id);
    if (model.title != null) {
      statement.bindString(start + 2, model.title);
    } else {
      statement.bindNull(start + 2);
    }
    if (model.text != null) {
      statement.bindString(start + 3, model.text);
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4, model.date);
    // type is an int but is bound with bindLong, which widens it without changing its value.
    statement.bindLong(start + 5, model.type);
    if (model.path != null) {
      statement.bindString(start + 6, model.path);
    } else {
      statement.bindNull(start + 6);
    }
    statement.bindLong(start + 7, model.itemId);
    statement.bindLong(start + 8, model.read ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, NotificationDBEntry model) {
    // Binding from offset 0 fills the full eight-parameter insert statement.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`date`,`type`,`path`,`itemId`,`read`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This is the same plain INSERT as getInsertStatementQuery, so both paths bind parameters
    // identically.
    return "INSERT INTO `NotificationDBEntry`(`id`,`title`,`text`,`date`,`type`,`path`,`itemId`,`read`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the only primary key, and no column is NOT NULL. IF NOT EXISTS keeps an existing table
    // and its rows, so edits to this schema do not reach a table that was already created.
    return "CREATE TABLE IF NOT EXISTS `NotificationDBEntry`(`id` INTEGER,`title` TEXT,`text` TEXT,`date` INTEGER,`type` INTEGER,`path` TEXT,`itemId` INTEGER,`read` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, NotificationDBEntry model) {
    // Columns are looked up by name, so the cursor may hold a subset or another order. A missing
    // column (index -1) or a NULL value sets the field to 0, null or false instead of leaving its
    // old value.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indextitle = cursor.getColumnIndex("title");
    if (indextitle != -1 && !cursor.isNull(indextitle)) {
      model.title = cursor.getString(indextitle);
    } else {
      model.title = null;
    }
    int indextext = cursor.getColumnIndex("text");
    if (indextext != -1 && !cursor.isNull(indextext)) {
      model.text = cursor.getString(indextext);
    } else {
      model.text = null;
    }
    int indexdate = cursor.getColumnIndex("date");
    if (indexdate != -1 && !cursor.isNull(indexdate)) {
      model.date = cursor.getLong(indexdate);
    } else {
      model.date = 0;
    }
    int indextype = cursor.getColumnIndex("type");
    if (indextype != -1 && !cursor.isNull(indextype)) {
      model.type = cursor.getInt(indextype);
    } else {
      model.type = 0;
    }
    int indexpath = cursor.getColumnIndex("path");
    if (indexpath != -1 && !cursor.isNull(indexpath)) {
      model.path = cursor.getString(indexpath);
    } else {
      model.path = null;
    }
    int indexitemId = cursor.getColumnIndex("itemId");
    if (indexitemId != -1 && !cursor.isNull(indexitemId)) {
      model.itemId = cursor.getLong(indexitemId);
    } else {
      model.itemId = 0;
    }
    int indexread = cursor.getColumnIndex("read");
    if (indexread != -1 && !cursor.isNull(indexread)) {
      // Only a stored 1 reads back as true. A stored 2, for example, gives false, so the value
      // written at save time must stay 1 or 0.
      model.read = cursor.getInt(indexread) == 1;
    } else {
      model.read = false;
    }
  }

  @Override
  public final boolean exists(NotificationDBEntry model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the entry's id, and any count above 0 means the entry is
    // already stored.
    return new Select(Method.count()).from(NotificationDBEntry.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(NotificationDBEntry model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matching uses the id alone, so two entries with the same id are treated as the same
    // notification whatever their other fields hold.
    clause.and(NotificationDBEntry_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final NotificationDBEntry newInstance() {
    return new NotificationDBEntry();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Lookup is delegated to the table class, which throws for unknown column names.
    return NotificationDBEntry_Table.getProperty(name);
  }
}
