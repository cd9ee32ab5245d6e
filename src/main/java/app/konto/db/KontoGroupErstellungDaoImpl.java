/*
 * Stores and reads KontoGroupErstellung rows, each a numeric id with a group id that may be null.
 * The constructor builds one insertion adapter on the given database. insert writes every passed
 * entity through that adapter in a single transaction, and getAll turns each row of a full-table
 * query into a new entity. Both methods first check that they are not running inside a suspending
 * transaction.
 */
package app.konto.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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
public final class KontoGroupErstellungDaoImpl implements KontoGroupErstellungDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KontoGroupErstellung> __insertionAdapterOfKontoGroupErstellung;

  public KontoGroupErstellungDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKontoGroupErstellung = new EntityInsertionAdapter<KontoGroupErstellung>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL instead of 0; any other id that already exists
        // has its row replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `KontoGroupErstellung` (`id`,`groupId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KontoGroupErstellung value) {
        // The id is a primitive long, so it is always bound, while groupId may be null and is
        // bound as NULL then.
        stmt.bindLong(1, value.getId());
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
      }
    };
  }

  @Override
  public void insert(final KontoGroupErstellung... gruppe) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers all entities of a call: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // call opens and ends an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKontoGroupErstellung.insert(gruppe);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KontoGroupErstellung> getAll() {
    final String _sql = "SELECT * FROM kontogrouperstellung";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks the column, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<KontoGroupErstellung> _result = new ArrayList<KontoGroupErstellung>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KontoGroupErstellung _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _item = new KontoGroupErstellung(_tmpId,_tmpGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed and the pooled query
      // is handed back.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
