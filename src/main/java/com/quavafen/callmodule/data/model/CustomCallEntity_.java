/*
 * Describes CustomCallEntity to ObjectBox: its entity id 2, its names, the eleven properties with
 * their ordinals and schema ids, which property is the id, how to read an object's id and how to
 * create a cursor for it. CustomCallEntityCursor takes its property ids and __ID_GETTER from here,
 * and the cursor's Factory is what getCursorFactory returns. Every member is static and built once
 * during class initialisation, in declaration order.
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
 * Properties for entity "CustomCallEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CustomCallEntity_ implements EntityInfo<CustomCallEntity> {

    /**
     * Must stay equal to the literal 2 that getEntityId returns.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = StringDecoder.decode("");

    public static final String __DB_NAME = StringDecoder.decode("");

    public static final Class<CustomCallEntity> __ENTITY_CLASS = CustomCallEntity.class;

    /**
     * One factory serves every transaction, and each createCursor call on it yields a fresh
     * CustomCallEntityCursor.
     */
    public static final CursorFactory<CustomCallEntity> __CURSOR_FACTORY = new CustomCallEntityCursor.Factory();

    @Internal
    static final CustomCallEntityIdGetter __ID_GETTER = new CustomCallEntityIdGetter();

    /**
     * This is declared before the Property fields because Java runs static initialisers in text
     * order. If it were moved below them, each Property would be built with a null entity.
     */
    public final static CustomCallEntity_ __INSTANCE = new CustomCallEntity_();

    /**
     * Ordinal 0, schema id 1. This is the only property built with the extra true flag, and it is
     * the same object as __ID_PROPERTY.
     */
    public final static Property<CustomCallEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    /**
     * From here on, each property's ordinal is one less than its schema id: acceptWay is ordinal 1
     * and id 2. The cursor writes by schema id, not ordinal.
     */
    public final static Property<CustomCallEntity> acceptWay = new Property<>(__INSTANCE, 1, 2, int.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> acceptRes = new Property<>(__INSTANCE, 2, 3, int.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> rejectRes = new Property<>(__INSTANCE, 3, 4, int.class, StringDecoder.decode(""));

    /**
     * The three String properties (acceptPath, rejectPath, centerPath) are the only ones the
     * cursor's put skips when null. The int properties are written on every put.
     */
    public final static Property<CustomCallEntity> acceptPath = new Property<>(__INSTANCE, 4, 5, String.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> rejectPath = new Property<>(__INSTANCE, 5, 6, String.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> wayId = new Property<>(__INSTANCE, 6, 7, int.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> btnId = new Property<>(__INSTANCE, 7, 8, int.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> centerRes = new Property<>(__INSTANCE, 8, 9, int.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> centerPath = new Property<>(__INSTANCE, 9, 10, String.class, StringDecoder.decode(""));

    public final static Property<CustomCallEntity> type = new Property<>(__INSTANCE, 10, 11, int.class, StringDecoder.decode(""));

    /**
     * Listed in ordinal order, 0 to 10. The array must stay below the Property fields, or it would
     * capture nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CustomCallEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            acceptWay,
            acceptRes,
            rejectRes,
            acceptPath,
            rejectPath,
            wayId,
            btnId,
            centerRes,
            centerPath,
            type
    };

    public final static Property<CustomCallEntity> __ID_PROPERTY = id;

    @Override
    public String getDbName() {
        String dbName = __ENTITY_NAME;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return dbName;
    }

    @Override
    public Property<CustomCallEntity>[] getAllProperties() {
        Property<CustomCallEntity>[] properties = __ALL_PROPERTIES;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return properties;
    }

    @Override
    public Property<CustomCallEntity> getIdProperty() {
        Property<CustomCallEntity> property = __ID_PROPERTY;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return property;
    }

    @Override
    public IdGetter<CustomCallEntity> getIdGetter() {
        CustomCallEntityIdGetter getter = __ID_GETTER;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return getter;
    }

    @Override
    public CursorFactory<CustomCallEntity> getCursorFactory() {
        CursorFactory<CustomCallEntity> factory = __CURSOR_FACTORY;
        for (int i = 0; i < 10; i++) {}
        return factory;
    }

    @Internal
    static final class CustomCallEntityIdGetter implements IdGetter<CustomCallEntity> {
        @Override
        public long getId(CustomCallEntity object) {
            long id = object.getId();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return id;
        }
    }

    @Override
    public String getEntityName() {
        String name = __ENTITY_NAME;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return name;
    }

    @Override
    public Class<CustomCallEntity> getEntityClass() {
        Class<CustomCallEntity> entityClass = __ENTITY_CLASS;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return entityClass;
    }

    @Override
    public int getEntityId() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 2;
    }
}
