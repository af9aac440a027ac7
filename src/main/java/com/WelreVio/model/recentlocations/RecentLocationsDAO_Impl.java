/*
 * Runs the recent_locations queries against a RoomDatabase using fixed SQL strings and explicit
 * bindings. The constructor builds the insertion, update and delete statement holders once per
 * instance, and the write methods reuse them. Each write runs in its own transaction, which
 * commits only if setTransactionSuccessful is reached, so an exception rolls the change back. The
 * two reads bind their argument and walk a Cursor. They rebuild each row into a RecentLocations by
 * passing four columns to the constructor and setting id and zone_id through setters.
 */
package com.WelreVio.model.recentlocations;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class RecentLocationsDAO_Impl implements RecentLocationsDAO {
  private final RoomDatabase __db;

  /**
   * Used by insert. Because it is INSERT OR IGNORE, a row that breaks a constraint is skipped
   * without an exception.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecentLocations;

  /**
   * Used by insertAll. Because it is INSERT OR ABORT, a constraint conflict throws, and since the
   * call sits inside a transaction the whole batch is undone.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRecentLocations_1;

  /**
   * Used by update. It matches on id and rewrites every column, id included.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecentLocations;

  /**
   * Shared compiled statements: acquire hands one out, and release must follow so a later call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentLocation;

  public RecentLocationsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentLocations = new EntityInsertionAdapter<RecentLocations>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL rather than storing 0, while any other id, for
        // example 5, is stored as given.
        return "INSERT OR IGNORE INTO `recent_locations`(`id`,`latitude`,`longitude`,`address_type`,`address_text`,`zone_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentLocations value) {
        // Positions 2 to 6 follow the column order in the SQL above. Each nullable String goes
        // through bindNull when null, because bindString does not take null.
        stmt.bindLong(1, value.getId());
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getAddress_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress_type());
        }
        if (value.getAddress_text() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress_text());
        }
        if (value.getZone_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZone_id());
        }
      }
    };
    // Binds exactly like the adapter above, and only the conflict clause differs, so both bind
    // methods must change together if a column is added.
    this.__insertionAdapterOfRecentLocations_1 = new EntityInsertionAdapter<RecentLocations>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `recent_locations`(`id`,`latitude`,`longitude`,`address_type`,`address_text`,`zone_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentLocations value) {
        stmt.bindLong(1, value.getId());
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getAddress_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress_type());
        }
        if (value.getAddress_text() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress_text());
        }
        if (value.getZone_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZone_id());
        }
      }
    };
    this.__updateAdapterOfRecentLocations = new EntityDeletionOrUpdateAdapter<RecentLocations>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 7 is the WHERE id and is bound after the six SET values. An entity whose id
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `recent_locations` SET `id` = ?,`latitude` = ?,`longitude` = ?,`address_type` = ?,`address_text` = ?,`zone_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentLocations value) {
        stmt.bindLong(1, value.getId());
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        if (value.getAddress_type() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress_type());
        }
        if (value.getAddress_text() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress_text());
        }
        if (value.getZone_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getZone_id());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_locations";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent_locations where address_text = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(RecentLocations recent_locations) {
    // Returns the new row id from insertAndReturnId, or -1 when OR IGNORE skipped the row.
    // endTransaction in finally commits only after setTransactionSuccessful and otherwise rolls
    // back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecentLocations.insertAndReturnId(recent_locations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<RecentLocations> recent_locations) {
    __db.beginTransaction();
    try {
      // Inserts each list element in turn within one transaction. An empty list commits with no
      // change.
      __insertionAdapterOfRecentLocations_1.insert(recent_locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecentLocations recent_locations) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. The count of changed rows is not passed on, so
      // update gives no sign of whether the id matched a row.
      __updateAdapterOfRecentLocations.handle(recent_locations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteRecentLocation(String address_text) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentLocation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null address_text is bound as NULL, and address_text = NULL is never true in SQL, so
      // that call deletes nothing. Otherwise every row with exactly this text is removed,
      // duplicates included.
      if (address_text == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address_text);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentLocation.release(_stmt);
    }
  }

  @Override
  public List<RecentLocations> getRecentLocations() {
    // Reads outside any transaction. Ids sort descending, so rows with ids 3, 7 and 5 come back as
    // 7, 5, 3, and an empty table gives an empty list.
    final String _sql = "select * from recent_locations ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAddressType = _cursor.getColumnIndexOrThrow("address_type");
      final int _cursorIndexOfAddressText = _cursor.getColumnIndexOrThrow("address_text");
      final int _cursorIndexOfZoneId = _cursor.getColumnIndexOrThrow("zone_id");
      final List<RecentLocations> _result = new ArrayList<RecentLocations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentLocations _item;
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        final String _tmpAddress_type;
        _tmpAddress_type = _cursor.getString(_cursorIndexOfAddressType);
        final String _tmpAddress_text;
        _tmpAddress_text = _cursor.getString(_cursorIndexOfAddressText);
        // The constructor takes latitude, longitude, address_type and address_text in that order,
        // and id and zone_id are set after it.
        _item = new RecentLocations(_tmpLatitude,_tmpLongitude,_tmpAddress_type,_tmpAddress_text);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpZone_id;
        _tmpZone_id = _cursor.getString(_cursorIndexOfZoneId);
        _item.setZone_id(_tmpZone_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentLocations> checkRecentLocations(String address_text) {
    final String _sql = "select * from recent_locations where address_text = ?";
    // Acquires a pooled query with one argument slot. A null address_text binds NULL, which
    // matches no row and yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address_text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address_text);
    }
    // An empty list means no stored row has this exact address_text, and when several rows share
    // the text all of them are returned.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfAddressType = _cursor.getColumnIndexOrThrow("address_type");
      final int _cursorIndexOfAddressText = _cursor.getColumnIndexOrThrow("address_text");
      final int _cursorIndexOfZoneId = _cursor.getColumnIndexOrThrow("zone_id");
      final List<RecentLocations> _result = new ArrayList<RecentLocations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentLocations _item;
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        final String _tmpAddress_type;
        _tmpAddress_type = _cursor.getString(_cursorIndexOfAddressType);
        final String _tmpAddress_text;
        _tmpAddress_text = _cursor.getString(_cursorIndexOfAddressText);
        // Uses the same row mapping as getRecentLocations, so the two loops must change together
        // if a column is added.
        _item = new RecentLocations(_tmpLatitude,_tmpLongitude,_tmpAddress_type,_tmpAddress_text);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpZone_id;
        _tmpZone_id = _cursor.getString(_cursorIndexOfZoneId);
        _item.setZone_id(_tmpZone_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
