/*
 * Declares the Room queries for the recent_locations table: inserts of one row or a batch, an
 * update matched on id, deletes of every row or of the rows with a given address_text, and two
 * reads that return full rows.
 */
package com.WelreVio.model.recentlocations;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface RecentLocationsDAO {

    /**
     * A row that breaks a constraint is skipped instead of failing, and the returned row id is
     * then -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public long insert(RecentLocations recent_locations);

    @Insert
    void insertAll(List<RecentLocations> recent_locations);

    @Query("DELETE FROM recent_locations")
    void deleteAll();

    @Query("DELETE FROM recent_locations where address_text = :address_text")
    void deleteRecentLocation(String address_text);

    @Update
    void update(RecentLocations recent_locations);

    @Query("select * from recent_locations ORDER BY id desc")
    List<RecentLocations> getRecentLocations();

    @Query("select * from recent_locations where address_text = :address_text")
    List<RecentLocations> checkRecentLocations(String address_text);

}
