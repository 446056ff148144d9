/*
 * Receives WeChat SDK callbacks and turns an authorization reply into a login result for
 * IWeChatService. onResp takes the authorization code and starts an HTTPS thread that fills a
 * decoded URL template with the app id, secret and code. The thread posts the reply to MyHandler
 * on the main thread. MyHandler parses the token reply into a WxLoginResult, requests user info
 * with the access token and openid, and adds the parsed profile before notifying the service. The
 * source code reaches the handler as a separate message, and the public static tempFrom, read and
 * cleared once per authorization reply, can override it.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkManager;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String logTag =StringDecoder.decode("");

    /**
     * Created in onCreate with the configured app id; every incoming intent is routed through it
     * to onReq or onResp.
     */
    private IWXAPI wxApi;
    /**
     * Source passed to sendFromToHandler; taken from tempFrom on an authorization reply when that
     * is non-zero, and reset to 0 on any other reply type.
     */
    private int fromSource;
    /**
     * Static nested handler holding the activity only weakly, so a token request still running
     * after finish() does not keep the finished activity alive.
     */
    private MyHandler handler;
    /**
     * Read once and reset to 0 in onResp, so a value applies only to the next authorization reply;
     * 0 means keep the current fromSource.
     */
    public static int tempFrom;

    /**
     * Converts fromSource with WeChatService.toFrom, posts the result to the handler as message
     * 0x0b so its later notifications carry the same code, and returns it for the caller's own
     * notification.
     */
    private int sendFromToHandler(){
        int fromCode = WeChatService.toFrom(fromSource);

        Message msg = Message.obtain();
        msg.what =0x0b;
        Bundle data = new Bundle();
        String FROM_KEY =StringDecoder.decode("");
        data.putInt(FROM_KEY,fromCode);
        msg.setData(data);
        handler.sendMessage(msg);
        return fromCode;
    }

    /**
     * Runs on the thread that created it, so HttpsThread replies are parsed there. Its state spans
     * messages: loginResult is built by 0x01 and completed by 0x04, and fromCode is set by 0x0b.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> activityRef;

        private WxLoginResult loginResult;
        private int fromCode;

        public MyHandler(WXEntryActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;

            Bundle data = msg.getData();
            switch (type){
                // Token reply. A failed request arrives as an empty message, so getString returns
                // the empty default and new JSONObject throws, which ends in a null result.
                case 0x01:
                    if(activityRef.get() != null){
                        activityRef.get().logBundle(data);
                    }

                    try{
                        JSONObject json = new JSONObject(data.getString(StringDecoder
                                .decode(""), ""));

                        // A missing result code defaults to 0 and counts as success, so a reply
                        // lacking that field still goes on to the user info request.
                        int resultCode = json.optInt(StringDecoder
                                .decode(""), 0);
                        String resultMsg = json.optString(StringDecoder
                                .decode(""));
                        String openid = json.optString(StringDecoder.decode(""));
                        String access_token = json.optString(StringDecoder
                                .decode(""));
                        String refresh_token = json.optString(StringDecoder
                                .decode(""));
                        String scope = json.optString(StringDecoder
                                .decode(""));
                        String unionid = json.optString(StringDecoder
                                .decode(""));
                        // A missing expiry defaults to 7200.
                        int expires_in = json.optInt(StringDecoder
                                .decode(""), 7200);

                        loginResult = new WxLoginResult();
                        loginResult.setResultCode(resultCode);
                        loginResult.setErrMsg(resultMsg);
                        loginResult.setOpenId(openid);
                        loginResult.setAccessToken(access_token);
                        loginResult.setRefreshToken(refresh_token);
                        loginResult.setScope(scope);
                        loginResult.setExpireIn(expires_in);
                        loginResult.setUnionId(unionid);

                        // On success the decoded template is filled with access_token then openid,
                        // and the reply returns here as 0x04 through this same handler. On any
                        // other code the token result is reported at once.
                        if(resultCode == 0){
                            String wxUrl = StringDecoder
                                    .decode("");
                            String url = String.format(wxUrl, access_token, openid);
                            sendWxAPI(this, url, 0x04);
                        } else {
                            ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromCode), loginResult);
                        }

                    }catch (JSONException e){
                        // malformed or missing token response: no user info is requested, and the login fails
                        ModuleService.getService(IWeChatService.class).notifyResult(WeChatService.toFrom(fromCode), null);
                    }
                    break;
                // User info reply. loginResult comes from the preceding 0x01 step; an empty or
                // failed reply leaves it without user info.
                case 0x04:
                    try {
                        String userInfo =StringDecoder.decode("");
                        userInfo = data.getString(userInfo);

                        if(!TextUtils.isEmpty(userInfo)){

                            JSONObject userInfoObj = new JSONObject(userInfo);
                            String headimgurl = userInfoObj.getString(StringDecoder
                                    .decode(""));
                            String nicknamestr = userInfoObj.getString(StringDecoder
                                    .decode(""));
                            // Finds a charset in which the nickname survives a round trip, then
                            // reinterprets those bytes under a second decoded charset. An
                            // unsupported name throws and skips all user info, but finally still
                            // reports loginResult.
                            String charset = recodeString(nicknamestr);
                            String nickname = new String(nicknamestr.getBytes(charset),StringDecoder.decode(""));
                            int sex = userInfoObj.optInt(StringDecoder
                                    .decode(""));
                            String province = userInfoObj.getString(StringDecoder
                                    .decode(""));
                            // A fixed decoded prefix is placed before the city value.
                            String city = StringDecoder.decode("") + userInfoObj.getString(StringDecoder
                                    .decode(""));
                            String country = userInfoObj.getString(StringDecoder
                                    .decode(""));
                            String language = userInfoObj.getString(StringDecoder
                                    .decode(""));

                            WxLoginResult.UserInfo mUserInfo = new WxLoginResult.UserInfo();
                            mUserInfo.setCity(city);
                            mUserInfo.setCountry(country);
                            mUserInfo.setNickName(nickname);
                            mUserInfo.setProvince(province);
                            mUserInfo.setSex(sex);
                            mUserInfo.setIconUrl(headimgurl);
                            mUserInfo.setLanguage(language);

                            loginResult.setUserInfo(mUserInfo);
                        }
                    } catch (JSONException | UnsupportedEncodingException e) {
                        // user info could not be read; the result is reported without it
                    } finally {
                        // Runs on success and on parse failure alike, so exactly one notification
                        // follows each 0x04 message.
                        int toFrom = WeChatService.toFrom(fromCode);
                        ModuleService.getService(IWeChatService.class).notifyResult(toFrom,loginResult);
                    }

                    break;
                case 0x0b:
                    try {
                        // Source code posted by sendFromToHandler. onResp posts it just after
                        // starting the token request, and the network reply joins the same queue
                        // only when the request ends.
                        fromCode = data.getInt(StringDecoder.decode(""));
                    } catch (Exception e) {
                        // keep the previous source code
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Formats one entry per bundle key through ErrorFormatter with the key, its value and decoded
     * separators.
     */
    private void logBundle(Bundle data) {
        for (String key:data.keySet()){
            ErrorFormatter.newBuilder("").append(StringDecoder.decode("")).append(key).append(StringDecoder
                    .decode("")).append(data.get(key)).toString();
        }
    }


    // Returns the first charset that encodes and decodes the string unchanged, or "" if none does.
    private static String recodeString(String str) {
        // Candidates are tried in array order and the first match wins. A charset that throws is
        // skipped, and an ASCII-only string round-trips in most charsets, so it usually matches
        // the first one.
        String[] encodes = {StringDecoder.decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode(""), StringDecoder
                .decode("")};
        String result = "";
        for (String encode : encodes) {
            try {
                if (str.equals(new String(str.getBytes(encode), encode))) {
                    return encode;
                }
            } catch (Exception e) {
                // charset not supported; try the next one
            }
        }

        return result;
    }

    /**
     * Casts the media object to WXAppExtendObject, so a message carrying another media type throws
     * ClassCastException here. The description, extInfo and filePath are each appended after a
     * decoded label.
     */
    private void handleShowMessage(ShowMessageFromWX.Req req){
        WXMediaMessage msg = req.message;
        WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
        StringBuffer msgBuffer = new StringBuffer();
        msgBuffer.append(StringDecoder
                .decode("")).append(msg.description).append(
                "\n");
        msgBuffer.append(StringDecoder
                .decode("")).append(obj.extInfo)
                .append("\n");
        msgBuffer.append(StringDecoder
                .decode("")).append(obj.filePath);

    }

    /**
     * Each call starts a new thread; the reply is posted to the given handler with what set to
     * messageType.
     */
    public static void sendWxAPI(Handler handler, String url,int messageType) {
        new HttpsThread(handler, url, messageType).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument false turns off the SDK's app signature check.
        wxApi = WXAPIFactory.createWXAPI(this, AdSdkManager.getSceneAdParams().getWxAppId(),false);
        // Must exist before handleIntent, because that call can dispatch onResp straight away, and
        // onResp posts to the handler.
        handler = new MyHandler(this);

        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            // A request for content from WeChat brings the app's own launch activity forward.
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                AppUtils.launchApp(getApplicationContext(),getPackageName());
                finish();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req)req);
                break;
            default:
                break;
        }

        // Every request path ends the activity, whatever its type.
        finish();
    }


    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        // Starts from a decoded default, which is kept for error codes outside the four listed
        // cases.
        String errMsg =StringDecoder.decode("");
        switch (errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                errMsg =StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_OK:
                errMsg =StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                errMsg =StringDecoder.decode("");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                errMsg =StringDecoder.decode("");
                break;

            default:
                break;
        }

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp mResp = (SendAuth.Resp) resp;
            String code = mResp.code;

            int tempFrom = WXEntryActivity.tempFrom;
            if (tempFrom != 0) {
                this.fromSource = tempFrom;
            }
            WXEntryActivity.tempFrom = 0;

            // A missing code or any non-zero error code reports a failure at once without a
            // network call.
            if (TextUtils.isEmpty(code) || resp.errCode != 0) {
                WxLoginResult result = new WxLoginResult();
                result.setResultCode(resp.errCode);
                result.setErrMsg(errMsg);

                int toFrom = sendFromToHandler();
                ModuleService.getService(IWeChatService.class).notifyResult(toFrom,result);
            } else {
                String wxUrl = StringDecoder
                        .decode("");
                // The decoded template is filled with app id, secret and code in that order; the
                // token reply comes back to the handler as message 0x01.
                String url = String.format(wxUrl, AdSdkManager.getSceneAdParams().getWxAppId(), AdSdkManager.getSceneAdParams().getWxSecret(), code);
                sendWxAPI(handler, url, 0x01);
            }

        } else {
            fromSource = 0;
        }

        // Runs for every reply type, so the raw response is always passed on and the activity
        // finishes. Finishing does not cancel a token request already started.
        int fromCode = sendFromToHandler();
        ModuleService.getService(IWeChatService.class).notifyOnResp(fromCode,resp);

        finish();
    }

    /**
     * Performs one request off the main thread and always answers with exactly one message of the
     * given type, empty when the request fails.
     */
    static class HttpsThread extends Thread {

        private Handler resultHandler;
        private String url;
        private int messageType;

        public HttpsThread(Handler handler, String url,int defaultType) {
            this.resultHandler = handler;
            this.url = url;
            this.messageType = defaultType;
        }

        @Override
        public void run() {
            try {

                // Type 0x05 downloads raw bytes into the bundle; all other types read the HTTPS
                // reply as text.
                if(messageType == 0x05){
                    byte[] rspBytes = downloadBytes(url);
                    Message msg = Message.obtain();
                    // 维护消息类型
                    msg.what = messageType;
                    // 维护消息内容
                    Bundle data = new Bundle();
                    data.putByteArray(StringDecoder
                            .decode(""), rspBytes);
                    msg.setData(data);
                    resultHandler.sendMessage(msg);
                }else {
                    URL httpsUrl = new URL(url);
                    HttpsURLConnection conn = (HttpsURLConnection) httpsUrl
                            .openConnection();
                    conn.setAllowUserInteraction(false);
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestMethod(StringDecoder
                            .decode(""));
                    conn.connect();


                    int resCode = conn.getResponseCode();
                    // Any status other than 200 is answered with an empty message, which the
                    // handler treats like a failed request.
                    if (resCode == HttpURLConnection.HTTP_OK) {
                        InputStream inputStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(
                                new InputStreamReader(inputStream, StringDecoder
                                        .decode("")), 8);
                        StringBuilder response = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            response.append(line).append("\n");
                        }
                        inputStream.close();

                        String rspStr = response.toString();

                        Message msg = Message.obtain();
                        msg.what = messageType;
                        Bundle data = new Bundle();
                        data.putString(StringDecoder
                                .decode(""), rspStr);
                        msg.setData(data);
                        resultHandler.sendMessage(msg);
                    } else {
                        resultHandler.sendEmptyMessage(messageType);
                    }
                }
            } catch (Exception e) {
                // request failed: an answer without content fails the login
                resultHandler.sendEmptyMessage(messageType);
            }

        }

        /**
         * Uses plain HttpURLConnection, so it accepts http and https URLs alike.
         */
        private static byte[] downloadBytes(String url) throws Exception {
            URL _url = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) _url
                    .openConnection();
            if (conn == null) {

                String exception = StringDecoder
                        .decode("");
            }

            // Any status of 300 or more, redirects included, yields null instead of an exception.
            if (conn.getResponseCode() >= 300) {
                conn.disconnect();
                return null;
            }

            InputStream is = conn.getInputStream();

            // Copies the body in 1024-byte chunks until read returns -1; a 2500-byte body takes
            // three reads of 1024, 1024 and 452 bytes.
            byte[] buf = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int n;
            while ((n = is.read(buf)) != -1) {
                baos.write(buf, 0, n);
            }

            byte[] ret = baos.toByteArray();

            baos.close();
            is.close();

            conn.disconnect();
            return ret;
        }
    }
}
