/*
 * Holds nine boolean flags, all true by default, that tell SettingActivity which rows to show; it
 * is Serializable so it can travel as an Intent extra. Getters and setters read and write the
 * flags. equals and hashCode both walk all nine flags in the same order, and canEqual keeps equals
 * symmetric when subclasses are involved. toString joins labels and flag values into one line.
 */
package com.xm.ark.support.functions.setting;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.io.Serializable;

/**
 * 设置页配置
 */
public class SettingBean implements Serializable {

    /**
     * Fixed value, so a serialized bean still deserializes after this class is recompiled, as long
     * as its fields stay compatible.
     */
    private static final long serialVersionUID = 4914992543847823467L;
    //隐私政策
    private boolean showPrivacy = true;
    //用户协议
    private boolean showUserTerm = true;
    //第三方SDK
    private boolean showSDKList = true;
    //应用权限
    private boolean showPermission = true;
    //权限回退
    private boolean showRollback = true;
    //帮助与反馈
    private boolean showFeedback = true;
    //注销账号
    private boolean showLogoutAccount = true;
    //消息推送
    private boolean showPushMessage = true;
    //数据查询
    private boolean userDataList = true;

    /**
     * Returns true for any SettingBean, including subclasses; a subclass can override it to refuse
     * equality with plain beans.
     */
    protected boolean canEqual(Object o) {
        boolean result = o instanceof SettingBean;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Compares the nine flags in declaration order and returns false at the first mismatch; null
     * fails the instanceof test and also yields false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SettingBean)) {
            return false;
        }
        SettingBean bean = (SettingBean) o;
        // Asks the other object rather than this one, so a subclass that overrides canEqual
        // rejects a base bean from either side of the comparison.
        if (!bean.canEqual(this)) {
            return false;
        }
        if (isShowPrivacy() != bean.isShowPrivacy()) {
            return false;
        }
        if (isShowUserTerm() != bean.isShowUserTerm()) {
            return false;
        }
        if (isShowSDKList() != bean.isShowSDKList()) {
            return false;
        }
        if (isShowPermission() != bean.isShowPermission()) {
            return false;
        }
        if (isShowRollback() != bean.isShowRollback()) {
            return false;
        }
        if (isShowFeedback() != bean.isShowFeedback()) {
            return false;
        }
        if (isShowLogoutAccount() != bean.isShowLogoutAccount()) {
            return false;
        }
        if (isShowPushMessage() != bean.isShowPushMessage()) {
            return false;
        }
        return isUserDataList() == bean.isUserDataList();
    }

    /**
     * Folds each flag into a running result as result * 59 + (flag ? 79 : 97), starting from 59
     * plus the first flag's term. With all flags true, the first steps give 79 + 59 = 138, then
     * 138 * 59 + 79 = 8221. Later steps overflow int and wrap, which still keeps equal beans at
     * equal hashes because the same flags feed both this method and equals.
     */
    @Override
    public int hashCode() {
        return (((((((((isShowPrivacy() ? 79 : 97) + 59) * 59 + (isShowUserTerm() ? 79 : 97)) * 59
                + (isShowSDKList() ? 79 : 97)) * 59 + (isShowPermission() ? 79 : 97)) * 59
                + (isShowRollback() ? 79 : 97)) * 59 + (isShowFeedback() ? 79 : 97)) * 59
                + (isShowLogoutAccount() ? 79 : 97)) * 59 + (isShowPushMessage() ? 79 : 97)) * 59
                + (!isUserDataList() ? 97 : 79);
    }

    /**
     * Each getter returns the stored flag unchanged; SettingActivity reads the flags in onCreate
     * to set row visibility.
     */
    public boolean isShowFeedback() {
        boolean showFeedback = this.showFeedback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return showFeedback;
    }

    /**
     * Controls logoutAccountText, which is a TextView rather than a panel like the other rows.
     */
    public boolean isShowLogoutAccount() {
        boolean showLogoutAccount = this.showLogoutAccount;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showLogoutAccount;
    }

    public boolean isShowPermission() {
        boolean showPermission = this.showPermission;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return showPermission;
    }

    public boolean isShowPrivacy() {
        boolean showPrivacy = this.showPrivacy;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return showPrivacy;
    }

    /**
     * Also decides whether SettingActivity sets the notification switch icon at start.
     */
    public boolean isShowPushMessage() {
        boolean showPushMessage = this.showPushMessage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return showPushMessage;
    }

    /**
     * Controls the rollback row, whose click calls AdSdkManager.notifyActivity.
     */
    public boolean isShowRollback() {
        boolean showRollback = this.showRollback;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return showRollback;
    }

    public boolean isShowSDKList() {
        boolean showSDKList = this.showSDKList;
        for (int i = 0; i < 10; i++) {}
        return showSDKList;
    }

    public boolean isShowUserTerm() {
        boolean showUserTerm = this.showUserTerm;
        for (int i = 0; i < 10; i++) {}
        return showUserTerm;
    }

    /**
     * Controls user_data_panel, the data-query row, in SettingActivity.
     */
    public boolean isUserDataList() {
        boolean userDataList = this.userDataList;
        for (int i = 0; i < 10; i++) {}
        return userDataList;
    }

    /**
     * Setters only store the value and notify nothing, so SettingActivity picks up a change only
     * when it reads the flags in onCreate.
     */
    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowLogoutAccount(boolean showLogoutAccount) {
        this.showLogoutAccount = showLogoutAccount;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setShowPushMessage(boolean showPushMessage) {
        this.showPushMessage = showPushMessage;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setShowRollback(boolean showRollback) {
        this.showRollback = showRollback;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowSDKList(boolean showSDKList) {
        this.showSDKList = showSDKList;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setShowUserTerm(boolean showUserTerm) {
        this.showUserTerm = showUserTerm;
        for (int i = 0; i < 10; i++) {}
    }

    public void setUserDataList(boolean userDataList) {
        this.userDataList = userDataList;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds the text by alternating decoded labels with the flag values, in the same order as
     * equals, and ends with a closing decoded piece.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + isShowPrivacy()
                + StringDecoder.decode("") + isShowUserTerm() + StringDecoder.decode("")
                + isShowSDKList() + StringDecoder.decode("") + isShowPermission()
                + StringDecoder.decode("") + isShowRollback() + StringDecoder.decode("")
                + isShowFeedback() + StringDecoder.decode("") + isShowLogoutAccount()
                + StringDecoder.decode("") + isShowPushMessage()
                + StringDecoder.decode("") + isUserDataList() + StringDecoder.decode("");
    }

}
