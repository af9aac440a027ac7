/*
 * Implements the abstract database for Room. createOpenHelper builds the SQLite open helper, whose
 * callback creates, drops, opens and validates the recent_locations and customer_address tables.
 * createInvalidationTracker registers both tables for change tracking. Room calls these two during
 * initialization, and onOpen then stores the opened connection and starts the tracker. One DAO of
 * each kind is created lazily, bound to this database, and shared by every caller. The identity
 * hash written into room_master_table ties the schema on disk to the one declared here.
 */
package com.WelreVio.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.WelreVio.model.customeraddress.AddressItemDAO;
import com.WelreVio.model.customeraddress.AddressItemDAO_Impl;
import com.WelreVio.model.recentlocations.RecentLocationsDAO;
import com.WelreVio.model.recentlocations.RecentLocationsDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked null check in recentLocationsDAO sees an instance fully
     * published by another thread.
     */
    private volatile RecentLocationsDAO _recentLocationsDAO;

    /**
     * Volatile for the same unlocked first check, in addressItemDAO.
     */
    private volatile AddressItemDAO _addressItemDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. RoomOpenHelper also receives this
        // schema's identity hash and a legacy hash, and on open it compares them with the value
        // stored in room_master_table to judge whether the schema on disk is the expected one.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an INTEGER primary key that SQLite assigns when none is given; every other
                // column is nullable TEXT, including the coordinates, and must match
                // validateMigration below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` TEXT, `longitude` TEXT, `address_type` TEXT, `address_text` TEXT, `zone_id` TEXT)");
                // Rows are keyed by a text id that must be non-null; all 24 other columns, dates
                // and coordinates included, are nullable TEXT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `customer_address` (`pincode` TEXT, `fkCitiesId` TEXT, `address2` TEXT, `address1` TEXT, `dels` TEXT, `latitude` TEXT, `fkStatesId` TEXT, `zoom` TEXT, `addressDisplay` TEXT, `fkUsersId` TEXT, `defaultby` TEXT, `cdate` TEXT, `flatno` TEXT, `fkCountriesId` TEXT, `mdate` TEXT, `district` TEXT, `addresstype` TEXT, `fkFranchiseinfoId` TEXT, `fkAreasId` TEXT, `landmark` TEXT, `fkZonesId` TEXT, `longitude` TEXT, `status` TEXT, `delivery_instructions` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single fixed-key row holding the identity hash; INSERT
                // OR REPLACE keeps it at one row each time the tables are created.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"77912a7f84f7536ca88a4d683ef094db\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped, and room_master_table is left in place;
                // createAllTables overwrites its hash row when the tables are rebuilt.
                _db.execSQL("DROP TABLE IF EXISTS `recent_locations`");
                _db.execSQL("DROP TABLE IF EXISTS `customer_address`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks registered on the database builder and is null
                // when none were added; each one gets onCreate in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker and the callbacks run, so the
                // database's own methods already have it by then.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection, so that observers of the
                // two tables registered in createInvalidationTracker can be told about writes.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Rebuilds the expected shape of each table and compares it with what
                // TableInfo.read finds on disk after a migration; any difference in columns,
                // types, nullability, primary-key position, foreign keys or indices throws. The
                // Column arguments are name, type, not-null flag and position in the primary key,
                // where 0 means the column is not part of it.
                final HashMap<String, TableInfo.Column> _columnsRecentLocations = new HashMap<String, TableInfo.Column>(6);
                _columnsRecentLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRecentLocations.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
                _columnsRecentLocations.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
                _columnsRecentLocations.put("address_type", new TableInfo.Column("address_type", "TEXT", false, 0));
                _columnsRecentLocations.put("address_text", new TableInfo.Column("address_text", "TEXT", false, 0));
                _columnsRecentLocations.put("zone_id", new TableInfo.Column("zone_id", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLocations = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentLocations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentLocations = new TableInfo("recent_locations", _columnsRecentLocations, _foreignKeysRecentLocations, _indicesRecentLocations);
                final TableInfo _existingRecentLocations = TableInfo.read(_db, "recent_locations");
                // This check fails if, for example, a migration left latitude as REAL instead of
                // TEXT, and the message prints both shapes to show the mismatch.
                if (! _infoRecentLocations.equals(_existingRecentLocations)) {
                    throw new IllegalStateException("Migration didn't properly handle recent_locations(com.WelreVio.model.recentlocations.RecentLocations).\n"
                            + " Expected:\n" + _infoRecentLocations + "\n"
                            + " Found:\n" + _existingRecentLocations);
                }
                // Capacity 25 matches the 25 columns, and the entries here must stay in step with
                // the CREATE TABLE statement above.
                final HashMap<String, TableInfo.Column> _columnsCustomerAddress = new HashMap<String, TableInfo.Column>(25);
                _columnsCustomerAddress.put("pincode", new TableInfo.Column("pincode", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkCitiesId", new TableInfo.Column("fkCitiesId", "TEXT", false, 0));
                _columnsCustomerAddress.put("address2", new TableInfo.Column("address2", "TEXT", false, 0));
                _columnsCustomerAddress.put("address1", new TableInfo.Column("address1", "TEXT", false, 0));
                _columnsCustomerAddress.put("dels", new TableInfo.Column("dels", "TEXT", false, 0));
                _columnsCustomerAddress.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkStatesId", new TableInfo.Column("fkStatesId", "TEXT", false, 0));
                _columnsCustomerAddress.put("zoom", new TableInfo.Column("zoom", "TEXT", false, 0));
                _columnsCustomerAddress.put("addressDisplay", new TableInfo.Column("addressDisplay", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkUsersId", new TableInfo.Column("fkUsersId", "TEXT", false, 0));
                _columnsCustomerAddress.put("defaultby", new TableInfo.Column("defaultby", "TEXT", false, 0));
                _columnsCustomerAddress.put("cdate", new TableInfo.Column("cdate", "TEXT", false, 0));
                _columnsCustomerAddress.put("flatno", new TableInfo.Column("flatno", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkCountriesId", new TableInfo.Column("fkCountriesId", "TEXT", false, 0));
                _columnsCustomerAddress.put("mdate", new TableInfo.Column("mdate", "TEXT", false, 0));
                _columnsCustomerAddress.put("district", new TableInfo.Column("district", "TEXT", false, 0));
                _columnsCustomerAddress.put("addresstype", new TableInfo.Column("addresstype", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkFranchiseinfoId", new TableInfo.Column("fkFranchiseinfoId", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkAreasId", new TableInfo.Column("fkAreasId", "TEXT", false, 0));
                _columnsCustomerAddress.put("landmark", new TableInfo.Column("landmark", "TEXT", false, 0));
                _columnsCustomerAddress.put("fkZonesId", new TableInfo.Column("fkZonesId", "TEXT", false, 0));
                _columnsCustomerAddress.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
                _columnsCustomerAddress.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsCustomerAddress.put("delivery_instructions", new TableInfo.Column("delivery_instructions", "TEXT", false, 0));
                // id is the only non-null column and the only primary-key column at position 1,
                // matching PRIMARY KEY(`id`) in createAllTables.
                _columnsCustomerAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomerAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomerAddress = new TableInfo("customer_address", _columnsCustomerAddress, _foreignKeysCustomerAddress, _indicesCustomerAddress);
                final TableInfo _existingCustomerAddress = TableInfo.read(_db, "customer_address");
                if (! _infoCustomerAddress.equals(_existingCustomerAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle customer_address(com.WelreVio.model.customeraddress.AddressItem).\n"
                            + " Expected:\n" + _infoCustomerAddress + "\n"
                            + " Found:\n" + _existingCustomerAddress);
                }
            }
        }, "77912a7f84f7536ca88a4d683ef094db", "c623f7599b4d9591347f950601e3d2b8");
        // The helper configuration uses the database name from the Room configuration, and the
        // factory from that configuration chooses the concrete SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Writes are reported to Room observers only for the tables named here, so a new entity
        // table must be added here as well as in the SQL above.
        return new InvalidationTracker(this, "recent_locations","customer_address");
    }

    @Override
    public void clearAllTables() {
        // Room skips this thread check when main-thread queries were allowed on the builder, as
        // AppDatabase allows them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if a
            // statement throws, neither change is committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `recent_locations`");
            _db.execSQL("DELETE FROM `customer_address`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure. When write-ahead logging is in use, the
            // full checkpoint then copies logged pages into the main file so VACUUM can reclaim
            // the freed space.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection, for example when clearAllTables is called within
            // one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public RecentLocationsDAO recentLocationsDAO() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check under synchronized stops two threads from each creating a DAO.
        if (_recentLocationsDAO != null) {
            return _recentLocationsDAO;
        } else {
            synchronized(this) {
                if(_recentLocationsDAO == null) {
                    _recentLocationsDAO = new RecentLocationsDAO_Impl(this);
                }
                return _recentLocationsDAO;
            }
        }
    }

    @Override
    public AddressItemDAO addressItemDAO() {
        // Same pattern as recentLocationsDAO, using the same lock on this database object.
        if (_addressItemDAO != null) {
            return _addressItemDAO;
        } else {
            synchronized(this) {
                if(_addressItemDAO == null) {
                    _addressItemDAO = new AddressItemDAO_Impl(this);
                }
                return _addressItemDAO;
            }
        }
    }
}
