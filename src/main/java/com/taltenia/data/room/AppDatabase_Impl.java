/*
 * Opens the SQLite file behind AppDatabase with two tables, orders (rows of the SPayOrder entity,
 * keyed by a text id) and trace (STraceData rows with an autoincrement id, an upload flag and a
 * text payload), and hands out one DAO for each. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, validates, drops and opens this version 1 schema when the database is first used.
 * The invalidation tracker watches the same two tables, clearAllTables empties both in one
 * transaction, and the DAO getters build each DAO lazily once and share it across threads.
 */
package com.taltenia.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltenia.data.room.dao.SPayOrderDao;
import com.taltenia.data.room.dao.SPayOrderDao_Impl;
import com.taltenia.data.room.dao.STraceDao;
import com.taltenia.data.room.dao.STraceDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a thread that reads it outside the lock in getPayOrderDao sees either null or a
  // fully built DAO.
  private volatile SPayOrderDao _sPayOrderDao;

  private volatile STraceDao _sTraceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is the schema version; RoomOpenHelper compares the identity hash stored in
    // room_master_table with the first hash passed below to decide whether the file already
    // matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only id is NOT NULL, so an insert must supply it while every other column may be left
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `packageName` TEXT, `productId` TEXT, `purchaseTime` INTEGER, `purchaseState` INTEGER, `purchaseToken` TEXT, `obfuscatedAccountId` TEXT, `quantity` INTEGER, `acknowledged` INTEGER, `updateTimeValue` INTEGER, `consumptionState` INTEGER, `userId` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps ids of deleted rows from being reused, so ids keep growing even
        // after uploaded rows are removed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trace` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isUpload` INTEGER NOT NULL, `itemData` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same hash as the one passed to RoomOpenHelper, so a freshly created
        // file validates on its next open without any migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d9c00c7ea8c1484e8dc4862bf53666b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on destructive migration: both tables are dropped before callbacks are told, so a
        // callback sees an empty schema.
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `trace`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and callbacks run, so a callback's onOpen can
        // already query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, notNull, primary key position (1 for id, 0 for
        // others) and default value; they must match the CREATE statement above exactly.
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(12);
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("purchaseState", new TableInfo.Column("purchaseState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("obfuscatedAccountId", new TableInfo.Column("obfuscatedAccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("acknowledged", new TableInfo.Column("acknowledged", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("updateTimeValue", new TableInfo.Column("updateTimeValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("consumptionState", new TableInfo.Column("consumptionState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrders.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        // TableInfo.read describes the table as it exists in the file; if, say, a column were
        // added to the entity without a migration, equals fails and Room reports the expected and
        // found descriptions instead of opening.
        final TableInfo _existingOrders = TableInfo.read(db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "orders(com.taltenia.data.room.entity.SPayOrder).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsTrace = new HashMap<String, TableInfo.Column>(3);
        // Here all three columns are NOT NULL, so notNull is true for each, unlike most orders
        // columns.
        _columnsTrace.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrace.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrace.put("itemData", new TableInfo.Column("itemData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrace = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrace = new TableInfo("trace", _columnsTrace, _foreignKeysTrace, _indicesTrace);
        final TableInfo _existingTrace = TableInfo.read(db, "trace");
        if (!_infoTrace.equals(_existingTrace)) {
          return new RoomOpenHelper.ValidationResult(false, "trace(com.taltenia.data.room.entity.STraceData).\n"
                  + " Expected:\n" + _infoTrace + "\n"
                  + " Found:\n" + _existingTrace);
        }
        // Reached only when both tables match; the checks stop at the first mismatch, so orders is
        // reported before trace.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d9c00c7ea8c1484e8dc4862bf53666b", "046cd91e1fba43b0f2816ee50083150e");
    // The database file name and the helper factory come from the builder configuration, which
    // allows a different SQLite implementation to be plugged in.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so both maps are empty and only orders and trace
    // are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "orders","trace");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `trace`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the deletions into the main file first; VACUUM then reclaims the
      // freed pages, but only when no outer transaction is still open, since VACUUM cannot run
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converters it needs, so Room can check that every one of them was
    // provided.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SPayOrderDao.class, SPayOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(STraceDao.class, STraceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration is declared in @Database (AutoMirgation1 is not referenced), so none is
  // required.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty because no auto-migration spec is required, so Room adds no migration of its own.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SPayOrderDao getPayOrderDao() {
    // Fast path without locking once the DAO exists.
    if (_sPayOrderDao != null) {
      return _sPayOrderDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock: two threads may both see null above, and only the first
        // to enter creates the DAO, the second reuses it.
        if(_sPayOrderDao == null) {
          _sPayOrderDao = new SPayOrderDao_Impl(this);
        }
        return _sPayOrderDao;
      }
    }
  }

  @Override
  public STraceDao getTraceDao() {
    // Same lazy, double-checked creation as getPayOrderDao, guarded by the same lock on this
    // database object.
    if (_sTraceDao != null) {
      return _sTraceDao;
    } else {
      synchronized(this) {
        if(_sTraceDao == null) {
          _sTraceDao = new STraceDao_Impl(this);
        }
        return _sTraceDao;
      }
    }
  }
}
