/*
 * Stores one ordered list of account ids per group, with the list held as a single text column. A
 * ListConverters instance created with the DAO turns the list into text in the insertion adapter
 * and back into a list in getAll, so both directions always use the same converter. insert writes
 * all given entities in one transaction, and getAll reads the whole table.
 */
package app.konto.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import converter.ListConverters;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KontoSortierungDaoImpl implements KontoSortierungDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KontoSortierung> __insertionAdapterOfKontoSortierung;

  // One instance serves both bind and getAll for the lifetime of the DAO.
  private final ListConverters __listConverters = new ListConverters();

  public KontoSortierungDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKontoSortierung = new EntityInsertionAdapter<KontoSortierung>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes storing a group's order again replace the conflicting row instead of
        // failing.
        return "INSERT OR REPLACE INTO `KontoSortierung` (`groupId`,`kontoIdList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KontoSortierung value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        // The list is converted before binding; when the converter returns null the column is
        // stored as NULL.
        final String _tmp = __listConverters.toJson2(value.getKontoIdList());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final KontoSortierung... sortierung) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given entities are written in one transaction, so a failure rolls back the whole
      // batch.
      __insertionAdapterOfKontoSortierung.insert(sortierung);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KontoSortierung> getAll() {
    final String _sql = "SELECT * FROM kontosortierung";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfKontoIdList = CursorUtil.getColumnIndexOrThrow(_cursor, "kontoIdList");
      final List<KontoSortierung> _result = new ArrayList<KontoSortierung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KontoSortierung _item;
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        final List<String> _tmpKontoIdList;
        final String _tmp;
        // A NULL column is handed to the converter as null, and the converter alone decides which
        // list that yields.
        if (_cursor.isNull(_cursorIndexOfKontoIdList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfKontoIdList);
        }
        _tmpKontoIdList = __listConverters.toStringList(_tmp);
        _item = new KontoSortierung(_tmpGroupId,_tmpKontoIdList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed even when conversion of a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
