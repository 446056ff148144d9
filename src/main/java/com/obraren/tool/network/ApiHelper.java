/*
 * Builds request addresses and a shared JSON block of request parameters for network calls.
 * getFullUrl appends a path to the host that getBaseUrl picks; in debug mode getBaseUrl prefers a
 * value from ConfigFileReader and otherwise chooses between router-provided hosts.
 * buildCommonParams gathers product, channel, app version, device and network details into one
 * JSONObject. That object includes a digest from sign, computed over the product id, channel and
 * the same timestamp stored in the object. buildRequest and buildJsonRequest each wrap a URL in a
 * new RequestBuilder2 and differ only in which setter receives it.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callshow.ApiConstant;
import com.obraren.tool.router.RouterProvider;
import com.obraren.tool.utils.CipherUtils;
import com.obraren.tool.utils.DeviceInfoUtils;
import com.obraren.tool.utils.HexUtils;
import com.obraren.tool.utils.NetworkUtils2;
import com.obraren.tool.utils.SystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.ChannelResolver;
import unnamed.ConfigFileReader;
import unnamed.RequestBuilder;
import unnamed.RequestBuilder2;

/**
 * 网络请求方法帮助类
 */
public class ApiHelper {

    /**
     * 获取接口地址
     */
    public static String getBaseUrl(boolean debug) {
        // Outside debug mode the release host is returned unconditionally, whatever
        // ConfigFileReader or the net mode hold.
        if (debug) {
            String primary = ConfigFileReader.getPrimaryValue();
            // A non-empty configured value overrides both router hosts; an empty one falls through
            // to the net-mode choice.
            if (!primary.isEmpty()) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return primary;
            } else {
                // Net mode 0 selects the debug host and any other value selects the release host,
                // so getNetMode() returning 1 in debug with no configured value still yields the
                // release host.
                return RouterProvider.getInstance().getService().getNetMode() == 0 ?
                        RouterProvider.getInstance().getService().getDebugHost() : RouterProvider.getInstance().getService().getReleaseHost();
            }

        }
        return RouterProvider.getInstance().getService().getReleaseHost();
    }

    /**
     * Joins decoded separators with prdid, channel, timestamp and appKey, URL-encodes the result,
     * digests it and hex-encodes the digest. Returns null if encoding or digesting throws, and
     * buildCommonParams passes that null straight into its JSON object.
     */
    private static String sign(String prdid, String channel, long timestamp, String appKey) {
        String temp = null;
        try {
            String build = ApiConstant.decode("") + prdid +
                    ApiConstant.decode("") + channel +
                    ApiConstant.decode("") + timestamp +
                    ApiConstant.decode("") + appKey;
            // The digest covers the URL-encoded form rather than the raw string, so any matching
            // check must encode the same way before hashing.
            temp = URLEncoder.encode(build, ApiConstant.decode(""));

            try {
                MessageDigest messageDigest = MessageDigest.getInstance(ApiConstant.decode(""));
                String source = new String(temp);
                messageDigest.update(source.getBytes());
                byte digest[] = messageDigest.digest();
                return HexUtils.bytesToHex(digest);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            temp = ApiConstant.decode("") + e;
        }
        // Reached after either caught exception.
        return null;
    }


    /**
     * Sets the URL through setUrl, while buildJsonRequest uses setJsonUrl.
     */
    public static RequestBuilder buildRequest(String url) {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.setUrl(url);
        return builder;
    }


    public static RequestBuilder buildJsonRequest(String url) {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.setJsonUrl(url);
        return builder;
    }

    public static String getEmptyString() {
        // TextUtils.isEmpty treats null as empty, so this branch is always taken and the method
        // returns "".
        if (TextUtils.isEmpty(null)) {
            return "";
        } else {
            return null;
        }
    }

    public static JSONObject buildCommonParams(Context context) {
        JSONObject object = new JSONObject();
        // A null context returns an empty object rather than throwing.
        if (context != null) {
            try {
                // Read once so the timestamp field and the signature share one value; reading the
                // clock again for sign could make them disagree.
                long millis = System.currentTimeMillis();
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getPrdId());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getPrdId());
                // This field carries the encrypted channel, while sign and later fields use the
                // plain channel.
                object.put(ApiConstant.decode(""), CipherUtils.getInstance().encrypt(ChannelResolver.getChannel(context), ApiConstant.decode("")));
                object.put(ApiConstant.decode(""), millis);
                object.put(ApiConstant.decode(""), sign(RouterProvider.getInstance().getService().getPrdId(), ChannelResolver.getChannel(context), millis, ApiConstant.decode("")));
                object.put(ApiConstant.decode(""), ApiConstant.decode(""));
                object.put(ApiConstant.decode(""), ApiConstant.decode(""));
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getRequestSource());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getRequestTag());
                object.put(ApiConstant.decode(""), AppUtils.getAppVersionName());
                object.put(ApiConstant.decode(""), AppUtils.getAppVersionName());
                // The version code is sent both as a number here and as a string on the next line.
                object.put(ApiConstant.decode(""), AppUtils.getAppVersionCode());
                object.put(ApiConstant.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                object.put(ApiConstant.decode(""), AppUtils.getAppVersionName());
                object.put(ApiConstant.decode(""), DeviceInfoUtils.getSystemVersion());
                object.put(ApiConstant.decode(""), DeviceInfoUtils.getSystemVersion());
                object.put(ApiConstant.decode(""), DeviceInfoUtils.getBuildInfo().MODEL);
                object.put(ApiConstant.decode(""), Build.BRAND);
                object.put(ApiConstant.decode(""), AdConfig.getConfig());
                object.put(ApiConstant.decode(""), ChannelResolver.getChannel(context));
                object.put(ApiConstant.decode(""), ChannelResolver.getChannel(context));
                object.put(ApiConstant.decode(""), DeviceInfoUtils.getBuildInfo().MODEL);
                object.put(ApiConstant.decode(""), ApiConstant.decode(""));
                object.put(ApiConstant.decode(""), getEmptyString());
                object.put(ApiConstant.decode(""), getEmptyString());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getOaid());
                object.put(ApiConstant.decode(""), DeviceInfoUtils.getAndroidId(context));
                object.put(ApiConstant.decode(""), SystemUtils.getNetworkTypeName(context));
                object.put(ApiConstant.decode(""), RomUtils.getRomInfo().getName() + ApiConstant.decode("") + RomUtils.getRomInfo().getVersion());
                object.put(ApiConstant.decode(""), context.getPackageName());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getAppSource());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getAppTag());
                object.put(ApiConstant.decode(""), RouterProvider.getInstance().getService().getAppExtra());
                object.put(ApiConstant.decode(""), ChannelResolver.getChannelId(context));
                // The IMEI field is added, encrypted, only when a non-empty IMEI is returned;
                // otherwise the key is absent.
                String imei = DeviceInfoUtils.getImei(context);
                if (!TextUtils.isEmpty(imei)) {
                    object.put(ApiConstant.decode(""), CipherUtils.getInstance().encrypt(imei, ApiConstant.decode("")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public static String getFullUrl(String ext) {
        // ext is appended as is, so any separating slash must come from the host or from ext.
        return getBaseUrl(NetworkUtils2.isDebug()) + ext;

    }
}
