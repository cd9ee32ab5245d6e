/*
 * Defines the SQLite schema for six tables and the way it is opened, checked and cleared. Five
 * tables are keyed by a text id; one has an auto-incremented integer key and a text groupId. On
 * open, the RoomOpenHelper delegate creates the tables on a fresh file, drops them on a
 * destructive migration, and compares each table with the expected layout. The invalidation
 * tracker watches the same six tables. Each DAO getter creates its implementation once, on first
 * call, and hands it this database.
 */
package de.prirovik.ihb.bankingapp.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.konto.db.KontoBezeichnungDao;
import app.konto.db.KontoBezeichnungDaoImpl;
import app.konto.db.KontoGroupBezeichnungDao;
import app.konto.db.KontoGroupBezeichnungDaoImpl;
import app.konto.db.KontoGroupCollapsedDao;
import app.konto.db.KontoGroupCollapsedDaoImpl;
import app.konto.db.KontoGroupErstellungDao;
import app.konto.db.KontoGroupErstellungDaoImpl;
import app.konto.db.KontoHiddenDao;
import app.konto.db.KontoHiddenDaoImpl;
import app.konto.db.KontoSortierungDao;
import app.konto.db.KontoSortierungDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract KontoDatabase. Each volatile field below caches one DAO, so it is built
 * at most once per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KontoDatabase_Impl extends KontoDatabase {
  // Starts out null and is filled lazily by kontoGroupErstellungDao(). volatile makes a value
  // written under the lock visible to the lock-free read on the fast path.
  private volatile KontoGroupErstellungDao _groupErstellungDao;

  private volatile KontoGroupBezeichnungDao _groupBezeichnungDao;

  private volatile KontoGroupCollapsedDao _groupCollapsedDao;

  private volatile KontoBezeichnungDao _kontoBezeichnungDao;

  private volatile KontoSortierungDao _sortierungDao;

  private volatile KontoHiddenDao _hiddenDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version this delegate describes. RoomOpenHelper drives the create,
    // open, migrate and validate callbacks below in response to SQLite open events.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This table alone uses an AUTOINCREMENT integer key, so it can hold several rows with the
        // same groupId. The other five use their text id as primary key, so each holds at most one
        // row per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupErstellung` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupBezeichnung` (`groupId` TEXT NOT NULL, `bezeichnung` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupCollapsed` (`groupId` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoBezeichnung` (`kontoId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `bezeichnung` TEXT NOT NULL, PRIMARY KEY(`kontoId`))");
        // kontoIdList is a single NOT NULL TEXT column per group, so any list it holds is stored
        // as one string value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoSortierung` (`groupId` TEXT NOT NULL, `kontoIdList` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `KontoHidden` (`kontoId` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`kontoId`))");
        // The master table holds one row with the schema's identity string. It is the same string
        // passed to RoomOpenHelper below, so a later open can compare the stored value against the
        // expected one. INSERT OR REPLACE keeps it to a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f448870a91e545bb8a7b1c647632e8c3')");
      }

      // Runs on destructive migration. It drops all six data tables, and every row is lost before
      // the callbacks are told.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `KontoGroupErstellung`");
        db.execSQL("DROP TABLE IF EXISTS `KontoGroupBezeichnung`");
        db.execSQL("DROP TABLE IF EXISTS `KontoGroupCollapsed`");
        db.execSQL("DROP TABLE IF EXISTS `KontoBezeichnung`");
        db.execSQL("DROP TABLE IF EXISTS `KontoSortierung`");
        db.execSQL("DROP TABLE IF EXISTS `KontoHidden`");
        // mCallbacks is null when no callbacks were registered, so each loop here is guarded. The
        // index loop visits callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables. It just forwards the
      // event to the registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored first, so the invalidation tracker setup and the onOpen
        // callbacks that follow already see a usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step; it removes Room's FTS sync triggers so that the migration
      // does not meet them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: no work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each table, this builds the expected TableInfo, reads the actual one from the file,
      // and returns failure at the first mismatch, naming the table with both layouts. Tables
      // after the failing one are not checked. The Column arguments are name, type affinity,
      // not-null, primary-key position (1 for the key column, 0 otherwise) and default value (none
      // here).
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsKontoGroupErstellung = new HashMap<String, TableInfo.Column>(2);
        // Example: id is INTEGER, NOT NULL and key position 1, which matches the PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables. groupId is position 0, so it is not part of
        // the key.
        _columnsKontoGroupErstellung.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoGroupErstellung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupErstellung = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoGroupErstellung = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoGroupErstellung = new TableInfo("KontoGroupErstellung", _columnsKontoGroupErstellung, _foreignKeysKontoGroupErstellung, _indicesKontoGroupErstellung);
        final TableInfo _existingKontoGroupErstellung = TableInfo.read(db, "KontoGroupErstellung");
        // equals compares columns, foreign keys and indices. A table created by hand with, say, a
        // nullable groupId would fail here, even though the name and column set are the same.
        if (!_infoKontoGroupErstellung.equals(_existingKontoGroupErstellung)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoGroupErstellung(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoGroupErstellung).\n"
                  + " Expected:\n" + _infoKontoGroupErstellung + "\n"
                  + " Found:\n" + _existingKontoGroupErstellung);
        }
        final HashMap<String, TableInfo.Column> _columnsKontoGroupBezeichnung = new HashMap<String, TableInfo.Column>(2);
        _columnsKontoGroupBezeichnung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoGroupBezeichnung.put("bezeichnung", new TableInfo.Column("bezeichnung", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupBezeichnung = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoGroupBezeichnung = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoGroupBezeichnung = new TableInfo("KontoGroupBezeichnung", _columnsKontoGroupBezeichnung, _foreignKeysKontoGroupBezeichnung, _indicesKontoGroupBezeichnung);
        final TableInfo _existingKontoGroupBezeichnung = TableInfo.read(db, "KontoGroupBezeichnung");
        if (!_infoKontoGroupBezeichnung.equals(_existingKontoGroupBezeichnung)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoGroupBezeichnung(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoGroupBezeichnung).\n"
                  + " Expected:\n" + _infoKontoGroupBezeichnung + "\n"
                  + " Found:\n" + _existingKontoGroupBezeichnung);
        }
        final HashMap<String, TableInfo.Column> _columnsKontoGroupCollapsed = new HashMap<String, TableInfo.Column>(1);
        _columnsKontoGroupCollapsed.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupCollapsed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoGroupCollapsed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoGroupCollapsed = new TableInfo("KontoGroupCollapsed", _columnsKontoGroupCollapsed, _foreignKeysKontoGroupCollapsed, _indicesKontoGroupCollapsed);
        final TableInfo _existingKontoGroupCollapsed = TableInfo.read(db, "KontoGroupCollapsed");
        if (!_infoKontoGroupCollapsed.equals(_existingKontoGroupCollapsed)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoGroupCollapsed(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoGroupCollapsed).\n"
                  + " Expected:\n" + _infoKontoGroupCollapsed + "\n"
                  + " Found:\n" + _existingKontoGroupCollapsed);
        }
        final HashMap<String, TableInfo.Column> _columnsKontoBezeichnung = new HashMap<String, TableInfo.Column>(3);
        // kontoId is the sole key column. groupId and bezeichnung are plain NOT NULL columns, so
        // one account maps to exactly one group and one label.
        _columnsKontoBezeichnung.put("kontoId", new TableInfo.Column("kontoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoBezeichnung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoBezeichnung.put("bezeichnung", new TableInfo.Column("bezeichnung", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoBezeichnung = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoBezeichnung = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoBezeichnung = new TableInfo("KontoBezeichnung", _columnsKontoBezeichnung, _foreignKeysKontoBezeichnung, _indicesKontoBezeichnung);
        final TableInfo _existingKontoBezeichnung = TableInfo.read(db, "KontoBezeichnung");
        if (!_infoKontoBezeichnung.equals(_existingKontoBezeichnung)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoBezeichnung(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoBezeichnung).\n"
                  + " Expected:\n" + _infoKontoBezeichnung + "\n"
                  + " Found:\n" + _existingKontoBezeichnung);
        }
        final HashMap<String, TableInfo.Column> _columnsKontoSortierung = new HashMap<String, TableInfo.Column>(2);
        // A stored kontoIdList that is NULL or has a different type affinity would make validation
        // fail for this table.
        _columnsKontoSortierung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoSortierung.put("kontoIdList", new TableInfo.Column("kontoIdList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoSortierung = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoSortierung = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoSortierung = new TableInfo("KontoSortierung", _columnsKontoSortierung, _foreignKeysKontoSortierung, _indicesKontoSortierung);
        final TableInfo _existingKontoSortierung = TableInfo.read(db, "KontoSortierung");
        if (!_infoKontoSortierung.equals(_existingKontoSortierung)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoSortierung(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoSortierung).\n"
                  + " Expected:\n" + _infoKontoSortierung + "\n"
                  + " Found:\n" + _existingKontoSortierung);
        }
        final HashMap<String, TableInfo.Column> _columnsKontoHidden = new HashMap<String, TableInfo.Column>(2);
        _columnsKontoHidden.put("kontoId", new TableInfo.Column("kontoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKontoHidden.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKontoHidden = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKontoHidden = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKontoHidden = new TableInfo("KontoHidden", _columnsKontoHidden, _foreignKeysKontoHidden, _indicesKontoHidden);
        final TableInfo _existingKontoHidden = TableInfo.read(db, "KontoHidden");
        if (!_infoKontoHidden.equals(_existingKontoHidden)) {
          return new RoomOpenHelper.ValidationResult(false, "KontoHidden(de.prirovik.ihb.bankingapp.feature.konto.storage.dao.KontoHidden).\n"
                  + " Expected:\n" + _infoKontoHidden + "\n"
                  + " Found:\n" + _existingKontoHidden);
        }
        // Reached only when all six tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f448870a91e545bb8a7b1c647632e8c3", "2b479821c9abbabd831c8bdb8b2c252f");
    // The file name comes from the configuration. When it is null, SupportSQLiteOpenHelper opens
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual open helper, so the SQLite layer can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table and view maps are empty because the schema declares neither FTS tables nor
  // views. Observers can be notified of changes to any of the six named tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KontoGroupErstellung","KontoGroupBezeichnung","KontoGroupCollapsed","KontoBezeichnung","KontoSortierung","KontoHidden");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction. If any statement fails, endTransaction rolls back
      // and no table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KontoGroupErstellung`");
      _db.execSQL("DELETE FROM `KontoGroupBezeichnung`");
      _db.execSQL("DELETE FROM `KontoGroupCollapsed`");
      _db.execSQL("DELETE FROM `KontoBezeichnung`");
      _db.execSQL("DELETE FROM `KontoSortierung`");
      _db.execSQL("DELETE FROM `KontoHidden`");
      super.setTransactionSuccessful();
    } finally {
      // The three steps in finally run whether or not the deletes succeeded. endTransaction must
      // come first so that the later statements run outside this transaction.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open. In that case the deleted rows' space is not reclaimed yet.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation declares it needs, so
  // the base class can check that they were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KontoGroupErstellungDao.class, KontoGroupErstellungDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KontoGroupBezeichnungDao.class, KontoGroupBezeichnungDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KontoGroupCollapsedDao.class, KontoGroupCollapsedDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KontoBezeichnungDao.class, KontoBezeichnungDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KontoSortierungDao.class, KontoSortierungDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(KontoHiddenDao.class, KontoHiddenDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations. Any upgrade past version 1 depends on migrations supplied
    // through the builder.
    return Arrays.asList();
  }

  // Uses double-checked locking. The unlocked volatile read serves every call after the first; the
  // second null check inside the lock stops two racing threads from each building an
  // implementation, so only one instance is ever stored.
  @Override
  public KontoBezeichnungDao kontoBezeichnungDao() {
    if (_kontoBezeichnungDao != null) {
      return _kontoBezeichnungDao;
    } else {
      synchronized(this) {
        if(_kontoBezeichnungDao == null) {
          _kontoBezeichnungDao = new KontoBezeichnungDaoImpl(this);
        }
        return _kontoBezeichnungDao;
      }
    }
  }

  // Same lazy pattern as kontoBezeichnungDao, cached in _sortierungDao. Its instance shares this
  // database and its open helper.
  @Override
  public KontoSortierungDao kontoSortierungDao() {
    if (_sortierungDao != null) {
      return _sortierungDao;
    } else {
      synchronized(this) {
        if(_sortierungDao == null) {
          _sortierungDao = new KontoSortierungDaoImpl(this);
        }
        return _sortierungDao;
      }
    }
  }

  // Same lazy pattern, cached in _hiddenDao. Locking on this means the DAO getters serialize
  // against one another only during first creation.
  @Override
  public KontoHiddenDao kontoHiddenDao() {
    if (_hiddenDao != null) {
      return _hiddenDao;
    } else {
      synchronized(this) {
        if(_hiddenDao == null) {
          _hiddenDao = new KontoHiddenDaoImpl(this);
        }
        return _hiddenDao;
      }
    }
  }

  // Same lazy pattern, cached in _groupErstellungDao, for the table with the auto-incremented key.
  @Override
  public KontoGroupErstellungDao kontoGroupErstellungDao() {
    if (_groupErstellungDao != null) {
      return _groupErstellungDao;
    } else {
      synchronized(this) {
        if(_groupErstellungDao == null) {
          _groupErstellungDao = new KontoGroupErstellungDaoImpl(this);
        }
        return _groupErstellungDao;
      }
    }
  }

  // Same lazy pattern, cached in _groupBezeichnungDao. Once set, the field is never reset, so
  // every caller gets the same instance.
  @Override
  public KontoGroupBezeichnungDao kontoGroupBezeichnungDao() {
    if (_groupBezeichnungDao != null) {
      return _groupBezeichnungDao;
    } else {
      synchronized(this) {
        if(_groupBezeichnungDao == null) {
          _groupBezeichnungDao = new KontoGroupBezeichnungDaoImpl(this);
        }
        return _groupBezeichnungDao;
      }
    }
  }

  // Same lazy pattern, cached in _groupCollapsedDao. The check inside the lock is what keeps this
  // DAO to a single instance.
  @Override
  public KontoGroupCollapsedDao kontoGroupCollapsedDao() {
    if (_groupCollapsedDao != null) {
      return _groupCollapsedDao;
    } else {
      synchronized(this) {
        if(_groupCollapsedDao == null) {
          _groupCollapsedDao = new KontoGroupCollapsedDaoImpl(this);
        }
        return _groupCollapsedDao;
      }
    }
  }
}
