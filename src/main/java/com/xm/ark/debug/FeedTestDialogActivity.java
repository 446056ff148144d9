/*
 * Dialog-style activity for testing a feed ad placement. launch passes the ad position id in the
 * intent. onCreate reads the id back, shows it, and builds an AdWorker that renders into a
 * container frame. The listener shows the ad once it loads and writes the worker's debug message
 * on load or failure. onDestroy releases the worker and clears the field, so later callbacks skip
 * their work.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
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

public class FeedTestDialogActivity extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy. The listener callbacks read it and do nothing
     * while it is null.
     */
    private AdWorker adWorker;

    private TextView debugMessageView;

    public static void launch(Context context,String adNum){
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        // onCreate reads the id back with the same decoded key, so it reaches the new activity.
        intent.putExtra(StringDecoder.decode(""),adNum);
        context.startActivity(intent);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);

        debugMessageView = findViewById(R.id.debug_message);

        // Closing is delegated to DialogCloseListener, which is given this activity.
        findViewById(R.id.iv_close).setOnClickListener(new DialogCloseListener(this));

        TextView test_ad_num= findViewById(R.id.test_ad_num);

        String adNum = getIntent().getStringExtra(StringDecoder.decode(""));

        // Shows a decoded label followed by the ad id. A missing extra prints as "null".
        test_ad_num.setText(StringDecoder.decode("") + adNum);

        FrameLayout fl_ad_container = findViewById(R.id.fl_ad_container);

        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The loaded ad is rendered into this frame, which is passed as the banner container.
        adWorkerParams.setBannerContainer(fl_ad_container);

        adWorker = new AdWorker(this,new SceneAdRequest(adNum),adWorkerParams,new AdEventListener(){
            @Override
            public void onAdLoaded() {

                // The field is cleared in onDestroy, so this check keeps a callback that arrives
                // after teardown from touching a destroyed worker.
                if(adWorker != null){
                    adWorker.show(FeedTestDialogActivity.this);

                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }

            @Override
            public void onAdFailed(String message) {
                super.onAdFailed(message);

                if(adWorker != null){
                    debugMessageView.setText(adWorker.getDebugMessage());
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

        // Prepare and get tracking surround the load request. The ad itself is shown from
        // onAdLoaded, not here.
        adWorker.trackMPrepare();
        adWorker.load();
        adWorker.trackMGet();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if(adWorker != null){
            // Destroying the worker releases the ad. Nulling the field makes any later listener
            // callback skip its work.
            adWorker.destroy();
            adWorker = null;
        }
    }
}
