/*
 * Shows live progress of permission granting: a list of every permission from
 * AutoPermissionManager, a bar whose width follows the granted share, and an HTML tip. onCreate
 * loads the list. onCreateView then inflates a layout chosen by the current permission code, marks
 * permissions that are already granted, binds the adapter and draws progress. After that,
 * updatePermissionState, called with a code and a state, updates one item and recomputes progress
 * from a fresh check of every permission. Lifecycle overrides call super and then forward the
 * event to the Sensors Data tracker.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.AutoPermissionManager;
import com.test.rommatch.util.RomMatchManager;

import java.util.List;

import unnamed.AdLoadStats;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PermissionProcessFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PermissionProcessFragment extends Fragment {

    /**
     * Argument keys for the bundle built in newInstance; their values come from StringDecoder.
     */
    private static final String KEY_ARG1 = StringDecoder.decode("");
    private static final String KEY_ARG2 = StringDecoder.decode("");

    private List<AutoPermission> permissions;
    private PermissionProgressAdapter progressAdapter;
    /**
     * Full bar width: 233 dp converted to pixels once, when the fragment object is created, so
     * RomMatchManager must already hold an app context by then.
     */
    private int progressBarWidth = AdLoadStats.dpToPx(RomMatchManager.getInstance().getAppContext(), 233);
    /**
     * Highest granted count drawn so far; a redraw needs a larger count, so the bar never shrinks.
     */
    private int lastProgress = 0;
    /**
     * Recomputed from scratch by refreshGrantedCount on each progress update.
     */
    private int grantedCount;


    private RecyclerView progressList;
    private ImageView progressForeground;
    private TextView progressText;

    private void updateProgress() {
        refreshGrantedCount();
        // Redraws the bar only when some but not all permissions are granted and more than at the
        // last redraw. Example: 3 of 5 granted with lastProgress 2 gives a ratio of 0.6, the bar
        // takes 60% of progressBarWidth, the 0.6 threshold picks the first prefix and the text
        // shows 60.
        if (grantedCount < permissions.size() && grantedCount > lastProgress) {
            lastProgress = grantedCount;
            // percent and progress are the same ratio; one sets the width, the other builds the
            // text.
            float percent = (1.0f * grantedCount) / permissions.size();
            float progress = grantedCount * 1.0f / permissions.size();
            ViewGroup.LayoutParams layoutParams = progressForeground.getLayoutParams();
            layoutParams.width = (int) (progressBarWidth * percent);
            progressForeground.requestLayout();
            // The tip is HTML built from decoded pieces, the text for the current permission code
            // and the whole-number percentage.
            String tips = (progress >= 0.6f ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + AdLoadStats.getStringByCode(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("") + ((int)(progress * 100f)) + StringDecoder.decode("");
            progressText.setText(Html.fromHtml(tips));
        } else if (grantedCount >= permissions.size()) {
            float progress = grantedCount * 1.0f / permissions.size();
            String tips = (progress >= 0.6f ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("") + AdLoadStats.getStringByCode(RomMatchManager.getInstance().getPermissionCode()) + StringDecoder.decode("") + ((int)(progress * 100f)) + StringDecoder.decode("");
            progressText.setText(Html.fromHtml(tips));
        }
    }

    private void refreshGrantedCount() {
        // Reset so that repeated calls don't add up.
        grantedCount = 0;
        for (AutoPermission permission : permissions) {
            // permission code 1 is counted as granted without checking
            if (permission.getPermissionCode() == 1) {
                grantedCount++;
                permission.setState(1);
                continue;
            }
            // The checker's state 3 counts as granted and is stored on the item as 1; any other
            // state leaves the item as it was.
            int aloneState = PermissionChecker2.checkPermissionState(RomMatchManager.getInstance().getAppContext(), permission.getPermissionCode(), 1);
            if (aloneState == 3) {
                permission.setState(1);
                grantedCount++;
            }
        }
    }


    public PermissionProcessFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment; the stored arguments are always null.
     */
    public static PermissionProcessFragment newInstance(String param1, String param2) {
        PermissionProcessFragment fragment = new PermissionProcessFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG1, null);
        args.putString(KEY_ARG2, null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Updates only the first item with the given code, redraws it and recomputes progress. The
     * visibility check makes the fragment ignore calls while it is hidden, detached or has no view
     * yet, so the views used by updateProgress exist whenever it runs. The state set here can be
     * replaced by 1 if the following refresh finds the permission granted.
     */
    public void updatePermissionState(int permissionCode, int state) {
        if(!isVisible()){
            return;
        }
        for (int i = 0; i < permissions.size(); i++) {
            AutoPermission permission = permissions.get(i);
            if (permission.getPermissionCode() == permissionCode) {
                permission.setState(state);
                progressAdapter.notifyItemChanged(i);
                updateProgress();
                return;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Loaded here, before onCreateView, which needs the list for the adapter and the counts.
        permissions = AutoPermissionManager.getAllPermissions();

        if (getArguments() != null) {
            String mParam1 = getArguments().getString(KEY_ARG1);
            String mParam2 = getArguments().getString(KEY_ARG2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(AdLoadStats.getLayoutByCode(RomMatchManager.getInstance().getPermissionCode()), container, false);
        // The layout depends on the current permission code, so every layout it can return must
        // contain these three ids.
        progressList = view.findViewById(R.id.permissionopenprogress_list);
        progressForeground = view.findViewById(R.id.iv_progress_foreground);
        progressText = view.findViewById(R.id.tv_progress);


        // Marks granted items before the adapter is bound, so the first draw shows them.
        refreshGrantedCount();

        progressList.setLayoutManager(new LinearLayoutManager(progressList.getContext()));
        progressAdapter = new PermissionProgressAdapter(permissions);
        progressList.setAdapter(progressAdapter);

        // lastProgress starts at 0, so this first call redraws the bar as soon as at least one
        // permission is granted.
        updateProgress();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracked override calls super first and then hands the event to FragmentTrackHelper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
