package com.quavafen.callmodule.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Property;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ThemeData": 17 strings, then 27 numbers and flags, then the id.
 */
public final class ThemeDataCursor extends Cursor<ThemeData> {

    private static final Property<?>[] NUMBERS = {
            ThemeData_.likeCount, ThemeData_.showLikeCount, ThemeData_.type, ThemeData_.categoryId,
            ThemeData_.status, ThemeData_.addType, ThemeData_.templateType, ThemeData_.adLabel,
            ThemeData_.coverColor, ThemeData_.time, ThemeData_.ringtoneHot, ThemeData_.number,
            ThemeData_.isNew, ThemeData_.isLike, ThemeData_.isDown, ThemeData_.isCurrentTheme,
            ThemeData_.isTheme, ThemeData_.isLocal, ThemeData_.isVideoDownloadSuccess,
            ThemeData_.isImageDownloadSuccess, ThemeData_.isShowSetShowBtn, ThemeData_.isSelect,
            ThemeData_.isRecordAudio, ThemeData_.isCurrentWechatTheme, ThemeData_.isPlayingRingtone,
    };

    public ThemeDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ThemeData_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ThemeData entity) {
        return entity.getEntityId();
    }

    private static long flag(boolean value) {
        return value ? 1 : 0;
    }

    private void putStrings(int flags, Property<?>[] properties, String... values) {
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            ids[i] = values[i] != null ? properties[i].id : 0;
        }
        collect400000(cursor, 0, flags, ids[0], values[0], ids[1], values[1], ids[2], values[2], ids[3], values[3]);
    }

    @Override
    public final long put(ThemeData e) {
        putStrings(PUT_FLAG_FIRST, new Property[]{ThemeData_.id, ThemeData_.coverUrl, ThemeData_.detailCoverUrl, ThemeData_.shareUrl},
                e.getId(), e.getCoverUrl(), e.getDetailCoverUrl(), e.getShareUrl());
        putStrings(0, new Property[]{ThemeData_.title, ThemeData_.showTitle, ThemeData_.ringUrl, ThemeData_.videoUrl},
                e.getTitle(), e.getShowTitle(), e.getRingUrl(), e.getVideoUrl());
        putStrings(0, new Property[]{ThemeData_.imageUrl, ThemeData_.author, ThemeData_.path, ThemeData_.phoneNumber},
                e.getImageUrl(), e.getAuthor(), e.getPath(), e.getPhoneNumber());
        putStrings(0, new Property[]{ThemeData_.ringtone, ThemeData_.classifyId, ThemeData_.adId, ThemeData_.tag},
                e.getRingtone(), e.getClassifyId(), e.getAdId(), e.getTag());
        String songName = e.getSongName();
        collect313311(cursor, 0, 0, songName != null ? ThemeData_.songName.id : 0, songName, 0, null, 0, null, 0, null,
                ThemeData_.videoDownloadID.id, e.getVideoDownloadID(), ThemeData_.currentPage.id, e.getCurrentPage(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        long[] values = {
                e.getLikeCount(), e.getShowLikeCount(), e.getType(), e.getCategoryId(), e.getStatus(), e.getAddType(),
                e.getTemplateType(), e.getAdLabel(), e.getCoverColor(), e.getTime(), e.getRingtoneHot(), e.getNumber(),
                flag(e.isNew()), flag(e.isLike()), flag(e.isDown()), flag(e.isCurrentTheme()), flag(e.isTheme()),
                flag(e.isLocal()), flag(e.isVideoDownloadSuccess()), flag(e.isImageDownloadSuccess()),
                flag(e.isShowSetShowBtn()), flag(e.isSelect()), flag(e.isRecordAudio()),
                flag(e.isCurrentWechatTheme()), flag(e.isPlayingRingtone()), 0, 0, 0,
        };
        long id = 0;
        for (int i = 0; i < values.length; i += 4) {
            boolean last = i + 4 >= values.length;
            long[] ids = new long[4];
            for (int j = 0; j < 4; j++) {
                ids[j] = i + j < NUMBERS.length ? NUMBERS[i + j].id : 0;
            }
            id = collect004000(cursor, last ? e.getEntityId() : 0, last ? PUT_FLAG_COMPLETE : 0,
                    (int) ids[0], values[i], (int) ids[1], values[i + 1], (int) ids[2], values[i + 2], (int) ids[3], values[i + 3]);
        }
        e.setEntityId(id);
        return id;
    }

    @Internal
    static final class Factory implements CursorFactory<ThemeData> {
        @Override
        public Cursor<ThemeData> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ThemeDataCursor(tx, cursor, boxStore);
        }
    }
}
