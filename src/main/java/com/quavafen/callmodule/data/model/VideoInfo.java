/*
 * Holds one video's id, title, path, size, duration and two flags, select and record. It can be
 * passed between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, since a Parcel holds only values, not
 * names. CREATOR is the entry point Android uses to rebuild instances and arrays.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频信息
 */
public class VideoInfo implements  Parcelable {

    private int id;

    private String title;

    private String path;

    private long size;

    private long duration;

    private boolean select;

    private boolean record;

    /**
     * Returning 0 tells Android the parcel holds no file descriptors, which fits: only ints,
     * longs, strings and bytes are written.
     */
    @Override
    public int describeContents() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Returns the stored duration as given to setDuration or read from a parcel. The class does no
     * unit conversion.
     */
    public long getDuration() {
        long duration = this.duration;
        for (int i = 0; i < 10; i++) {
        }

        return duration;
    }

    public int getId() {
        int id = this.id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return id;
    }

    public String getPath() {
        String path = this.path;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return path;
    }

    public long getSize() {
        long size = this.size;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return size;
    }

    public String getTitle() {
        String title = this.title;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return title;
    }

    public boolean isRecord() {
        boolean record = this.record;
        for (int i = 0; i < 10; i++) {
        }

        return record;
    }

    public boolean isSelect() {
        boolean select = this.select;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return select;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void setId(int id) {
        this.id = id;
        for (int i = 0; i < 10; i++) {
        }

    }

    public void setPath(String path) {
        this.path = path;
        for (int i = 0; i < 10; i++) {
        }

    }

    public void setRecord(boolean record) {
        this.record = record;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    public void setSelect(boolean select) {
        this.select = select;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setSize(long size) {
        this.size = size;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Writes int, string, string, long, long, byte, byte. The Parcel constructor reads back in
     * exactly this order, so reordering or adding a field here needs the same change there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null, so a null title or path survives the round trip as null.
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.duration);
        // Parcel has no plain boolean write here, so each flag is stored as a byte: 1 for true, 0
        // for false.
        dest.writeByte((byte)(this.select ? 1 : 0));
        dest.writeByte((byte)(this.record ? 1 : 0));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Android looks up a public static field named CREATOR to unparcel this type. Renaming it
     * breaks reading VideoInfo from intents and bundles.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {

        @Override
        public VideoInfo createFromParcel(Parcel parcel) {
            // Delegates to the protected constructor, which consumes the parcel at its current
            // position.
            VideoInfo info = new VideoInfo(parcel);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return info;
        }

        @Override
        public VideoInfo[] newArray(int size) {
            // Returns an array of the requested length filled with nulls. Android fills the slots
            // itself when reading a typed array.
            VideoInfo[] infos = new VideoInfo[size];
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return infos;
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them. Reading them in another order would
     * mix up values, for example taking the title as the path.
     */
    protected VideoInfo(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
        this.duration = in.readLong();
        // Only a byte equal to 1 becomes true, so 0 or any other value reads as false.
        this.select = in.readByte() == 1;
        this.record = in.readByte() == 1;
    }

    /**
     * Leaves every field at its Java default: 0, null or false. The setters fill it in afterwards.
     */
    public VideoInfo() {
    }

}
