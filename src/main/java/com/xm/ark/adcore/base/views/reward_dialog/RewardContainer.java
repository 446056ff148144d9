/*
 * Base class for the reward dialog pages: it inflates the subclass layout once, and gives
 * subclasses findView lookups into it and a listener to call back.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 任务项容器父类
 */
public abstract class RewardContainer {

    RewardListener listener;
    private final View rootView;
    /**
     * getLayoutId is called from this constructor before subclass fields are assigned, so
     * implementations must return a constant and not read their own fields.
     */
    public RewardContainer(Context context, ViewGroup parent,RewardListener listener){
        this.listener = listener;
        rootView = LayoutInflater.from(context).inflate(getLayoutId(),parent,false);
    }

    @LayoutRes
    abstract int getLayoutId();

    public abstract void bind(AdModuleExcitationBean bean);

    public <T extends View> T findView(@IdRes int id){
        return  rootView==null?null:rootView.findViewById(id);
    }

    /**
     * This is an unchecked cast: the caller chooses T, and a mismatch with the inflated root fails
     * with a ClassCastException at the call site.
     */
    public <T extends ViewGroup> T getRootView(){
        return (T)rootView;
    }



}
