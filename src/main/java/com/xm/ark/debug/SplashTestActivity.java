/*
 * Screen that loads and shows one ad for an ad id passed in the launching Intent. onCreate shows
 * the id, wraps it in a SceneAdRequest, and starts an AdWorker that renders into the ad container
 * layout. The listener shows the ad once it has loaded, puts the worker's debug message on screen
 * after load or failure, and closes the screen when the ad closes. onDestroy destroys the worker.
 */
package com.xm.ark.debug;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class SplashTestActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    private AdWorker adWorker;
    private TextView debugMessageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);

        debugMessageView = (TextView) findViewById(R.id.debug_message);
        TextView testAdNum = (TextView) findViewById(R.id.test_ad_num);
        // If the extra is missing, adId is null and string concatenation puts the text null into
        // the label.
        String adId = getIntent().getStringExtra(StringDecoder.decode(""));
        testAdNum.setText(StringDecoder.decode("") + adId);


        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        SceneAdRequest splashAdRequest = new SceneAdRequest(adId);
        // load() runs only after this assignment, so load callbacks find the field set; the null
        // checks cover callbacks that arrive after onDestroy has cleared it.
        adWorker = new AdWorker(this, splashAdRequest, adWorkerParams, new AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    adWorker.show(SplashTestActivity.this);
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad finishes the activity, which leads to onDestroy and the release
                // of the worker.
                finish();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
                for (int i = 0; i < 10; i++) {}
            }
        });


        adWorker.load();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // Clearing the field after destroy makes late callbacks skip their work and keeps the
            // worker from being destroyed twice.
            adWorker.destroy();
            adWorker = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
