/*
 * Sets up the SQLite database behind AppDatabase and hands out one store per table.
 * createOpenHelper gives RoomOpenHelper the version-1 schema, plus the steps to create, drop and
 * open it, and the identity hash kept in Room's master table. Opening keeps the connection and
 * starts the invalidation tracker over the four tables listed in createInvalidationTracker.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums. Each store
 * getter builds its implementation on first use under the database's lock, so every caller shares
 * one instance per table.
 */
package net.qualenix.realneed.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

import app.data.dao.AchievementDaoImpl;
import app.data.dao.AddonDaoImpl;
import app.data.dao.BatchListStore;
import app.data.dao.ItemStore;
import app.data.dao.PictureDaoImpl;
import app.data.dao.ProductDaoImpl;
import app.data.dao.RecordListStore;
import app.data.dao.SeriesListStore;

/**
 * What Room's annotation processor would generate for AppDatabase, written by hand because the DAOs
 * are: the four tables as the DAOs' SQL uses them (addons.id is the row id the other tables' addonId
 * points to) and one store of each kind over this database. Room.databaseBuilder finds it by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // MD5 of the four CREATE TABLE statements below; Room stores it and checks it on open.
  private static final String IDENTITY_HASH = "ae63938e306da0374fbd31a30daa919d";

  // Null until achievementDao() first runs. volatile makes a store built under the lock fully
  // visible to readers that skip the lock; the next three fields follow the same rule.
  private volatile RecordListStore _achievementDao;

  private volatile ItemStore _addonDao;

  private volatile BatchListStore _pictureDao;

  private volatile SeriesListStore _productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate, and the hash is passed as both the identity hash and
    // the legacy hash. A file storing neither value is refused when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns follow the entity classes: non-null Kotlin properties become NOT NULL, nullable
        // ones stay plain, and the nullable Long id becomes the autoincrementing key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `achievements` (`addonId` INTEGER NOT NULL, `title` TEXT NOT NULL, `rarity` TEXT NOT NULL, `receivedYesterday` TEXT, `receivedTotal` TEXT, `imageUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`type` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT, `url` TEXT NOT NULL, `online` TEXT, `visits` TEXT, `serverSize` TEXT, `createdAt` TEXT, `isPremium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pictures` (`addonId` INTEGER NOT NULL, `url` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`addonId` INTEGER NOT NULL, `title` TEXT NOT NULL, `price` INTEGER NOT NULL, `imageUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The master table is written last, holding the hash that later opens compare against.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. The four tables go first, then each registered callback
        // is told, in the order it was added.
        _db.execSQL("DROP TABLE IF EXISTS `achievements`");
        _db.execSQL("DROP TABLE IF EXISTS `addons`");
        _db.execSQL("DROP TABLE IF EXISTS `pictures`");
        _db.execSQL("DROP TABLE IF EXISTS `products`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept before the tracker starts, since the tracker and later queries go
        // through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements, or writes to a table will not reach its
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "achievements","addons","pictures","products");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so a failure in any of them leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `achievements`");
      _db.execSQL("DELETE FROM `addons`");
      _db.execSQL("DELETE FROM `pictures`");
      _db.execSQL("DELETE FROM `products`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file. VACUUM runs only outside a
      // transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecordListStore achievementDao() {
    // The fast path reads without the lock. The second null check inside the lock stops two
    // threads that both saw null from each building a store.
    if (_achievementDao != null) {
      return _achievementDao;
    } else {
      synchronized(this) {
        if(_achievementDao == null) {
          _achievementDao = new AchievementDaoImpl(this);
        }
        return _achievementDao;
      }
    }
  }

  @Override
  public ItemStore addonDao() {
    if (_addonDao != null) {
      return _addonDao;
    } else {
      synchronized(this) {
        if(_addonDao == null) {
          _addonDao = new AddonDaoImpl(this);
        }
        return _addonDao;
      }
    }
  }

  @Override
  public BatchListStore pictureDao() {
    if (_pictureDao != null) {
      return _pictureDao;
    } else {
      synchronized(this) {
        if(_pictureDao == null) {
          _pictureDao = new PictureDaoImpl(this);
        }
        return _pictureDao;
      }
    }
  }

  @Override
  public SeriesListStore productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDaoImpl(this);
        }
        return _productDao;
      }
    }
  }
}
