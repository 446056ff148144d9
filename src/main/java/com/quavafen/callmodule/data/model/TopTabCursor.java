/*
 * Reads and writes TopTab objects for ObjectBox. The nested Factory builds one cursor per
 * transaction and native cursor handle, and getId delegates to the id getter held by TopTab_. put
 * sends the object's fields to the native cursor in three chained collect calls, then stores the
 * returned key back on the object. The property ids are copied from TopTab_ into static fields
 * once at class load.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TopTab".
 */
@SuppressWarnings("unused")
public final class TopTabCursor extends Cursor<TopTab> {
    /**
     * ObjectBox calls createCursor whenever a transaction needs a TopTab cursor; each call returns
     * a new TopTabCursor bound to that transaction and handle.
     */
    @Internal
    static final class Factory implements CursorFactory<TopTab> {
        @Override
        public Cursor<TopTab> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            TopTabCursor topTabCursor = new TopTabCursor(tx, cursorHandle, boxStoreForEntities);
            if (android.os.Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return topTabCursor;
        }
    }

    /**
     * Reuses the getter owned by TopTab_ instead of creating a new one for each cursor.
     */
    private static final TopTab_.TopTabIdGetter ID_GETTER = TopTab_.__ID_GETTER;

    /**
     * Model property ids cached from TopTab_ at class load; put passes them to the collect calls
     * so each value reaches its column.
     */
    private static final int __ID_id = TopTab_.id.id;
    private static final int __ID_categoryId = TopTab_.categoryId.id;
    private static final int __ID_tabName = TopTab_.tabName.id;
    private static final int __ID_tabType = TopTab_.tabType.id;
    private static final int __ID_introduce = TopTab_.introduce.id;
    private static final int __ID_backgroundUrl = TopTab_.backgroundUrl.id;
    private static final int __ID_isSelect = TopTab_.isSelect.id;
    private static final int __ID_selecteIcon = TopTab_.selecteIcon.id;
    private static final int __ID_unselecteIcon = TopTab_.unselecteIcon.id;
    private static final int __ID_afterFontColor = TopTab_.afterFontColor.id;
    private static final int __ID_beforeFontColor = TopTab_.beforeFontColor.id;
    private static final int __ID_classify = TopTab_.classify.id;


    /**
     * Passing TopTab_.__INSTANCE gives the base cursor the entity's metadata: its properties, id
     * property and entity id.
     */
    public TopTabCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopTab_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopTab entity) {
        // The key comes from the shared getter, which reads the entity-id field of the object.
        long id = ID_GETTER.getId(entity);
        long timeLimit = 67108864;
        if (timeLimit > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        long tempLong = java.lang.Math.floorDiv(12, 10);
        if (tempLong < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return id;
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TopTab entity) {
        String categoryId = entity.getCategoryId();
        // A null string gets property id 0, so the collect call skips that slot and writes nothing
        // for the field, instead of storing an empty value.
        int __id1 = categoryId != null ? __ID_categoryId : 0;
        String tabName = entity.getTabName();
        int __id2 = tabName != null ? __ID_tabName : 0;
        String introduce = entity.getIntroduce();
        int __id3 = introduce != null ? __ID_introduce : 0;
        String backgroundUrl = entity.getBackgroundUrl();
        int __id4 = backgroundUrl != null ? __ID_backgroundUrl : 0;

        // Opens the put with PUT_FLAG_FIRST and sends up to four strings; the key is passed as 0
        // because only the final collect call carries it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, categoryId, __id2, tabName, __id3, introduce, __id4, backgroundUrl);

        String selecteIcon = entity.getSelecteIcon();
        int __id8 = selecteIcon != null ? __ID_selecteIcon : 0;
        String unselecteIcon = entity.getUnselecteIcon();
        int __id9 = unselecteIcon != null ? __ID_unselecteIcon : 0;
        String afterFontColor = entity.getAfterFontColor();
        int __id10 = afterFontColor != null ? __ID_afterFontColor : 0;
        String beforeFontColor = entity.getBeforeFontColor();
        int __id11 = beforeFontColor != null ? __ID_beforeFontColor : 0;

        // Middle call of the chain, with flags 0: it neither starts nor finishes the put, and only
        // adds the four icon and font-colour strings.
        collect400000(cursor, 0, 0, __id8, selecteIcon, __id9, unselecteIcon, __id10, afterFontColor, __id11, beforeFontColor);

        String classify = entity.getClassify();
        int __id12 = classify != null ? __ID_classify : 0;

        // The last call passes the entity id as the key and PUT_FLAG_COMPLETE, which writes the
        // row and returns its key. Unused slots are filled with property id 0 and a null or zero
        // value. isSelect is stored as 1 or 0. A TopTab whose entity id is 0 is stored as a new
        // object and receives a fresh key.
        long id = collect313311(cursor, entity.getEntityId(), PUT_FLAG_COMPLETE, __id12, classify, 0, null, 0, null, 0, null, __ID_id, entity.getId(), __ID_tabType, entity.getTabType(), __ID_isSelect, entity.isSelect() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writes the key back to the object, so the next put of the same object updates its row
        // instead of inserting another one.
        entity.setEntityId(id);

        long tempLong = 67108864;
        if (tempLong > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // Same value as the one just stored on the entity.
        return id;
    }
}
