/*
 * Base type for an ad network integration, holding whether that network is ready for use.
 * Subclasses supply a type name and init work; init is expected to call initSucceed once all
 * setup, including initWhenActivityStart, is done. Readiness is kept in a volatile flag that
 * initSucceed sets and initFailed clears.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告联盟抽象出来的基类，每对接一家就要实现；
 * 用户记录广告联盟的状态和内容
 */
public abstract class AdSource {

    protected boolean needHandleActivityStart = true;

    /**
     * Volatile because init may finish on one thread while isReady is read on another; this makes
     * the write visible to readers without locking.
     */
    private volatile boolean ready = false;

    /**
     * 获取对接广告联盟的Type
     */
    abstract public String getSourceType();

    /**
     * Defaults to the declared type; setRealSourceType below stores nothing, so a subclass needing
     * a different real type must override both.
     */
    public String getRealSourceType(){
        return getSourceType();
    }

    public void setRealSourceType(String realSourceType){

    }

    public void personalEnable(boolean enabled){
        getSourceType();
        StringDecoder.decode("");
    }

    /**
     * Base defaults are 0 and null, so callers reading the version name must handle null.
     */
    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }

    /**
     * 初始化 {@link #initWhenActivityStart(Activity)  }执行后所有初始化工作执行完毕再调用initSucceed
     */
    abstract public void init(Context context, SceneAdParams params);

    public void initWhenActivityStart(Activity activity) {

    }


    /**
     * 表示当前广告联盟已经初始化完成
     */
    public void initSucceed() {
        ready = true;
    }


    /**
     * Protected, so only a subclass can move a source back to not ready after a failed setup.
     */
    protected void initFailed() {
        ready = false;
    }


    public boolean isReady() {
        return ready;
    }

    /**
     * 是否可以缓存某种类型的广告
     */
    @Deprecated
    public boolean canCache(int adType) {
        // Deprecated defaults: caching is allowed and nothing counts as video unless a subclass
        // overrides.
        return true;
    }

    /**
     * 是否视频广告
     */
    @Deprecated
    public boolean isVideoAd(int adType) {
        return false;
    }
}
