/*
 * Saves and loads customer address records in the SQLite table customer_address through Room,
 * converting each row to and from an AddressItem whose twenty-five columns are all handled as
 * text. The constructor builds one insert adapter, one update adapter and three reusable
 * statements over the shared database handle. Each write method wraps its statement in begin,
 * mark-successful and end, so an exception thrown mid-write rolls the change back. The four read
 * methods share one pattern: bind an optional argument, run the query, look up each column index
 * once, then copy every cursor row into a fresh AddressItem and close the cursor.
 */
package com.WelreVio.model.customeraddress;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and statement held here is built from the single RoomDatabase given to the
 * constructor, so an instance reads and writes only that database.
 */
public class AddressItemDAO_Impl implements AddressItemDAO {
    /**
     * Database handle used for every query and transaction; the five writers below are created
     * against it as well, so reads and writes go through the same database.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole AddressItem with INSERT OR REPLACE; created once in the constructor and
     * reused by both insert and insertAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAddressItem;

    /**
     * Rewrites every column of the row whose id equals the item's id; in this class it is used
     * only by update, never for deletion.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAddressItem;

    /**
     * Statement behind updateAll that sets defaultby to 0 on every row; acquired and released
     * around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAll;

    /**
     * Statement behind deleteAll that empties the table; acquired and released around each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Statement behind delete(String) with one placeholder for the id; acquired, bound, run and
     * released on each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * No SQL runs here; the constructor only wires the five writers to __db, each supplying its
     * SQL through createQuery.
     */
    public AddressItemDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAddressItem = new EntityInsertionAdapter<AddressItem>(__db) {
            @Override
            public String createQuery() {
                // The position of each column in this list is the bind index used below: pincode
                // is 1, latitude 6, fkZonesId 21, id 25. Reordering the list without renumbering
                // the bind calls would put values into the wrong columns. OR REPLACE means an item
                // that collides with an existing row on a unique or primary key removes that row
                // and takes its place instead of raising an error.
                return "INSERT OR REPLACE INTO `customer_address`(`pincode`,`fkCitiesId`,`address2`,`address1`,`dels`,`latitude`,`fkStatesId`,`zoom`,`addressDisplay`,`fkUsersId`,`defaultby`,`cdate`,`flatno`,`fkCountriesId`,`mdate`,`district`,`addresstype`,`fkFranchiseinfoId`,`fkAreasId`,`landmark`,`fkZonesId`,`longitude`,`status`,`delivery_instructions`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 25 placeholders from the item's getters, one per column in list order; a
            // null getter value is bound as SQL NULL rather than skipped, so every slot gets a
            // value on each call.
            @Override
            public void bind(SupportSQLiteStatement stmt, AddressItem value) {
                if (value.getPincode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPincode());
                }
                if (value.getFkCitiesId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFkCitiesId());
                }
                if (value.getAddress2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress2());
                }
                if (value.getAddress1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress1());
                }
                if (value.getDels() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDels());
                }
                // Latitude here and longitude at slot 22 are bound as strings, so whatever text
                // form the getter returns is written unchanged, with no numeric conversion in this
                // code.
                if (value.getLatitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatitude());
                }
                if (value.getFkStatesId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFkStatesId());
                }
                if (value.getZoom() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getZoom());
                }
                if (value.getAddressDisplay() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAddressDisplay());
                }
                if (value.getFkUsersId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFkUsersId());
                }
                if (value.getDefaultby() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDefaultby());
                }
                // cdate at 12 and mdate at 15 are plain strings too; this code does not parse or
                // format them.
                if (value.getCdate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCdate());
                }
                if (value.getFlatno() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFlatno());
                }
                if (value.getFkCountriesId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFkCountriesId());
                }
                if (value.getMdate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMdate());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDistrict());
                }
                if (value.getAddresstype() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddresstype());
                }
                if (value.getFkFranchiseinfoId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFkFranchiseinfoId());
                }
                if (value.getFkAreasId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFkAreasId());
                }
                if (value.getLandmark() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLandmark());
                }
                if (value.getFkZonesId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getFkZonesId());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLongitude());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getStatus());
                }
                if (value.getDelivery_instructions() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDelivery_instructions());
                }
                // id is the last column in the list, so it binds at slot 25; a null id is bound as
                // NULL like every other field.
                if (value.getId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getId());
                }
            }
        };
        this.__updateAdapterOfAddressItem = new EntityDeletionOrUpdateAdapter<AddressItem>(__db) {
            @Override
            public String createQuery() {
                // Twenty-six placeholders: slots 1 to 25 set the columns in the same order as the
                // insert, and slot 26 is the key in the WHERE clause. OR ABORT stops this
                // statement and undoes its own change if a constraint fails, and the exception
                // then leaves update before the transaction is marked successful.
                return "UPDATE OR ABORT `customer_address` SET `pincode` = ?,`fkCitiesId` = ?,`address2` = ?,`address1` = ?,`dels` = ?,`latitude` = ?,`fkStatesId` = ?,`zoom` = ?,`addressDisplay` = ?,`fkUsersId` = ?,`defaultby` = ?,`cdate` = ?,`flatno` = ?,`fkCountriesId` = ?,`mdate` = ?,`district` = ?,`addresstype` = ?,`fkFranchiseinfoId` = ?,`fkAreasId` = ?,`landmark` = ?,`fkZonesId` = ?,`longitude` = ?,`status` = ?,`delivery_instructions` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AddressItem value) {
                // Same field-to-slot mapping as the insert binder for slots 1 to 25; both binders
                // must stay in step with their own column lists.
                if (value.getPincode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPincode());
                }
                if (value.getFkCitiesId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFkCitiesId());
                }
                if (value.getAddress2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress2());
                }
                if (value.getAddress1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress1());
                }
                if (value.getDels() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDels());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLatitude());
                }
                if (value.getFkStatesId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFkStatesId());
                }
                if (value.getZoom() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getZoom());
                }
                if (value.getAddressDisplay() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAddressDisplay());
                }
                if (value.getFkUsersId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getFkUsersId());
                }
                if (value.getDefaultby() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDefaultby());
                }
                if (value.getCdate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCdate());
                }
                if (value.getFlatno() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getFlatno());
                }
                if (value.getFkCountriesId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getFkCountriesId());
                }
                if (value.getMdate() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getMdate());
                }
                if (value.getDistrict() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDistrict());
                }
                if (value.getAddresstype() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddresstype());
                }
                if (value.getFkFranchiseinfoId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getFkFranchiseinfoId());
                }
                if (value.getFkAreasId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFkAreasId());
                }
                if (value.getLandmark() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getLandmark());
                }
                if (value.getFkZonesId() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getFkZonesId());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getLongitude());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getStatus());
                }
                if (value.getDelivery_instructions() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getDelivery_instructions());
                }
                // The id is bound twice: slot 25 writes id back with its current value, and slot
                // 26 picks the row to change. As a result update cannot move a row to a new id,
                // because a different id simply matches no row. A null id turns the condition into
                // id = NULL, which is never true in SQL, so no row is updated.
                if (value.getId() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getId());
                }
                if (value.getId() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getId());
                }
            }
        };
        this.__preparedStmtOfUpdateAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row's defaultby becomes 0 in one statement. The 0 is a
                // numeric literal, while the insert and update binders write defaultby as a
                // string; the readers still fetch it with getString, which returns the number's
                // text form.
                String _query = "UPDATE customer_address SET defaultby = 0";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row in one statement; the table and its schema remain in place.
                String _query = "DELETE FROM customer_address";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by equality, not LIKE, so % or _ in the argument are literal characters
                // here, unlike in the query methods below.
                String _query = "DELETE FROM customer_address where id = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts one item in its own transaction and returns the value from insertAndReturnId, which
     * is the SQLite row id of the inserted row, an internal integer, not the text id column.
     */
    @Override
    public long insert(AddressItem customerAddress) {
        // The transaction is begun before the write; if insertAndReturnId throws,
        // setTransactionSuccessful is skipped and endTransaction in the finally rolls the insert
        // back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfAddressItem.insertAndReturnId(customerAddress);
            __db.setTransactionSuccessful();
            // Returning from inside try still runs the finally, so the transaction is ended and
            // committed before the value reaches the caller.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the list items in order inside one transaction, so either all are stored or, if one
     * throws, none are. An empty list commits a transaction that changed nothing. Two items with
     * the same key both run, and the later one replaces the earlier because of OR REPLACE.
     */
    @Override
    public void insertAll(List<AddressItem> customerAddress) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfAddressItem.insert(customerAddress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates the row matching the item's id inside a transaction; the count of changed rows that
     * handle returns is not passed on, since this method returns nothing.
     */
    @Override
    public void update(AddressItem customerAddress) {
        __db.beginTransaction();
        try {
            // If the statement throws, the exception leaves the try before
            // setTransactionSuccessful, and endTransaction rolls the change back.
            __updateAdapterOfAddressItem.handle(customerAddress);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Resets defaultby to 0 on every address in one transaction; the shared statement is taken
     * before the transaction begins and given back after it ends.
     */
    @Override
    public void updateAll() {
        // acquire hands out the shared compiled statement; it must be paired with the release in
        // the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in the finally, after endTransaction, so the statement goes back for reuse
            // even when execution throws.
            __preparedStmtOfUpdateAll.release(_stmt);
        }
    }

    /**
     * Deletes every address in one transaction, using the same acquire, run, end, release sequence
     * as updateAll.
     */
    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Returned for reuse on both the success and the error path.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes the row whose id equals PId. A null PId binds NULL, and id = NULL is never true, so
     * nothing is removed and no error is raised; an id with no matching row likewise deletes
     * nothing.
     */
    @Override
    public void delete(String PId) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            // Binding happens inside the try, after the transaction began, so a failure while
            // binding also ends the transaction and releases the statement.
            if (PId == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, PId);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Returns the addresses whose fkZonesId matches zoneId as a LIKE pattern, read without a
     * transaction. SQLite's LIKE ignores ASCII letter case, so "Z1" also finds "z1". % and _ in
     * zoneId act as wildcards, so "1%" finds "1", "12" and "100". A null zoneId makes the
     * condition NULL for every row, which gives an empty list, not null.
     */
    @Override
    public List<AddressItem> getAddressByZoneId(String zoneId) {
        final String _sql = "select * from customer_address where fkZonesId like ?";
        // Borrows a pooled query object with one argument slot; it is handed back by the release
        // call in the finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (zoneId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, zoneId);
        }
        // The query runs on __db, and everything after it sits in try, so the cursor is closed
        // whatever happens while rows are read.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so each row is read by
            // plain index. getColumnIndexOrThrow throws if the name is absent from the result, and
            // with select * that means the table lacks the column.
            final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
            final int _cursorIndexOfFkCitiesId = _cursor.getColumnIndexOrThrow("fkCitiesId");
            final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
            final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
            final int _cursorIndexOfDels = _cursor.getColumnIndexOrThrow("dels");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfFkStatesId = _cursor.getColumnIndexOrThrow("fkStatesId");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
            final int _cursorIndexOfAddressDisplay = _cursor.getColumnIndexOrThrow("addressDisplay");
            final int _cursorIndexOfFkUsersId = _cursor.getColumnIndexOrThrow("fkUsersId");
            final int _cursorIndexOfDefaultby = _cursor.getColumnIndexOrThrow("defaultby");
            final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
            final int _cursorIndexOfFlatno = _cursor.getColumnIndexOrThrow("flatno");
            final int _cursorIndexOfFkCountriesId = _cursor.getColumnIndexOrThrow("fkCountriesId");
            final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
            final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
            final int _cursorIndexOfAddresstype = _cursor.getColumnIndexOrThrow("addresstype");
            final int _cursorIndexOfFkFranchiseinfoId = _cursor.getColumnIndexOrThrow("fkFranchiseinfoId");
            final int _cursorIndexOfFkAreasId = _cursor.getColumnIndexOrThrow("fkAreasId");
            final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
            final int _cursorIndexOfFkZonesId = _cursor.getColumnIndexOrThrow("fkZonesId");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDeliveryInstructions = _cursor.getColumnIndexOrThrow("delivery_instructions");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // Sized to the cursor's row count so the list does not have to grow while it is
            // filled.
            final List<AddressItem> _result = new ArrayList<AddressItem>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops when rows run out; an empty result skips the loop and returns an
            // empty list.
            while (_cursor.moveToNext()) {
                final AddressItem _item;
                // Each row gets a new AddressItem filled through setters; every column is read
                // with getString, which yields null for SQL NULL, so fields stored as NULL come
                // back as null.
                _item = new AddressItem();
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _item.setPincode(_tmpPincode);
                final String _tmpFkCitiesId;
                _tmpFkCitiesId = _cursor.getString(_cursorIndexOfFkCitiesId);
                _item.setFkCitiesId(_tmpFkCitiesId);
                final String _tmpAddress2;
                _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                _item.setAddress2(_tmpAddress2);
                final String _tmpAddress1;
                _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
                _item.setAddress1(_tmpAddress1);
                final String _tmpDels;
                _tmpDels = _cursor.getString(_cursorIndexOfDels);
                _item.setDels(_tmpDels);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpFkStatesId;
                _tmpFkStatesId = _cursor.getString(_cursorIndexOfFkStatesId);
                _item.setFkStatesId(_tmpFkStatesId);
                final String _tmpZoom;
                _tmpZoom = _cursor.getString(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final String _tmpAddressDisplay;
                _tmpAddressDisplay = _cursor.getString(_cursorIndexOfAddressDisplay);
                _item.setAddressDisplay(_tmpAddressDisplay);
                final String _tmpFkUsersId;
                _tmpFkUsersId = _cursor.getString(_cursorIndexOfFkUsersId);
                _item.setFkUsersId(_tmpFkUsersId);
                final String _tmpDefaultby;
                // defaultby comes back as text even for rows that updateAll set to the number 0;
                // the cursor converts it, giving "0".
                _tmpDefaultby = _cursor.getString(_cursorIndexOfDefaultby);
                _item.setDefaultby(_tmpDefaultby);
                final String _tmpCdate;
                _tmpCdate = _cursor.getString(_cursorIndexOfCdate);
                _item.setCdate(_tmpCdate);
                final String _tmpFlatno;
                _tmpFlatno = _cursor.getString(_cursorIndexOfFlatno);
                _item.setFlatno(_tmpFlatno);
                final String _tmpFkCountriesId;
                _tmpFkCountriesId = _cursor.getString(_cursorIndexOfFkCountriesId);
                _item.setFkCountriesId(_tmpFkCountriesId);
                final String _tmpMdate;
                _tmpMdate = _cursor.getString(_cursorIndexOfMdate);
                _item.setMdate(_tmpMdate);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                _item.setDistrict(_tmpDistrict);
                final String _tmpAddresstype;
                _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
                _item.setAddresstype(_tmpAddresstype);
                final String _tmpFkFranchiseinfoId;
                _tmpFkFranchiseinfoId = _cursor.getString(_cursorIndexOfFkFranchiseinfoId);
                _item.setFkFranchiseinfoId(_tmpFkFranchiseinfoId);
                final String _tmpFkAreasId;
                _tmpFkAreasId = _cursor.getString(_cursorIndexOfFkAreasId);
                _item.setFkAreasId(_tmpFkAreasId);
                final String _tmpLandmark;
                _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                _item.setLandmark(_tmpLandmark);
                final String _tmpFkZonesId;
                _tmpFkZonesId = _cursor.getString(_cursorIndexOfFkZonesId);
                _item.setFkZonesId(_tmpFkZonesId);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDelivery_instructions;
                _tmpDelivery_instructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
                _item.setDelivery_instructions(_tmpDelivery_instructions);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                // Rows are added in cursor order; the SQL has no ORDER BY, so the order is
                // whatever SQLite returns.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then the pooled query object is released for reuse; both
            // steps run on success and on error.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of the table with no filter and no ORDER BY; an empty table gives an empty
     * list.
     */
    @Override
    public List<AddressItem> getAllAddress() {
        final String _sql = "select * from customer_address";
        // Zero argument slots, since this SQL has no placeholder to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The column lookup and row mapping below match getAddressByZoneId line for line, so a
            // column added to the table must be added to all four readers as well as to both
            // binders.
            final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
            final int _cursorIndexOfFkCitiesId = _cursor.getColumnIndexOrThrow("fkCitiesId");
            final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
            final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
            final int _cursorIndexOfDels = _cursor.getColumnIndexOrThrow("dels");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfFkStatesId = _cursor.getColumnIndexOrThrow("fkStatesId");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
            final int _cursorIndexOfAddressDisplay = _cursor.getColumnIndexOrThrow("addressDisplay");
            final int _cursorIndexOfFkUsersId = _cursor.getColumnIndexOrThrow("fkUsersId");
            final int _cursorIndexOfDefaultby = _cursor.getColumnIndexOrThrow("defaultby");
            final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
            final int _cursorIndexOfFlatno = _cursor.getColumnIndexOrThrow("flatno");
            final int _cursorIndexOfFkCountriesId = _cursor.getColumnIndexOrThrow("fkCountriesId");
            final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
            final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
            final int _cursorIndexOfAddresstype = _cursor.getColumnIndexOrThrow("addresstype");
            final int _cursorIndexOfFkFranchiseinfoId = _cursor.getColumnIndexOrThrow("fkFranchiseinfoId");
            final int _cursorIndexOfFkAreasId = _cursor.getColumnIndexOrThrow("fkAreasId");
            final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
            final int _cursorIndexOfFkZonesId = _cursor.getColumnIndexOrThrow("fkZonesId");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDeliveryInstructions = _cursor.getColumnIndexOrThrow("delivery_instructions");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // Sized to the row count, as in the other readers.
            final List<AddressItem> _result = new ArrayList<AddressItem>(_cursor.getCount());
            // Builds one AddressItem per row, reading each column with getString so NULL columns
            // become null fields.
            while (_cursor.moveToNext()) {
                final AddressItem _item;
                _item = new AddressItem();
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _item.setPincode(_tmpPincode);
                final String _tmpFkCitiesId;
                _tmpFkCitiesId = _cursor.getString(_cursorIndexOfFkCitiesId);
                _item.setFkCitiesId(_tmpFkCitiesId);
                final String _tmpAddress2;
                _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                _item.setAddress2(_tmpAddress2);
                final String _tmpAddress1;
                _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
                _item.setAddress1(_tmpAddress1);
                final String _tmpDels;
                _tmpDels = _cursor.getString(_cursorIndexOfDels);
                _item.setDels(_tmpDels);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpFkStatesId;
                _tmpFkStatesId = _cursor.getString(_cursorIndexOfFkStatesId);
                _item.setFkStatesId(_tmpFkStatesId);
                final String _tmpZoom;
                _tmpZoom = _cursor.getString(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final String _tmpAddressDisplay;
                _tmpAddressDisplay = _cursor.getString(_cursorIndexOfAddressDisplay);
                _item.setAddressDisplay(_tmpAddressDisplay);
                final String _tmpFkUsersId;
                _tmpFkUsersId = _cursor.getString(_cursorIndexOfFkUsersId);
                _item.setFkUsersId(_tmpFkUsersId);
                final String _tmpDefaultby;
                _tmpDefaultby = _cursor.getString(_cursorIndexOfDefaultby);
                _item.setDefaultby(_tmpDefaultby);
                final String _tmpCdate;
                _tmpCdate = _cursor.getString(_cursorIndexOfCdate);
                _item.setCdate(_tmpCdate);
                final String _tmpFlatno;
                _tmpFlatno = _cursor.getString(_cursorIndexOfFlatno);
                _item.setFlatno(_tmpFlatno);
                final String _tmpFkCountriesId;
                _tmpFkCountriesId = _cursor.getString(_cursorIndexOfFkCountriesId);
                _item.setFkCountriesId(_tmpFkCountriesId);
                final String _tmpMdate;
                _tmpMdate = _cursor.getString(_cursorIndexOfMdate);
                _item.setMdate(_tmpMdate);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                _item.setDistrict(_tmpDistrict);
                final String _tmpAddresstype;
                _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
                _item.setAddresstype(_tmpAddresstype);
                final String _tmpFkFranchiseinfoId;
                _tmpFkFranchiseinfoId = _cursor.getString(_cursorIndexOfFkFranchiseinfoId);
                _item.setFkFranchiseinfoId(_tmpFkFranchiseinfoId);
                final String _tmpFkAreasId;
                _tmpFkAreasId = _cursor.getString(_cursorIndexOfFkAreasId);
                _item.setFkAreasId(_tmpFkAreasId);
                final String _tmpLandmark;
                _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                _item.setLandmark(_tmpLandmark);
                final String _tmpFkZonesId;
                _tmpFkZonesId = _cursor.getString(_cursorIndexOfFkZonesId);
                _item.setFkZonesId(_tmpFkZonesId);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDelivery_instructions;
                _tmpDelivery_instructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
                _item.setDelivery_instructions(_tmpDelivery_instructions);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // The finally still runs after this return, closing the cursor before the caller gets
            // the list.
            return _result;
        } finally {
            // Close, then release, in the same order and for the same reason as in
            // getAddressByZoneId.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose defaultby matches default_by as a LIKE pattern. SQLite's LIKE compares
     * the text form of both sides, so "0" also matches rows that updateAll set to the number 0.
     * "1" matches a stored "1" but not "10", while "1%" matches both. A null argument gives an
     * empty list.
     */
    @Override
    public List<AddressItem> getDefaultAddress(String default_by) {
        final String _sql = "select * from customer_address where defaultby like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // NULL makes the LIKE test NULL for every row, so no row qualifies.
        if (default_by == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, default_by);
        }
        // Same query, cursor and mapping sequence as the other readers; only the WHERE clause and
        // its one argument differ.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
            final int _cursorIndexOfFkCitiesId = _cursor.getColumnIndexOrThrow("fkCitiesId");
            final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
            final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
            final int _cursorIndexOfDels = _cursor.getColumnIndexOrThrow("dels");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfFkStatesId = _cursor.getColumnIndexOrThrow("fkStatesId");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
            final int _cursorIndexOfAddressDisplay = _cursor.getColumnIndexOrThrow("addressDisplay");
            final int _cursorIndexOfFkUsersId = _cursor.getColumnIndexOrThrow("fkUsersId");
            final int _cursorIndexOfDefaultby = _cursor.getColumnIndexOrThrow("defaultby");
            final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
            final int _cursorIndexOfFlatno = _cursor.getColumnIndexOrThrow("flatno");
            final int _cursorIndexOfFkCountriesId = _cursor.getColumnIndexOrThrow("fkCountriesId");
            final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
            final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
            final int _cursorIndexOfAddresstype = _cursor.getColumnIndexOrThrow("addresstype");
            final int _cursorIndexOfFkFranchiseinfoId = _cursor.getColumnIndexOrThrow("fkFranchiseinfoId");
            final int _cursorIndexOfFkAreasId = _cursor.getColumnIndexOrThrow("fkAreasId");
            final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
            final int _cursorIndexOfFkZonesId = _cursor.getColumnIndexOrThrow("fkZonesId");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDeliveryInstructions = _cursor.getColumnIndexOrThrow("delivery_instructions");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // Sized to the row count; with no match the list is empty, not null.
            final List<AddressItem> _result = new ArrayList<AddressItem>(_cursor.getCount());
            // One AddressItem per row; the loop ends when moveToNext reports no further row.
            while (_cursor.moveToNext()) {
                final AddressItem _item;
                _item = new AddressItem();
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _item.setPincode(_tmpPincode);
                final String _tmpFkCitiesId;
                _tmpFkCitiesId = _cursor.getString(_cursorIndexOfFkCitiesId);
                _item.setFkCitiesId(_tmpFkCitiesId);
                final String _tmpAddress2;
                _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                _item.setAddress2(_tmpAddress2);
                final String _tmpAddress1;
                _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
                _item.setAddress1(_tmpAddress1);
                final String _tmpDels;
                _tmpDels = _cursor.getString(_cursorIndexOfDels);
                _item.setDels(_tmpDels);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpFkStatesId;
                _tmpFkStatesId = _cursor.getString(_cursorIndexOfFkStatesId);
                _item.setFkStatesId(_tmpFkStatesId);
                final String _tmpZoom;
                _tmpZoom = _cursor.getString(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final String _tmpAddressDisplay;
                _tmpAddressDisplay = _cursor.getString(_cursorIndexOfAddressDisplay);
                _item.setAddressDisplay(_tmpAddressDisplay);
                final String _tmpFkUsersId;
                _tmpFkUsersId = _cursor.getString(_cursorIndexOfFkUsersId);
                _item.setFkUsersId(_tmpFkUsersId);
                final String _tmpDefaultby;
                _tmpDefaultby = _cursor.getString(_cursorIndexOfDefaultby);
                _item.setDefaultby(_tmpDefaultby);
                final String _tmpCdate;
                _tmpCdate = _cursor.getString(_cursorIndexOfCdate);
                _item.setCdate(_tmpCdate);
                final String _tmpFlatno;
                _tmpFlatno = _cursor.getString(_cursorIndexOfFlatno);
                _item.setFlatno(_tmpFlatno);
                final String _tmpFkCountriesId;
                _tmpFkCountriesId = _cursor.getString(_cursorIndexOfFkCountriesId);
                _item.setFkCountriesId(_tmpFkCountriesId);
                final String _tmpMdate;
                _tmpMdate = _cursor.getString(_cursorIndexOfMdate);
                _item.setMdate(_tmpMdate);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                _item.setDistrict(_tmpDistrict);
                final String _tmpAddresstype;
                _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
                _item.setAddresstype(_tmpAddresstype);
                final String _tmpFkFranchiseinfoId;
                _tmpFkFranchiseinfoId = _cursor.getString(_cursorIndexOfFkFranchiseinfoId);
                _item.setFkFranchiseinfoId(_tmpFkFranchiseinfoId);
                final String _tmpFkAreasId;
                _tmpFkAreasId = _cursor.getString(_cursorIndexOfFkAreasId);
                _item.setFkAreasId(_tmpFkAreasId);
                final String _tmpLandmark;
                _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                _item.setLandmark(_tmpLandmark);
                final String _tmpFkZonesId;
                _tmpFkZonesId = _cursor.getString(_cursorIndexOfFkZonesId);
                _item.setFkZonesId(_tmpFkZonesId);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDelivery_instructions;
                _tmpDelivery_instructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
                _item.setDelivery_instructions(_tmpDelivery_instructions);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // The finally runs after this return, so the cursor is closed before the caller gets
            // the list.
            return _result;
        } finally {
            // Close the cursor, then release the pooled query object; both happen on success and
            // on error.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose addresstype matches the pattern; an empty list means no stored
     * address has that type. SQLite's LIKE ignores ASCII case by default, so "home" also finds
     * "Home" and "HOME", and an underscore in the argument stands for any one character.
     */
    @Override
    public List<AddressItem> checkAddressTypeExist(String addresstype) {
        final String _sql = "select * from customer_address where addresstype like ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null addresstype binds NULL, the LIKE test yields NULL for every row, and the result
        // is an empty list.
        if (addresstype == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, addresstype);
        }
        // The cursor opens here, and the try below closes it and releases the query object on
        // every exit.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Indexes are looked up by name once before reading rows; a missing column throws here
            // before any row is read.
            final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
            final int _cursorIndexOfFkCitiesId = _cursor.getColumnIndexOrThrow("fkCitiesId");
            final int _cursorIndexOfAddress2 = _cursor.getColumnIndexOrThrow("address2");
            final int _cursorIndexOfAddress1 = _cursor.getColumnIndexOrThrow("address1");
            final int _cursorIndexOfDels = _cursor.getColumnIndexOrThrow("dels");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfFkStatesId = _cursor.getColumnIndexOrThrow("fkStatesId");
            final int _cursorIndexOfZoom = _cursor.getColumnIndexOrThrow("zoom");
            final int _cursorIndexOfAddressDisplay = _cursor.getColumnIndexOrThrow("addressDisplay");
            final int _cursorIndexOfFkUsersId = _cursor.getColumnIndexOrThrow("fkUsersId");
            final int _cursorIndexOfDefaultby = _cursor.getColumnIndexOrThrow("defaultby");
            final int _cursorIndexOfCdate = _cursor.getColumnIndexOrThrow("cdate");
            final int _cursorIndexOfFlatno = _cursor.getColumnIndexOrThrow("flatno");
            final int _cursorIndexOfFkCountriesId = _cursor.getColumnIndexOrThrow("fkCountriesId");
            final int _cursorIndexOfMdate = _cursor.getColumnIndexOrThrow("mdate");
            final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
            final int _cursorIndexOfAddresstype = _cursor.getColumnIndexOrThrow("addresstype");
            final int _cursorIndexOfFkFranchiseinfoId = _cursor.getColumnIndexOrThrow("fkFranchiseinfoId");
            final int _cursorIndexOfFkAreasId = _cursor.getColumnIndexOrThrow("fkAreasId");
            final int _cursorIndexOfLandmark = _cursor.getColumnIndexOrThrow("landmark");
            final int _cursorIndexOfFkZonesId = _cursor.getColumnIndexOrThrow("fkZonesId");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final int _cursorIndexOfDeliveryInstructions = _cursor.getColumnIndexOrThrow("delivery_instructions");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // Sized to the matching row count.
            final List<AddressItem> _result = new ArrayList<AddressItem>(_cursor.getCount());
            // Each pass copies one row into a fresh AddressItem; nothing is cached between calls,
            // so each call returns new objects.
            while (_cursor.moveToNext()) {
                final AddressItem _item;
                _item = new AddressItem();
                final String _tmpPincode;
                _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
                _item.setPincode(_tmpPincode);
                final String _tmpFkCitiesId;
                _tmpFkCitiesId = _cursor.getString(_cursorIndexOfFkCitiesId);
                _item.setFkCitiesId(_tmpFkCitiesId);
                final String _tmpAddress2;
                _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                _item.setAddress2(_tmpAddress2);
                final String _tmpAddress1;
                _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
                _item.setAddress1(_tmpAddress1);
                final String _tmpDels;
                _tmpDels = _cursor.getString(_cursorIndexOfDels);
                _item.setDels(_tmpDels);
                final String _tmpLatitude;
                _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
                _item.setLatitude(_tmpLatitude);
                final String _tmpFkStatesId;
                _tmpFkStatesId = _cursor.getString(_cursorIndexOfFkStatesId);
                _item.setFkStatesId(_tmpFkStatesId);
                final String _tmpZoom;
                _tmpZoom = _cursor.getString(_cursorIndexOfZoom);
                _item.setZoom(_tmpZoom);
                final String _tmpAddressDisplay;
                _tmpAddressDisplay = _cursor.getString(_cursorIndexOfAddressDisplay);
                _item.setAddressDisplay(_tmpAddressDisplay);
                final String _tmpFkUsersId;
                _tmpFkUsersId = _cursor.getString(_cursorIndexOfFkUsersId);
                _item.setFkUsersId(_tmpFkUsersId);
                final String _tmpDefaultby;
                _tmpDefaultby = _cursor.getString(_cursorIndexOfDefaultby);
                _item.setDefaultby(_tmpDefaultby);
                final String _tmpCdate;
                _tmpCdate = _cursor.getString(_cursorIndexOfCdate);
                _item.setCdate(_tmpCdate);
                final String _tmpFlatno;
                _tmpFlatno = _cursor.getString(_cursorIndexOfFlatno);
                _item.setFlatno(_tmpFlatno);
                final String _tmpFkCountriesId;
                _tmpFkCountriesId = _cursor.getString(_cursorIndexOfFkCountriesId);
                _item.setFkCountriesId(_tmpFkCountriesId);
                final String _tmpMdate;
                _tmpMdate = _cursor.getString(_cursorIndexOfMdate);
                _item.setMdate(_tmpMdate);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                _item.setDistrict(_tmpDistrict);
                final String _tmpAddresstype;
                _tmpAddresstype = _cursor.getString(_cursorIndexOfAddresstype);
                _item.setAddresstype(_tmpAddresstype);
                final String _tmpFkFranchiseinfoId;
                _tmpFkFranchiseinfoId = _cursor.getString(_cursorIndexOfFkFranchiseinfoId);
                _item.setFkFranchiseinfoId(_tmpFkFranchiseinfoId);
                final String _tmpFkAreasId;
                _tmpFkAreasId = _cursor.getString(_cursorIndexOfFkAreasId);
                _item.setFkAreasId(_tmpFkAreasId);
                final String _tmpLandmark;
                _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
                _item.setLandmark(_tmpLandmark);
                final String _tmpFkZonesId;
                _tmpFkZonesId = _cursor.getString(_cursorIndexOfFkZonesId);
                _item.setFkZonesId(_tmpFkZonesId);
                final String _tmpLongitude;
                _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
                _item.setLongitude(_tmpLongitude);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final String _tmpDelivery_instructions;
                _tmpDelivery_instructions = _cursor.getString(_cursorIndexOfDeliveryInstructions);
                _item.setDelivery_instructions(_tmpDelivery_instructions);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // The finally runs after this return, closing the cursor before the list reaches the
            // caller.
            return _result;
        } finally {
            // Close, then release, mirroring the other three readers.
            _cursor.close();
            _statement.release();
        }
    }
}
