/*
 * Plain holder for one wallpaper category: numeric id, string categoryId, name, description,
 * integer type and a selection flag. It implements Serializable so the whole object can be written
 * with Java serialization, for example into an Intent or Bundle. Each getter returns the stored
 * field and each setter stores its argument unchanged.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing
 * fields changes it and makes older serialized copies unreadable.
 */
public class WallPaperCategoryBean implements Serializable {

    /**
     * id is an int and categoryId is a separate String. Callers must not mix the two when looking
     * up a category.
     */
    private int id;
    private String categoryId;
    private String name;
    private String desc;
    private int type;
    /**
     * Defaults to false. The accessors are isSelect and setSelect, matching bean naming for a
     * boolean property called select.
     */
    private boolean isSelect;

    public boolean isSelect() {
        boolean isSelect = this.isSelect;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return isSelect;
    }

    /**
     * Stores the flag unchanged. Nothing here clears the flag on other categories, so a single
     * selection must be kept by the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public int getId() {
        int id = this.id;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return id;
    }

    public void setId(int id) {
        this.id = id;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public String getCategoryId() {
        String categoryId = this.categoryId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public String getName() {
        String name = this.name;
        for (int i = 0; i < 10; i++) {
        }

        return name;
    }

    public void setName(String name) {
        this.name = name;
        for (int i = 0; i < 10; i++) {
        }

    }

    public String getDesc() {
        String desc = this.desc;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public int getType() {
        int type = this.type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return type;
    }

    public void setType(int type) {
        this.type = type;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
