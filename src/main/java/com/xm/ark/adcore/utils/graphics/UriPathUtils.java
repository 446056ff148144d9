/*
 * Turns document, content and file URIs into filesystem paths, and decodes image files downsampled
 * to a target size. getFilePath chooses a branch by provider authority or URI scheme; the media
 * and generic content branches read one column through getDataColumn. decodeSampledBitmap opens
 * the file twice, first for the bounds and then for the scaled pixels.
 */
package com.xm.ark.adcore.utils.graphics;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.quavafen.callshow.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriPathUtils {
    static {
        StringDecoder.decode("");
    }

    /**
     * Returns the first row's value of one decoded column, or null when the cursor is null or
     * empty. It throws if the column is absent, and the finally block always closes the cursor.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = StringDecoder.decode("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static String getFilePath(final Context context, final Uri uri) {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The document id is split into a type and a relative path. Only the matching type
            // yields a path under external storage; other types fall through to null. An id
            // without the separator makes split[1] throw.
            if (StringDecoder.decode("").equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }
            } else if (StringDecoder.decode("").equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document id must parse as a long; otherwise Long.valueOf throws
                // NumberFormatException.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode("")), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (StringDecoder.decode("").equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(""));
                final String type = split[0];
                Uri contentUri = null;
                if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = StringDecoder.decode("");
                final String[] selectionArgs = new String[]{
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {

            // For this authority the path is the last segment, so no query is needed.
            if (StringDecoder.decode("").equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }

            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    public static Bitmap decodeSampledBitmap(String path, int width, int height) {
        Bitmap bitmapNew = null;
        try {
            File file = new File(path);
            // 加载获取图片的大小尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }


            // 2、根据原图的宽高、目标的宽高计算出缩放率
            int scale = 1;

            // Doubles the scale while one more halving still meets both targets. For example, a
            // 4000x3000 image for 1000x700 goes 1, 2, 4, then stops because 4000/4/2 is 500, which
            // is below 1000.
            while (options.outWidth / scale / 2 >= width &&
                    options.outHeight / scale / 2 >= height) {
                scale *= 2;
            }

            // 3、生成最终的压缩的图片
            BitmapFactory.Options op2 = new BitmapFactory.Options();
            op2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                bitmapNew = BitmapFactory.decodeStream(in, null, op2);
            }
        } catch (IOException e) {
            // Only an IOException, such as a missing file, returns null here.
            e.printStackTrace();
            return null;
        }
        return bitmapNew;
    }
}
