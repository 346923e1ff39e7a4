/*
 * Saves picture rows, each an addonId and a url, into the pictures table, and lists every picture
 * linked to a given addonId. The constructor builds one insert adapter over the database. save
 * runs that adapter in a transaction, and listByOwner maps each matching cursor row into a
 * Picture. Both methods throw if called on the main thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Picture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PictureDaoImpl implements BatchListStore {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Picture> __insertionAdapterOfPicture;

  public PictureDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPicture = new EntityInsertionAdapter<Picture>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `pictures` (`addonId`,`url`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Picture value) {
        statement.bindLong(1, value.addonId);
        if (value.url == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.url);
        }
        if (value.id == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.id);
        }
      }
    };
    // Flag created but never stored.
    new AtomicBoolean(false);
  }

  @Override
  public void save(final Picture picture) {
    // The insert commits only if it finishes. Otherwise the transaction is rolled back in finally
    // and the error reaches the caller. The picture's id field is left unchanged.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPicture.insert(picture);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Picture> listByOwner(final Long addonId) {
    final String _sql = "SELECT * FROM pictures WHERE addonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null addonId binds NULL, which never equals anything in SQL, so the list comes back empty.
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, addonId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, so their order in SELECT * does not matter.
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndex(_cursor, "addonId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final List<Picture> _result = new ArrayList<Picture>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Picture _item;
        final long _tmpAddonId;
        _tmpAddonId = _cursor.getLong(_cursorIndexOfAddonId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // The id is filled in after construction because the constructor takes only addonId and
        // url.
        _item = new Picture(_tmpAddonId,_tmpUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
