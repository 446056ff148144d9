/*
 * Warms the video proxy cache ahead of playback by running PreloadTask downloads on a small thread
 * pool and tracking them by URL in a synchronized map. preload skips URLs already cached to the
 * requested percent, then registers and submits a task. getCachedUrl cancels a URL's task at play
 * time and swaps in the proxy URL once enough of the video is on disk.
 */
package com.quavafen.callmodule.videocache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.ProxyCacheException
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 预加载管理工具类，支持快速缓存指定视频url
 */
class PreloadManager(context: Context) {
    // 视频预加载任务执行线程池
    private val executor: ExecutorService = ThreadPoolExecutor(0, 3, 30L, TimeUnit.SECONDS, SynchronousQueue())

    private var enabled: Boolean = true
    /**
     * Comes from ProxyServerHolder, so every PreloadManager shares the same cache files and proxy
     * URLs.
     */
    private val proxyServer: HttpProxyCacheServer = ProxyServerHolder.getProxyServer(context)

    // 待预加载视频队列，以url做key
    private val tasks: MutableMap<String, PreloadTask> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * 判断指定的视频url是否已缓存
     * @param url 视频url
     * @return true为已缓存
     */
    private fun isFullyCached(url: String, percent: Int): Boolean {
        val cacheFile = proxyServer.getCacheFile(url)
        return if (cacheFile.exists()) {
            // A finished cache file under 1 KB is deleted and treated as not cached, so the next
            // preload fetches it again.
            if (cacheFile.length() < 1024) {
                cacheFile.delete()
                false
            } else {
                true
            }
        } else {
            val partFile = proxyServer.getTempCacheFile(url)
            if (partFile.exists()) {
                try {
                    // For example, percent 20 of a 5,000,000-byte source needs a partial file of
                    // at least 1,000,000 bytes; a ProxyCacheException counts as not cached.
                    val isAvailable = partFile.length() >= percent.toDouble() / 100.0 * Math.abs(proxyServer.getClients(url).proxyCache.source.length()).toDouble();
                    isAvailable
                } catch (e: ProxyCacheException) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * 预加载指定视频url，可以控制预加载程度
     * @param url     视频url
     * @param percent 百分之几的预加载(每个预加载任务对应各自的百分比)
     */
    fun preload(url: String, percent: Int) {
        val fullyCached = isFullyCached(url, percent);
        if (fullyCached) {
            return;
        }

        val task = PreloadTask()
        task.url = url
        task.percent = percent
        task.proxyServer = proxyServer

        // Seven entries trigger a full clear before adding, so the map never holds more than
        // seven; a repeated URL replaces its earlier task without cancelling it.
        if (tasks.size > 6) {
            tasks.clear()
        }
        tasks[url] = task

        if (enabled) {
            task.listener = object : PreloadTask.PreloadListener {
                override fun onStart() {
                }

                override fun onSuccess() {
                }

                override fun onFail(code: Int, msg: String) {
                }

                // Reached only from downloadPrefix's finally block, so a task that skips the
                // download stays in the map until it is cleared.
                override fun onFinish() {
                    tasks[task.url]?.run { tasks.remove(task.url) }
                    enabled = true
                    synchronized(this) {
                        // 队列中还有任务时，再次提交当前任务
                        if (tasks.isNotEmpty()) {
                            task.start(executor)
                        }
                    }
                }

                override fun onCancel() {
                }
            }
            task.start(executor)
        }
    }

    /**
     * 取消指定的视频预加载（在真正要播放的时候调用）
     * @param url 视频url
     * @return 已缓存时返回本地代理url，否则返回原url
     */
    fun getCachedUrl(url: String): String {
        val cachedUrl = url;
        val task = tasks[url];
        task?.run {
            cancel()
            // A URL with no registered task comes back unchanged even if fully cached; with a
            // task, the proxy URL is used only when that task's percent is met.
            if (isFullyCached(url, task.percent)) {
                return this@PreloadManager.proxyServer.getProxyUrl(url)
            }
        }
        return cachedUrl;
    }
}
