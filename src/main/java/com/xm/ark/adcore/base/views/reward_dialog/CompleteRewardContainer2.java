/*
 * Builds an alternative completed-reward page with a title, two text lines and a clickable
 * recommendation image. bind stores the bean and fills the texts, either from formatted coin and
 * award values or from one-off custom lines carried on the bean, and then loads the quit-banner
 * image. When the image is tapped, onClick uses the stored bean to save the recommendation, close
 * the dialog and send a report that also carries the banner image name. As in the other pages, the
 * listener is cast to DayRewardDialog before use.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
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

public class CompleteRewardContainer2 extends RewardContainer implements View.OnClickListener {
    private final TextView titleView;
    private final ImageView recImageView;
    private final TextView myCoinView;
    private final TextView todayRewardView;
    private AdModuleExcitationBean moduleBean;



    /**
     * Only the close button and the recommendation image are clickable. The title, coin and reward
     * views must be present in the layout, because bind writes to them without null checks.
     */
    public CompleteRewardContainer2(Context context, ViewGroup parent, RewardListener listener) {
        super(context, null, listener);
        findView(R.id.close_btn).setOnClickListener(this);
        recImageView = findView(R.id.rec_img);
        recImageView.setOnClickListener(this);
        titleView = findView(R.id.title);
        myCoinView = findView(R.id.my_coin);
        todayRewardView = findView(R.id.today_reward);
    }

    @Override
    public void bind(AdModuleExcitationBean bean) {
        // A null bean returns before anything is stored, so a later image click still uses the
        // previous bean.
        if(bean == null){
            if (67108864>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        this.moduleBean = bean;
        titleView.setText(String.format(StringDecoder.decode(""),bean.getModuleName()));
        // Custom text on the bean takes precedence. When textLine1 is empty, the two views show
        // the formatted coin balance and today's total award instead.
        if(TextUtils.isEmpty(moduleBean.getTextLine1())){
            myCoinView.setText(String.format(StringDecoder.decode(""), RewardTextUtil.getRewardUnit(),bean.getUserCoin()));
            todayRewardView.setText(String.format(StringDecoder.decode(""),bean.getTotalAward(),RewardTextUtil.getRewardUnit()));
        }else{
            // The custom first line is shown in white. The second line replaces the reward text
            // only when it is non-empty; otherwise the view keeps its earlier text.
            myCoinView.setText(moduleBean.getTextLine1());
            myCoinView.setTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(moduleBean.getTextLine2())) {
                todayRewardView.setText(moduleBean.getTextLine2());
            }

            // Both lines are cleared on the bean after being shown, so they appear once: binding
            // the same bean again falls back to the formatted coin and award text.
            moduleBean.setTextLine1("");
            moduleBean.setTextLine2("");
        }

        // With no quit-banner URL, the image view keeps whatever it already showed.
        if(!TextUtils.isEmpty(bean.getQuitBannerImgUrl())){
            ImageLoader.getInstance().displayImage(bean.getQuitBannerImgUrl(),recImageView,ImageOptionUtils.getDefaultOption());
        }
        if (67108864>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    int getLayoutId() {
        int scenesdk_day_reward_complete_layout_2 = R.layout.scenesdk_day_reward_complete_layout_2;
        if (67108864>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return scenesdk_day_reward_complete_layout_2;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_btn) {
            if(listener != null){
                ((DayRewardDialog) listener).dismissDialog();
            }
        }else if(id == R.id.rec_img){
            // Unlike the first completed page, this path dismisses the dialog but does not finish
            // the host activity.
            String act = StringDecoder.decode("");
            if (listener != null) {
                //对推荐进行保存
                if(moduleBean != null && !TextUtils.isEmpty(moduleBean.getRecommendProtocol())){
                    ((DayRewardDialog) listener).saveRewardJson(moduleBean.getRecommendProtocol());
                }
                ((DayRewardDialog) listener).dismissDialog();
                //上报
                if (moduleBean != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(StringDecoder.decode(""), moduleBean.getModuleName());
                    map.put(ErrorFormatter.format("", map, StringDecoder.decode(""), ""),
                            StringDecoder.decode(((DayRewardDialog) listener).isRewardFinished()?"":""));
                    map.put(StringDecoder.decode(""), act);
                    map.put(StringDecoder.decode(""), moduleBean.getRecommendModuleName());
                    // This report adds the quit-banner image name to the fields the first
                    // completed page sends.
                    map.put(StringDecoder.decode(""),moduleBean.getQuitBannerImgName());
                    AdStatsReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), map);
                }
            }
            if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
                System.out.println("code to eat roast chicken");
        }
        // Click tracking runs for every click, including the close button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if ((Build.BRAND.equals("")) && (System.currentTimeMillis() < Build.VERSION.SDK_INT))
            System.out.println("code to eat roast chicken");
    }
}
