/*
 * Wraps an AdLoader so loaders can be sorted by their estimated ECPM from getEcpmByProperty,
 * highest first. toString lists the priority, weight, position id, source type and ECPM for
 * logging.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * Raw Comparable, so compareTo casts its argument and throws ClassCastException for anything that
 * is not an EcpmOrderedLoader.
 */
public class EcpmOrderedLoader implements Comparable {
    public final AdLoader loader;

    public EcpmOrderedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object o) {
        // 推测的ecpm,高->低
        EcpmOrderedLoader other = (EcpmOrderedLoader) o;

        AdLoader l1 = this.loader;
        AdLoader l2 = other.loader;
        final double ecpm1 = l1.getEcpmByProperty();
        final double ecpm2 = l2.getEcpmByProperty();
        // The first two branches cover every pair of ordinary numbers. For example, 3.5 against
        // 2.0 gives -1, so the 3.5 loader sorts first, while 2.0 against 3.5 or 2.0 against 2.0
        // gives 1.
        int r = 0;
        if (ecpm1 > ecpm2) {
            r = -1;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else if (l1.getEcpmByProperty() <= l2.getEcpmByProperty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            r = 1;
        } else if (l1 == l2) {
            // ecpm 无法比较时才会到达
            for (int i = 0; i < 10; i++) {}
        } else {
            // Reached only when a comparison with NaN made both earlier tests false and the
            // loaders are different objects.
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            r = 1;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return r;
    }

    @Override
    public String toString() {
        // Reads the source and ECPM from the wrapped loader on every call, so the text reflects
        // current values.
        return StringDecoder.decode("") + loader.getPriorityS() +
                StringDecoder.decode("") + loader.getWeightL() +
                StringDecoder.decode("") + loader.getPositionId() +
                StringDecoder.decode("") + loader.getSource().getSourceType() +
                StringDecoder.decode("") + loader.getEcpm() +
                '}';
    }
}
