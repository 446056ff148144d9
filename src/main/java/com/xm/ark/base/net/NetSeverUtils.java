/*
 * Builds the pieces of this SDK's HTTP requests. It picks server hosts from the net mode reported
 * by IModuleSceneAdService, builds request URLs that end in a timestamp parameter, and wraps
 * request bodies in a single-key envelope. getRequsetJson ties these together: it attaches the
 * device and app header built by getPheadJson to a body, then wraps the body through
 * getParamJsonObject. parseParamJsonObject pulls the inner object back out of a response. All
 * members are static and no mutable state is kept, so each host getter reads the net mode fresh
 * through getService on every call.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorFormatter;

public class NetSeverUtils {

    @Deprecated
    static final int HANDLE = 0;
    static final int SHANDLE = 0;

    /**
     * Prefers the device id from the module service's mid info. It falls back to
     * Machine.getAndroidId only when that id is null or empty, since TextUtils.isEmpty covers
     * both. A service-supplied id therefore always wins over the system one, and when it is
     * missing the result is whatever the fallback returns.
     */
    public static String getAndroidId(Context context) {
        String mid = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (TextUtils.isEmpty(mid)) {
            mid = Machine.getAndroidId(context);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mid;
    }

    /**
     * Selects the base host by net mode. Modes 0, 2 and 3 each have their own branch, and any
     * other value falls through to the last branch. For example, mode 1 or a negative mode fails
     * all three tests and gets the final branch's host. getNetMode is queried again for each
     * comparison rather than stored once.
     */
    public static String getBaseHost() {
        IModuleSceneAdService moduleService = getService();
        if (moduleService.getNetMode() == 0) {
            for(int i = 0; i < 10; ++i) {
                ;
            }
            return com.quavafen.callshow.StringDecoder.decode("");
        } else if (moduleService.getNetMode() == 2) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return com.quavafen.callshow.StringDecoder.decode("");
        } else if (moduleService.getNetMode() == 3) {
            for(int i = 0; i < 10; ++i) {
                ;
            }
            return com.quavafen.callshow.StringDecoder.decode("");
        } else {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return com.quavafen.callshow.StringDecoder.decode("");
        }
    }

    /**
     * Uses the same four-way split on net mode as getBaseHost. Mode 0 is handled first, then modes
     * 2 and 3 and every other value are sorted inside the nested else.
     */
    public static String getHost2() {
        IModuleSceneAdService moduleService = getService();

        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        } else {
            if (moduleService.getNetMode() == 2) {
                host = com.quavafen.callshow.StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return host;
            } else if (moduleService.getNetMode() == 3) {
                host = com.quavafen.callshow.StringDecoder.decode("");
                for(int i = 0; i < 10; ++i) {
                    ;
                }
                return host;
            } else {
                host = com.quavafen.callshow.StringDecoder.decode("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return host;
            }
        }
    }

    /**
     * Follows the same mode-to-host pattern: one host each for modes 0, 2 and 3, and a fallback
     * host for every other mode.
     */
    public static String getHost3() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        }
    }

    /**
     * Follows the same four-way mode split. A caller that gets an unexpected host should check
     * which mode the service reports, because unlisted modes all share the last branch.
     */
    public static String getHostCommerceNew() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        }
    }

    /**
     * Follows the same mode-to-host pattern as the other host getters. Modes 0, 2 and 3 are
     * matched explicitly, and anything else takes the final branch.
     */
    public static String getHostSdkYingzhong() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            for(int i = 0; i < 10; ++i) {
                ;
            }
            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Follows the same four-way split on the current net mode, reading the service afresh on each
     * call.
     */
    public static String getHostXmsensors() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            for(int i = 0; i < 10; ++i) {
                ;
            }
            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            for(int i = 0; i < 10; ++i) {
                ;
            }
            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        }
    }

    /**
     * Splits on only two cases, unlike the other host getters. Mode 0 gets one host and every
     * other mode, including 2 and 3, shares the second host.
     */
    public static String getHuSanHost() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Uses the four-way net-mode split: explicit hosts for modes 0, 2 and 3, and one host for any
     * other mode.
     */
    public static String getJPush() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }

            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Wraps the array under one decoded key of a fresh object. If put throws, the exception is
     * swallowed and the caller receives an empty object instead of an error.
     */
    public static JSONObject getParamJsonArray(JSONArray jsonArray) {
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put(com.quavafen.callshow.StringDecoder.decode(""), jsonArray);
        } catch (Exception e) {
            ;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return requestJson;
    }

    /**
     * Nests the given object one level down inside a new envelope and returns that envelope.
     */
    public static JSONObject getParamJsonObject(JSONObject jsonObject) {
        JSONObject requestJson = new JSONObject();

        try {
            requestJson.put(com.quavafen.callshow.StringDecoder.decode(""), jsonObject);
            // The reassignment runs only after put succeeds. If put throws, the caller gets its
            // own object back unwrapped, not an empty envelope as getParamJsonArray would return.
            jsonObject = requestJson;
        } catch (Exception e) {
            ;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return jsonObject;
    }

    /**
     * Gathers device, app and channel identifiers into one flat header object. With a null context
     * nothing is added and an empty object comes back. Everything runs inside one outer try: an
     * exception outside the two inner try blocks stops every later field, while fields already put
     * stay in the result.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject headJson = new JSONObject();
        String deviceId = "";
        IModuleSceneAdService moduleService = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (context != null) {
            try {
                // When the service disables the Android id, deviceId comes from a decoded constant
                // and no device lookup happens. Otherwise it follows the same mid-then-Android-id
                // fallback as getAndroidId.
                if (moduleService.isDisableAndroidId()) {
                    deviceId = com.quavafen.callshow.StringDecoder.decode("");
                } else {
                    deviceId = moduleService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = Machine.getAndroidId(context);
                    }
                }

                String android_id_aes = "";
                String android_id_md5 = "";

                // Sends the id in two forms, AES-encrypted and passed through EncodeUtils.encode,
                // each only when deviceId is non-empty. An empty id still writes both keys, with
                // empty strings. This block's own catch keeps an encryption failure from aborting
                // the rest of the header.
                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        android_id_aes = AESUtils.encrypt(deviceId);
                    }

                    headJson.put(com.quavafen.callshow.StringDecoder.decode(""), android_id_aes);

                    if (!TextUtils.isEmpty(deviceId)) {
                        android_id_md5 = EncodeUtils.encode(deviceId);
                    }

                    headJson.put(com.quavafen.callshow.StringDecoder.decode(""), android_id_md5);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String imei = Machine.getIMEI(context);
                    // android_id_aes is reused for the IMEI and cleared first. Without the reset,
                    // an empty IMEI would send the encrypted device id under the IMEI key.
                    android_id_aes = "";
                    if (!TextUtils.isEmpty(imei)) {
                        android_id_aes = AESUtils.encrypt(imei);
                    }

                    headJson.put(com.quavafen.callshow.StringDecoder.decode(""), android_id_aes);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), com.quavafen.callshow.StringDecoder.decode(""));
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getPrdId());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getActivityChannel());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getCurChannel());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getSDKVersionName());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getSDKVersionCode());
                // The app version name is looked up through AppUtils for this context's own
                // package, while the version codes on the next lines come from the module service.
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), AppUtils.getAppVersionName(context, context.getPackageName()));
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getAppVersionCode());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getAppPversionCode());
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getOaId());
                String userchannel = moduleService.getStartFrom();
                // Sends the start-from channel URL-encoded with a decoded charset name, or an
                // empty string when it is null or empty. An unsupported charset throws
                // UnsupportedEncodingException; the outer catch handles it, but every field after
                // this one is then skipped.
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), TextUtils.isEmpty(userchannel) ? "" : URLEncoder.encode(userchannel, com.quavafen.callshow.StringDecoder.decode("")));
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), Build.BRAND);
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), Build.MANUFACTURER);
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), Build.MODEL);
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), Build.VERSION.RELEASE);
                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), context.getPackageName());
                // Adds cdId only when it is non-empty, so the key is absent rather than blank
                // otherwise.
                if (!TextUtils.isEmpty(moduleService.getCdId())) {
                    headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getCdId());
                }

                // Writes the user id only when the user service exists and returns login info.
                // Otherwise the key is left out entirely.
                if (userService != null) {
                    WxUserLoginResult result = userService.getWxUserInfo();
                    if (result != null) {
                        headJson.put(com.quavafen.callshow.StringDecoder.decode(""), result.getUserId());
                    }
                }

                headJson.put(com.quavafen.callshow.StringDecoder.decode(""), moduleService.getShumeiDeviceId());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        for(int i = 0; i < 10; ++i) {
            ;
        }

        return headJson;
    }

    /**
     * Modifies the caller's object by adding the header under a decoded key, then wraps that same
     * object in the envelope. If the header put fails, the body is still wrapped, just without a
     * header.
     */
    static JSONObject getRequsetJson(JSONObject jsonObject, Context context) {
        try {
            jsonObject.put(com.quavafen.callshow.StringDecoder.decode(""), getPheadJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject paramJson = getParamJsonObject(jsonObject);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return paramJson;
    }

    /**
     * Looks the module service up on every call without caching it, so each host getter sees
     * whatever service ModuleService currently returns.
     */
    private static IModuleSceneAdService getService() {
        IModuleSceneAdService moduleService = ModuleService.getService(IModuleSceneAdService.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return moduleService;
    }

    /**
     * Joins host, command path and dynamic parameter through ErrorFormatter.join. It then appends
     * one of two decoded separators, chosen by whether a decoded marker already occurs in the
     * joined text, and finishes with a decoded key followed by the current time in milliseconds.
     * Calls made in different milliseconds therefore produce different URLs even when the other
     * inputs match.
     */
    public static String getUrl(String baseHost, String commandurl, String dynamicParam) {
        StringBuilder urlsb = ErrorFormatter.join(baseHost, commandurl, dynamicParam);
        if (urlsb.indexOf(com.quavafen.callshow.StringDecoder.decode("")) == -1) {
            urlsb.append(com.quavafen.callshow.StringDecoder.decode(""));
        } else {
            urlsb.append(com.quavafen.callshow.StringDecoder.decode(""));
        }

        String url = urlsb.append(com.quavafen.callshow.StringDecoder.decode("")).append(System.currentTimeMillis()).toString();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return url;
    }

    /**
     * Chooses the web host with the same four-way net-mode split: modes 0, 2 and 3 are explicit,
     * and any other mode uses the final branch.
     */
    public static String getWebHost() {
        IModuleSceneAdService moduleService = getService();
        String host;
        if (moduleService.getNetMode() == 0) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        } else if (moduleService.getNetMode() == 2) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        } else if (moduleService.getNetMode() == 3) {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return host;
        } else {
            host = com.quavafen.callshow.StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return host;
        }
    }

    /**
     * Simply concatenates the web host for the current mode and the given path, with no separator
     * inserted. The url argument must carry any leading slash the host lacks.
     */
    public static String getWebUrl(String url) {
        String webUrl = getWebHost() + url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return webUrl;
    }

    /**
     * Unwraps a response envelope. It returns null when the input is null, and optJSONObject also
     * returns null when the key is missing or its value is not a JSON object. Callers must handle
     * null in all three cases.
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject jsonObject) {
        JSONObject jsonObject1 = jsonObject == null ? null : jsonObject.optJSONObject(com.quavafen.callshow.StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return jsonObject1;
    }
}
