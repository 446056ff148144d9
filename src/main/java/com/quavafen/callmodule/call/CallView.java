/*
 * Shows a full-screen incoming-call display: either a looping video on a surface or a GIF
 * wallpaper, with the caller's name, number and region on top and accept/reject controls that
 * report the user's choice through UserActionListener. Callers set the type and video source
 * before the view is attached. onAttachedToWindow reads the type once to choose between the video
 * player and the Glide wallpaper, and surfaceChanged later plays the stored source.
 * setAcceptAndRejectWay chooses between two tap buttons and a draggable center button on a
 * vertical or horizontal track. The drag logic compares finger positions with the button screen
 * positions captured in layoutButtons.
 */
package com.quavafen.callmodule.call;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import callshow.common.util.CallShowUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.local.ObjectBox;
import com.quavafen.callmodule.data.model.CustomCallEntity;
import com.quavafen.callmodule.ui.media.BaseVideoPlayer;
import com.quavafen.callmodule.ui.media.IjkVideoPlayer;
import com.quavafen.callmodule.ui.view.CallSurfaceView;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.image.glide.GlideApp;

import io.objectbox.Box;

import unnamed.ApplicationHolder;
import unnamed.AdLoadStats;

/**
 * The view registers itself for clicks, touches and surface callbacks, so all input and surface
 * lifecycle events return to this one instance and share its fields.
 */
public class CallView extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback, View.OnTouchListener {

    /**
     * Shared by every instance and created lazily on the first getSavedCustomCall call.
     */
    public static Box<CustomCallEntity> savedCustomCallBox;


    /**
     * Returns the first stored custom-call setting. When none is stored, it returns a default
     * built in memory and never saved, so each call on an empty box builds a new object.
     * ObjectBox.store is dereferenced here, so it must be set up before the first call.
     */
    public static CustomCallEntity getSavedCustomCall() {
        if (savedCustomCallBox == null) {
            savedCustomCallBox = ObjectBox.store.boxFor(CustomCallEntity.class);
        }
        // The query has no conditions, so whichever entity the box returns first is used.
        CustomCallEntity one = savedCustomCallBox.query().build().findFirst();
        if (one == null) {
            one = new CustomCallEntity();
            one.setWayId(0);
            one.setAcceptWay(1);
            one.setType(0);
            one.setCenterRes(R.mipmap.ic_launcher);
            one.setAcceptRes(R.mipmap.ic_call_custom_accept_moren);
            one.setRejectRes(R.mipmap.ic_call_custom_reject_moren);
        }
        return one;
    }

    private CallSurfaceView surfaceView;
    private ImageView wallpaperView;

    private TextView contactNameView;
    private TextView phoneNumberView;
    private TextView phoneAreaView;
    private View buttonLayout;

    private ImageView rejectButton;
    private ImageView acceptButton;

    private LottieAnimationView centerButton;
    private LottieAnimationView centerAnimView;

    /**
     * Holds LinearLayout.HORIZONTAL or VERTICAL. The starting value 0 equals
     * LinearLayout.HORIZONTAL, so a view that never gets a way setting lays out and drags
     * horizontally.
     */
    private int orientation = 0;

    /**
     * These are screen coordinates written by getLocationOnScreen in layoutButtons, with index 0
     * for x and index 1 for y. They stay zero, or keep their previous values, until those posted
     * runnables run. onTouch uses them as drag bounds.
     */
    private int[] rejectButtonLocation = new int[2];
    private int[] acceptButtonLocation = new int[2];
    private int[] centerViewLocation = new int[2];


    /**
     * Created only for type 0 in onAttachedToWindow, so it stays null in wallpaper mode.
     */
    private BaseVideoPlayer videoPlayer;
    /**
     * 0 -- 来电秀
     * 1 -- 壁纸
     */
    private int type = 0;

    /**
     * 挂断接听控件方式
     * 1 -- 有接听和拒绝按钮
     * 2 -- 垂直中间可滑动按钮
     * 3 -- 水平中间可滑动按钮
     * 其他 -- 无中间可滑动按钮
     */
    private int acceptRejectWay = 1;

    /**
     * 边界值缓冲
     */
    private int edgeMargin = AdLoadStats.dp2px(getContext(), 24);

    /**
     * In video mode this goes to the player. In wallpaper mode it is loaded as a GIF, and an empty
     * value falls back to the bundled default background.
     */
    private String videoSource;

    /**
     * The raw screen coordinate on the drag axis at ACTION_DOWN. Every ACTION_MOVE offset is
     * measured from it.
     */
    private float touchStartCoord = 0.F; // 记录按下时候的屏幕坐标

    /**
     * May be null. Every callback site checks it before calling.
     */
    private UserActionListener userActionListener;


    public CallView(@NonNull Context context) {
        this(context, null);
    }


    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with a null root, so the layout's root parameters are dropped and this
        // FrameLayout gives the child default parameters. The findViewById calls below search this
        // inflated tree.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.call_view, null));

        surfaceView = findViewById(R.id.surface_view);
        // Registering here is what starts and stops video playback, through surfaceChanged and
        // surfaceDestroyed.
        surfaceView.getHolder().addCallback(this);

        wallpaperView = findViewById(R.id.iv_wallpaper);

        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        phoneAreaView = findViewById(R.id.tv_phone_area);

        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);
        centerButton = findViewById(R.id.btn_center_view);
        centerAnimView = findViewById(R.id.btn_center_anim);
        buttonLayout = findViewById(R.id.button_layout);

        // 中间按钮动画循环播放
        centerButton.setRepeatCount(ValueAnimator.INFINITE);
        centerButton.setAnimation(StringDecoder.decode(""));
        centerButton.setImageAssetsFolder(StringDecoder.decode(""));
        centerAnimView.setRepeatCount(ValueAnimator.INFINITE);
        centerAnimView.setAnimation(StringDecoder.decode(""));
        centerAnimView.setImageAssetsFolder(StringDecoder.decode(""));

        rejectButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        // Only the center button gets a touch listener. The side buttons respond through onClick.
        centerButton.setOnTouchListener(this);

        // The first layout is posted so it runs from the message queue after construction, once
        // the buttons are part of an attached hierarchy.
        rejectButton.post(this::layoutButtons); // 初始摆放按钮

    }

    /**
     * Re-applies whatever orientation was stored last.
     */
    private void layoutButtons() {
        layoutButtons(orientation);
    }

    /**
     * Reads each button's screen position in posted runnables, so the location arrays update
     * asynchronously. It then rebuilds the side buttons' constraints around the center view for
     * the given axis. Any orientation value other than VERTICAL or HORIZONTAL only gets stored and
     * changes no layout.
     */
    private void layoutButtons(int orientation) {

        if (acceptButton == null || rejectButton == null) return;
        acceptButton.post(() -> {
            acceptButton.getLocationOnScreen(acceptButtonLocation);
        });
        rejectButton.post(() -> {
            rejectButton.getLocationOnScreen(rejectButtonLocation);
        });
        centerButton.post(() -> {
            centerButton.getLocationOnScreen(centerViewLocation);
        });


        // Stored so the no-argument overload and onTouch use the same axis.
        this.orientation = orientation;
        // Vertical track: accept sits 10dp below the center view and reject sits above it. The
        // center animation is turned 90 degrees to run along the vertical axis.
        if (orientation == LinearLayout.VERTICAL) {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = R.id.btn_center_view;
            params.topToBottom = R.id.btn_center_view;
            params.topMargin = AdLoadStats.dp2px(getContext(), 10);
            params.endToEnd = R.id.btn_center_view;
            acceptButton.setLayoutParams(params);
            acceptButton.requestLayout();

            params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = R.id.btn_center_view;
            params.bottomToTop = R.id.btn_center_view;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomMargin = AdLoadStats.dp2px(getContext(), 10);
            params.topMargin = AdLoadStats.dp2px(getContext(), 20);
            params.endToEnd = R.id.btn_center_view;
            rejectButton.setLayoutParams(params);
            rejectButton.requestLayout();

            centerAnimView.setRotation(90);

        } else if (orientation == LinearLayout.HORIZONTAL) {
            // Horizontal track: both buttons are vertically centred on the center view. Accept is
            // pinned 60dp from the parent end and reject 60dp from the parent start.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.btn_center_view;
            params.bottomToBottom = R.id.btn_center_view;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = AdLoadStats.dp2px(getContext(), 60);
            acceptButton.setLayoutParams(params);
            acceptButton.requestLayout();

            params = new ConstraintLayout.LayoutParams
                (ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = R.id.btn_center_view;
            params.bottomToBottom = R.id.btn_center_view;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = AdLoadStats.dp2px(getContext(), 60);
            rejectButton.setLayoutParams(params);
            rejectButton.requestLayout();
            centerAnimView.setRotation(0);
        }
    }


    public View getButtonLayout() {
        return buttonLayout;
    }

    /**
     * Does nothing if either button view is missing.
     */
    public void setButtonImages(int acceptIconRes, int rejectIconRes) {
        if (rejectButton == null || acceptButton == null) return;

        acceptButton.setImageResource(acceptIconRes);
        rejectButton.setImageResource(rejectIconRes);
    }

    @Override
    protected void onAttachedToWindow() {
        // The media is chosen here only once. Changing type or videoSource after attach has no
        // effect until the view is attached again.
        super.onAttachedToWindow();
        StringDecoder.decode("");
        AdLoadStats.logEvent(StringDecoder.decode(""), "");

        if (type == 0) {
            surfaceView.setVisibility(VISIBLE);

            // Playback itself waits for surfaceChanged, which supplies the display and the source.
            IjkVideoPlayer player = new IjkVideoPlayer(ApplicationHolder.requireApplication());
            videoPlayer = player;
            player.setVolume(1, 1);
            // Passes the video's pixel dimensions on so the surface view can size itself to the
            // video.
            videoPlayer.setOnVideoSizeChangedListener((w, h) -> {
                // 设置视频大小
                surfaceView.onVideoSizeChanged(w, h);
            });
        } else {
            wallpaperView.setVisibility(VISIBLE);
            // The wallpaper is loaded as a GIF with disk caching turned off, so each attach
            // decodes it from the source again.
            GlideApp.with(getContext())
                .asGif()
                .load(TextUtils.isEmpty(videoSource) ? R.drawable.call_show_bg_default : videoSource)
                .fitCenter()
                .placeholder(CallShowUtils.getPlaceholder())
                .diskCacheStrategy(DiskCacheStrategy.NONE)//缓存策略
                .into(wallpaperView);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 只有接听和拒绝按钮方式才响应点击
        if (acceptRejectWay != 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();

        // The listener is called before the analytics event, so the user action goes out first.
        if (id == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null)
                userActionListener.actionReject();

            AdLoadStats.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                "");
        } else if (id == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (userActionListener != null)
                userActionListener.actionAccept();

            AdLoadStats.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Release happens here, while surfaceDestroyed only stops playback. The field is not
        // cleared, and a later attach replaces it with a new player.
        StringDecoder.decode("");

        if (videoPlayer != null)
        videoPlayer.release();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int id = view.getId();

        if (id == R.id.btn_reject) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (userActionListener != null)
                userActionListener.actionReject();

            AdLoadStats.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                "");
        } else if (id == R.id.btn_accept) {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (userActionListener != null)
                userActionListener.actionAccept();

            AdLoadStats.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                "");
        } else if (id == R.id.btn_center_view) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    centerButton.setAlpha(.5F);

                    // Only the coordinate on the current drag axis is recorded.
                    touchStartCoord = orientation == LinearLayout.HORIZONTAL ?
                        motionEvent.getRawX() : motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (orientation == LinearLayout.HORIZONTAL) {
                        // The button follows the finger unless its left edge would pass reject's x
                        // minus the margin or accept's x minus the margin; then it is clamped by
                        // plus or minus the accept distance. Example with center 500, accept 800,
                        // reject 200 and margin 72: offset 100 gives 600 and moves 100. Offset 250
                        // gives 750, past 728, so it clamps to 228. Offset -400 gives 100, below
                        // 128, so it clamps to -228.
                        float offset = motionEvent.getRawX() - touchStartCoord;

                        if (centerViewLocation[0] + offset <= rejectButtonLocation[0] - edgeMargin ||
                            centerViewLocation[0] + offset >= acceptButtonLocation[0] - edgeMargin)
                            centerButton.setTranslationX(offset > 0 ?
                                acceptButtonLocation[0] - centerViewLocation[0] - edgeMargin :
                                -(acceptButtonLocation[0] - centerViewLocation[0]) + edgeMargin);
                        else
                            centerButton.setTranslationX(offset);
                    } else {
                        // The same clamp applies on y. In the vertical layout reject is above the
                        // center, so negative offsets head toward reject.
                        float offset = motionEvent.getRawY() - touchStartCoord;
                        if (centerViewLocation[1] + offset <= rejectButtonLocation[1] - edgeMargin ||
                            centerViewLocation[1] + offset >= acceptButtonLocation[1] - edgeMargin)
                            centerButton.setTranslationY(offset > 0 ?
                                acceptButtonLocation[1] - centerViewLocation[1] - edgeMargin :
                                -(acceptButtonLocation[1] - centerViewLocation[1]) + edgeMargin);
                        else
                            centerButton.setTranslationY(offset);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The button always snaps back to its start. The decision uses the raw finger
                    // position, not the button's position.
                    centerButton.setAlpha(1);

                    if (orientation == LinearLayout.HORIZONTAL) {
                        float xFinal = motionEvent.getRawX();
                        centerButton.setTranslationX(0);
                        // The finger is compared with each button's edge plus the margin. With
                        // reject at 200, accept at 800 and margin 72, lifting at x 272 or less
                        // rejects, 872 or more accepts, and anything between does nothing.
                        if (xFinal <= (rejectButtonLocation[0] + edgeMargin)) {
                            if (userActionListener != null)
                                userActionListener.actionReject();
                        } else if (xFinal >= (acceptButtonLocation[0] + edgeMargin)) {
                            if (userActionListener != null)
                                userActionListener.actionAccept();
                        }
                    } else {
                        float yFinal = motionEvent.getRawY();
                        centerButton.setTranslationY(0);
                        if (yFinal <= (rejectButtonLocation[1] + edgeMargin)) {
                            if (userActionListener != null)
                                userActionListener.actionReject();
                        } else if (yFinal >= (acceptButtonLocation[1] + edgeMargin)) {
                            if (userActionListener != null)
                                userActionListener.actionAccept();
                        }
                    }
                    break;
            }
            // Consuming ACTION_DOWN is what makes the MOVE and UP events of the same gesture
            // arrive here.
            return true;
        }

        return false;
    }

    /**
     * @param way 接听挂断方式
     *            1 -- 有接听和拒绝按钮
     *            2 -- 垂直中间可滑动按钮
     *            3 -- 水平中间可滑动按钮
     *            其他 -- 无中间可滑动按钮
     */
    public void setAcceptAndRejectWay(int way) {

        // onClick reads this, so taps are ignored unless the way is 1.
        acceptRejectWay = way;

        if (way == 2) {
            // Only centerButton is null-checked, so centerAnimView is assumed to exist alongside
            // it.
            if (centerButton != null) {
                centerButton.setVisibility(VISIBLE);
                centerButton.playAnimation();

                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            layoutButtons(LinearLayout.VERTICAL);
        } else if (way == 3) {
            if (centerButton != null) {
                centerButton.setVisibility(VISIBLE);
                centerButton.playAnimation();

                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            layoutButtons(LinearLayout.HORIZONTAL);
        } else {
            // Way 1 also lands here, which hides the draggable control and keeps the horizontal
            // layout for the two tap buttons.
            if (centerButton != null) {
                centerButton.setVisibility(INVISIBLE);
                centerButton.cancelAnimation();

                centerAnimView.setVisibility(INVISIBLE);
                centerAnimView.cancelAnimation();
            }
            layoutButtons(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * Replaces any previous listener. Passing null turns the callbacks off.
     */
    public void setOnUserActionListener(UserActionListener listener) {
        userActionListener = listener;
    }

    @SuppressLint("")
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number becomes "", so the text and the lookups below never get null.
        phoneNumber = StringUtils.isEmpty(phoneNumber) ? "" : phoneNumber;
        phoneNumberView.setText(phoneNumber);

        // The region text appears only when the province or city is non-empty. The view is never
        // hidden again, so a later number without info keeps the earlier text.
        SystemUtil.queryPhoneNumberInfo(getContext(), phoneNumber, info -> {
            if (info != null) {
                if (!TextUtils.isEmpty(info.getProvince()) || !TextUtils.isEmpty(info.getCity())) {
                    phoneAreaView.setVisibility(VISIBLE);
                    phoneAreaView.setText(info.getProvince() + " " + info.getCity());
                }
            }
        });
        // This name is kept when the permission is missing or no contact matches.
        String displayName = StringDecoder.decode("");
        if (ContextCompat.checkSelfPermission(getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            String[] projection = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
            };

            ContentResolver contentResolver = getContext().getContentResolver();
            if (contentResolver != null) {
                // Queries every phone row with no selection and scans them in order. Spaces are
                // removed only from the stored number, so a stored "555 0100" matches "5550100",
                // but a stored number with dashes does not.
                Cursor cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    null,
                    null,
                    null);
                // The first matching row wins, and the cursor is closed after the loop.
                while (cursor != null && cursor.moveToNext()) {
                    String tmpNumber = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    if (!TextUtils.isEmpty(tmpNumber)) {
                        if (TextUtils.equals(phoneNumber, tmpNumber.replace(" ", ""))) {
                            displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                            break;
                        }
                    }
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        contactNameView.setText(displayName);
    }

    /**
     * Must be called before the view is attached to take effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoSource(String videoSrc) {
        videoSource = videoSrc;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        StringDecoder.decode("");
    }

    /**
     * Runs on each surface format or size change, and each time it resets the player and restarts
     * the stored source from the beginning.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        StringDecoder.decode("");

        if (type == 0) {
            videoPlayer.reset();
            videoPlayer.setDisplay(surfaceHolder);

            if (videoPlayer != null) {
                videoPlayer.setVideoSource(videoSource);
                videoPlayer.playVideo();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        StringDecoder.decode("");
        // Only stops playback. The player is released later in onDetachedFromWindow.
        if (type == 0) {
            if (videoPlayer != null)
                videoPlayer.stopVideo();
        }
    }

    /**
     * Both callbacks can come from a button tap in way 1 or from releasing the drag past a button
     * in ways 2 and 3.
     */
    public interface UserActionListener {
        void actionAccept();

        void actionReject();
    }
}
