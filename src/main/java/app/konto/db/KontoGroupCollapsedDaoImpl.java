/*
 * Records which account groups are collapsed: a group is collapsed while its groupId has a row in
 * KontoGroupCollapsed and expanded otherwise. insert marks groups, deleteByGroupId unmarks one,
 * and getAll lists the marked ones. The two write statements are prepared once in the constructor,
 * and every write runs in a transaction.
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
public final class KontoGroupCollapsedDaoImpl implements KontoGroupCollapsedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KontoGroupCollapsed> __insertionAdapterOfKontoGroupCollapsed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByGroupId;

  public KontoGroupCollapsedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE on the primary key groupId makes marking idempotent: inserting "g1" twice
    // keeps one row, and the second insert does nothing.
    this.__insertionAdapterOfKontoGroupCollapsed = new EntityInsertionAdapter<KontoGroupCollapsed>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `KontoGroupCollapsed` (`groupId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KontoGroupCollapsed value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM kontogroupcollapsed WHERE groupId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final KontoGroupCollapsed... gruppe) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Several groups can be marked in one call; the transaction around this insert commits them
      // together.
      __insertionAdapterOfKontoGroupCollapsed.insert(gruppe);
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
    // A null groupId binds NULL, which "groupId = ?" never matches, so no row is removed; an
    // already expanded group is likewise left as it is.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back only after endTransaction, including on failure, so it is
      // free again for the next caller.
      __preparedStmtOfDeleteByGroupId.release(_stmt);
    }
  }

  @Override
  public List<KontoGroupCollapsed> getAll() {
    final String _sql = "SELECT * FROM kontogroupcollapsed";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This is the only column; it is looked up by name, and the call throws
      // IllegalArgumentException if the table lacks it.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final List<KontoGroupCollapsed> _result = new ArrayList<KontoGroupCollapsed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KontoGroupCollapsed _item;
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item = new KontoGroupCollapsed(_tmpGroupId);
        _result.add(_item);
      }
      // With no collapsed groups the result is an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the entity's single String column needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
