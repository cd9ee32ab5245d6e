/*
 * Stores the user's own account names in the KontoBezeichnung table with three operations: insert
 * or overwrite rows, delete the row of one account, and read all rows. The insert and delete
 * statements are prepared once in the constructor and reused for the life of the DAO, while each
 * read builds a fresh query. Every write runs in its own transaction, and every call first passes
 * Room's suspending-transaction check.
 */
package app.konto.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KontoBezeichnungDaoImpl implements KontoBezeichnungDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE keyed on kontoId, the entity's primary key: inserting ("k1","g1","A") and
  // then ("k1","g2","B") leaves the single row k1, g2, B.
  private final EntityInsertionAdapter<KontoBezeichnung> __insertionAdapterOfKontoBezeichnung;

  // One compiled DELETE is shared by all calls; acquire hands it out and release returns it, so
  // each use must pair the two.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKontoId;

  public KontoBezeichnungDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKontoBezeichnung = new EntityInsertionAdapter<KontoBezeichnung>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `KontoBezeichnung` (`kontoId`,`groupId`,`bezeichnung`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KontoBezeichnung value) {
        // Placeholders 1 to 3 follow the column order of the INSERT above: kontoId, groupId,
        // bezeichnung.
        if (value.getKontoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKontoId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getBezeichnung() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBezeichnung());
        }
      }
    };
    this.__preparedStmtOfDeleteByKontoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kontobezeichnung WHERE kontoId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KontoBezeichnung... bezeichnung) {
    __db.assertNotSuspendingTransaction();
    // All entities of one call are written in one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // An empty argument list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKontoBezeichnung.insert(bezeichnung);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByKontoId(final String kontoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKontoId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, and "kontoId = NULL" is never true, so nothing is deleted; an
    // unknown id also deletes nothing.
    if (kontoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, kontoId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement becomes
      // available to the next caller.
      __preparedStmtOfDeleteByKontoId.release(_stmt);
    }
  }

  @Override
  public List<KontoBezeichnung> getAll() {
    // The lower-case name matches the KontoBezeichnung table because SQLite compares table names
    // case-insensitively.
    final String _sql = "SELECT * FROM kontobezeichnung";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order returned by SELECT * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfKontoId = CursorUtil.getColumnIndexOrThrow(_cursor, "kontoId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfBezeichnung = CursorUtil.getColumnIndexOrThrow(_cursor, "bezeichnung");
      final List<KontoBezeichnung> _result = new ArrayList<KontoBezeichnung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KontoBezeichnung _item;
        final String _tmpKontoId;
        if (_cursor.isNull(_cursorIndexOfKontoId)) {
          _tmpKontoId = null;
        } else {
          _tmpKontoId = _cursor.getString(_cursorIndexOfKontoId);
        }
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final String _tmpBezeichnung;
        if (_cursor.isNull(_cursorIndexOfBezeichnung)) {
          _tmpBezeichnung = null;
        } else {
          _tmpBezeichnung = _cursor.getString(_cursorIndexOfBezeichnung);
        }
        _item = new KontoBezeichnung(_tmpKontoId,_tmpGroupId,_tmpBezeichnung);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
