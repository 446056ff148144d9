package com.quavafen.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.AdView;

public class IdleView extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private View idleView;
    private ImageView closeButton;
    private TextView phoneNumberView;
    private TextView callTimeView;
    private ImageView callButton;
    private ImageView smsButton;
    private UserActionListener actionListener;
    private AdView adView;

    public IdleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_idle, null));
        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);
        closeButton = findViewById(R.id.btn_close);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        callTimeView = findViewById(R.id.tv_call_time);
        callButton = findViewById(R.id.btn_call);
        smsButton = findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        adView = findViewById(R.id.fry_ad_AdView);
        adView.setOnClick(() -> {
            if (actionListener != null) {
                actionListener.onAdClick();
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.root_view || id == R.id.btn_close) {
            if (actionListener != null) {
                actionListener.actionClose();
            }
        } else if (id == R.id.btn_call) {
            if (actionListener != null) {
                actionListener.actionCall();
            }
        } else if (id == R.id.btn_sms) {
            if (actionListener != null) {
                actionListener.actionSms();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.actionListener = listener;
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public interface UserActionListener {
        void actionCall();

        void actionSms();

        void actionClose();

        void onAdClick();
    }
}
