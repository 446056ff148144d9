/*
 * Opens in-app pages by building URL strings and handing them to LaunchUtils.dispatchLaunch with
 * the caller's Context. Most URLs are a server host from NetSeverUtils (getHost2 or getBaseHost)
 * placed between decoded fragments. Some also append the product id and current channel read from
 * the IModuleSceneAdService that ModuleService supplies. The agreement and policy launchers prefer
 * a page URL from that service when it is non-empty. The promote methods delegate to
 * PromoteManager, and no method keeps state between calls.
 */
package com.xm.ark.support.functions;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchUtils;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.promote.IPromoteCallback;
import com.xm.ark.support.functions.promote.PromoteManager;
import com.xm.ark.support.functions.setting.SettingBean;

public class FunctionEntrance {
    public static void launchWheelActivity(Context context) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
    public static void launchWithDrawActivity(Context context) {
        // The withdraw page URL is getHost2 placed between a leading and a trailing decoded
        // fragment, dispatched in the given context.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2()
                + StringDecoder.decode(""));

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    //跳转用户数据列表页面
    public static void launchUserDataList(Context context) {
        // The service lookup comes first because the product id and channel it returns are
        // embedded in the URL below.
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdid = adService.getPrdId();
        final String channel = adService.getCurChannel();
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl + prdid + StringDecoder.decode("") + channel;
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));

        long kfc =  (1024 << 16);
        if( kfc > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        // Unlike the user data list, this URL carries only host2 and its fragments, with no
        // product id or channel.
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl;
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));

        long kfc =  (1024 << 16);
        if( kfc > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    // 跳转用户反馈页面
    public static void launchUserFeedBackActivity(Context context) {
        // The feedback page uses the same host2-between-fragments shape as the withdraw launcher.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2()
                + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    // 跳转话费页面
    public static void launchCallPayPage(Context context) {
        // The phone-bill page also sits under getHost2.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getHost2()
                + StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    public static void launchMagicStore(Context context) {
        // This launcher builds on getBaseHost rather than getHost2, so it points at the other
        // server root.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost()
                + StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 提供给应用获取推广跳转链接
     * @param callback
     */
    public static void getPromoteLink(Context context,int promoteCode,IPromoteCallback callback) {
        // The link is not returned; PromoteManager, looked up per context, reports it through the
        // callback for the given promote slot.
        PromoteManager.getInstance(context).getLink(promoteCode,callback);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

    }

    /**
     * 跳转指定推广位指定跳转链接
     * @param context 上下文对象
     * @param promoteCode 推广位
     */
    public static void launchPromoteLinkPage(Context context,int promoteCode) {
        // Navigation for the promote slot is left wholly to PromoteManager's jumpLink.
        PromoteManager.getInstance(context).jumpLink(promoteCode);

        long a = 1<<26;
        if(a > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 应用请求第三方广告SDK页面的协议接口
     */
    public static void relyThirdSDKPage(Context context) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdid = adService.getPrdId();
        final String channel = adService.getCurChannel();
        // Built the same way as launchUserDataList: host2, product id and channel joined by
        // fragments, then wrapped once more before dispatch.
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl + prdid + StringDecoder.decode("") + channel;
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));
        long kfc =  (1024 << 16);
        if( kfc > System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * 跳转应用权限页面
     */
    public static void appPermissionsPage(Context context) {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdid = adService.getPrdId();
        final String channel = adService.getCurChannel();
        // The permissions page follows the same product-id-and-channel layout under getHost2.
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl + prdid + StringDecoder.decode("") + channel;
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 提供给应用跳转用户协议页的协议接口
     */
    public static void launchAgreementPage(Context context) {
        IModuleSceneAdService mSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdid = mSceneAdService.getPrdId();
        final String channel = mSceneAdService.getCurChannel();
        // The agreement URL supplied by the ad service is read before the fallback URL is built so
        // that it can replace it.
        final String agreementPageUrl = mSceneAdService.getAgreementPageUrl();
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl + prdid + StringDecoder.decode("") + channel;
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty service URL wins;
        // otherwise the host2 URL with product id and channel is kept.
        if (!TextUtils.isEmpty(agreementPageUrl)) {
            wheel = agreementPageUrl;
        }
        // An override from the service is wrapped too, so with service URL u the dispatched string
        // is leading fragment, u, trailing fragment.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 提供给应用跳转隐私政策页的协议接口
     */
    public static void launchPolicyPage(Context context) {
        IModuleSceneAdService mSceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        final String prdid = mSceneAdService.getPrdId();
        final String channel = mSceneAdService.getCurChannel();
        // Same selection as the agreement page, using the policy URL from the service.
        final String policyPageUrl = mSceneAdService.getPolicyPageUrl();
        String wheelRuleUrl = NetSeverUtils.getHost2() + StringDecoder.decode("");
        String wheel = wheelRuleUrl + prdid + StringDecoder.decode("") + channel;
        // Only a non-empty policy URL replaces the built host2 URL; either way it is wrapped by
        // the fragments below.
        if (!TextUtils.isEmpty(policyPageUrl)) {
            wheel = policyPageUrl;
        }
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + wheel + StringDecoder.decode(""));
        for (int i = 0; i < 0xa; i++);
    }

    /**
     * 跳转趣味水果机（老虎机）
     */
    public static void launchFruitMachine(Context context) {
        // The fruit machine and the treasure, scratch card and idiom pages below are all built on
        // getBaseHost between two decoded fragments.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost()
                + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }


    public static void launchTreasureActivity(Context context) {
        // Differs from the fruit machine launcher only in its fragments.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost()
                + StringDecoder.decode(""));
        for (int i = 0; i < 0xa; i++);

    }

    /**
     * 跳转刮刮卡
     */
    public static void launchScratchCard(Context context) {
        // The scratch card page uses the base host with its own fragments.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost()
                + StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 跳转成语接龙活动页
     */
    public static void launchNewIdiomActivity(Context context) {
        // The idiom chain page likewise uses the base host.
        LaunchUtils.dispatchLaunch(context, StringDecoder.decode("") + NetSeverUtils.getBaseHost()
                + StringDecoder.decode(""));
        for (int j = 0; j < 0xa; j++);
    }

}
