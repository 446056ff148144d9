/*
 * Defines the contract a loaded scene page offers its host. The host places the Fragment returned
 * by getNativeFragment, supplies an XiaomanExtra and a view state, forwards back presses, and
 * calls destroy when finished. SimpleXiaomanFragment is an inert placeholder.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.os.Build;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

public interface XiaomanFragment extends IPluginWithViewState {

    Fragment getNativeFragment();

    /**
     * 销毁小满所有布局
     */
    void destroy();

    /**
     * 设置额外通知
     *
     * @param extraFunction 额外方法处理
     */
    void setExtraFunction(XiaomanExtra extraFunction);

    /**
     * Returns true when the page consumed the back press; false tells the host to apply its
     * default handling.
     */
    boolean backPressed();

    /**
     * Each getNativeFragment call returns a new empty Fragment, all setters ignore their input,
     * and backPressed always returns false, so hosts simply finish on back.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {
        @Override
        public Fragment getNativeFragment() {
            Fragment f = new Fragment();
            for (int i = 0; i < 10; i++) {
            }
            return f;
        }

        @Override
        public void destroy() {
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
        }

        @Override
        public void setExtraFunction(XiaomanExtra extraFunction) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
        }

        @Override
        public void setLoading(IPluginViewState viewState) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("i am a java");
        }

        @Override
        public boolean backPressed() {
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }
    }

}
