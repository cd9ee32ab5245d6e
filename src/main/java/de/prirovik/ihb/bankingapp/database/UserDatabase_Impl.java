/*
 * Room database implementation that creates, opens and validates a SQLite schema of six tables:
 * KontoGroupErstellung, KontoGroupBezeichnung, KontoGroupCollapsed, KontoBezeichnung,
 * KontoSortierung and KontoHidden. createOpenHelper wires a RoomOpenHelper delegate into the
 * SupportSQLiteOpenHelper; that delegate creates tables on a fresh database, drops them, and
 * checks their shape after a migration. Each DAO accessor builds its implementation lazily on the
 * first call and caches it in a volatile field, so all callers share one instance per DAO type.
 * The invalidation tracker watches the same six tables.
 */
package de.prirovik.ihb.bankingapp.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class UserDatabase_Impl extends UserDatabase {
    /**
     * Each of these six volatile fields caches the DAO built by one accessor, and field and
     * accessor names differ: for example, dienstleisterDao() fills groupErstellungDao. Volatile
     * lets the unlocked first check in an accessor see a fully constructed instance.
     */
    private volatile DienstleisterDao groupErstellungDao;

    private volatile GroupBezeichnungDao groupBezeichnungDao;

    private volatile GroupCollapsedDao groupCollapsedDao;

    private volatile BankverbindungDao kontoBezeichnungDao;

    private volatile KontenDao kontoSortierungDao;

    private volatile KontoHiddenDao kontoHiddenDao;

    /**
     * Double-checked locking: the unsynchronized check is the fast path once the DAO exists. The
     * second check inside the lock stops two threads that both saw null from building two
     * KontoSortierungDaoImpl instances; the result is kept in kontoSortierungDao.
     */
    @Override
    public KontenDao kontenDao() {
        if (kontoSortierungDao != null) {
            return kontoSortierungDao;
        } else {
            // Locks on the database object itself, so all six accessors share one monitor and
            // block each other only while a DAO is first created.
            synchronized (this) {
                if (kontoSortierungDao == null) {
                    kontoSortierungDao = new KontoSortierungDaoImpl(this);
                }
                return kontoSortierungDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a KontoHiddenDaoImpl cached in kontoHiddenDao.
     */
    @Override
    public KontoHiddenDao umsatzDao() {
        if (kontoHiddenDao != null) {
            return kontoHiddenDao;
        } else {
            synchronized (this) {
                if (kontoHiddenDao == null) {
                    kontoHiddenDao = new KontoHiddenDaoImpl(this);
                }
                return kontoHiddenDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a GroupErstellungDaoImpl cached in groupErstellungDao.
     */
    @Override
    public DienstleisterDao dienstleisterDao() {
        if (groupErstellungDao != null) {
            return groupErstellungDao;
        } else {
            synchronized (this) {
                if (groupErstellungDao == null) {
                    groupErstellungDao = new GroupErstellungDaoImpl(this);
                }
                return groupErstellungDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a GroupBezeichnungDaoImpl cached in groupBezeichnungDao.
     */
    @Override
    public GroupBezeichnungDao prozessDao() {
        if (groupBezeichnungDao != null) {
            return groupBezeichnungDao;
        } else {
            synchronized (this) {
                if (groupBezeichnungDao == null) {
                    groupBezeichnungDao = new GroupBezeichnungDaoImpl(this);
                }
                return groupBezeichnungDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a GroupCollapsedDaoImpl cached in groupCollapsedDao.
     */
    @Override
    public GroupCollapsedDao syncDao() {
        if (groupCollapsedDao != null) {
            return groupCollapsedDao;
        } else {
            synchronized (this) {
                if (groupCollapsedDao == null) {
                    groupCollapsedDao = new GroupCollapsedDaoImpl(this);
                }
                return groupCollapsedDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a KontoBezeichnungDaoImpl cached in kontoBezeichnungDao.
     */
    @Override
    public BankverbindungDao bankverbindungDao() {
        if (kontoBezeichnungDao != null) {
            return kontoBezeichnungDao;
        } else {
            synchronized (this) {
                if (kontoBezeichnungDao == null) {
                    kontoBezeichnungDao = new KontoBezeichnungDaoImpl(this);
                }
                return kontoBezeichnungDao;
            }
        }
    }

    /**
     * The table names given to the tracker must match the six tables created below; a table
     * missing here would not be observed for changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "KontoGroupErstellung", "KontoGroupBezeichnung", "KontoGroupCollapsed", "KontoBezeichnung", "KontoSortierung", "KontoHidden");
    }

    /**
     * Builds the open helper around a RoomOpenHelper. Besides the delegate, it passes the identity
     * and legacy hash strings that RoomOpenHelper compares with room_master_table to detect a
     * stored schema that differs from this one.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
       // The 1 passed to Delegate is the schema version number.
       final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Called when the database file is first created; forwards the event to every
            // registered callback in list order, and mCallbacks may be null when none were added.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the open database in mDatabase and sets up the invalidation tracker on it
            // before any registered callback's onOpen runs.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // IF EXISTS lets each drop succeed even when that table is already missing;
            // room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `KontoGroupErstellung`");
                _db.execSQL("DROP TABLE IF EXISTS `KontoGroupBezeichnung`");
                _db.execSQL("DROP TABLE IF EXISTS `KontoGroupCollapsed`");
                _db.execSQL("DROP TABLE IF EXISTS `KontoBezeichnung`");
                _db.execSQL("DROP TABLE IF EXISTS `KontoSortierung`");
                _db.execSQL("DROP TABLE IF EXISTS `KontoHidden`");
            }

            // IF NOT EXISTS turns each statement into a no-op for an existing table, so a rerun
            // only adds missing tables. Every column is NOT NULL; KontoGroupErstellung has an
            // auto-increment integer key, and the other five use a TEXT key.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupErstellung` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupBezeichnung` (`groupId` TEXT NOT NULL, `bezeichnung` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoGroupCollapsed` (`groupId` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoBezeichnung` (`kontoId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `bezeichnung` TEXT NOT NULL, PRIMARY KEY(`kontoId`))");
                // groupId is the primary key, so each group holds exactly one kontoIdList TEXT
                // value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoSortierung` (`groupId` TEXT NOT NULL, `kontoIdList` TEXT NOT NULL, PRIMARY KEY(`groupId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `KontoHidden` (`kontoId` TEXT NOT NULL, `groupId` TEXT NOT NULL, PRIMARY KEY(`kontoId`))");
                // room_master_table holds a single row with id 42, whose identity_hash is the same
                // string passed to RoomOpenHelper below; INSERT OR REPLACE overwrites that row
                // instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f448870a91e545bb8a7b1c647632e8c3\")");
            }

            // Checks after a migration that each table has the expected shape. Each block builds a
            // TableInfo from columns (name, type, not-null flag, primary-key position), with no
            // foreign keys and no indices. It reads the actual table with TableInfo.read and
            // throws IllegalStateException on the first mismatch. Tables are checked in creation
            // order, and a later one only if every earlier one matched.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsKontoGroupErstellung = new HashMap<>(2);
                // Position 1 makes id the first and only primary-key column; 0, as for groupId,
                // means the column is not part of the key.
                _columnsKontoGroupErstellung.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsKontoGroupErstellung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupErstellung = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesKontoGroupErstellung = new HashSet<>(0);
                TableInfo _infoKontoGroupErstellung = new TableInfo("KontoGroupErstellung", _columnsKontoGroupErstellung, _foreignKeysKontoGroupErstellung, _indicesKontoGroupErstellung);
                TableInfo _existingKontoGroupErstellung = TableInfo.read(_db, "KontoGroupErstellung");
                // The message prints both the expected and the found TableInfo, so the differing
                // column or key can be read from it.
                if (!_infoKontoGroupErstellung.equals(_existingKontoGroupErstellung)) {
                    throw new IllegalStateException("Migration didn't properly handle KontoGroupErstellung(de.prirovik.ihb.bankingapp.database.KontoGroupErstellung).\n Expected:\n" + _infoKontoGroupErstellung + "\n Found:\n" + _existingKontoGroupErstellung);
                } else {
                    HashMap<String, TableInfo.Column> _columnsKontoGroupBezeichnung = new HashMap<>(2);
                    _columnsKontoGroupBezeichnung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
                    _columnsKontoGroupBezeichnung.put("bezeichnung", new TableInfo.Column("bezeichnung", "TEXT", true, 0));
                    HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupBezeichnung = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesKontoGroupBezeichnung = new HashSet<>(0);
                    TableInfo _infoKontoGroupBezeichnung = new TableInfo("KontoGroupBezeichnung", _columnsKontoGroupBezeichnung, _foreignKeysKontoGroupBezeichnung, _indicesKontoGroupBezeichnung);
                    TableInfo _existingKontoGroupBezeichnung = TableInfo.read(_db, "KontoGroupBezeichnung");
                    if (!_infoKontoGroupBezeichnung.equals(_existingKontoGroupBezeichnung)) {
                        throw new IllegalStateException("Migration didn't properly handle KontoGroupBezeichnung(de.prirovik.ihb.bankingapp.database.KontoGroupBezeichnung).\n Expected:\n" + _infoKontoGroupBezeichnung + "\n Found:\n" + _existingKontoGroupBezeichnung);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsKontoGroupCollapsed = new HashMap<>(1);
                        _columnsKontoGroupCollapsed.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysKontoGroupCollapsed = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesKontoGroupCollapsed = new HashSet<>(0);
                        TableInfo _infoKontoGroupCollapsed = new TableInfo("KontoGroupCollapsed", _columnsKontoGroupCollapsed, _foreignKeysKontoGroupCollapsed, _indicesKontoGroupCollapsed);
                        TableInfo _existingKontoGroupCollapsed = TableInfo.read(_db, "KontoGroupCollapsed");
                        if (!_infoKontoGroupCollapsed.equals(_existingKontoGroupCollapsed)) {
                            throw new IllegalStateException("Migration didn't properly handle KontoGroupCollapsed(de.prirovik.ihb.bankingapp.database.KontoGroupCollapsed).\n Expected:\n" + _infoKontoGroupCollapsed + "\n Found:\n" + _existingKontoGroupCollapsed);
                        } else {
                            // KontoBezeichnung expects three columns: kontoId as the key at
                            // position 1, with groupId and bezeichnung as plain NOT NULL TEXT.
                            HashMap<String, TableInfo.Column> _columnsKontoBezeichnung = new HashMap<>(3);
                            _columnsKontoBezeichnung.put("kontoId", new TableInfo.Column("kontoId", "TEXT", true, 1));
                            _columnsKontoBezeichnung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
                            _columnsKontoBezeichnung.put("bezeichnung", new TableInfo.Column("bezeichnung", "TEXT", true, 0));
                            HashSet<TableInfo.ForeignKey> _foreignKeysKontoBezeichnung = new HashSet<>(0);
                            HashSet<TableInfo.Index> _indicesKontoBezeichnung = new HashSet<>(0);
                            TableInfo _infoKontoBezeichnung = new TableInfo("KontoBezeichnung", _columnsKontoBezeichnung, _foreignKeysKontoBezeichnung, _indicesKontoBezeichnung);
                            TableInfo _existingKontoBezeichnung = TableInfo.read(_db, "KontoBezeichnung");
                            if (!_infoKontoBezeichnung.equals(_existingKontoBezeichnung)) {
                                throw new IllegalStateException("Migration didn't properly handle KontoBezeichnung(de.prirovik.ihb.bankingapp.database.KontoBezeichnung).\n Expected:\n" + _infoKontoBezeichnung + "\n Found:\n" + _existingKontoBezeichnung);
                            } else {
                                HashMap<String, TableInfo.Column> _columnsKontoSortierung = new HashMap<>(2);
                                _columnsKontoSortierung.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
                                _columnsKontoSortierung.put("kontoIdList", new TableInfo.Column("kontoIdList", "TEXT", true, 0));
                                HashSet<TableInfo.ForeignKey> _foreignKeysKontoSortierung = new HashSet<>(0);
                                HashSet<TableInfo.Index> _indicesKontoSortierung = new HashSet<>(0);
                                TableInfo _infoKontoSortierung = new TableInfo("KontoSortierung", _columnsKontoSortierung, _foreignKeysKontoSortierung, _indicesKontoSortierung);
                                TableInfo _existingKontoSortierung = TableInfo.read(_db, "KontoSortierung");
                                if (!_infoKontoSortierung.equals(_existingKontoSortierung)) {
                                    throw new IllegalStateException("Migration didn't properly handle KontoSortierung(de.prirovik.ihb.bankingapp.database.KontoSortierung).\n Expected:\n" + _infoKontoSortierung + "\n Found:\n" + _existingKontoSortierung);
                                } else {
                                    // Last table checked; if it matches, the method returns
                                    // without throwing.
                                    HashMap<String, TableInfo.Column> _columnsKontoHidden = new HashMap<>(2);
                                    _columnsKontoHidden.put("kontoId", new TableInfo.Column("kontoId", "TEXT", true, 1));
                                    _columnsKontoHidden.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0));
                                    HashSet<TableInfo.ForeignKey> _foreignKeysKontoHidden = new HashSet<>(0);
                                    HashSet<TableInfo.Index> _indicesKontoHidden = new HashSet<>(0);
                                    TableInfo _infoKontoHidden = new TableInfo("KontoHidden", _columnsKontoHidden, _foreignKeysKontoHidden, _indicesKontoHidden);
                                    TableInfo _existingKontoHidden = TableInfo.read(_db, "KontoHidden");
                                    if (!_infoKontoHidden.equals(_existingKontoHidden)) {
                                        throw new IllegalStateException("Migration didn't properly handle KontoHidden(de.prirovik.ihb.bankingapp.database.KontoHidden).\n Expected:\n" + _infoKontoHidden + "\n Found:\n" + _existingKontoHidden);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, "f448870a91e545bb8a7b1c647632e8c3", "2b479821c9abbabd831c8bdb8b2c252f");
        // Builds the SQLite helper configuration from the database's context and name, with the
        // RoomOpenHelper as callback. The configured factory then creates the helper, so creating,
        // upgrading and opening the database all go through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
