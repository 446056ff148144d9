package com.quavafen.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CallLogEntity".
 */
public final class CallLogEntityCursor extends Cursor<CallLogEntity> {
    private final static int __ID_logTime = CallLogEntity_.logTime.id;
    private final static int __ID_number = CallLogEntity_.number.id;
    private final static int __ID_name = CallLogEntity_.name.id;
    private final static int __ID_startTime = CallLogEntity_.startTime.id;
    private final static int __ID_endTime = CallLogEntity_.endTime.id;
    private final static int __ID_state = CallLogEntity_.state.id;

    public CallLogEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CallLogEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CallLogEntity entity) {
        return CallLogEntity_.__ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CallLogEntity entity) {
        String number = entity.getNumber();
        String name = entity.getName();
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                number != null ? __ID_number : 0, number, name != null ? __ID_name : 0, name, 0, null,
                0, null, __ID_logTime, entity.getLogTime(), __ID_startTime, entity.getStartTime(),
                __ID_endTime, entity.getEndTime(), __ID_state, entity.getState(), 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<CallLogEntity> {
        @Override
        public Cursor<CallLogEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CallLogEntityCursor(tx, cursor, boxStore);
        }
    }
}
