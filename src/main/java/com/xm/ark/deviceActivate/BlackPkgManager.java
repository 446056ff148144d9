package com.xm.ark.deviceActivate;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.deviceActivate.controller.BlackPkgNetController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.BlackPkgCache;

public class BlackPkgManager {

    public static final String tag = StringDecoder.decode("");

    public interface BlackPkgCallback {
        void onResult(String result);
    }

    private final AtomicBoolean requesting = new AtomicBoolean(false);
    private final AtomicBoolean completed = new AtomicBoolean(false);
    private final List<BlackPkgCallback> callbacks = new ArrayList<>();
    private String installedPkg = null;

    public String getInstalledPkg() {
        return installedPkg;
    }

    private BlackPkgManager() {
    }

    private static final class BlackPkgManagerHolder {
        private static final BlackPkgManager INSTANCE = new BlackPkgManager();
    }

    public static BlackPkgManager getInstance() {
        return BlackPkgManagerHolder.INSTANCE;
    }

    public void queryInstalledPkg(Context context, BlackPkgCallback onResult) {
        if (completed.get()) {
            onResult.onResult(installedPkg);
            return;
        }

        callbacks.add(onResult);

        if (requesting.get()) {
            return;
        }

        if (!AdSdkManager.isDeviceActivated()) {
            requesting.set(true);
        }

        String blacklistJson = BlackPkgCache.load();
        BlackPkgBean blackPkgBean = parseBean(blacklistJson);

        if (blackPkgBean != null) {
            if (blackPkgBean.pkgNames != null && blackPkgBean.pkgNames.size() > 0) {
                resolveInstalledPkg(context, blackPkgBean, null);
            } else {
                completed.set(true);
                notifyResults(null);
            }
            return;
        }

        BlackPkgNetController controller = new BlackPkgNetController(context);
        controller.fetchBlackList(new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                String blacklistJson = response;
                BlackPkgBean blackPkgBean = parseBean(blacklistJson);
                if (blackPkgBean != null && blackPkgBean.pkgNames != null && blackPkgBean.pkgNames.size() > 0) {
                    resolveInstalledPkg(context, blackPkgBean, controller);
                    BlackPkgCache.save(blacklistJson);
                } else {
                    completed.set(true);
                    notifyResults(null);
                    BlackPkgCache.save(StringDecoder.decode(""));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onRequestError(error);
            }
        });
    }

    private void scheduleTestCheck(final Context context, final BlackPkgBean bean,
                                   final BlackPkgNetController controller) {
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                checkTestPkgs(bean, context, controller);
            }
        });
    }

    private void requestPkgNames(Context context, List<String> pkgNames,
                                 BlackPkgNetController controller,
                                 String logTag, Response.Listener<JSONObject> onSuccess,
                                 Response.ErrorListener onError) {
        BlackPkgNetController currentController = controller != null ? controller : new BlackPkgNetController(context);
        currentController.uploadPackages(installedPkg, pkgNames, onSuccess, onError);
    }

    private void notifyResults(String pkgName) {
        for (BlackPkgCallback callback : callbacks) {
            callback.onResult(pkgName);
        }
        callbacks.clear();
    }

    private BlackPkgBean parseBean(String json) {
        BlackPkgBean bean = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                bean = JSON.parseObject(json, BlackPkgBean.class);
            } catch (Exception e) {
                // malformed json is treated as no data
            }
        }
        return bean;
    }

    private void completeRequest(String pkgName, Context context, BlackPkgBean bean,
                                 BlackPkgNetController controller) {
        completed.set(true);
        notifyResults(pkgName);
        scheduleTestCheck(context, bean, controller);
    }

    private void onRequestError(VolleyError error) {
        completed.set(true);
        notifyResults(null);
        BlackPkgCache.save(StringDecoder.decode(""));
    }

    private void resolveInstalledPkg(final Context context, final BlackPkgBean bean,
                                     final BlackPkgNetController controller) {
        for (String pkg : bean.pkgNames) {
            if (AppUtils.isAppInstall(AdSdkManager.getApplication(), pkg)) {
                installedPkg = pkg;
                break;
            }
        }

        if (AdSdkManager.isDeviceActivated()) {
            notifyResults(installedPkg);
            return;
        }

        if (TextUtils.isEmpty(installedPkg)) {
            completeRequest(null, context, bean, controller);
            return;
        }

        requestPkgNames(context, null, controller,
                StringDecoder.decode(""),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        completeRequest(installedPkg, context, bean, controller);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        completeRequest(installedPkg, context, bean, controller);
                    }
                });
    }

    public void checkTestPkgs(BlackPkgBean blackPkgBean, Context context, BlackPkgNetController controller) {
        List<String> installedTestPkgs = null;
        if (blackPkgBean.pkgNamesTest != null && blackPkgBean.pkgNamesTest.size() > 0) {
            installedTestPkgs = new ArrayList<>();
            for (String pkg : blackPkgBean.pkgNamesTest) {
                if (AppUtils.isAppInstall(AdSdkManager.getApplication(), pkg)) {
                    installedTestPkgs.add(pkg);
                }
            }
        }

        if (installedTestPkgs != null && installedTestPkgs.size() > 0) {
            requestPkgNames(context, installedTestPkgs, controller,
                    StringDecoder.decode(""), null, null);
        }
    }
}
