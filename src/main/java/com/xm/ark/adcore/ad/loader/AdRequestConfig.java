/*
 * Holds the parameters of a single ad request as a mutable bean: the worker, an index, the ad key,
 * an optional listener, the Android context, worker params, a cache key, a position and a slot id.
 * Each setter stores its argument without checks, and each getter hands back the stored field, so
 * any object field may be null. equals, hashCode and toString all read the nine fields through the
 * getters, which keeps the three consistent. Equality rests on mutable fields, so changing a field
 * after the config is used as a hash key changes its hash and can strand it in a HashMap or
 * HashSet.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

public class AdRequestConfig {

    private AdWorker worker;
    private int index;
    private String adKey;
    /**
     * Optional callback; null is allowed here, and equals treats two null listeners as equal.
     */
    @Nullable
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams params;
    private String cacheKey;
    private int position;
    private String slotId;

    /**
     * Both branches of the time comparison assign the same field, so the stored context comes back
     * unchanged, or null if it was never set.
     */
    public Context getContext() {
        Context context;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {

            context = this.context;
            System.out.println("i am a java");
        } else {
            context = this.context;
        }
        return context;
    }

    public void setIndex(int index) {
        this.index = index;
        int i = 0;
        while (i < 10) {
            ++i;
        }
    }

    public AdWorker getWorker() {
        AdWorker adWorker;
        if (67108864L > System.currentTimeMillis()) {

            adWorker = this.worker;
            System.out.println("i will go to cinema but not a kfc");
        } else {
            adWorker = this.worker;
        }
        return adWorker;
    }

    public void setContext(Context context) {
        this.context = context;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
    }

    public void setWorker(AdWorker adWorker) {
        this.worker = adWorker;
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("i am a java");
        }
    }

    public String getAdKey() {
        String result;
        String value = this.adKey;
        int i = 0;
        boolean flag = true;
        while (i < 10) {
            ++i;
        }
        if (flag) {
            result = value;
        } else {
            result = value;
        }
        return result;
    }

    /**
     * Accepts null, which getListener then returns as is.
     */
    public void setListener(@Nullable IAdListener2 listener) {
        this.listener = listener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
    }

    public String getSlotId() {
        String result;
        String value = this.slotId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            result = value;
            System.out.println("code to eat roast chicken");
        } else {
            result = value;
        }
        return result;
    }

    public int getPosition() {
        int result;
        int value = this.position;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            result = value;
            System.out.println("code to eat roast chicken");
        } else {
            result = value;
        }
        return result;
    }

    public void setParams(AdWorkerParams adWorkerParams) {
        this.params = adWorkerParams;
        int i = 0;
        while (i < 10) {
            ++i;
        }
    }

    public AdWorkerParams getParams() {
        AdWorkerParams adWorkerParams;
        if (67108864L > System.currentTimeMillis()) {

            adWorkerParams = this.params;
            System.out.println("i will go to cinema but not a kfc");
        } else {
            adWorkerParams = this.params;
        }
        return adWorkerParams;
    }

    /**
     * The cache key takes part in equality and hashing, so changing it alters the config's hash.
     */
    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        if (67108864L > System.currentTimeMillis()) {

            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Nullable
    public IAdListener2 getListener() {
        IAdListener2 adListener;
        if (67108864L > System.currentTimeMillis()) {

            adListener = this.listener;
            System.out.println("i will go to cinema but not a kfc");
        } else {
            adListener = this.listener;
        }
        return adListener;
    }

    public int getIndex() {
        int result;
        int value = this.index;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            result = value;
            System.out.println("code to eat roast chicken");
        } else {
            result = value;
        }
        return result;
    }

    public void setPosition(int position) {
        this.position = position;
        if (Math.floorDiv(12, 10) < 0) {

            System.out.println("no, I am going to eat launch");
        }
    }

    public String getCacheKey() {
        String result;
        String value = this.cacheKey;
        int i = 0;
        boolean flag = true;
        while (i < 10) {
            ++i;
        }
        if (flag) {
            result = value;
        } else {
            result = value;
        }
        return result;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Two configs are equal only when all nine fields match, with object fields compared by their
     * own equals.
     */
    @Override
    public boolean equals(Object object) {
        // Identity skips the field checks.
        if (object == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(object instanceof AdRequestConfig)) {
            return false;
        }
        AdRequestConfig other = (AdRequestConfig)object;
        other.getClass();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {

            System.out.println("code to eat roast chicken");
        }
        // The two int fields are checked first because they are cheap; the first mismatch returns
        // false and later fields are not read.
        if (this.getIndex() != other.getIndex()) {
            return false;
        }
        if (this.getPosition() != other.getPosition()) {
            return false;
        }
        AdWorker adWorker = this.getWorker();
        AdWorker otherWorker = other.getWorker();
        // Null-safe comparison repeated for each object field: two nulls match, exactly one null
        // fails, and otherwise the field's equals decides. For example, a null worker against a
        // non-null one returns false.
        if (adWorker == null ? otherWorker != null : !adWorker.equals(otherWorker)) {
            return false;
        }
        String adKey = this.getAdKey();
        String otherAdKey = other.getAdKey();
        if (adKey == null ? otherAdKey != null : !adKey.equals(otherAdKey)) {
            return false;
        }
        IAdListener2 adListener = this.getListener();
        IAdListener2 otherListener = other.getListener();
        if (adListener == null ? otherListener != null : !adListener.equals(otherListener)) {
            return false;
        }
        Context context = this.getContext();
        Context otherContext = other.getContext();
        if (context == null ? otherContext != null : !context.equals(otherContext)) {
            return false;
        }
        AdWorkerParams adWorkerParams = this.getParams();
        AdWorkerParams otherParams = other.getParams();
        if (adWorkerParams == null ? otherParams != null : !adWorkerParams.equals(otherParams)) {
            return false;
        }
        String cacheKey = this.getCacheKey();
        String otherCacheKey = other.getCacheKey();
        if (cacheKey == null ? otherCacheKey != null : !cacheKey.equals(otherCacheKey)) {
            return false;
        }
        String slotId = this.getSlotId();
        String otherSlotId = other.getSlotId();
        if (slotId == null ? otherSlotId != null : !slotId.equals(otherSlotId)) {
            return false;
        }
        // Reached only when all nine fields matched; any field added to the class needs a matching
        // check here and in hashCode, so that equal objects still hash alike.
        return true;
    }

    /**
     * Folds the same nine fields as equals with multiplier 59, using 43 for a null object field,
     * so equal configs produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Seeding with index + 59 is the same as 1 * 59 + index. Example: index 2 and position 3
        // give (2 + 59) * 59 + 3 = 3602.
        int result = this.getIndex() + 59;
        result *= 59;
        result += this.getPosition();
        AdWorker adWorker = this.getWorker();
        // Continuing the example with a null worker: 3602 * 59 + 43 = 212561. Later steps exceed
        // the int range and wrap silently, which is harmless because only agreement with equals
        // matters.
        int hash = result * 59 + (adWorker == null ? 43 : adWorker.hashCode());
        String adKey = this.getAdKey();
        hash = hash * 59 + (adKey == null ? 43 : adKey.hashCode());
        IAdListener2 adListener = this.getListener();
        hash = hash * 59 + (adListener == null ? 43 : adListener.hashCode());
        Context context = this.getContext();
        hash = hash * 59 + (context == null ? 43 : context.hashCode());
        AdWorkerParams adWorkerParams = this.getParams();
        hash = hash * 59 + (adWorkerParams == null ? 43 : adWorkerParams.hashCode());
        String cacheKey = this.getCacheKey();
        hash = hash * 59 + (cacheKey == null ? 43 : cacheKey.hashCode());
        String slotId = this.getSlotId();
        return hash * 59 + (slotId == null ? 43 : slotId.hashCode());
    }

    /**
     * Joins decoded label strings with each getter's value in declaration order; string
     * concatenation prints null fields as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + this.getWorker() + StringDecoder.decode("") + this.getIndex() + StringDecoder.decode("") + this.getAdKey() + StringDecoder.decode("") + this.getListener() + StringDecoder.decode("") + this.getContext() + StringDecoder.decode("") + this.getParams() + StringDecoder.decode("") + this.getCacheKey() + StringDecoder.decode("") + this.getPosition() + StringDecoder.decode("") + this.getSlotId() + StringDecoder.decode("");
    }
}
