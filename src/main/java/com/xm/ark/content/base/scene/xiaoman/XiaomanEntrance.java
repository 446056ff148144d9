/*
 * Declares the contract for loading entrance materials, either as a list or as a single detail,
 * with separate listeners for each result shape. It also declares show and click statistics in two
 * forms: tied to a specific material, or sent with no material. The nested FunctionXiaomanEntrance
 * implements every method without effect: its loaders never call the listener, so a caller waiting
 * for onSuccess or onError never hears back, and no statistics are sent.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * xiaoman module Xiaoman 功能：
 * 1. 用于素材列表、素材详情获取
 */
@Keep
public interface XiaomanEntrance {

    /**
     * 功能素材列表
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 功能素材详情
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 无素材的情况下发送点击统计
     */
    void statClick();

    /**
     * 指定素材统计展示，和素材本身有关
     *
     * @param material 素材
     */
    void statShow(XiaomanEntranceMaterial material);

    /**
     * 无素材的情况下发送展示统计
     */
    void statShow();

    /**
     * 指定素材统计点击，和素材本身有关
     *
     * @param material 素材
     */
    void statClick(XiaomanEntranceMaterial material);

    /**
     * 素材列表获取监听
     */
    @Keep
    interface MaterialsListener {

        /**
         * 获取成功
         *
         * @param material 素材列表
         */
        void onSuccess(@NonNull List<XiaomanEntranceMaterial> material);

        /**
         * 获取失败
         *
         * @param errorCode 错误码
         * @param message   错误信息
         */
        void onError(String errorCode, String message);
    }

    /**
     * 素材监听
     */
    @Keep
    interface MaterialListener {

        /**
         * 获取成功
         *
         * @param material 素材
         */
        void onSuccess(@NonNull XiaomanEntranceMaterial material);

        /**
         * 获取失败
         *
         * @param errorCode 错误码
         * @param message   错误信息
         */
        void onError(String errorCode, String message);
    }

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        /**
         * The listener is never invoked, neither onSuccess nor onError, so callers must not rely
         * on getting a result.
         */
        @Override
        public void loadMaterials(MaterialsListener listener) {
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }

        /**
         * Like loadMaterials, this never calls back into the listener.
         */
        @Override
        public void loadMaterial(MaterialListener listener) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }

        /**
         * Neither this method nor any of the other statistics overloads below records anything.
         */
        @Override
        public void statClick() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }

        @Override
        public void statShow(XiaomanEntranceMaterial material) {
            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        public void statShow() {
            for (int i = 0; i < 10; i++) {
            }
        }

        @Override
        public void statClick(XiaomanEntranceMaterial material) {
            for (int i = 0; i < 10; i++) {
            }
        }
    }
}
