/*
 * Cache pool for high-eCPM loaders, built on AdCachePool. Most methods take a caller's index,
 * convert it through ErrorFormatter.concat, and pass the result to inherited storage such as
 * putToCache, acquireLoader, findBySession, getCacheSet and cachePools, so callers always pass the
 * raw index. Loaders are flagged with setHighEcpmPoolCache before storing, which makes
 * AdCacheEntry.compareWith order them by eCPM. acquireLoader and peekLoader reach the same
 * inherited lookup and differ only in the boolean they pass.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.os.Build;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;

import unnamed.ErrorFormatter;

public final class HighEcpmAdCachePool extends AdCachePool implements PersistentCacheOperate {

    /**
     * The no-argument form appends a decoded suffix to the inherited cachePrefix; the prefix form
     * keeps the given prefix unchanged.
     */
    public HighEcpmAdCachePool() {
        super();
        cachePrefix += StringDecoder.decode("");
    }

    public HighEcpmAdCachePool(String prefix) {
        super(prefix);
    }

    /**
     * Delegates to hasPriorityLoader with the converted index.
     */
    public boolean hasCache(String index) {
        boolean result = hasPriorityLoader(ErrorFormatter.concat("", new StringBuilder(), index));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public void put(String index, AdLoader loader) {
        // Putting always goes through addHighEcpmLoader, so the pool flag is set.
        addHighEcpmLoader(index,loader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Shortcut with no relative loader and relative-source-first turned off.
     */
    public AdLoader acquireSimpleLoader(String index) {
        AdLoader result = acquireLoader(index, null, false);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public AdLoader acquireLoader(
            String index, @Nullable AdLoader relativeLoader, boolean allowRelativeSourceFirst) {
        // Passes true where peekLoader passes false, and passes the two middle arguments as null.
        AdLoader result =  acquireLoader(
                ErrorFormatter.concat("", new StringBuilder(), index),
                true,
                null, null,
                relativeLoader,
                allowRelativeSourceFirst
        );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Same arguments as acquireLoader but goes through acquireLoaderPair and returns its array.
     */
    public AdLoader[] acquireLoaders(String index, @Nullable AdLoader relativeLoader, boolean allowRelativeSourceFirst) {
        AdLoader[] result = acquireLoaderPair(
                ErrorFormatter.concat("", new StringBuilder(), index),
                true,
                null, null,
                relativeLoader,
                allowRelativeSourceFirst
        );

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Passes false and no relative loader, unlike acquireLoader.
     */
    public AdLoader peekLoader(String index) {
        AdLoader result =  acquireLoader(
                ErrorFormatter.concat("", new StringBuilder(), index),
                false,
                null, null,
                null, false
        );

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return result;
    }

    public void addOperate(String index, ICacheOperate incr) {
        // Reads the other operator's entries with the raw index, since that operator applies its
        // own key handling, and merges them into this pool under the converted index.
        mergeSets(ErrorFormatter.concat("", new StringBuilder(), index), incr.getAll(index),null);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void addHighEcpmLoader(String index, AdLoader loader) {
        // The flag is set before storing, so it is already in place whenever compareWith orders
        // this loader in the pool's sorted set.
        loader.setHighEcpmPoolCache();
        putToCache(ErrorFormatter.concat("", new StringBuilder(), index), loader);
        for (int i = 0; i < 10; i++) {
        }
    }

    public void removeLoader(String index, AdLoader loader) {
        removeFromCache(ErrorFormatter.concat("", new StringBuilder(), index), loader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public AdLoader get(String index, String sessionKey, int priority) {
        // Looks up by session key and priority within the converted index.
        AdLoader loader = findBySession(ErrorFormatter.concat("", new StringBuilder(), index), sessionKey, priority);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }

    @Override
    public Set<AdCacheEntry> getAll(String index) {
        Set<AdCacheEntry> caches = getCacheSet(ErrorFormatter.concat("", new StringBuilder(), index));

        long curTime = System.currentTimeMillis();
        if (67108864L > curTime) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return caches;
    }

    public Collection<? extends SortedSet<AdCacheEntry>> getAllPools() {
        // The map's values across all indexes, not filtered by any index.
        Collection<? extends SortedSet<AdCacheEntry>> result =  cachePools.values();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }

    @Override
    public String describeCache(String index) {
        String modifiedIndex = ErrorFormatter.concat("", new StringBuilder(), index);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // A missing index leaves only the header in the output; otherwise position ids follow in
        // the set's iteration order.
        NavigableSet<AdCacheEntry> caches = cachePools.get(modifiedIndex);
        if (caches != null) {
            builder.append(StringDecoder.decode(""))
                    .append(modifiedIndex).append(StringDecoder.decode("")) ;
            for (AdCacheEntry entry : caches) {
                builder.append(entry.loader.getPositionId()).append(StringDecoder.decode("")) ;
            }
        }
        String result = builder.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
