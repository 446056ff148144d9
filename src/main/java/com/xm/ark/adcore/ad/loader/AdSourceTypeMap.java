/*
 * Maps an ad loader to a coarse AdSourceType by looking up two keys: first the source's type
 * string, then the loader's integer adType. A static initializer fills one inner table per source
 * type, each registered under a key from StringDecoder.decode. getAdSourceType reads those tables
 * and falls back to OTHER whenever the source is absent, is a DefaultAdSource, or either lookup
 * misses. Entries are written only during class initialization, so callers afterwards read a fixed
 * structure.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.DefaultAdSource;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告源类型 + adType -> AdSourceType 映射表
 */
public class AdSourceTypeMap {

    /**
     * Outer key is a source type string as returned by getSourceType(); inner key is the loader's
     * adType number. The map is public and mutable, and HashMap does no locking, so anything that
     * adds entries after class initialization shares that change with every concurrent reader.
     */
    public static final Map<String, Map<Integer, AdSourceType>> adSourceTypeMap = new HashMap<>();

    static {
        Map<Integer, AdSourceType> firstTypes = new HashMap<>();
        // Each inner map is registered before it is filled. That works because the outer map holds
        // the reference, so later puts on firstTypes are visible through adSourceTypeMap. If two
        // decoded keys were equal, the later put would replace the earlier inner map entirely
        // rather than merge the two.
        adSourceTypeMap.put(StringDecoder.decode(""), firstTypes);
        // Several adType codes may share one AdSourceType: here 3, 5 and 7 all resolve to FEED.
        // Codes not listed, for example 4, resolve to OTHER through getAdSourceType.
        firstTypes.put(3, AdSourceType.FEED);
        firstTypes.put(5, AdSourceType.FEED);
        firstTypes.put(6, AdSourceType.REWARD_VIDEO);
        firstTypes.put(7, AdSourceType.FEED);
        firstTypes.put(8, AdSourceType.SPLASH);
        firstTypes.put(9, AdSourceType.INTERACTION);
        firstTypes.put(10, AdSourceType.BANNER);
        firstTypes.put(11, AdSourceType.INTERACTION);
        firstTypes.put(12, AdSourceType.FULL_VIDEO);

        // Numbering is per source, so the same adType can mean different things in different
        // tables. For example, 6 is REWARD_VIDEO in the first table but INTERACTION here, which is
        // why a lookup must always go through the source's own inner map.
        Map<Integer, AdSourceType> secondTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), secondTypes);
        secondTypes.put(1, AdSourceType.INTERACTION);
        secondTypes.put(2, AdSourceType.REWARD_VIDEO);
        secondTypes.put(4, AdSourceType.FEED);
        secondTypes.put(5, AdSourceType.FULL_VIDEO);
        secondTypes.put(6, AdSourceType.INTERACTION);
        secondTypes.put(7, AdSourceType.SPLASH);
        secondTypes.put(8, AdSourceType.FEED);
        secondTypes.put(12, AdSourceType.INTERACTION);
        secondTypes.put(15, AdSourceType.INTERACTION);
        secondTypes.put(16, AdSourceType.FEED);
        secondTypes.put(17, AdSourceType.FEED);
        secondTypes.put(20, AdSourceType.BANNER);
        secondTypes.put(21, AdSourceType.BANNER);
        secondTypes.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> thirdTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), thirdTypes);
        thirdTypes.put(2, AdSourceType.SPLASH);
        thirdTypes.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so listing 9 before 4 behaves the same as
        // sorted order. A repeated adType within one table would keep only the last put.
        thirdTypes.put(9, AdSourceType.FEED);
        thirdTypes.put(4, AdSourceType.FEED);
        thirdTypes.put(5, AdSourceType.FEED);
        thirdTypes.put(6, AdSourceType.REWARD_VIDEO);
        thirdTypes.put(7, AdSourceType.BANNER);
        thirdTypes.put(8, AdSourceType.INTERACTION);
        thirdTypes.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), fourthTypes);
        fourthTypes.put(1, AdSourceType.REWARD_VIDEO);
        fourthTypes.put(2, AdSourceType.FEED);
        fourthTypes.put(3, AdSourceType.INTERACTION);
        fourthTypes.put(4, AdSourceType.BANNER);
        fourthTypes.put(5, AdSourceType.FULL_VIDEO);
        fourthTypes.put(6, AdSourceType.SPLASH);
        fourthTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fifthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), fifthTypes);
        fifthTypes.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), sixthTypes);
        sixthTypes.put(1, AdSourceType.SPLASH);
        sixthTypes.put(2, AdSourceType.FEED);
        sixthTypes.put(3, AdSourceType.INTERACTION);
        sixthTypes.put(4, AdSourceType.REWARD_VIDEO);
        sixthTypes.put(5, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventhTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), seventhTypes);
        seventhTypes.put(1, AdSourceType.BANNER);
        seventhTypes.put(2, AdSourceType.FEED);

        Map<Integer, AdSourceType> eighthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), eighthTypes);
        eighthTypes.put(1, AdSourceType.REWARD_VIDEO);
        // OTHER is stored explicitly for some codes. getAdSourceType returns the same OTHER for a
        // missing code, so callers cannot tell a mapped OTHER from an unknown one.
        eighthTypes.put(2, AdSourceType.OTHER);
        eighthTypes.put(3, AdSourceType.FEED);

        Map<Integer, AdSourceType> ninthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), ninthTypes);
        ninthTypes.put(1, AdSourceType.REWARD_VIDEO);
        ninthTypes.put(2, AdSourceType.OTHER);
        ninthTypes.put(3, AdSourceType.FEED);
        ninthTypes.put(4, AdSourceType.INTERACTION);
        ninthTypes.put(5, AdSourceType.OTHER);
        ninthTypes.put(6, AdSourceType.REWARD_VIDEO);

        Map<Integer, AdSourceType> tenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), tenthTypes);
        tenthTypes.put(1, AdSourceType.FEED);
        tenthTypes.put(2, AdSourceType.INTERACTION);
        tenthTypes.put(3, AdSourceType.FEED);
        tenthTypes.put(4, AdSourceType.SPLASH);
        tenthTypes.put(5, AdSourceType.REWARD_VIDEO);
        tenthTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> eleventhTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), eleventhTypes);
        eleventhTypes.put(1, AdSourceType.REWARD_VIDEO);
        eleventhTypes.put(2, AdSourceType.FEED);
        eleventhTypes.put(3, AdSourceType.INTERACTION);
        eleventhTypes.put(4, AdSourceType.REWARD_VIDEO);
        eleventhTypes.put(5, AdSourceType.FEED);
        eleventhTypes.put(7, AdSourceType.BANNER);
        eleventhTypes.put(6, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> twelfthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twelfthTypes);
        twelfthTypes.put(1, AdSourceType.REWARD_VIDEO);
        twelfthTypes.put(2, AdSourceType.FULL_VIDEO);
        twelfthTypes.put(3, AdSourceType.FEED);
        twelfthTypes.put(4, AdSourceType.FEED);
        twelfthTypes.put(5, AdSourceType.FEED);
        twelfthTypes.put(6, AdSourceType.OTHER);
        twelfthTypes.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> thirteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), thirteenthTypes);
        thirteenthTypes.put(1, AdSourceType.REWARD_VIDEO);
        thirteenthTypes.put(2, AdSourceType.INTERACTION);
        thirteenthTypes.put(3, AdSourceType.FEED);
        thirteenthTypes.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> fourteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), fourteenthTypes);
        fourteenthTypes.put(1, AdSourceType.BANNER);
        fourteenthTypes.put(2, AdSourceType.SPLASH);
        fourteenthTypes.put(3, AdSourceType.INTERACTION);
        fourteenthTypes.put(4, AdSourceType.FEED);
        fourteenthTypes.put(5, AdSourceType.REWARD_VIDEO);
        fourteenthTypes.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> fifteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), fifteenthTypes);
        fifteenthTypes.put(1, AdSourceType.SPLASH);
        fifteenthTypes.put(2, AdSourceType.REWARD_VIDEO);
        fifteenthTypes.put(4, AdSourceType.INTERACTION);
        fifteenthTypes.put(3, AdSourceType.FEED);

        Map<Integer, AdSourceType> sixteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), sixteenthTypes);
        sixteenthTypes.put(1, AdSourceType.SPLASH);
        sixteenthTypes.put(2, AdSourceType.REWARD_VIDEO);
        sixteenthTypes.put(3, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> seventeenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), seventeenthTypes);
        seventeenthTypes.put(1, AdSourceType.FEED);
        seventeenthTypes.put(2, AdSourceType.REWARD_VIDEO);
        seventeenthTypes.put(3, AdSourceType.INTERACTION);
        seventeenthTypes.put(4, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> eighteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), eighteenthTypes);
        // This table has a single entry, so any adType other than 1 for this source yields OTHER.
        eighteenthTypes.put(1, AdSourceType.REWARD_VIDEO);

        Map<Integer, AdSourceType> nineteenthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), nineteenthTypes);
        nineteenthTypes.put(1, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> twentiethTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twentiethTypes);
        twentiethTypes.put(1, AdSourceType.SPLASH);
        twentiethTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentiethTypes.put(3, AdSourceType.FULL_VIDEO);
        twentiethTypes.put(4, AdSourceType.INTERACTION);
        twentiethTypes.put(5, AdSourceType.BANNER);
        twentiethTypes.put(6, AdSourceType.FEED);
        twentiethTypes.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> twentyFirstTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twentyFirstTypes);
        twentyFirstTypes.put(1, AdSourceType.REWARD_VIDEO);
        twentyFirstTypes.put(8, AdSourceType.FEED);
        twentyFirstTypes.put(6, AdSourceType.FEED);

        Map<Integer, AdSourceType> twentySecondTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twentySecondTypes);
        twentySecondTypes.put(1, AdSourceType.SPLASH);
        twentySecondTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentySecondTypes.put(4, AdSourceType.INTERACTION);
        twentySecondTypes.put(5, AdSourceType.BANNER);
        twentySecondTypes.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> twentyThirdTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twentyThirdTypes);
        twentyThirdTypes.put(1, AdSourceType.SPLASH);
        twentyThirdTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentyThirdTypes.put(4, AdSourceType.INTERACTION);
        twentyThirdTypes.put(8, AdSourceType.FEED);
        twentyThirdTypes.put(9, AdSourceType.FEED);
        twentyThirdTypes.put(12, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> twentyFourthTypes = new HashMap<>();
        adSourceTypeMap.put(StringDecoder.decode(""), twentyFourthTypes);
        twentyFourthTypes.put(2, AdSourceType.REWARD_VIDEO);
        twentyFourthTypes.put(4, AdSourceType.INTERACTION);
        twentyFourthTypes.put(1, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> twentyFifthTypes = new HashMap<>();
        // This table is registered but left empty, so every adType for this source type falls
        // through to OTHER, even though the source type itself is found by the outer lookup.
        adSourceTypeMap.put(StringDecoder.decode(""), twentyFifthTypes);

    }

    /**
     * Performs a two-level lookup with OTHER as the catch-all, so it never returns null. Example:
     * a non-default source whose type is the first table's key, with adType 8, gives SPLASH;
     * adType 4 on the same source misses and gives OTHER.
     */
    public static AdSourceType getAdSourceType(AdLoader loader) {
        AdSourceType adSourceType = null;
        // The loader itself must be non-null, or this call throws. A loader with no source skips
        // both lookups and ends as OTHER.
        if (loader.getSource() != null) {
            // DefaultAdSource instances are never looked up, even if their type string is in the
            // table.
            if (!(loader.getSource() instanceof DefaultAdSource)) {
                // An unregistered source type gives a null inner map, which leaves adSourceType
                // null.
                Map<Integer, AdSourceType> adTypeMap = adSourceTypeMap.get(loader.getSource().getSourceType());
                if (adTypeMap != null) {
                    // A code absent from the inner map also leaves adSourceType null.
                    adSourceType = adTypeMap.get(loader.getAdType());
                }

            }
        }

        // Collapses every miss above (no source, default source, unknown type, unknown code) into
        // OTHER.
        if (adSourceType == null) {
            adSourceType = AdSourceType.OTHER;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adSourceType;
    }

}
