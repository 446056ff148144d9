/*
 * Network controller for award requests: requestAward posts through the inherited post helper, and
 * the response is parsed into Award and handed to the caller's listener wrapped in
 * ObservableHelper.
 */
package com.xm.ark.adcore.web.net;

import android.content.Context;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import unnamed.ObservableHelper;
import unnamed.ConfigLoadCallback;

public class WebViewNetController extends BaseNetController {

    public WebViewNetController(Context mContext) {
        super(mContext);
    }

    @Override
    protected String getFunName() {
        // Supplies the function name the base controller asks for through this override.
        String funName = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return funName;
    }


    /**
     * 申请奖励
     */
    public void requestAward(ConfigLoadCallback<ObservableHelper<Award>> listener) {
        // Sends under this controller's tag with null as the fourth argument, asking for an Award
        // back; results reach the caller only through the listener.
        post(getTag(), StringDecoder.decode(""),
                Award.class, null, listener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
