/*
 * Intro screen for the permission flow with a start button and a close button, both acting on the
 * hosting activity. Start asks PermissionListActivity to refresh its permission list; close
 * finishes the activity. Each click is reported to SensorsDataAutoTrackHelper after its action.
 * Lifecycle overrides call super and then forward the event to FragmentTrackHelper.
 */
package com.test.rommatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PermissionTipsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PermissionTipsFragment extends Fragment {

    /**
     * Bundle keys for the newInstance arguments; their values come from StringDecoder.
     */
    private static final String KEY_ARG1 = StringDecoder.decode("");
    private static final String KEY_ARG2 = StringDecoder.decode("");


    /**
     * The system recreates fragments through a public no-argument constructor; newInstance also
     * builds the fragment this way and attaches arguments.
     */
    public PermissionTipsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment; the stored arguments are always null.
     */
    public static PermissionTipsFragment newInstance(String param1, String param2) {
        PermissionTipsFragment fragment = new PermissionTipsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ARG1, null);
        args.putString(KEY_ARG2, null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString(KEY_ARG1);
            String mParam2 = getArguments().getString(KEY_ARG2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_permission_tips, container, false);

        // The cast requires the host to be PermissionListActivity; a detached fragment skips the
        // refresh, but the click is still tracked.
        view.findViewById(R.id.start_permission_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(getActivity() != null){
                    ((PermissionListActivity)getActivity()).refreshPermissionList();
                }
                // Tracking runs after the action, so an exception thrown by the action means the
                // click is not tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Finishes the whole hosting activity, not just this fragment; it does nothing when no
        // activity is attached.
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(getActivity() != null){
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Same pattern as every tracked override here: super first, then the tracker.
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
