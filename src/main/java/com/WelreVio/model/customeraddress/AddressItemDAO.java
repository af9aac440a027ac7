/*
 * Declares the Room queries over the customer_address table that AddressItem maps to, and Room
 * generates their implementation. Both inserts replace any existing row with the same id, and the
 * filtering queries use SQL LIKE on text columns named after AddressItem's Java fields.
 */
package com.WelreVio.model.customeraddress;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface AddressItemDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AddressItem> addresslist);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AddressItem addresslistItem);

    @Update
    void update(AddressItem addresslistItem);

    @Query("select * from customer_address")
    List<AddressItem> getAllAddress();

    @Query("select * from customer_address where addresstype like :address_type")
    List<AddressItem> checkAddressTypeExist(String address_type);

    @Query("DELETE FROM customer_address")
    void deleteAll();

    @Query("DELETE FROM customer_address where id = :id")
    void delete(String id);

    /**
     * Sets defaultby to 0 in every row in one statement; because the column is TEXT, the value is
     * stored and read back as "0".
     */
    @Query("UPDATE customer_address SET defaultby = 0")
    void updateAll();

    @Query("select * from customer_address where defaultby like :flag")
    List<AddressItem> getDefaultAddress(String flag);

    @Query("select * from customer_address where fkZonesId like :zone_id")
    List<AddressItem> getAddressByZoneId(String zone_id);
}
