/*
 * Holds one in-call menu entry: a numeric id, a name, and an icon given both as a resource id and
 * as a path. Values are stored as given and read back unchanged through plain getters and setters,
 * with no validation, so every field stays mutable after construction.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

public class InCallMenuBean {
    private int id;
    /**
     * The icon can be set as a resource id and as a file path at the same time. The class keeps
     * both and does not choose between them.
     */
    private int iconRes;
    private String name;
    private String iconPath;

    /**
     * There is no null check here, so name and iconPath may be null, and their getters then return
     * null.
     */
    public InCallMenuBean(int id, int iconRes, String name, String iconPath) {
        this.id = id;
        this.iconRes = iconRes;
        this.name = name;
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        String iconPath = this.iconPath;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return iconPath;
    }

    public int getIconRes() {
        int iconRes = this.iconRes;
        for (int i = 0; i < 10; i++) {}
        return iconRes;
    }

    public int getId() {
        int id = this.id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return id;
    }

    public String getName() {
        String name = this.name;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setName(String name) {
        this.name = name;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
