/*
 * Holds one lazily built Room database with the recent-location and customer-address tables and
 * gives out their two DAOs; destroyInstance drops the cached reference, so the next
 * getInMemoryDatabase call builds a new database.
 */
package com.WelreVio.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.WelreVio.model.customeraddress.AddressItem;
import com.WelreVio.model.customeraddress.AddressItemDAO;
import com.WelreVio.model.recentlocations.RecentLocations;
import com.WelreVio.model.recentlocations.RecentLocationsDAO;

@Database(entities = {RecentLocations.class,AddressItem.class}, exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;
    public abstract RecentLocationsDAO recentLocationsDAO();
    public abstract AddressItemDAO addressItemDAO();

    // Despite its name, this uses databaseBuilder with a fixed file name, so data outlives the
    // process; passing the application context keeps the cached instance from holding the caller's
    // context.
    public static AppDatabase getInMemoryDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "Fooddoo")
                    // recommended not to allow queries in main thread
                    .allowMainThreadQueries()
                    .build();
        }

        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }
}
