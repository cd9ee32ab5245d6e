/*
 * Keeps custom names for account groups in the KontoGroupBezeichnung table and offers
 * insert-or-overwrite, deletion by groupId and a full read. The write statements are compiled once
 * in the constructor and live as long as the DAO; the read query is built on every call and
 * released afterwards. Each write is wrapped in a transaction of its own.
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
public final class KontoGroupBezeichnungDaoImpl implements KontoGroupBezeichnungDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a new row that collides with an existing one on a unique key removes the
  // old row first, so writing a group again with a new name replaces it when the two share a key.
  private final EntityInsertionAdapter<KontoGroupBezeichnung> __insertionAdapterOfKontoGroupBezeichnung;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  public KontoGroupBezeichnungDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKontoGroupBezeichnung = new EntityInsertionAdapter<KontoGroupBezeichnung>(__db) {
      @Override
      public String createQuery() {
        // groupId is bound at 1 and bezeichnung at 2, the order that bind uses.
        return "INSERT OR REPLACE INTO `KontoGroupBezeichnung` (`groupId`,`bezeichnung`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KontoGroupBezeichnung value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getBezeichnung() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBezeichnung());
        }
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kontogroupbezeichnung WHERE groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KontoGroupBezeichnung... gruppe) {
    __db.assertNotSuspendingTransaction();
    // The varargs rows commit together or not at all, since endTransaction rolls back whenever
    // setTransactionSuccessful was not reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKontoGroupBezeichnung.insert(gruppe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGroupId(final String groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGroupId.acquire();
    int _argIndex = 1;
    // Null binds SQL NULL, which no row matches under "=", so a null groupId leaves the table
    // unchanged.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded; deleting a group that has no row quietly does
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public List<KontoGroupBezeichnung> getAll() {
    // kontogroupbezeichnung refers to the KontoGroupBezeichnung table, because SQLite ignores case
    // in table names.
    final String _sql = "SELECT * FROM kontogroupbezeichnung";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfBezeichnung = CursorUtil.getColumnIndexOrThrow(_cursor, "bezeichnung");
      // The list is pre-sized with the cursor's row count; rows come in no guaranteed order, as
      // the query has no ORDER BY.
      final List<KontoGroupBezeichnung> _result = new ArrayList<KontoGroupBezeichnung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KontoGroupBezeichnung _item;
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
        _item = new KontoGroupBezeichnung(_tmpGroupId,_tmpBezeichnung);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are closed and released in finally, so an exception while reading
      // leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
