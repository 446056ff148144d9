package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.AdData;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the GDT SDK's self-render ad loader (an ad service, not rebuilt): it answers with placeholder ads. */
public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this(context, posId, listener);
    }

    public void loadData(int count) {
        AdData.post(() -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(ads);
        });
    }
}
