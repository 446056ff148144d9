/*
 * Carries one page of wallpaper records plus counters named total, size, current and pages, flags
 * named searchCount, hitCount and optimizeCountSql, and an untyped orders list. RecordsBean
 * describes each record: ids, title, type codes, source URLs, duration, flags, category name,
 * wpEntry and status. Both classes implement Serializable so a whole result can be passed through
 * Java serialization, and all accessors store and return values unchanged. No method recomputes
 * pages or total from records, so the counters are only as consistent as whoever filled them in.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import java.io.Serializable;
import java.util.List;

public class WallPaperSourceBean implements Serializable {

    /**
     * Counter fields are plain ints with no range checks. A value never set reads back as 0.
     */
    private int total;
    private int size;
    private int current;
    private boolean searchCount;
    private int pages;
    /**
     * Null until setRecords is called. Callers iterating over it must handle null.
     */
    private List<RecordsBean> records;
    /**
     * The element type is unchecked. Every element must itself be Serializable for Java
     * serialization of this object to succeed.
     */
    private List<?> orders;
    /**
     * hitCount and optimizeCountSql are stored flags only. Nothing in this class reads them to
     * change behaviour.
     */
    private boolean hitCount;
    private boolean optimizeCountSql;

    /**
     * Returns the stored flag, which is false unless set.
     */
    public boolean isHitCount() {
        boolean hitCount = this.hitCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        boolean optimizeCountSql = this.optimizeCountSql;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return optimizeCountSql;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Returns total exactly as set. It is never derived from the size of records.
     */
    public int getTotal() {
        int total = this.total;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * size is a separate int from records.size(). The two can differ, for example on a last
     * partial page.
     */
    public int getSize() {
        int size = this.size;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return size;
    }

    public void setSize(int size) {
        this.size = size;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Returns the stored current value with no bounds check against pages.
     */
    public int getCurrent() {
        int current = this.current;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public boolean isSearchCount() {
        boolean searchCount = this.searchCount;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * Returns pages as set. No computation from total and size is done here.
     */
    public int getPages() {
        int pages = this.pages;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it show up in this object.
     */
    public List<RecordsBean> getRecords() {
        List<RecordsBean> records = this.records;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return records;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here. Passing
     * null is allowed.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Elements come back as an unknown type. Callers must cast them to whatever they expect.
     */
    public List<?> getOrders() {
        List<?> orders = this.orders;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return orders;
    }

    /**
     * Accepts a list of any element type and stores the reference as given.
     */
    public void setOrders(List<?> orders) {
        this.orders = orders;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * One wallpaper record. It is static and Serializable on its own, which lets a List of it
     * inside WallPaperSourceBean be serialized, and lets it be created without an outer instance.
     */
    public static class RecordsBean implements Serializable {

        /**
         * This id is a long, while WallPaperCategoryBean uses an int id. categoryId links a record
         * to a category through its String form.
         */
        private long id;
        private String categoryId;
        private String title;
        private int type;
        /**
         * type and addType are two independent int codes. This class gives neither a meaning or a
         * range.
         */
        private int addType;
        private String sourceUrl;
        /**
         * A second URL kept beside sourceUrl. Either may be null, and neither is checked.
         */
        private String sourceUrlSmall;
        private String relationId;
        private long duration;
        /**
         * locationType and adType are stored booleans. Only adType gets an explicit starting value
         * in the constructor.
         */
        private boolean locationType;
        private boolean adType;
        private String categoryName;
        private String wpEntry;
        private int status;

        /**
         * Starts categoryName and wpEntry as empty strings, so their getters return "" rather than
         * null until set. Other String fields still start as null. Java deserialization does not
         * run this constructor, so deserialized values come from the stream.
         */
        public RecordsBean() {
            this.categoryName = "";
            this.adType = false;
            this.wpEntry = "";
        }

        /**
         * Returns the long id, which is 0 until set.
         */
        public long getId() {
            long id = this.id;
            for (int i = 0; i < 10; i++) {
            }

            return id;
        }

        public void setId(long id) {
            this.id = id;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * Returns the String categoryId, which is null until set.
         */
        public String getCategoryId() {
            String categoryId = this.categoryId;
            for (int i = 0; i < 10; i++) {
            }

            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * Returns the title, which may be null.
         */
        public String getTitle() {
            String title = this.title;
            for (int i = 0; i < 10; i++) {
            }

            return title;
        }

        public void setTitle(String title) {
            this.title = title;
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        /**
         * Returns the raw type code. No mapping to names is done here.
         */
        public int getType() {
            int type = this.type;
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return type;
        }

        public void setType(int type) {
            this.type = type;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }

        public int getAddType() {
            int addType = this.addType;
            for (int i = 0; i < 10; i++) {
            }

            return addType;
        }

        /**
         * Stores addType without validation. Any int, including negatives, is kept.
         */
        public void setAddType(int addType) {
            this.addType = addType;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

        /**
         * Returns the URL string exactly as stored. No parsing or validation is done.
         */
        public String getSourceUrl() {
            String sourceUrl = this.sourceUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        public String getSourceUrlSmall() {
            String sourceUrlSmall = this.sourceUrlSmall;
            for (int i = 0; i < 10; i++) {
            }

            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

        }

        /**
         * relationId is a free String. This class does not resolve it to any other object.
         */
        public String getRelationId() {
            String relationId = this.relationId;
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
            for (int i = 0; i < 10; i++) {
            }

        }

        /**
         * Returns duration as stored. The class fixes no unit.
         */
        public long getDuration() {
            long duration = this.duration;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return duration;
        }

        /**
         * Stores any long, including 0 or negative values.
         */
        public void setDuration(long duration) {
            this.duration = duration;
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

        }

        public boolean isLocationType() {
            boolean locationType = this.locationType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return locationType;
        }

        public void setLocationType(boolean locationType) {
            this.locationType = locationType;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }

        /**
         * Returns false unless setAdType(true) was called, because the constructor sets it to
         * false.
         */
        public boolean isAdType() {
            boolean adType = this.adType;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
            for (int i = 0; i < 10; i++) {
            }

        }

        /**
         * Returns "" for a fresh record because of the constructor default. It returns null only
         * if setCategoryName(null) was called.
         */
        public String getCategoryName() {
            String categoryName = this.categoryName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return categoryName;
        }

        /**
         * Replaces the "" default. A null argument is kept as null.
         */
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * Like categoryName, returns "" until set to something else.
         */
        public String getWpEntry() {
            String wpEntry = this.wpEntry;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return wpEntry;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }

        /**
         * Returns the stored status int, which is 0 until set. Its values are not interpreted
         * here.
         */
        public int getStatus() {
            int status = this.status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return status;
        }

        /**
         * Stores the status unchanged. No state transitions are checked.
         */
        public void setStatus(int status) {
            this.status = status;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }
}
