/*
 * Screen that shows the coin balance, today's reward and the withdrawable amount, and lets an
 * identified user start a withdrawal once the balance reaches 10000 coins. onCreate wires the
 * views, registers on EventBus, shows a loading dialog and requests user info. The two EventBus
 * handlers then hide the dialog and refresh the text from UserEvent and WithdrawEvent data. A tap
 * on withdraw without an identity opens login, and onResume starts the withdrawal when the user
 * comes back identified.
 */
package com.xm.ark.support.functions.withdraw;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.adcore.utils.common.RewardTextUtil;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    static {
        StringDecoder.decode("");
    }

    /**
     * 当前金币
     */
    private int coinCount;
    private TextView totalCoinText;
    private TextView todayRewardText;
    private TextView canWithdrawText;
    private View withdrawButton;

    /**
     * Last identification state seen; onResume compares it with AdSdkManager to notice a login
     * that happened while this screen was hidden.
     */
    private boolean isLoggedIn = false;
    /**
     * Lets onResume skip the resume that follows onCreate, because onCreate has already requested
     * user info.
     */
    private boolean firstResume = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent event) {

        // Events that arrive after isDestory reports true are dropped, so the views of a finishing
        // screen are not touched.
        if (event == null || isDestory()) {
            return;
        }
        int what = event.getWhat();
        switch (what) {
            // Code 2 carries a UserInfoBean, code 3 only closes the loading dialog, and other
            // codes are ignored.
            case 2:
                hideDialog();
                UserInfoBean userInfoBean = (UserInfoBean) event.getData();
                if (userInfoBean != null) {
                    //更新页面金币数量
                    CoinBean coinBean = userInfoBean.getUserCoin();
                    if (coinBean != null) {
                        // The field is set before updateTotalCoin because that method picks the
                        // button background from the field, not from its argument.
                        coinCount = coinBean.getCoin();
                        updateTotalCoin(coinCount);
                        //更新今日获得金币
                        updateTodayReward(coinBean.getTodayCoin());
                    }
                    //提现额
                    updateCanWithdraw(String.valueOf(userInfoBean.getBalance()));
                }
                break;
            case 3:
                hideDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {

        if (event == null || isDestory()) {
            return;
        }
        int what = event.getWhat();
        // The cast happens before the switch, so for every code the data object must be a
        // WithdrawBean or null.
        WithdrawBean withdrawBean = (WithdrawBean) event.getData();
        switch (what) {
            case 2:
                hideDialog();
                if (withdrawBean != null) {
                    // 更新剩余金币数和可提现金额
                    coinCount = withdrawBean.getRemainderCoin();
                    updateTotalCoin(coinCount);
                    updateCanWithdraw(String.valueOf(withdrawBean.getExtractableMoney()));
                }
                break;
            case 3:
                hideDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (id == R.id.sceneadasdk_withdraw_dialog_withdraw_btn) {
            // Identification is read again on every tap; the false stored here when there is no
            // identity is what lets onResume detect a later login.
            isLoggedIn = AdSdkManager.hasUserIdentify();
            if (isLoggedIn) {
                // Same 10000 threshold as updateTotalCoin: with 9999 coins a toast shows the
                // reward unit and 10000, while 10000 coins starts the withdrawal.
                if (coinCount >= 10000) {
                    startWithdraw();
                } else {
                    ToastUtils.makeText(this, String.format(StringDecoder.decode(""), RewardTextUtil.getRewardUnit(), 10000), Toast.LENGTH_SHORT).show();
                }
            } else {
                AdSdkManager.gotoLogin();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_activity_withdraw);

        RewardTextUtil.replacePlaceholders((TextView) findViewById(R.id.withdraw_dialog_my_coin_title));

        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);
        withdrawButton = findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
        withdrawButton.setOnClickListener(this);

        Typeface typeFace = Typeface.createFromAsset(getApplicationContext().getAssets(), StringDecoder.decode(""));
        totalCoinText = findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinText.setTypeface(typeFace);

        todayRewardText = findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        updateTodayReward(0);

        canWithdrawText = findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawText.setTypeface(typeFace);
        updateCanWithdraw(StringDecoder.decode(""));

        // Registration comes before the user info request so the resulting UserEvent finds this
        // subscriber; onDestroy removes it again.
        EventBus.getDefault().register(this);

        isLoggedIn = AdSdkManager.hasUserIdentify();
        showDialog();
        ModuleService.getService(IUserService.class).getUserInfoFromNet(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user taps withdraw without an identity, isLoggedIn becomes false and login
        // opens; on return AdSdkManager reports an identity, so isLoggedIn flips to true and the
        // withdrawal starts once.
        if (!firstResume) {
            if (AdSdkManager.hasUserIdentify()) {
                if (!isLoggedIn) {
                    isLoggedIn = true;
                    startWithdraw();
                }
            }
        }
        firstResume = false;
    }

    /**
     * Each call rewrites the text and chooses the enabled or disabled background, so the button
     * follows the latest balance.
     */
    private void updateTotalCoin(int coinCount) {
        if (totalCoinText != null) {
            totalCoinText.setText(String.valueOf(coinCount));
        }
        if (withdrawButton != null) {
            if (this.coinCount >= 10000) {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_winning_dialog_double_reward_btn_bg);
            } else {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_withdraw_dialog_disable);
            }
        }
    }

    /**
     * 更新今日奖励金币
     */
    private void updateTodayReward(int coin) {
        if (todayRewardText != null) {
            String format = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_total_reward_text);
            if (!TextUtils.isEmpty(format)) {
                // The resource's placeholder pattern is replaced with the reward unit first, and
                // then the remaining format specifier receives the coin count.
                format = format.replaceAll(RewardTextUtil.placeholderPattern, RewardTextUtil.getRewardUnit());
            }
            todayRewardText.setText(String.format(format, coin));
        }
    }

    private void updateCanWithdraw(String withdraw) {
        if (canWithdrawText != null) {
            String s = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text);
            s = String.format(s, withdraw);
            SpannableString spannableString = new SpannableString(s);
            // The true argument makes 24 a dip size; the span covers only index 0, so just the
            // first character of the formatted text is enlarged.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(24, true);//设置字号
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            canWithdrawText.setText(spannableString);
        }
    }

    private void startWithdraw() {
        // The loading dialog shown here is hidden by the WithdrawEvent handler when code 2 or 3
        // arrives.
        showDialog();
        WithdrawController.getIns(this).withdraw();
    }
}
