/*
 * Stores achievement rows in the achievements table of a Room database and reads back every row
 * linked to a given addonId. The constructor builds one insertion adapter around the database.
 * save runs that adapter inside a transaction. listByOwner runs a one-argument query and turns
 * each cursor row into an Achievement. Both methods throw when called on the main thread, so
 * callers must invoke them from a background thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Achievement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AchievementDaoImpl implements RecordListStore {
  // Every transaction, cursor and prepared statement in this class comes from this database.
  public final RoomDatabase __db;

  // Holds the insert SQL and the field-to-placeholder binding; its compiled statement is reused
  // from one save to the next.
  public final EntityInsertionAdapter<Achievement> __insertionAdapterOfAchievement;

  public AchievementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievement = new EntityInsertionAdapter<Achievement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, fail with an
        // exception instead of replacing the stored row.
        return "INSERT OR ABORT INTO `achievements` (`addonId`,`title`,`rarity`,`receivedYesterday`,`receivedTotal`,`imageUrl`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Achievement value) {
        statement.bindLong(1, value.addonId);
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        if (value.rarity == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.rarity);
        }
        if (value.receivedYesterday == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.receivedYesterday);
        }
        if (value.receivedTotal == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.receivedTotal);
        }
        if (value.imageUrl == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.imageUrl);
        }
        if (value.id == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.id);
        }
      }
    };
    // Flag created but never stored.
    new AtomicBoolean(false);
  }

  @Override
  public void save(final Achievement achievement) {
    // The insert runs in its own transaction, which commits only if setTransactionSuccessful is
    // reached. If the insert aborts, endTransaction in finally rolls it back and the exception
    // reaches the caller. The caller's object keeps its id field unchanged.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchievement.insert(achievement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Achievement> listByOwner(final Long addonId) {
    final String _sql = "SELECT * FROM achievements WHERE addonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null addonId binds SQL NULL, and addonId = NULL is never true in SQL, so the result is
    // then an empty list.
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, addonId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order in which SELECT * returns them does not matter.
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndex(_cursor, "addonId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfRarity = CursorUtil.getColumnIndex(_cursor, "rarity");
      final int _cursorIndexOfReceivedYesterday = CursorUtil.getColumnIndex(_cursor, "receivedYesterday");
      final int _cursorIndexOfReceivedTotal = CursorUtil.getColumnIndex(_cursor, "receivedTotal");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // Capacity is set to the row count, so the list does not grow while it is filled.
      final List<Achievement> _result = new ArrayList<Achievement>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Achievement _item;
        final long _tmpAddonId;
        _tmpAddonId = _cursor.getLong(_cursorIndexOfAddonId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpRarity;
        if (_cursor.isNull(_cursorIndexOfRarity)) {
          _tmpRarity = null;
        } else {
          _tmpRarity = _cursor.getString(_cursorIndexOfRarity);
        }
        final String _tmpReceivedYesterday;
        if (_cursor.isNull(_cursorIndexOfReceivedYesterday)) {
          _tmpReceivedYesterday = null;
        } else {
          _tmpReceivedYesterday = _cursor.getString(_cursorIndexOfReceivedYesterday);
        }
        final String _tmpReceivedTotal;
        if (_cursor.isNull(_cursorIndexOfReceivedTotal)) {
          _tmpReceivedTotal = null;
        } else {
          _tmpReceivedTotal = _cursor.getString(_cursorIndexOfReceivedTotal);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item = new Achievement(_tmpAddonId,_tmpTitle,_tmpRarity,_tmpReceivedYesterday,_tmpReceivedTotal,_tmpImageUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The constructor takes no id, so the id is assigned afterwards from the same row; a NULL
        // id stays null.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
