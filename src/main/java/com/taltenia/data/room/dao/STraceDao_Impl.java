/*
 * Stores trace records in the SQLite table trace and reads them back, mapping each STraceData to
 * three columns: id, an isUpload flag kept as 0 or 1, and itemData kept as a JSON string through
 * the entity's JsonObjectConverter. Each write runs in its own database transaction, which commits
 * only if the statement finishes without throwing. Reads use a pooled query and a cursor, and both
 * are released in finally blocks. The constructor builds the insert, delete-by-id and delete-all
 * statements once, and the public methods reuse them.
 */
package com.taltenia.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonObject;
import com.taltenia.data.room.entity.STraceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class STraceDao_Impl implements STraceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<STraceData> __insertionAdapterOfSTraceData;

  // The insert binding and getTraceData both use this one converter instance, so JSON is written
  // and read back the same way.
  private final STraceData.JsonObjectConverter __jsonObjectConverter = new STraceData.JsonObjectConverter();

  private final EntityDeletionOrUpdateAdapter<STraceData> __deletionAdapterOfSTraceData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public STraceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSTraceData = new EntityInsertionAdapter<STraceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity goes in without a fixed id. OR
        // REPLACE makes a row with an existing id overwrite the old row instead of failing.
        return "INSERT OR REPLACE INTO `trace` (`id`,`isUpload`,`itemData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final STraceData entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.isUpload() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // When the converter returns null, itemData is stored as SQL NULL, and getTraceData later
        // refuses such a row.
        final String _tmp_1 = __jsonObjectConverter.toJsonString(entity.getItemData());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfSTraceData = new EntityDeletionOrUpdateAdapter<STraceData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is matched, so the other fields of the entity passed in play no part in the
        // delete.
        return "DELETE FROM `trace` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final STraceData entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trace";
        return _query;
      }
    };
  }

  @Override
  public void saveTraceData(final STraceData data) {
    // This throws if called while a suspending transaction is open. Otherwise the insert is
    // committed only once setTransactionSuccessful is reached, and endTransaction rolls it back in
    // every other case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSTraceData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTraceData(final List<STraceData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a single failing row rolls back every row of the
      // batch.
      __insertionAdapterOfSTraceData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<STraceData> getTraceData(final int number) {
    // number is bound to LIMIT, and there is no ORDER BY, so the query returns whichever rows
    // SQLite yields first. For example, number 50 on a 120-row table gives 50 rows, and a negative
    // number means no limit in SQLite.
    final String _sql = "select * from trace  limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final int _cursorIndexOfItemData = CursorUtil.getColumnIndexOrThrow(_cursor, "itemData");
      final List<STraceData> _result = new ArrayList<STraceData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final STraceData _item;
        _item = new STraceData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        // Any nonzero stored value counts as uploaded, which matches the 1 or 0 that the insert
        // binding writes.
        _tmpIsUpload = _tmp != 0;
        _item.setUpload(_tmpIsUpload);
        final JsonObject _tmpItemData;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfItemData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfItemData);
        }
        final JsonObject _converted = __jsonObjectConverter.fromJsonString(_tmp_1);
        // A NULL itemData column, or a string the converter turns into null, aborts the whole read
        // with IllegalStateException; the row is not skipped.
        if (_converted == null) {
          throw new IllegalStateException("Expected non-null com.google.gson.JsonObject, but it was null.");
        } else {
          _tmpItemData = _converted;
        }
        _item.setItemData(_tmpItemData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the query pool even when a conversion
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM trace";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, so 0 is used only if the cursor has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<STraceData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete-by-id once for each entity inside one transaction; an id
      // that is not in the table removes nothing.
      __deletionAdapterOfSTraceData.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it is handed back even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO declares no extra type converters; the JSON converter is created directly as a
    // field.
    return Collections.emptyList();
  }
}
