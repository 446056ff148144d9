/*
 * Caches statistic events in a Room database and drives their upload through a Handler whose
 * callback is this worker. The public schedule methods post message codes 104 (insert an event),
 * 103 (upload when enough rows are pending), 102 (mark session ids returned by the server) and 101
 * (maintenance), and dispatchMessage handles each in posting order. An upload picks pending rows
 * inside one transaction through call() and hands them to the batch sender. A locked database
 * leads to delayed retries carried by MessagePayload. Before each message, the invalidation
 * tracker's refresh runnable is replaced once, by reflection, with one that catches its
 * exceptions.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDatabaseHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据库的相关操作
 *
 */
public final class StatCacheWorker implements Handler.Callback, Callable<List<Stat>> {

    private final StatBatchSender statUploader;
    private final Handler handler;
    private final StatCallback callback;
    /**
     * Set only after the refresh runnable has been replaced; if the lookup throws or finds no
     * runnable it stays false and the hook is tried again on the next message.
     */
    private volatile boolean trackerHooked = false;

    public StatCacheWorker(StatCacheSource source, StatCallback callback) {
        statUploader = new StatBatchSender(source);
        this.callback = callback;
        // This worker is the handler's callback, so every posted message reaches handleMessage and
        // is processed one at a time.
        handler = AdStatLogUtil.createHandler(com.quavafen.callshow.StringDecoder.decode(""), this);
    }

    private void hookInvalidationTracker() {
        if (trackerHooked) {
            return; // 已经注入，直接返回
        }

        try {
            // 获取 StatDatabase 的 InvalidationTracker 实例
            InvalidationTracker tracker =
                    StatDatabaseHolder.getDatabase().getInvalidationTracker();

            // 使用反射获取它的私有 Runnable 成员
            Field refreshRunnableField = tracker.getClass().getDeclaredField(com.quavafen.callshow.StringDecoder.decode(""));
            refreshRunnableField.setAccessible(true);

            // 获取原始的 Runnable 对象
            Runnable originalRunnable = (Runnable) refreshRunnableField.get(tracker);
            if (originalRunnable == null) {
                return;  // 原始 Runnable 为 null，无法注入
            }

            // 用自定义的 Runnable 替代原始的 Runnable
            Runnable customRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs the tracker's original refresh; any exception it throws is caught
                        // here instead of escaping onto the thread that runs it.
                        originalRunnable.run();
                    } catch (Exception e) {
                        com.quavafen.callshow.StringDecoder.decode("");
                    }
                }
            };

            // 使用反射将自定义的 Runnable 替换掉原始的 Runnable
            refreshRunnableField.set(tracker, customRunnable);

            trackerHooked = true;  // 标记为已注入
        } catch (Exception e) {
            com.quavafen.callshow.StringDecoder.decode("");
        }
    }


    /**
     * Runs the hook, then dispatches. A locked database gets up to two delayed retries: the raw
     * payload is wrapped with retryCount 1 and resent after 3 s, then on a second lock retryCount
     * becomes 2 and it is resent after 5 s. A third lock finds retryCount 2 and rethrows.
     * Full-disk and disk I/O errors are printed and the message is dropped. Returning false lets
     * the Handler's own handleMessage run too.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException he) {
            // The looper recycles the message being handled after dispatch, so a copy is posted;
            // only the copy's obj is replaced.
            Message tMsg = Message.obtain(msg);
            Object payload = tMsg.obj;
            if (payload instanceof MessagePayload) {
                MessagePayload tPayload = (MessagePayload) payload;
                if (tPayload.retryCount != 1) {
                    throw he;
                }
                tPayload.retryCount++;
                // Ends a transaction left open on this thread by the failed attempt so the retry
                // does not run inside it.
                if (StatDatabaseHolder.getDatabase().inTransaction()) {
                    StatDatabaseHolder.getDatabase().endTransaction();
                }
                com.quavafen.callshow.StringDecoder.decode("");
                com.quavafen.callshow.StringDecoder.decode("");
                handler.sendMessageDelayed(tMsg, 5 * 1000L);
            } else {
                MessagePayload mPayload = new MessagePayload();
                mPayload.retryCount = 1;
                mPayload.payload = payload;
                tMsg.obj = mPayload;
                com.quavafen.callshow.StringDecoder.decode("");
                com.quavafen.callshow.StringDecoder.decode("");
                handler.sendMessageDelayed(tMsg, 3 * 1000L);
            }
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void dispatchMessage(Message msg) {
        Object payload = msg.obj;
        MessagePayload mPayload;
        Stat stat;
        switch (msg.what) {
            // Payloads arrive raw on the first attempt and wrapped in MessagePayload after a lock
            // retry, so each case unwraps both forms. A full disk here drops the event.
            case 104:
                //插入数据库
                if (payload instanceof MessagePayload) {
                    mPayload = (MessagePayload) payload;
                    stat = (Stat) mPayload.payload;
                } else {
                    stat = (Stat) payload;
                }
                try {
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                String log0 = com.quavafen.callshow.StringDecoder.decode("") + stat;
                AdStatLogUtil.log();
                break;
            case 102:
                // 组装上传所需要的 sessionIds
                JSONObject params;
                if (payload instanceof MessagePayload) {
                    mPayload = (MessagePayload) payload;
                    params = (JSONObject) mPayload.payload;
                } else {
                    params = (JSONObject) payload;
                }
                // Collects one id string per object in the array; two objects give two ids, while
                // a missing or empty array leaves the list null and nothing is marked.
                List<String> updateSessionId = null;
                if (params != null) {
                    JSONArray sessionIdArray = params.optJSONArray(com.quavafen.callshow.StringDecoder.decode(""));
                    if (sessionIdArray != null && sessionIdArray.length() != 0) {
                        updateSessionId = new ArrayList<>(sessionIdArray.length());
                        for (int index = 0; index < sessionIdArray.length(); index++) {
                            updateSessionId.add(sessionIdArray
                                    .optJSONObject(index).optString(com.quavafen.callshow.StringDecoder.decode("")));
                        }
                    }
                }

                if (updateSessionId != null && !updateSessionId.isEmpty()) {
                    StatDatabaseHolder.getStatDao().markUploaded(updateSessionId);
                    String log = com.quavafen.callshow.StringDecoder.decode("") + updateSessionId;
                    AdStatLogUtil.log();
                }
                break;
            case 103:
                com.quavafen.callshow.StringDecoder.decode("");
                AdStatLogUtil.log();
                int needTransfer;
                if (payload instanceof MessagePayload) {
                    mPayload = (MessagePayload) payload;
                    needTransfer = (Integer) mPayload.payload;
                } else {
                    needTransfer = (Integer) payload;
                }

                // 获取待上传的数量
                int itemCount = 0;
                try {
                    // A failed count is treated as zero, so nothing is uploaded.
                    itemCount = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception e) {
                    com.quavafen.callshow.StringDecoder.decode("");
                }
                // The callback is told state 2 whenever rows are pending, even when the count is
                // below the threshold and no upload follows.
                if (callback != null && itemCount != 0) {
                    ((DefaultStatCallback) callback).notifyState(2);
                }
                // With threshold 10, 5 pending rows stop here while 12 go on to upload.
                if (itemCount == 0 || itemCount < needTransfer) {
                    break;
                }

                // When the scene-ad service reports Android ID as disabled, the pending rows stay
                // untouched for a later trigger.
                if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                    com.quavafen.callshow.StringDecoder.decode("");

                    AdStatLogUtil.log();
                    return;
                }
                try {
                    // runInTransaction calls call(), so deleting uploaded rows, reading pending
                    // rows and marking them as sending happen together; the returned list,
                    // possibly empty, then goes to the sender.
                    List<Stat> stats = StatDatabaseHolder.getDatabase().runInTransaction(this);
                    statUploader.uploadBatch(stats);
                    String log = com.quavafen.callshow.StringDecoder.decode("") + stats;
                    AdStatLogUtil.log();
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                break;
            // Takes no payload; a lock retry wraps a null payload, which this case ignores.
            case 101:
                // 备份待删除的数据
                StatDatabaseHolder.getStatDao().resetUnconfirmed();

                // 删除无用的数据
                StatDatabaseHolder.getStatDao().deleteUploaded();
                com.quavafen.callshow.StringDecoder.decode("");
                AdStatLogUtil.log();
                break;
            default:
                break;
        }
    }


    /**
     * 供 runInTransaction 在事务中调用
     */
    @Override
    public List<Stat> call() throws Exception {
        return collectPendingStats();
    }

    /**
     * 收集待上传的统计信息
     */
    public List<Stat> collectPendingStats() throws Exception {

        // 删除无用的数据
        StatDatabaseHolder.getStatDao().deleteUploaded();

        // 查询待上传的数据，失败时返回空列表
        List<Stat> statList;
        // If reading pending rows fails the list is empty, so no row is marked and an empty list
        // is returned.
        try {
            statList = StatDatabaseHolder.getStatDao().getPending();
        } catch (Exception e) {
            statList = new ArrayList<>();
            com.quavafen.callshow.StringDecoder.decode("");
        }

        // 更新待上传的数据
        List<String> updateSessionId = new ArrayList<>();
        if (!statList.isEmpty()) {
            // 更新本地缓存待上传的字段
            for (Stat stat : statList) {
                updateSessionId.add(stat.sessionId);
            }
            StatDatabaseHolder.getStatDao().markSending(updateSessionId);
        }
        return statList;
    }

    /**
     * 记录统计事件
     * @param event   事件名称
     * @param content 统计内容
     */
    public void recordEvent(String event, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SceneUtil.newSessionId();
        stat.eventName = event;
        // A null content is stored as an empty string; both upload flags start false and the row
        // gets a fresh session id and the current time.
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = TimeCompat.currentTimeMillis();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        // The insert happens later on the handler's thread, not during this call.
        Message message = handler.obtainMessage(104, stat);

        handler.sendMessage(message);
    }


    /**
     * 触发上传逻辑
     * @param needTransfer 上传的阈值
     */
    public void scheduleTransfer(int needTransfer) {
        Message message = handler.obtainMessage(103, needTransfer);
        handler.sendMessage(message);
    }

    /**
     * 维护统计
     */
    public void scheduleMaintenance() {
        Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
    }

    /**
     * 标记已上传的数据
     */
    public void scheduleUpload(JSONObject controlConfig) {
        // The config is parsed on the caller's thread; the 102 case then reads the session-id
        // array from the result.
        JSONObject params = NetSeverUtils.parseParamJsonObject(controlConfig);
        Message message = handler.obtainMessage(102, params);
        handler.sendMessage(message);
    }

    /**
     * Marks a message as already retried after a lock: retryCount is 1 after the first retry and 2
     * after the second, and payload holds the original obj.
     */
    private static class MessagePayload {

        int retryCount;

        Object payload;
    }
}
