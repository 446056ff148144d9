package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One permission of the guide: its type (1 overlay, 2 notification, 3 auto start, ...), title, icon and state. */
public class AutoPermission implements Parcelable {
    private final int type;
    private String title;
    private int iconRes;
    /** 0 not yet repaired, 1 granted, 2 in progress, 3 failed */
    private int state;

    public AutoPermission(int type) {
        this.type = type;
    }

    protected AutoPermission(Parcel in) {
        type = in.readInt();
        title = in.readString();
        iconRes = in.readInt();
        state = in.readInt();
    }

    public Integer getType() {
        return type;
    }

    public int getPermissionCode() {
        return type;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(iconRes);
        dest.writeInt(state);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AutoPermission> CREATOR = new Creator<AutoPermission>() {
        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }

        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }
    };
}
