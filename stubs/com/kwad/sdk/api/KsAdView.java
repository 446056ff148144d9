/*
 * Part of the Kuaishou SDK stand-in: the placeholder ad's view, one solid block that tells when it is put on
 * screen and when it is tapped.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;

class KsAdView {
    /** The ad's material, as the SDK keeps it on its ad objects. */
    private final AdTemplate mAdTemplate = new AdTemplate();
    private View view;

    View view(Context context, Runnable shown, Runnable clicked) {
        if (view == null) {
            view = new View(context);
            view.setBackgroundColor(Color.rgb(255, 80, 0));
            view.setMinimumHeight(300);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    shown.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> clicked.run());
        }
        return view;
    }
}
