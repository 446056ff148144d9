/*
 * Process-wide facade for account operations that turns UserNetController calls into parsed
 * UserInfoBean results and announces progress on the default EventBus. Most operations post a
 * start event, send the request, parse the JSON reply with fastjson and pass the bean through
 * verifyUserInfo. They then post a done event carrying the bean, and failures go to one of the
 * error listeners in this package. Callers reach it through getInstance, which keeps one instance
 * bound to the application context.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResultCallback;

public class CoinUserController {

    private Context context;
    private UserNetController netController;
    private static CoinUserController instance;

    /**
     * Holds the application context rather than the caller's context, so the long-lived singleton
     * does not keep a short-lived context reachable.
     */
    private CoinUserController(Context context) {
        this.context = context.getApplicationContext();
        netController = new UserNetController(this.context);
    }

    private void verifyUserInfo(UserInfoBean info) {
        if (info == null) {
            return;
        }

        synchronized (CoinBean.class) {
        }
    }

    /**
     * Double-checked lazy creation. Only the first call's context is used; later context arguments
     * are ignored.
     */
    public static CoinUserController getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinUserController.class) {
                if (instance == null) {
                    instance = new CoinUserController(context);
                }
            }
        }
        return instance;
    }

    /**
     * On success the listener gets the bean through NetRequestNotify; on failure NetErrorListener
     * passes it the error message. No EventBus events are posted.
     */
    public void fetchUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        netController.fetchData(response -> {
            UserInfoBean bean = JSON.parseObject(response.toString(), UserInfoBean.class);
            verifyUserInfo(bean);
            NetRequestNotify.success(listener, bean);
        }, new NetErrorListener(listener));
    }

    /**
     * Posts event 11 before sending, then 12 with the bean on success or 13 with the error message
     * on failure. If a callback is given, it runs on the UI thread with true or false.
     */
    public void bindAccount(int platformType, int bindType, String code, ResultCallback callback) {
        EventBus.getDefault().post(new UserEvent(11));
        netController.postOptionalParams(platformType, bindType, code, response -> {
            UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
            verifyUserInfo(userInfoBean);

            EventBus.getDefault().post(new UserEvent(12, userInfoBean));

            if (callback != null) {
                ThreadUtils.runInUIThread(new SuccessRunnable(callback, userInfoBean));
            }
        }, new FailNotifyErrorListener(callback));
    }

    /**
     * Posts event 1 before the request, then 2 with the bean on success; on failure
     * EventErrorListener posts 3.
     */
    public void refreshUserInfo() {
        EventBus.getDefault().post(new UserEvent(1));
        netController.fetchData(response -> {
            UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
            verifyUserInfo(userInfoBean);

            EventBus.getDefault().post(new UserEvent(2, userInfoBean));
        }, EventErrorListener.instance);
    }

    /**
     * Posts event 21, then 22 with the bean on success, or 23 on failure through
     * CoinErrorListener.
     */
    public void bindPhone(int type, int usedForNewAccount, String mobile) {
        EventBus.getDefault().post(new UserEvent(21));
        netController.postParams(type, usedForNewAccount, mobile, response -> {
            UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
            verifyUserInfo(userInfoBean);

            EventBus.getDefault().post(new UserEvent(22, userInfoBean));
        }, CoinErrorListener.instance);
    }


}
