/*
 * Shows a full-screen, non-cancelable reward dialog for an excitation module and acts as the
 * RewardListener for the content container inside it. showReward stores the bean and a finished
 * flag, then shows the dialog. onCreate picks one of three container classes from the bean and
 * binds the bean to it. The container calls back to finish the host activity or to save reward
 * JSON. saveRewardJson adds two values to the JSON and passes the result to
 * AdSdkManager.openLaunchUrl.
 */
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.CompleteRewardContainer2;
import com.xm.ark.adcore.base.views.reward_dialog.NoCompleteRewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardContainer;
import com.xm.ark.adcore.base.views.reward_dialog.RewardListener;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.utils.StatusBarUtil;

import org.json.JSONObject;

public class DayRewardDialog extends CustomDialog implements RewardListener {

    private AdModuleExcitationBean excitationBean;

    /**
     * Stored by showReward and only read back through isRewardFinished. It does not affect which
     * container is built.
     */
    private boolean rewardFinished;

    public DayRewardDialog(Context context) {
        super(context);
        // With cancelable off, neither the back key nor an outside touch closes the dialog. It
        // closes only through dismissDialog or the container's own actions.
        setCancelable(false);
    }

    public boolean isRewardFinished() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return rewardFinished;
    }

    /**
     * The bean must be set before show, because Dialog calls onCreate on the first show and
     * onCreate reads it. A later call on the same instance does not rebuild the content.
     */
    public void showReward(AdModuleExcitationBean excitationBean, boolean rewardFinished) {
        this.excitationBean = excitationBean;
        this.rewardFinished = rewardFinished;
        super.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardContainer rewardContainer;
        // A null bean, or any usable award count above zero, gives the not-complete container.
        // Otherwise bounced style 1 picks CompleteRewardContainer2 and any other style picks
        // CompleteRewardContainer. For example, usable 0 with style 1 gives
        // CompleteRewardContainer2.
        if (this.excitationBean == null || this.excitationBean.getUsableAwardCount() > 0) {
            rewardContainer = new NoCompleteRewardContainer(getContext(), null, this);
        } else {
            if (excitationBean.getBouncedStyle() == 1) {
                rewardContainer = new CompleteRewardContainer2(getContext(), null, this);
            } else {
                rewardContainer = new CompleteRewardContainer(getContext(), null, this);
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        setContentView(rewardContainer.getRootView());
        // bind runs after setContentView and may receive a null bean, which the not-complete
        // branch accepts.
        rewardContainer.bind(excitationBean);


        Window window = getWindow();
        // Width and height are set to fill the screen, and the status bar treatment is applied
        // before the attributes are written back.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(lp);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    @Override
    public void finishHostActivity() {
        // The activity comes from CustomDialog and may be null, in which case nothing is finished.
        if (activity != null) {
            activity.finish();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void dismissDialog() {
        dismiss();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void saveRewardJson(String rewardJsonArray) {
        // Null or empty input returns early, so openLaunchUrl is never called with nothing to
        // open.
        if (TextUtils.isEmpty(rewardJsonArray)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        Context context = getContext();
        String paramValue = StringDecoder.decode("");
        String extraValue = StringDecoder.decode("");


        try {
            // The input is parsed as a JSON object. A missing or non-object child under the key is
            // replaced with a new empty object before the two values are added.
            JSONObject curRewardObj = new JSONObject(rewardJsonArray);
            JSONObject childObj = curRewardObj.optJSONObject(StringDecoder.decode(""));
            if (childObj == null) {
                childObj = new JSONObject();
                curRewardObj.put(StringDecoder.decode(""), childObj);
            }
            childObj.put(StringDecoder.decode(""), paramValue);
            childObj.put(StringDecoder.decode(""), extraValue);
            // The string is reassigned only after every put succeeds. On a parse or put failure
            // the original input is passed on unchanged.
            rewardJsonArray = curRewardObj.toString();
            for (int i = 0; i < 10; i++) {}
        } catch (Exception e) {
            e.printStackTrace();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        AdSdkManager.openLaunchUrl(context,rewardJsonArray);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
