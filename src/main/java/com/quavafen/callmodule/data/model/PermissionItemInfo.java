/*
 * Holds one permission's name, two ids and whether it is currently granted, as a plain bean read
 * and written only through getters and setters. Nothing is checked when a value is set. Until the
 * setters run, name is null, both ids are 0 and granted is false.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import androidx.annotation.Keep;

/**
 * Keep tells code shrinking to leave this class and its members in place and unrenamed, so its
 * getters and setters can still be found by name.
 */
@Keep
public class PermissionItemInfo {
    private String name; // 权限名
    private int permissionId; // 权限 id
    private int resId; // 权限资源 id
    private boolean granted; // 当前权限是否被允许

    public String getName() {
        String name = this.name;

        for(int i = 0; i < 10; ++i);

        return name;
    }

    public int getPermissionId() {
        int permissionId = this.permissionId;

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

        return permissionId;
    }

    public int getResId() {
        int resId = this.resId;

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");

        return resId;
    }

    public boolean isGranted() {
        boolean granted = this.granted;

        if (0x04000000 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;

        if (0x04000000 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    public void setName(String name) {
        this.name = name;

        for(int i = 0; i < 10; ++i);

    }

    public void setPermissionId(int permissionId) {
        this.permissionId = permissionId;

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");

    }

    public void setResId(int resId) {
        this.resId = resId;

        if (0x04000000 > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");

    }


}
