/*
 * Packs a list of cached stats into one JSON payload and hands it to the controller for upload.
 * Each stat becomes an object holding its event name, session id, a parameter object and its age
 * relative to a single client time. The parameter object is the stat's content plus the batch
 * session id, the sender creation time and the stat's session id. A null or empty list, or a JSON
 * error, means nothing is uploaded.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.net.StatCacheNetController;
import com.xm.ark.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送批量统计
 */
final class StatBatchSender {
    /**
     * Must actually be a StatCacheNetController, or the cast before upload throws
     * ClassCastException.
     */
    private final StatCacheSource controller;
    private final long createTime;

    StatBatchSender(StatCacheSource controller) {
        this.controller = controller;
        // Elapsed time since boot, taken once, so every batch from this sender carries the same
        // value.
        createTime = SystemClock.elapsedRealtime();
    }


    void uploadBatch(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        final long sessionUuid = createTime;

        // 将获取到的数据队列统一转化成数据包
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Read once so all items share one reference. With clientTime 10000 and statCacheTime
            // 7000, the stored age is 3000.
            long clientTime = TimeCompat.currentTimeMillis();
            // One new session id per batch, shared by every item in it.
            final String batchSessionId = SceneUtil.newSessionId();
            for (Stat item : stats) {
                JSONObject dataItem = new JSONObject();
                dataItem.put(StringDecoder.decode(""), item.eventName);
                dataItem.put(StringDecoder.decode(""), item.sessionId);

                JSONObject paramValue;
                // Null or empty content starts a fresh object. Otherwise the content must parse as
                // a JSON object, or the JSONException ends the whole loop.
                if (TextUtils.isEmpty(item.content)) {
                    paramValue = new JSONObject();
                } else {
                    paramValue = new JSONObject(item.content);
                }
                paramValue.put(StringDecoder.decode(""), batchSessionId);
                paramValue.put(StringDecoder.decode(""), sessionUuid);
                paramValue.put(StringDecoder.decode(""), item.sessionId);
                dataItem.put(StringDecoder.decode(""), paramValue);
                dataItem.put(StringDecoder.decode(""), clientTime - item.statCacheTime);
                jsonArray.put(dataItem);
            }

            jsonObject.put(StringDecoder.decode(""), jsonArray);
        } catch (JSONException e) {
            String content = StringDecoder.decode("") + e;
            Logger.logError();
        }
        // Only a payload holding the expected key is kept; otherwise it is nulled and the method
        // returns without uploading.
        if (jsonObject.has(StringDecoder.decode(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            jsonObject = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (jsonObject == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        ((StatCacheNetController) controller).upload(jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
