package com.test.rommatch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.adapters.PermissionListAdapter;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.entity.IntentKeys;
import com.test.rommatch.util.LaunchCounter;
import com.test.rommatch.util.RomMatchManager;

import java.util.ArrayList;
import java.util.List;

/** The permission list with its one-key repair, which the repair engine reports to through PermissionEventListener. */
public class PermissionListFragment extends Fragment {
    final PermissionMonitor permissionMonitor = new PermissionMonitor();
    final List<AutoPermission> permissions = new ArrayList<>();
    RecyclerView.Adapter adapter;
    int pendingStep;
    boolean waitingForSettings;
    private boolean repairing;
    private boolean resultEnabled;
    private int listType;

    /** A list of the one permission type (from the module's catalogue). */
    public static PermissionListFragment newInstanceWithType(int type, boolean resultEnabled) {
        PermissionListFragment fragment = new PermissionListFragment();
        fragment.listType = type;
        fragment.resultEnabled = resultEnabled;
        return fragment;
    }

    public static PermissionListFragment newInstanceWithList(ArrayList<AutoPermission> list, boolean resultEnabled) {
        PermissionListFragment fragment = new PermissionListFragment();
        fragment.permissions.addAll(list);
        fragment.resultEnabled = resultEnabled;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoPermission one = RomMatchManager.permissionMap.get(listType);
        if (listType != 0 && one != null) {
            permissions.add(one);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permission_list, container, false);
        RecyclerView list = view.findViewById(R.id.permission_list);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        adapter = new PermissionListAdapter(permissions, true);
        list.setAdapter(adapter);
        view.findViewById(R.id.repair_btn).setOnClickListener(v -> {
            if (getActivity() != null) {
                ((PermissionListActivity) getActivity()).refreshPermissionList();
            }
        });
        return view;
    }

    public void resetFlags() {
        repairing = false;
        pendingStep = 0;
        waitingForSettings = false;
        for (AutoPermission permission : permissions) {
            permission.setState(0);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Hands the list to the repair engine and starts it; its reports come back through a PermissionEventListener. */
    public void startRepairFlow() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        repairing = true;
        waitingForSettings = true;
        permissionMonitor.stopped = false;
        LaunchCounter.incrementCount();
        PermissionEventListener listener = new PermissionEventListener();
        listener.setListListener(new PermissionListListener(this));
        RomMatchManager.getInstance().init(activity, new ArrayList<>(permissions));
        RomMatchManager.getInstance().startAccessibility(activity, listener, status -> { });
    }

    /** Shows the tips page (a retry) when a result comes in while no repair of this list runs. */
    void showHintIfNotRepairing() {
        if (repairing || !isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof PermissionTipsFragment) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    void stopMonitorIfIdle() {
        if (pendingStep >= permissions.size()) {
            permissionMonitor.stop();
        }
    }

    void setResultAndFinish(boolean repaired) {
        repairing = false;
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (resultEnabled) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.EXTRA_RESULT_ENABLED, repaired));
        }
        activity.finish();
    }

    static int indexOfPermission(PermissionListFragment fragment, int permissionCode) {
        for (int i = 0; i < fragment.permissions.size(); i++) {
            if (fragment.permissions.get(i).getPermissionCode() == permissionCode) {
                return i;
            }
        }
        return -1;
    }

    /** Follows the state of each listed permission while a repair runs. */
    final class PermissionMonitor {
        boolean stopped;

        void updatePermissionState(int permissionCode, int state) {
            int index = indexOfPermission(PermissionListFragment.this, permissionCode);
            if (stopped || index == -1) {
                return;
            }
            permissions.get(index).setState(state);
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }

        void stop() {
            stopped = true;
        }
    }
}
