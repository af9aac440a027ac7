/*
 * Holds one notification entry, which Jackson fills from JSON and which can be flattened into an
 * Android Parcel. writeToParcel and the Parcel constructor copy all seven strings in one fixed
 * order, and CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.WelreVio.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DetailsItem implements Parcelable {

    @JsonProperty("datetime")
    private String datetime;

    @JsonProperty("notification_read_status")
    private String notificationReadStatus;

    @JsonProperty("notification_title")
    private String notificationTitle;

    @JsonProperty("id")
    private String id;

    @JsonProperty("fullname")
    private String fullname;

    @JsonProperty("notification_message")
    private String notificationMessage;

    @JsonProperty("image")
    private String image;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * alone would shift each value into the wrong field, for example putting the title into
     * notificationReadStatus.
     */
    protected DetailsItem(Parcel in) {
        datetime = in.readString();
        notificationReadStatus = in.readString();
        notificationTitle = in.readString();
        id = in.readString();
        fullname = in.readString();
        notificationMessage = in.readString();
        image = in.readString();
    }

    /**
     * Jackson needs this empty constructor because it creates the object first and sets the fields
     * afterward; without it, the Parcel constructor would be the only one.
     */
    public DetailsItem() {
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild DetailsItem objects and
     * arrays from a Parcel.
     */
    public static final Creator<DetailsItem> CREATOR = new Creator<DetailsItem>() {
        @Override
        public DetailsItem createFromParcel(Parcel in) {
            return new DetailsItem(in);
        }

        @Override
        public DetailsItem[] newArray(int size) {
            return new DetailsItem[size];
        }
    };

    public String getDatetime() {
        return datetime;
    }

    public String getFullname() {
        return fullname;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public String getNotificationReadStatus() {
        return notificationReadStatus;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setNotificationReadStatus(String notificationReadStatus) {
        this.notificationReadStatus = notificationReadStatus;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    @Override
    public String toString() {
        // Leaves out image, so two items that differ only by image print the same.
        return
                "DataItem{" +
                        "datetime = '" + datetime + '\'' +
                        ",notification_read_status = '" + notificationReadStatus + '\'' +
                        ",notification_title = '" + notificationTitle + '\'' +
                        ",id = '" + id + '\'' +
                        ",fullname = '" + fullname + '\'' +
                        ",notification_message = '" + notificationMessage + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads; null strings are written and read
        // back as null.
        dest.writeString(datetime);
        dest.writeString(notificationReadStatus);
        dest.writeString(notificationTitle);
        dest.writeString(id);
        dest.writeString(fullname);
        dest.writeString(notificationMessage);
        dest.writeString(image);
    }
}
