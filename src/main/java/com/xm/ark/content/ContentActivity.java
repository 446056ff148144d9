/*
 * Hosts one content page: it reads a title, config id and session id from the launching intent,
 * shows the title, then fetches a ContentConfig over the network and, by its type and platform,
 * swaps a Baidu info or hot-search fragment into the content container. The loading and error
 * views are switched both by the activity itself and by the hosted fragment through the
 * IPluginViewState callbacks. onNewIntent repeats the same read-and-refresh cycle on the running
 * instance. When the intent asks for it, finishing brings another task of this app to the front or
 * relaunches the app. Static helpers expose the private views, the session id, the reload and the
 * dispatch to other classes in the package.
 */
package com.xm.ark.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentConfigPlatform;
import com.xm.ark.content.base.model.ContentConfigType;
import com.xm.ark.content.base.model.IContentConstants;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.quavafen.callmodule.ui.view.CommonActionBar;

import java.util.List;

/**
 * 主k Activity，仅仅作为内容容器。
 *
 */
public class ContentActivity extends BaseActivity implements IPluginViewState {

    /**
     * 专题名称
     */
    private String title;

    /**
     * 配置 id
     */
    private String configId;
    /**
     * Session id from the intent; it is handed to the network controller and stamped onto each
     * fetched config before dispatch.
     */
    private String sessionId;

    /**
     * 上报关闭结束页面时是否需要重新拉起app
     * */
    private boolean relaunchOnFinish = false;

    /**
     * The views are bound in onCreate after setContentView and stay null before that.
     */
    private CommonActionBar actionBar;
    private View loadingView;
    private CommonErrorView errorView;

    /**
     * Shows the loading view, then requests the config for configId once login is done. A non-null
     * response goes to dispatchConfig, while a null response or a Volley error swaps the loading
     * view for the error view.
     */
    private void loadContent() {
        // 界面
        ViewUtils.hide(errorView);
        ViewUtils.show(loadingView);

        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(sessionId);
        controller.getContentConfig(configId)
                .success(new Response.Listener<ContentConfig>() {
                    public void onResponse(ContentConfig response) {
                        if (response != null) {
                            // The config carries the activity's session id, so the fragment built
                            // from it works in the same session.
                            response.setSessionId(sessionId);
                            dispatchConfig(response);
                        } else {
                            ViewUtils.hide(loadingView);
                            ViewUtils.show(errorView);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        ViewUtils.hide(loadingView);
                        ViewUtils.show(errorView);
                        ContentLog.e(error);
                    }
                })
                .requestAfterLogin();
    }

    /**
     * Picks a fragment by config.type and then config.platform. INFO with BAIDU builds a
     * ContentBaiduInfoFragment with the config as a serializable argument. HOT_SEARCH with BAIDU
     * asks the Baidu module for a loader fragment on the default Baidu channel. Any other pair is
     * only logged and leaves the loading view showing.
     */
    private void dispatchConfig(ContentConfig config) {
        if (config == null) {
            // 界面
            ViewUtils.hide(loadingView);
            ViewUtils.show(errorView);
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String pid = config.contentPosId;

        // 根据 type 加载
        if (ContentConfigType.INFO.getType().equals(type)) {

            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();

                Bundle args = new Bundle();
                args.putSerializable(StringLookup.decode(""), config);
                fragment.setArguments(args);
                // The fragment gets this activity as its view-state callback, and this branch
                // never hides the loading view itself, so that is left to the fragment.
                fragment.setLoading(this);

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace go through even if the network callback
                // arrives after the activity has saved its state; in that case the transaction is
                // not restored.
                transaction.commitAllowingStateLoss();
            } else {
                ContentLog.e(StringLookup.decode("") + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) { // 百度搜索
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // pid is the config's content position id.
                InfoParams infoParams = InfoParams.newBuilder(pid).build();
                Fragment fragment = Module.get(IBaiduModule.class)
                        .createLoader(this, infoParams, config)
                        .loadFragment(String.valueOf(IContentConstants.DEFAULT_CHANNEL_BAIDU));

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();

                // Fragments that can report view state take over the loading view; any other
                // fragment gives no signal, so the loading view is hidden at once.
                if (fragment instanceof IPluginWithViewState) {
                    ((IPluginWithViewState) fragment).setLoading(this);
                } else {
                    ViewUtils.hide(loadingView);
                }
            } else {
                ContentLog.e(StringLookup.decode("") + type);
            }
        } else {
            ContentLog.e(StringLookup.decode("") + type);
        }
    }

    /**
     * A null intent leaves the previous values untouched. Otherwise all three fields are
     * overwritten, so a missing extra becomes null.
     */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        title = intent.getStringExtra(StringLookup.decode(""));
        configId = intent.getStringExtra(StringLookup.decode(""));
        sessionId = intent.getStringExtra(StringLookup.decode(""));
    }

    /**
     * A null or empty title keeps the current action-bar title. A null or empty configId skips
     * loading and leaves both views as they are.
     */
    private void refreshUi() {
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }

        if (!TextUtils.isEmpty(configId)) {
            loadContent();
        }
    }

    /**
     * Static accessors let other classes in the package reach a given activity's private views,
     * session id, loadContent and dispatchConfig.
     */
    public static View getLoadingView(ContentActivity contentActivity) {
        return contentActivity.loadingView;
    }

    public static CommonErrorView getErrorView(ContentActivity contentActivity) {
        return contentActivity.errorView;
    }

    public static String getSessionId(ContentActivity contentActivity) {
        return contentActivity.sessionId;
    }

    /**
     * Used by RetryClickListener to rerun the whole fetch.
     */
    public static void retryLoad(ContentActivity contentActivity) {
        contentActivity.loadContent();
    }

    public static void applyConfig(ContentActivity contentActivity, ContentConfig config) {
        contentActivity.dispatchConfig(config);
    }

    /**
     * The relaunch runs at most once per flag: it is cleared before anything else, so a second
     * finish call does nothing extra.
     */
    @Override
    public void finish() {
        super.finish();

        if (relaunchOnFinish) {
            relaunchOnFinish = false;
            ContentLog.developD(StringLookup.decode(""));
            // 上报关闭结束页面时如果任务栈不存在app的话，重新拉起
            ComponentName top = moveTaskToFront(this, ContentActivity.class.getName());
            // null also covers a SecurityException during the task switch, so that case relaunches
            // the app too.
            if (top == null) {
                AppUtils.launchApp(this, this.getPackageName());
            }
        }
    }

    /**
     *  把当前app的任务栈切换到最前面
     *  @return 被切换任务的根 Activity，未找到或无权限时为 null
     */
    public static ComponentName moveTaskToFront(Context context, String selfClassName) {
        ComponentName result = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(StringLookup.decode(""));
        // Only up to 200 running tasks are looked at.
        List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo info : taskList) {
            ComponentName top = info.baseActivity;
            // Skips tasks of other packages and any task rooted at selfClassName, and the first
            // match wins. For example, with tasks rooted at another app, at ContentActivity and at
            // this app's main activity, the main activity's task is chosen.
            if (top.getPackageName().equals(context.getPackageName()) && !top.getClassName().equals(selfClassName)) {
                try {
                    //多次调用提升任务栈到顶部
                    manager.moveTaskToFront(info.id, 0);
                    manager.moveTaskToFront(info.id, 0);
                    manager.moveTaskToFront(info.id, 0);
                    manager.moveTaskToFront(info.id, 0);
                    result = top;
                    break;
                } catch (SecurityException e) {
                    // A SecurityException stops the search with result still null.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Intent values are read before the layout exists, but refreshUi runs only after the views are
     * bound, because it uses actionBar and may show loadingView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        readIntent(intent);
        if (intent != null) {
            // relaunchOnFinish is read only here; onNewIntent keeps the value from creation.
            relaunchOnFinish = intent.getBooleanExtra(StringLookup.decode(""), false);
        }

        setContentView(R.layout.content_sdk_activity_content);

        actionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        loadingView = findViewById(R.id.content_sdk_content_layout_loading);
        errorView = findViewById(R.id.content_sdk_content_layout_error);

        // Back closes the page, and the error view's refresh button reruns loadContent.
        actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        errorView.setRefrshBtClickListner(new RetryClickListener(this));

        refreshUi();
    }

    /**
     * Reuses the running activity: new extras replace the old ones, and the content reloads only
     * if the new config id is non-empty.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        refreshUi();
    }

    /**
     * Callback from hosted fragments. The error view is always hidden first, so toggling loading
     * never leaves a stale error on screen.
     */
    @Override
    public void changeLoading(int visibility) {
        ViewUtils.hide(errorView);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(loadingView);
        } else {
            ViewUtils.hide(loadingView);
        }
    }

    /**
     * Mirrors changeLoading: the loading view is always hidden, only VISIBLE shows the error view,
     * and any other value hides it.
     */
    @Override
    public void changeError(int visibility) {
        ViewUtils.hide(loadingView);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(errorView);
        } else {
            ViewUtils.hide(errorView);
        }
    }
}
