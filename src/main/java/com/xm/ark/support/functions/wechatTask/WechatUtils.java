/*
 * Reaches WeChat through the Open SDK in two ways. shareMiniProgram first loads a thumbnail with
 * ImageLoader, then sends a mini-program card on a worker thread. launchMiniProgram opens a mini
 * program directly. Both return without doing anything when userName is empty. Both create an
 * IWXAPI with the WeChat app id from AdSdkManager params, and both map isRelease to mini-program
 * type 0 when true and 2 when false.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class WechatUtils {
    /**
     * Only the load-success callback is overridden, so if the thumbnail fails to load or the load
     * is cancelled, nothing is shared.
     */
    public static void shareMiniProgram(final Context context, final String userName, final String path, String imageHead, final String title, final boolean isRelease) {
        if (TextUtils.isEmpty(userName)) {
            int i = 0;

            while (i < 10) {
                ++i;
            }

        } else {
            ImageLoader.getInstance().loadImage(imageHead, ImageOptionUtils.getDefaultOption(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The SDK objects are built and sent on the global worker thread instead of
                    // inside the image loader's callback.
                    ThreadUtils.runInGlobalWorkThread(() -> {
                        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.getParams().getWxAppId());
                        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                        miniProgram.webpageUrl = StringDecoder.decode("");
                        // For example, isRelease true gives type 0 and false gives type 2, the
                        // same mapping as launchMiniProgram.
                        miniProgram.miniprogramType = isRelease ? 0 : 2;
                        miniProgram.userName = userName;
                        miniProgram.path = path;
                        WXMediaMessage message = new WXMediaMessage(miniProgram);
                        message.title = title;
                        // The thumbnail is the bitmap loaded from imageHead, so the card cannot be
                        // sent before that load completes.
                        message.setThumbImage(loadedImage);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "";
                        req.message = message;
                        req.scene = 0;
                        api.sendReq(req);
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    });
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }

                }
            });
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

        }
    }

    /**
     * Builds a WXLaunchMiniProgram request for userName and sends it at once, with no image step.
     */
    public static void launchMiniProgram(Context context, String userName, String path, boolean isRelease) {
        if (TextUtils.isEmpty(userName)) {
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkManager.getParams().getWxAppId());
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName;
            // An empty or null path leaves req.path unset, so the request carries no page path.
            if (!TextUtils.isEmpty(path)) {
                req.path = path;
            }

            byte miniprogramType;
            if (isRelease) {
                miniprogramType = 0;
            } else {
                miniprogramType = 2;
            }

            req.miniprogramType = miniprogramType;
            api.sendReq(req);
            if (1 << 26 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

        }
    }
}
