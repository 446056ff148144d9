/*
 * Base ad loader that adds shared helpers on top of AdLoader. It builds a report map from another
 * loader's eCPM and source type, turns a ratio string into the ratio field, labels where that
 * ratio came from, and sends show failures to the listener. parseRatio writes the field that
 * describeRatio reads, so describeRatio reflects the latest parseRatio call, or the initial
 * sentinel if there has been none.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.HashMap;

abstract class BaseAdLoader extends AdLoader {
    /**
     * Double.MIN_VALUE marks "never parsed". parseRatio replaces it with -1 for missing input, -2
     * for input that fails to parse, or the parsed number divided by 100.
     */
    private double ratio = Double.MIN_VALUE;

    public BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sdkSupplier);
    }

    /**
     * A null adLoader yields an empty map. Otherwise the map holds the eCPM times 100, truncated
     * to int (12.345 becomes 1234), plus a numeric code. The code is picked by comparing the
     * source type against a chain of names and is 10 when none match.
     */
    protected HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        HashMap<String, Object> extralMap = new HashMap<>();
        if (adLoader != null) {
            extralMap.put(StringDecoder.decode(""), (int) (adLoader.getEcpm() * 100));
            String reportName = adLoader.getSource().getSourceType();
            if (StringDecoder.decode("").equals(reportName)) {
                extralMap.put(StringDecoder.decode(""), 1);
            } else {
                if (StringDecoder.decode("").equals(reportName)) {
                    extralMap.put(StringDecoder.decode(""), 2);
                } else {
                    if (StringDecoder.decode("").equals(reportName)) {
                        extralMap.put(StringDecoder.decode(""), 3);
                    } else {
                        if (StringDecoder.decode("").equals(reportName)) {
                            extralMap.put(StringDecoder.decode(""), 4);
                        } else {
                            if (StringDecoder.decode("").equals(reportName)) {
                                extralMap.put(StringDecoder.decode(""), 5);
                            } else {
                                if (StringDecoder.decode("").equals(reportName)) {
                                    extralMap.put(StringDecoder.decode(""), 9);
                                } else {
                                    extralMap.put(StringDecoder.decode(""), 10);
                                }
                            }
                        }
                    }
                }
            }
        }
        return extralMap;
    }

    /**
     * Null or empty input yields -1. "250" parses to 250.0 and becomes 2.5, while "abc" throws
     * NumberFormatException and yields -2; every path overwrites the field.
     */
    final double parseRatio(@Nullable String adValue) {
        if (adValue == null || adValue.isEmpty()) {
            ratio = -1f;
            return ratio;
        }
        try {
            ratio = Double.parseDouble(adValue);
            ratio = ratio / 100;
        } catch (Exception e) {
            ratio = -2;
        }
        return ratio;
    }


    /**
     * Chooses one label for -1 and another for the untouched sentinel, which is further split by
     * hasTypeFive. A third label covers every other value, including -2 and parsed ratios.
     */
    final String describeRatio() {
        String ratioFrom;
        if (ratio == -1) {
            ratioFrom = StringDecoder.decode("");
        } else if (ratio == Double.MIN_VALUE) {
            if (hasTypeFive()) ratioFrom = StringDecoder.decode("");
            else ratioFrom = StringDecoder.decode("");
        } else {
            ratioFrom = StringDecoder.decode("");
        }
        return ratioFrom;
    }

    /**
     * True only when the inherited property field equals 5.
     */
    final boolean hasTypeFive() {
        return property == 5;
    }


    /**
     * Nothing happens without a listener. An IAdListener2 gets the error id and message wrapped in
     * ErrorInfo; a plain IAdListener gets only the bare failure callback.
     */
    protected void notifyShowFailed(int errorId, String error) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorId, error));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }
}
