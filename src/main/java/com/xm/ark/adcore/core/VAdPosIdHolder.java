package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Positions that share a virtual position id load once: the first worker asks the server and loads
 * (the host), the workers that come while it loads wait and then take the host's ad
 * ({@link AdWorker#loadVAdPosIdRequest}), or load again themselves when the host gives up.
 */
final class VAdPosIdHolder {
    private static final VAdPosIdHolder INSTANCE = new VAdPosIdHolder();

    private final Map<String, AdWorker> hosts = new HashMap<>();
    private final Map<AdWorker, List<AdWorker>> waiting = new HashMap<>();

    static VAdPosIdHolder getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when another worker already loads this virtual position and this one waits for it
     */
    synchronized boolean tryAcquire(String vAdPosId, AdWorker worker) {
        AdWorker host = hosts.get(vAdPosId);
        if (host != null && host != worker && !host.isDestroy()) {
            waiting.get(host).add(worker);
            return true;
        }
        if (host != worker) {
            hosts.put(vAdPosId, worker);
            waiting.put(worker, new ArrayList<>());
            worker.setLoadVAdPosIdHostRequest();
            worker.addAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                    for (AdWorker waiter : takeWaiting(worker)) {
                        waiter.loadVAdPosIdRequest(worker.getSucceedLoader());
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    release(worker);
                }
            });
        }
        return false;
    }

    /** The host gave up: the workers that waited for it load on their own. */
    void release(AdWorker host) {
        for (AdWorker waiter : takeWaiting(host)) {
            waiter.load();
        }
    }

    private synchronized List<AdWorker> takeWaiting(AdWorker host) {
        hosts.values().remove(host);
        List<AdWorker> list = waiting.remove(host);
        return list == null ? new ArrayList<>() : list;
    }
}
