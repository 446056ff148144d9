package com.quavafen.callmodule.data.model;

import com.quavafen.callshow.StringDecoder;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CallLogEntity" (MyObjectBox entity 1, names hidden like the model's).
 */
public final class CallLogEntity_ implements EntityInfo<CallLogEntity> {

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = StringDecoder.decode("");

    public static final Class<CallLogEntity> __ENTITY_CLASS = CallLogEntity.class;

    public static final CursorFactory<CallLogEntity> __CURSOR_FACTORY = new CallLogEntityCursor.Factory();

    @Internal
    static final CallLogEntityIdGetter __ID_GETTER = new CallLogEntityIdGetter();

    public final static CallLogEntity_ __INSTANCE = new CallLogEntity_();

    public final static Property<CallLogEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, StringDecoder.decode(""), true, StringDecoder.decode(""));

    public final static Property<CallLogEntity> logTime = new Property<>(__INSTANCE, 1, 2, long.class, StringDecoder.decode(""));

    public final static Property<CallLogEntity> number = new Property<>(__INSTANCE, 2, 3, String.class, StringDecoder.decode(""));

    public final static Property<CallLogEntity> name = new Property<>(__INSTANCE, 3, 4, String.class, StringDecoder.decode(""));

    public final static Property<CallLogEntity> startTime = new Property<>(__INSTANCE, 4, 5, long.class, StringDecoder.decode(""));

    public final static Property<CallLogEntity> endTime = new Property<>(__INSTANCE, 5, 6, long.class, StringDecoder.decode(""));

    public final static Property<CallLogEntity> state = new Property<>(__INSTANCE, 6, 7, int.class, StringDecoder.decode(""));

    @SuppressWarnings("unchecked")
    public final static Property<CallLogEntity>[] __ALL_PROPERTIES = new Property[]{
            id, logTime, number, name, startTime, endTime, state
    };

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<CallLogEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<CallLogEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CallLogEntity> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<CallLogEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CallLogEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class CallLogEntityIdGetter implements IdGetter<CallLogEntity> {
        @Override
        public long getId(CallLogEntity object) {
            return object.getId();
        }
    }
}
