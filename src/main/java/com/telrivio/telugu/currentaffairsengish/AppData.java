/*
 * Plain data holder used either as a level with a percentage or as a title with a description,
 * plus an ID. It can travel through a Parcel: writeToParcel and the Parcel constructor must keep
 * the same field order (level, percentage, title, desc). ID is not written, so a copy rebuilt from
 * a Parcel has ID 0.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.os.Parcel;
import android.os.Parcelable;

public class AppData implements Parcelable{


    public static final Creator<AppData> CREATOR = new Creator<AppData>() {
        @Override
        public AppData createFromParcel(Parcel source) {
            return new AppData(source);
        }

        @Override
        public AppData[] newArray(int size) {
            return new AppData[size];
        }
    };

    public AppData() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other puts values into the wrong fields.
     */
    public AppData(Parcel in) {
        this.level = in.readString();
        this.percentage = in.readDouble();
        this.title = in.readString();
        this.desc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.level);
        dest.writeDouble(this.percentage);
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    private String level;
    private double percentage;
    private int ID;
    private String title;
    private String desc;

    public AppData(String level, double percentage) {
        this.level = level;
        this.percentage = percentage;
    }
    /**
     * Leaves level null and percentage at 0.0; the list adapter reads only the title from these
     * items.
     */
    public AppData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }


    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
