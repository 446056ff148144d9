/*
 * Declares the content SDK's entry points for loading info feeds, videos and novels, on top of the
 * scene launchers inherited from SceneApi. DefaultContentApi is a fallback whose load methods do
 * nothing and whose scene launchers return the default scene implementations.
 */
package com.xm.ark.content;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.module.api.SceneApi;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

/**
 * 信息流接口，通过内容 SDK 获取
 *
 */
public interface ContentApi extends SceneApi {

    /**
     * 加载资讯信息流
     *
     * @param context
     * @param params
     */
    void load(Context context, InfoParams params);

    /**
     * 预加载资讯
     *
     * @param activity
     * @param params
     */
    @Deprecated
    void preloadInfo(Activity activity, InfoParams params);


    /**
     * 加载视频
     *
     * @param activity
     * @param params
     */
    void load(Activity activity, VideoParams params);

    /**
     * 加载小说
     *
     * @param activity
     * @param params
     */
    void load(Activity activity, NovelParams params);

    /**
     * ContentSdk.api returns a new instance of this when the SDK has not been initialized, so
     * callers get an object that ignores requests instead of null.
     */
    class DefaultContentApi implements ContentApi {

        @Override
        public SceneXiaomanApi launchXiaoman(String positionId) {
            // positionId is ignored here and in launchJuXiangWan.
            return new SceneXiaomanApi.DefaultImpl();
        }

        @Override
        public SceneJuXiangWanApi launchJuXiangWan(String positionId) {
            return new SceneJuXiangWanApi.DefaultImpl();
        }

        @Override
        public void load(Context context, InfoParams params) {

        }

        @Override
        public void preloadInfo(Activity activity, InfoParams params) {

        }

        @Override
        public void load(Activity activity, VideoParams params) {

        }

        @Override
        public void load(Activity activity, NovelParams params) {

        }
    }
}
