/*
 * Client for the coin service, where each public method POSTs a JSON body to a path resolved with
 * getUrl and reports only through the Volley success and error listeners passed in. The config,
 * detail and generate calls send a plain body through requestBuilder. getUserCoinInfo sends a
 * plain body through SecurityNetRequest. Both addCoin overloads and subtractCoin add a nonce from
 * the shared nonceSeed, AES-encrypt the body, and send the ciphertext as the single field of an
 * outer object through SecurityNetRequest. Optional Double amounts go through roundHalfUpCoin and
 * are sent as strings. Any exception while building a request is printed, and no listener is
 * called.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 金币相关接口请求
 *
 */
public class CoinNetController extends BaseNetController {

    /**
     * Starting from the current time plus a random UUID hash makes two instances unlikely to share
     * a starting value. Only nextNonce changes it afterwards.
     */
    private long nonceSeed = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    protected CoinNetController(Context context) {
        super(context);
    }

    /**
     * 获取下一随机值
     */
    private long nextNonce() {
        // Each call adds System.nanoTime() to the seed. For example, seed 1000 with nanoTime 50
        // gives 1050, and a next nanoTime of 80 gives 1130. Long addition wraps on overflow, so
        // values keep changing without failing but are not guaranteed to rise.
        nonceSeed = nonceSeed + System.nanoTime();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return nonceSeed;
    }

    /**
     * 获取金币配置
     */
    public void getCoinConfig(String coinTypeKey, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body holds only coinTypeKey.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), coinTypeKey);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 增加用户的金币
     */
    public void addCoin(String accumulateType, int amount, Double conversionAmount, String source, Double totalProfit, String startNode, String defaultNode, String taskId, String requestId, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            // json carries the real fields and is encrypted, while param is the outer body that
            // carries only the resulting ciphertext.
            JSONObject param = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), amount);
            // Optional. When null the key is left out entirely. Otherwise the value is rounded to
            // three decimals and sent as text, for example 1.23456 becomes "1.235".
            if (conversionAmount != null) {
                json.put(StringDecoder.decode(""), roundHalfUpCoin(conversionAmount).toString());
            }
            json.put(StringDecoder.decode(""), source);
            // Also optional, but sent as a raw double without rounding.
            if (totalProfit != null) {
                json.put(StringDecoder.decode(""), totalProfit.doubleValue());
            }
            // These strings are put as given. With org.json a null value leaves the key out rather
            // than sending null.
            json.put(StringDecoder.decode(""), taskId);
            json.put(StringDecoder.decode(""), startNode);
            json.put(StringDecoder.decode(""), requestId);
            json.put(StringDecoder.decode(""), defaultNode);
            json.put(StringDecoder.decode(""), accumulateType);
            // A fresh nonce per call means two otherwise identical adds produce different
            // encrypted bodies.
            json.put(StringDecoder.decode(""), nextNonce());
            StringDecoder.decode("");
            StringDecoder.decode("");
            json.toString();
            // The inner JSON is serialized and encrypted with AESUtils. A failure here lands in
            // the catch below, and no request is sent.
            String content = AESUtils.encrypt(json.toString());
            param.put(StringDecoder.decode(""), content);
            // Sent through SecurityNetRequest with mContext rather than the inherited
            // requestBuilder.
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(param)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 精度.四舍五入
     *
     * @param conversionAmount 转换金额
     * @return BigDecimal
     */
    public BigDecimal roundHalfUpCoin(double conversionAmount) {
        // new BigDecimal(double) keeps the exact binary value before HALF_UP rounding to three
        // places, so 2.0 becomes 2.000 and 1.23456 becomes 1.235. A decimal value sitting exactly
        // on a ...5 boundary may not be exact in binary and can round either way. NaN or infinity
        // throws NumberFormatException, which the calling methods catch.
        BigDecimal result = new BigDecimal(conversionAmount).setScale(3, BigDecimal.ROUND_HALF_UP);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * 减少金币
     */
    public void subtractCoin(String accumulateType, int amount, Double convertedAmount, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Uses the same encrypted layout as the short addCoin: amount, optional rounded
        // convertedAmount, accumulateType and a fresh nonce, wrapped as ciphertext in one outer
        // field.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject param = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), amount);
            if (convertedAmount != null) {
                json.put(StringDecoder.decode(""), roundHalfUpCoin(convertedAmount).toString());
            }
            json.put(StringDecoder.decode(""), accumulateType);
            json.put(StringDecoder.decode(""), nextNonce());
            String content = AESUtils.encrypt(json.toString());
            param.put(StringDecoder.decode(""), content);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(param)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 获取用户的币余额
     */
    public void getUserCoinInfo(String accumulateType, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body is plain JSON with just accumulateType, but it goes through SecurityNetRequest
        // like the encrypted calls.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), accumulateType);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取用户币明细
     */
    public void getUserCoinDetailInfo(String accumulateType, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // The body holds just accumulateType and is sent through the plain requestBuilder.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), accumulateType);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 获取金币配置列表
     */
    public void getCoinConfigList(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        final String url = getUrl(StringDecoder.decode(""));
        try {
            // The body is intentionally empty. The endpoint needs no parameters.
            JSONObject jsonObject = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 生成金币
     */
    public void generateCoin(String accumulateType, int amount, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Unlike addCoin, the amount and type go in a plain, unencrypted body without a nonce.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), amount);
            jsonObject.put(StringDecoder.decode(""), accumulateType);
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected String getFunName() {
        String str = StringDecoder.decode("");
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return str;
    }

    /**
     * 增加用户的金币
     */
    public void addCoin(String accumulateType, int amount, Double conversionAmount, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // A shorter form of the full addCoin with only amount, optional rounded conversionAmount,
        // accumulateType and a nonce, encrypted and sent the same way.
        final String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject param = new JSONObject();
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), amount);
            if (conversionAmount != null) {
                json.put(StringDecoder.decode(""), roundHalfUpCoin(conversionAmount).toString());
            }
            json.put(StringDecoder.decode(""), accumulateType);
            json.put(StringDecoder.decode(""), nextNonce());
            StringDecoder.decode("");
            StringDecoder.decode("");
            json.toString();
            String content = AESUtils.encrypt(json.toString());
            param.put(StringDecoder.decode(""), content);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(param)
                    .Success(success)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
