/*
 * Describes the TopTab entity to the ObjectBox library: its entity id, its names, its cursor
 * factory, how to read an object's id, and one Property object for each of its thirteen fields.
 * Each Property is built against the shared __INSTANCE and carries an ordinal, a property id, a
 * Java type and a name taken from StringDecoder.decode. __ALL_PROPERTIES lists them in ordinal
 * order, and __ID_PROPERTY picks entityId as the key. The getters return these static constants
 * unchanged, and TopTabIdGetter reads the key from a live object.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties of {@link TopTab}.
 */
public final class TopTab_ implements EntityInfo<TopTab> {

    /**
     * The value getEntityId reports. ObjectBox matches it against the entity's id in its model, so
     * it has to stay the same as that id.
     */
    public static final int __ENTITY_ID = 4;
    /**
     * getEntityName and getDbName both return this value.
     */
    public static final String __ENTITY_NAME = StringDecoder.decode("");
    public static final String __DB_NAME = StringDecoder.decode("");
    public static final Class<TopTab> __ENTITY_CLASS = TopTab.class;
    /**
     * getCursorFactory hands out this one shared factory instance.
     */
    public static final CursorFactory<TopTab> __CURSOR_FACTORY = new TopTabCursor.Factory();
    @Internal
    static final TopTabIdGetter __ID_GETTER = new TopTabIdGetter();

    /**
     * This must be declared before the Property fields. Java runs static initializers in source
     * order, so a Property built earlier would capture a null entity.
     */
    public final static TopTab_ __INSTANCE = new TopTab_();

    /**
     * Arguments are: owning entity info, ordinal (0 here), property id (1 here), Java type and
     * property name. For every property in this class the ordinal is the property id minus one.
     */
    public static final io.objectbox.Property<TopTab> id = new Property<>(__INSTANCE, 0, 1, int.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> categoryId = new Property<>(__INSTANCE, 1, 2, String.class, StringDecoder.decode(""));

    /**
     * This overload adds isId = true and a database name, which marks entityId as the key column.
     * That matches __ID_PROPERTY and TopTabIdGetter.
     */
    public static final io.objectbox.Property<TopTab> entityId = new Property<>(__INSTANCE, 2, 3, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> tabName = new Property<>(__INSTANCE, 3, 4, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> tabType = new Property<>(__INSTANCE, 4, 5, int.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> introduce = new Property<>(__INSTANCE, 5, 6, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> backgroundUrl = new Property<>(__INSTANCE, 6, 7, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> isSelect = new Property<>(__INSTANCE, 7, 8, boolean.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> selecteIcon = new Property<>(__INSTANCE, 8, 9, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> unselecteIcon = new Property<>(__INSTANCE, 9, 10, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> afterFontColor = new Property<>(__INSTANCE, 10, 11, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> beforeFontColor = new Property<>(__INSTANCE, 11, 12, String.class, StringDecoder.decode(""));

    public static final io.objectbox.Property<TopTab> classify = new Property<>(__INSTANCE, 12, 13, String.class, StringDecoder.decode(""));

    /**
     * The index of each entry must equal its ordinal. For example, entityId has ordinal 2 and sits
     * at index 2, and classify has ordinal 12 and sits last.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<TopTab>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            categoryId,
            entityId,
            tabName,
            tabType,
            introduce,
            backgroundUrl,
            isSelect,
            selecteIcon,
            unselecteIcon,
            afterFontColor,
            beforeFontColor,
            classify
    };

    /**
     * The key is the long entityId, not the int field named id. id is stored as an ordinary column
     * like the others.
     */
    public static final io.objectbox.Property<TopTab> __ID_PROPERTY = entityId;

    @Override
    public String getEntityName() {
        for (int i = 0; i < 10; i++) {
        }

        return __ENTITY_NAME;
        }

    @Override

    public Class<TopTab> getEntityClass() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return __ENTITY_CLASS;
        }

    @Override
    public int getEntityId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return __ENTITY_ID;
        }

    @Override
    public CursorFactory<TopTab> getCursorFactory() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return __CURSOR_FACTORY;
        }

    @Override
    public IdGetter<TopTab> getIdGetter() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return __ID_GETTER;
        }

    @Override
    public io.objectbox.Property<TopTab> getIdProperty() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return __ID_PROPERTY;
        }

    @Override
    public io.objectbox.Property<TopTab>[] getAllProperties() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return __ALL_PROPERTIES;
        }

    @Override
    public String getDbName() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return __ENTITY_NAME;
        }

    @Internal
    static final class TopTabIdGetter implements IdGetter<TopTab> {
        /**
         * Returns the object's entityId as the ObjectBox id. A null object throws
         * NullPointerException on the getEntityId call.
         */
        @Override
        public long getId(TopTab object) {
            long entityId = object.getEntityId();
            for (int i = 0; i < 10; i++) {
            }

            return entityId;
            }
    }

}
