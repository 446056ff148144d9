/*
 * Loads one scene page in two stages. It first obtains a SceneConfig, either straight from its
 * arguments or by requesting it by scene id through SceneNetworkController. It then asks
 * IXiaomanSceneModule for an inner XiaomanFragment and places that fragment in its content
 * container. Because it is itself a XiaomanFragment and XiaomanExtra, it sits between a host and
 * the inner page: setExtraFunction, setLoading, backPressed and destroy are stored or forwarded,
 * and the inner page's callbacks pass through to the stored extra. A config that arrives while the
 * fragment is detached waits in pendingConfig until onAttach.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringLookup;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.content.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.io.Serializable;

/**
 * 根据场景配置加载小满场景页面
 */
public final class SceneXiaomanFragment extends BaseFragment implements Response.Listener, Response.ErrorListener, IPluginViewState, XiaomanFragment, XiaomanExtra {
    private View loadingView;
    private CommonErrorView errorView;
    private SceneNetworkController networkController;
    /**
     * Holds a config that arrived while no host was attached; it is cleared once that config is
     * loaded.
     */
    private SceneConfig pendingConfig;
    private String sceneId;

    /**
     * When set, changeLoading and changeError defer to it entirely and this fragment's own loading
     * and error views are never touched.
     */
    private IPluginViewState viewState;
    /**
     * The inner page is null until loadSceneFragment runs and again after destroy.
     */
    private XiaomanFragment xiaomanFragment;
    /**
     * Kept so it can also be handed to an inner page that is created after this call.
     */
    private XiaomanExtra extraFunction;

    /**
     * The public no-argument constructor lets the framework recreate the fragment; all input
     * arrives through the arguments bundle.
     */
    public SceneXiaomanFragment() {
    }

    @Override
    public int getLayoutId() {
        int layoutId = R.layout.content_sdk_fragment_scene_xiaoman;
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
        return layoutId;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments, nothing loads and neither the loading view nor the error view is
        // shown.
        if (bundle == null) {
            return;
        }
        // The scene id takes precedence and leads to a network request; the config branch is used
        // only when the id key is absent.
        if (bundle.containsKey(StringLookup.lookup(""))) {
            sceneId = bundle.getString(StringLookup.lookup(""));
            requestConfig();
        } else if (bundle.containsKey(StringLookup.lookup(""))) {
            Serializable serializable = bundle.getSerializable(StringLookup.lookup(""));
            // A serializable of any other type is silently ignored, which leaves the page blank.
            if (serializable instanceof SceneConfig) {
                // Goes through onResponse so that, if there is no host yet, the config is parked
                // in pendingConfig.
                onResponse((SceneConfig) serializable);
            }
        }
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // The refresh button re-runs requestConfig. When the fragment was started from a config
        // rather than an id, sceneId is null, so a retry only shows the error again.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                retry(SceneXiaomanFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Completes a load that onResponse deferred because no host was attached; clearing the
        // field afterwards prevents a second load.
        if (pendingConfig != null) {
            loadSceneFragment(pendingConfig);
            pendingConfig = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows the error's message, or fallback text when the error is null. Showing the error
        // view also hides the loading view.
        ToastUtils.showShort(error == null ? StringLookup.lookup("") : error.getMessage());
        changeError(View.VISIBLE);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    public void onFinishActivity() {
        if (null != extraFunction) {
            // Forwarded only when an extra has been set; otherwise the request to finish is
            // dropped.
            extraFunction.onFinishActivity();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    @Override
    public void onReceivedTitle(String title) {
        if (null != extraFunction) {
            extraFunction.onReceivedTitle(title);
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void onResponse(Object response) {
        // This is the network success callback, and the cast assumes the request yields a
        // SceneConfig; any other type throws ClassCastException.
        onResponse((SceneConfig) response);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
    }

    @Override
    public void setExtraFunction(XiaomanExtra extraFunction) {
        // Stored so that an inner page created later also receives it, and forwarded immediately
        // if an inner page already exists.
        this.extraFunction = extraFunction;
        if (xiaomanFragment != null) {
            xiaomanFragment.setExtraFunction(extraFunction);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }

    @Override
    public void setLoading(IPluginViewState state) {
        // Stored for later inner pages as well; loadSceneFragment passes this state on, or passes
        // this fragment when no state is set.
        this.viewState = state;
        if (xiaomanFragment != null) {
            xiaomanFragment.setLoading(state);
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public boolean backPressed() {
        // Returns false when there is no inner page, so a host such as SceneXiaomanActivity falls
        // back to default back handling.
        boolean handle = xiaomanFragment != null && xiaomanFragment.backPressed();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return handle;
    }

    public void onResponse(SceneConfig config) {
        // Without a host, requireActivity in loadSceneFragment would throw, so the config is kept
        // for onAttach.
        if (getHost() == null) {
            this.pendingConfig = config;
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        this.pendingConfig = null;
        loadSceneFragment(config);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public Fragment getNativeFragment() {
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        // The host places this wrapper fragment itself, and the wrapper then adds the inner page
        // as a child.
        return this;
    }

    @Override
    public void changeLoading(int visibility) {
        if (viewState != null) {
            viewState.changeLoading(visibility);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }

        // Any value other than VISIBLE hides the view, so GONE and INVISIBLE both hide it. The
        // error view is always hidden here, which keeps loading and error mutually exclusive.
        if (visibility == View.VISIBLE) {
            ViewUtils.show(loadingView);
        } else {
            ViewUtils.hide(loadingView);
        }
        ViewUtils.hide(errorView);
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    @Override
    public void changeError(int visibility) {
        if (viewState != null) {
            viewState.changeError(visibility);
            if (67108864L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
            return;
        }

        // As with loading, any value other than VISIBLE hides the error view, and the loading view
        // is always hidden.
        if (visibility == View.VISIBLE) {
            ViewUtils.show(errorView);
        } else {
            ViewUtils.hide(errorView);
        }
        ViewUtils.hide(loadingView);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public void destroy() {
        // Nulling the reference makes repeated calls harmless. For example, the activity's
        // onDestroy calls destroy, and then this fragment's onDestroy calls it again, but the
        // inner page is destroyed only once.
        if (null != xiaomanFragment) {
            xiaomanFragment.destroy();
            xiaomanFragment = null;
        }
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    private void loadSceneFragment(SceneConfig config) {
        IXiaomanSceneModule xiaomanSceneModule = Module.get(IXiaomanSceneModule.class);
        // requireActivity throws when the fragment is detached, which is why callers reach this
        // method only with a host present.
        xiaomanFragment = xiaomanSceneModule.loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        // The extra and the view state are set before the commit, so the inner page has both when
        // it starts.
        if (null != extraFunction) {
            xiaomanFragment.setExtraFunction(extraFunction);
        }
        // The inner page reports loading and error either to the outside state or to this
        // fragment, which falls back to its own views.
        xiaomanFragment.setLoading(null != viewState ? viewState : this);
        // The child fragment manager ties the inner page to this fragment's lifecycle; replace
        // swaps out any earlier inner page in the same container.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, xiaomanFragment.getNativeFragment())
                .commitAllowingStateLoss();
        // A statistics request carrying the config is sent on every load, including loads of
        // deferred configs.
        ContentStatistics.newRequest(StringLookup.lookup(""))
                .config(config)
                .request();
        if (Math.floorDiv(12, 10) < 0)
            System.out.println("no, I am going to eat launch");
    }

    private void requestConfig() {
        // A null or empty scene id shows the error view and sends no request.
        if (TextUtils.isEmpty(sceneId)) {
            ContentLog.notSupport(StringLookup.lookup(""));
            changeError(View.VISIBLE);
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        changeLoading(View.VISIBLE);
        // The controller is created lazily once and reused by later retries.
        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        // This fragment is both the success and the failure listener, so results arrive at
        // onResponse(Object) or onErrorResponse.
        networkController.getXiaomanConfig(sceneId)
                .success(SceneXiaomanFragment.this)
                .fail(SceneXiaomanFragment.this)
                .requestAfterLogin();
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * Static entry point used by the error view's refresh button; it re-runs the config request on
     * the given fragment.
     */
    public static void retry(SceneXiaomanFragment fragment) {
        fragment.requestConfig();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
    }
}
