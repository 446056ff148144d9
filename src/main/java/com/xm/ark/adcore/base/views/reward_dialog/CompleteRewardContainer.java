/*
 * Builds the dialog page shown when a module's reward is complete. The constructor inflates the
 * layout through RewardContainer and wires four clickable views to onClick. bind copies award,
 * coin, title and banner data from the bean into the views and keeps the bean. onClick uses that
 * kept bean to save the recommendation, close the dialog and report the click to AdStatsReporter.
 * Every use of the listener casts it to DayRewardDialog, because dismissDialog and
 * isRewardFinished are not part of RewardListener, so the listener must be that class or a
 * subclass.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardDialog;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.statistics.AdStatsReporter;

import java.util.HashMap;

import unnamed.ErrorFormatter;

/**
 * 模块完成
 */
public class CompleteRewardContainer extends RewardContainer implements View.OnClickListener {
    private final TextView titleView;
    private final ImageView bannerView;
    private final TextView totalAwardCoinView;
    private final TextView totalCoinView;
    private AdModuleExcitationBean moduleBean;



    /**
     * The parent argument is not forwarded, so the root view is inflated without a parent. The
     * banner and the continue, earn-more and close buttons must all exist in the layout, or
     * setOnClickListener throws.
     */
    public CompleteRewardContainer(Context context, ViewGroup parent, RewardListener listener) {
        super(context, null, listener);
        totalAwardCoinView = findView(R.id.total_award_coin_tv);
        totalCoinView = findView(R.id.total_coin_tv);
        bannerView = findView(R.id.banner);
        bannerView.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleView = findView(R.id.title);
    }

    /**
     * Shared by the earn-more button and the banner. It saves the recommend protocol before
     * dismissing, so the protocol is stored even though the dialog closes and the host activity is
     * finished right after. Reporting runs last and reads isRewardFinished after the dismiss. When
     * listener is null, nothing at all happens.
     */
    private void reportRewardClick(Context context , String act){
        if(listener != null){

            //对推荐进行保存
            if(moduleBean != null&&!TextUtils.isEmpty(moduleBean.getRecommendProtocol())){
                ((DayRewardDialog) listener).saveRewardJson(moduleBean.getRecommendProtocol());
            }
            ((DayRewardDialog) listener).dismissDialog();
            ((DayRewardDialog) listener).finishHostActivity();
            //上报
            if (moduleBean != null) {
                // The report needs the kept bean: if bind was never called with a non-null bean,
                // the dialog still closes but no event is sent.
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecoder.decode(""), moduleBean.getModuleName());
                // ErrorFormatter.format builds the key from the map, and the value depends on
                // whether the dialog says the reward is finished.
                map.put(ErrorFormatter.format("", map, StringDecoder.decode(""), ""),
                        StringDecoder.decode(((DayRewardDialog) listener).isRewardFinished()?"":""));
                map.put(StringDecoder.decode(""), act);
                map.put(StringDecoder.decode(""), moduleBean.getRecommendModuleName());
                AdStatsReporter.getInstance(context).reportMap(StringDecoder.decode(""), map);
            }
        }
        if (8/5*2==3)
            System.out.println("no, I am going to eat launch");
    }

    @Override
    public void bind(AdModuleExcitationBean bean) {
        // A null bean leaves the views and the previously kept moduleBean unchanged.
        if(bean == null){
            if (Math.floorDiv(12, 10) < 0)
                System.out.println("no, I am going to eat launch");
            return;
        }
        this.moduleBean = bean;
        // Optional views are skipped when the layout lacks them. titleView has no such check, so
        // the layout must contain the title view.
        if (totalAwardCoinView != null) {
            totalAwardCoinView.setText(String.format(StringDecoder.decode(""), bean.getTotalAward(), RewardTextUtil.getRewardUnit()));
        }
        if (bannerView != null) {
            // The banner shows the recommended module's image, loaded asynchronously by Universal
            // Image Loader with the shared default options.
            ImageLoader.getInstance().displayImage(bean.getRecommendModuleBanner(), bannerView, ImageOptionUtils.getDefaultOption());
        }
        if (totalCoinView != null) {
            // The argument order is the reverse of the award line: reward unit first, then the
            // user's coin count, so the format string must expect them in that order.
            totalCoinView.setText(String.format(StringDecoder.decode(""), RewardTextUtil.getRewardUnit(), bean.getUserCoin()));
        }
        titleView.setText(String.format(StringDecoder.decode(""), moduleBean==null?"":moduleBean.getModuleName()));
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    int getLayoutId() {
        int scenesdk_day_reward_complete_layout = R.layout.scenesdk_day_reward_complete_layout;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return  scenesdk_day_reward_complete_layout;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Whichever branch runs, every click ends with the Sensors Data tracking call below,
        // including clicks on ids not matched here.
        int id = v.getId();
        // Continue only closes the dialog. It neither saves the recommendation nor finishes the
        // host activity, and it reports the click only when a bean is kept.
        if (id == R.id.continue_btn) {
            if (listener != null) {
                ((DayRewardDialog) listener).dismissDialog();
                if (moduleBean != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decode(""), moduleBean.getModuleName());
                    String act = ErrorFormatter.format("", map, StringDecoder.decode(""), "");
                    map.put(ErrorFormatter.format(((DayRewardDialog) listener).isRewardFinished()?"":"", map, act, "")
                            , StringDecoder.decode(""));
                    AdStatsReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), map);
                }
            }
        } else if (id == R.id.earn_more_btn) {
            // Earn-more and banner clicks both go through reportRewardClick, each passing its act
            // label.
            reportRewardClick(v.getContext(),StringDecoder.decode(""));
        }else if (id ==R.id.banner){
            reportRewardClick(v.getContext(),StringDecoder.decode(""));
        }else if (id ==R.id.close_btn){
            // Closing dismisses the dialog without sending a report.
            if(listener != null){
                ((DayRewardDialog) listener).dismissDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        for (int i = 0; i < 10; i++)
            if (5==0){
                break;
            }
    }
}
