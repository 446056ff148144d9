package com.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.IContentModule;
import com.xm.ark.content.base.module.ICsjModule;
import com.xm.ark.content.base.module.ICsjNovelModule;
import com.xm.ark.content.base.module.IKsModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.module.api.SceneJuXiangWanApi;
import com.xm.ark.content.base.module.api.SceneXiaomanApi;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.scene.xiaoman.SceneXiaomanActivity;
import com.xm.ark.content.base.scene.xiaoman.XiaomanEntranceListener;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;
import com.xm.ark.content.base.video.VideoParams;

/**
 * The content SDK's API: it asks the server for the config of a content position and hands the load to the
 * module of the platform that the config names (a platform without module gets its default, which loads nothing).
 */
public final class ContentApiImpl implements ContentApi {

    private static <T extends IContentModule> T module(Class<T> type, T fallback) {
        T module = Module.get(type);
        return module != null ? module : fallback;
    }

    private static void withConfig(Context context, String contentId, Response.Listener<ContentConfig> then,
                                   InfoListener listener) {
        new ContentNetworkController(context).getContentConfig(contentId)
                .success(config -> {
                    if (config != null) {
                        then.onResponse(config);
                    } else if (listener != null) {
                        listener.onLoadedError(null);
                    }
                })
                .fail(error -> {
                    if (listener != null) {
                        listener.onLoadedError(error.getMessage());
                    }
                })
                .requestAfterLogin();
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String positionId) {
        return new SceneXiaomanApi() {
            @Override
            public XiaomanFragment getFragment() {
                return new SceneFragmentFactory(positionId).getFragment();
            }

            @Override
            public void getEntrance(Context context, XiaomanEntranceListener listener) {
                // the scene platform's entrance is its module's (not in this build)
            }

            @Override
            public void startActivity(Context context) {
                Intent intent = new Intent(context, SceneXiaomanActivity.class).putExtra(StringLookup.lookup(""), positionId);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        };
    }

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String positionId) {
        return new SceneJuXiangWanApi.DefaultImpl();
    }

    @Override
    public void load(Context context, InfoParams params) {
        withConfig(context, params.getContentId(), config -> {
            if (ContentPlatform.BAIDU.equals(config.platform)) {
                module(IBaiduModule.class, new IBaiduModule.DefaultModule()).loadInfo(context, params, config);
            } else {
                module(ICsjModule.class, new ICsjModule.DefaultModule()).loadInfo(context, params, config);
            }
        }, params.getListener());
    }

    @Override
    public void preloadInfo(Activity activity, InfoParams params) {
        load(activity, params);
    }

    @Override
    public void load(Activity activity, VideoParams params) {
        withConfig(activity, params.getContentId(), config -> {
            if (ContentPlatform.KUAISHOU.equals(config.platform)) {
                module(IKsModule.class, new IKsModule.DefaultModule()).loadVideo(activity, params, config);
            } else {
                module(ICsjModule.class, new ICsjModule.DefaultModule()).loadVideo(activity, params, config);
            }
        }, null);
    }

    @Override
    public void load(Activity activity, NovelParams params) {
        module(ICsjNovelModule.class, new ICsjNovelModule.DefaultModule()).loadNovel(activity, params, null);
    }
}
