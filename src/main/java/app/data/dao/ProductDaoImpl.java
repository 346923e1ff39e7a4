/*
 * Writes product rows, each holding an addonId, title, integer price and image url, into the
 * products table, and returns all products for one addonId. The constructor creates a single
 * insert adapter bound to the database. save wraps that adapter in a transaction, and listByOwner
 * queries by addonId and builds a Product for each row. Both methods refuse to run on the main
 * thread.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements SeriesListStore {
  public final RoomDatabase __db;

  // Holds the insert SQL and the field-to-placeholder binding; its compiled statement is reused
  // from one save to the next.
  public final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw rather than overwrite a stored row.
        return "INSERT OR ABORT INTO `products` (`addonId`,`title`,`price`,`imageUrl`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Product value) {
        statement.bindLong(1, value.addonId);
        if (value.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title);
        }
        statement.bindLong(3, value.price);
        if (value.imageUrl == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.imageUrl);
        }
        if (value.id == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.id);
        }
      }
    };
    // Flag created but never stored.
    new AtomicBoolean(false);
  }

  @Override
  public void save(final Product product) {
    // The insert is committed only after it succeeds. Otherwise endTransaction in finally rolls it
    // back and the exception reaches the caller.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Product> listByOwner(final Long addonId) {
    final String _sql = "SELECT * FROM products WHERE addonId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null addonId the query compares against NULL, which matches no row, so the result is
    // an empty list.
    if (addonId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, addonId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddonId = CursorUtil.getColumnIndex(_cursor, "addonId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "price");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "imageUrl");
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      // The list is pre-sized to the cursor's row count; no rows gives an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        final long _tmpAddonId;
        _tmpAddonId = _cursor.getLong(_cursorIndexOfAddonId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpPrice;
        // price is read with getInt into an int, the type passed to the Product constructor here.
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item = new Product(_tmpAddonId,_tmpTitle,_tmpPrice,_tmpImageUrl);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // The constructor has no id parameter, so the row's id is set afterwards; a NULL id stays
        // null.
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both resources are freed even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }
}
