/*
 * ARouter-exposed provider for the WeChat call-show accessibility service. It can send the user to
 * the accessibility settings with a guide on top and report whether the service is running. When
 * enabling, it starts the service if permissions and a running check already pass, and otherwise
 * opens a fix-tool screen for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import callshow.common.util.videoringtone.VideoRingtoneHelper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.util.AutoPermissionManager;
import com.tiger.wxshow.R;
import com.tiger.wxshow.service.WxShowAccessibilityService;
import com.obraren.tool.utils.SpUtils;

/**
 * Other modules find this provider through this ARouter path.
 */
@Route(path = "/wxshow/provider")
public class WxShowServiceProvider implements WxShowProvider {

    @Override
    public void init(Context context) {
    }

    /**
     * 引导用户打开无障碍权限
     */
    @Override
    public void showPermissionGuide(Activity activity) {
        // Opens accessibility settings, falling back to the general settings screen if that fails;
        // the fallback start is not guarded and can itself throw.
        try {
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            e.printStackTrace();
        }
        // The guide activity opens after the settings screen, so its tip naming the service shows
        // on top.
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tips", "找到 " + activity.getString(R.string.wx_show_accessibility_name2) + "，并打开权限" );
        activity.startActivity(intent);
    }


    /**
     * 是否开启辅助功能
     */
    @Override
    public boolean isAccessibilityEnabled(Context activity) {
        return AdLoadStats.isServiceRunning(activity, WxShowAccessibilityService.class);
    }

    /**
     * 启用无障碍辅助功能
     *
     * @param channel 渠道，保存到 WEIXIN_CALL_SHOW
     * @return 返回true，表示已经启用无障碍, false 表示未启用
     */
    @Override
    public boolean enableWxShowService(Activity activity, int requestCode, String channel) {
        // The channel is saved before any check, so it is stored even when false is returned.
        SpUtils.putString("WEIXIN_CALL_SHOW", channel);
        if (VideoRingtoneHelper.isPermissionsGranted(activity) || AutoPermissionManager.hasAllPermissions()) {
            if (AdLoadStats.isServiceRunning(activity, WxShowAccessibilityService.class)) {
                // Either permission check passing is enough; if the service counts as running but
                // is not found by name, it is started explicitly before returning true.
                if (!AdLoadStats.isServiceRunningByName(activity, WxShowAccessibilityService.class.getCanonicalName())) {
                    activity.startService(new Intent(activity, WxShowAccessibilityService.class));
                }
                return true;
            }
        }
        // Otherwise the fix-tool route is resolved to a class so a plain Intent can start it, and
        // the result comes back under requestCode.
        Postcard postcard = ARouter.getInstance().build("/callshow/FixToolActivity").withString("fromPath", "wxCallShow");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        activity.startActivityForResult(intent, requestCode);
        return false;
    }


}
