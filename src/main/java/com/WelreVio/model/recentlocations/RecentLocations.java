package com.WelreVio.model.recentlocations;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A place the app has located the user at, kept in recent_locations. Column names are the field
 * names, so renaming a field renames its column and breaks the checked-in Room code.
 */
@Entity(tableName = "recent_locations")
public class RecentLocations {

    /**
     * 0 until the row is inserted; the insert then lets SQLite assign the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String latitude;

    private String longitude;

    /**
     * "Others" for a located address, or the popular-location label for a server default zone.
     */
    private String address_type;

    private String address_text;

    /**
     * Set after the zone lookup, so it is null until then.
     */
    private String zone_id;

    public RecentLocations(String latitude, String longitude, String address_type, String address_text) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address_type = address_type;
        this.address_text = address_text;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress_type() {
        return address_type;
    }

    public String getAddress_text() {
        return address_text;
    }

    public String getZone_id() {
        return zone_id;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }
}
