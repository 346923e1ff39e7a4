/*
 * Keeps addon records in the addons table of a Room database. Its methods insert one addon, delete
 * one by id, check whether a url is present, find the id for a url, and load the whole table. The
 * constructor prepares a reusable insert adapter and a reusable delete statement, both tied to the
 * same database. The two writes each run inside their own transaction; the three reads use pooled
 * queries whose cursors are closed before returning. Every method throws when called on the main
 * thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Addon;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddonDaoImpl implements ItemStore {
  // Every transaction, cursor and prepared statement in this class comes from this database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Addon> __insertionAdapterOfAddon;

  // This single compiled DELETE is reused by removeById. It must be released after each use so the
  // next call can acquire it.
  public final SharedSQLiteStatement __preparedStmtOfRemoveById;

  public AddonDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddon = new EntityInsertionAdapter<Addon>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the insert with an exception rather
        // than overwrite an existing row.
        return "INSERT OR ABORT INTO `addons` (`type`,`title`,`author`,`description`,`url`,`online`,`visits`,`serverSize`,`createdAt`,`isPremium`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Addon value) {
        if (value.type == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.type);
        }
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        if (value.author == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.author);
        }
        if (value.description == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.description);
        }
        if (value.url == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.url);
        }
        if (value.online == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.online);
        }
        if (value.visits == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.visits);
        }
        if (value.serverSize == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.serverSize);
        }
        if (value.createdAt == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.createdAt);
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0. loadAll maps it
        // back by testing for non-zero.
        _tmp = value.isPremium ? 1 : 0;
        statement.bindLong(10, _tmp);
        if (value.id == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.id);
        }
      }
    };
    // Flags created but never stored.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM addons WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void store(final Addon addon) {
    // The insert commits only when setTransactionSuccessful runs. A failed insert is rolled back
    // in finally and its exception propagates. The addon's id field is not updated here.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddon.insert(addon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeById(final Long id) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
    // id is unboxed here, so a null id throws NullPointerException before any transaction starts.
    _stmt.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an id with no matching row changes zero rows and is not an error; the returned
      // count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction in the finally block, so the shared statement is
      // handed back even when the delete fails.
      __preparedStmtOfRemoveById.release(_stmt);
    }
  }

  @Override
  public boolean contains(final String url) {
    // EXISTS yields one row holding 0 or 1, so any url with at least one match gives true. A null
    // url binds NULL, which url = ? never matches, so the answer is then false.
    final String _sql = "SELECT EXISTS (SELECT * FROM addons WHERE url = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        // An empty cursor is treated as no match.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long idOf(final String url) {
    // There is no LIMIT or ORDER BY. If several rows share the url, the id of whichever row SQLite
    // returns first is used.
    final String _sql = "SELECT id FROM addons WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0 is returned when no row has the url, which includes the case of a null url.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Addon> loadAll() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite yields; an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM addons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row.
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndex(_cursor, "author");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndex(_cursor, "online");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndex(_cursor, "visits");
      final int _cursorIndexOfServerSize = CursorUtil.getColumnIndex(_cursor, "serverSize");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndex(_cursor, "isPremium");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final List<Addon> _result = new ArrayList<Addon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Addon _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpOnline;
        if (_cursor.isNull(_cursorIndexOfOnline)) {
          _tmpOnline = null;
        } else {
          _tmpOnline = _cursor.getString(_cursorIndexOfOnline);
        }
        final String _tmpVisits;
        if (_cursor.isNull(_cursorIndexOfVisits)) {
          _tmpVisits = null;
        } else {
          _tmpVisits = _cursor.getString(_cursorIndexOfVisits);
        }
        final String _tmpServerSize;
        if (_cursor.isNull(_cursorIndexOfServerSize)) {
          _tmpServerSize = null;
        } else {
          _tmpServerSize = _cursor.getString(_cursorIndexOfServerSize);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        // Any non-zero integer counts as premium. For example, a stored 1 gives true and a stored
        // 0 gives false.
        _tmpIsPremium = _tmp != 0;
        _item = new Addon(_tmpType,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpUrl,_tmpOnline,_tmpVisits,_tmpServerSize,_tmpCreatedAt,_tmpIsPremium);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // id is not a constructor parameter, so it is set on the built object from the same row; a
        // NULL id stays null.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, closing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
