package com.test.rommatch.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.quavafen.callmodule.R;

/**
 * Asks the user, who left a permission off, to go and open it after all: close, give up, or open. Subclasses
 * say what each button does ({@link #onClick(int)}).
 */
public class PermissionRetainDialog extends DialogFragment {
    private final FragmentActivity activity;
    private Runnable onGiveUp;

    public PermissionRetainDialog(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_retain, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    public void init(View view) {
        for (int id : new int[]{R.id.close_iv, R.id.giveup, R.id.open}) {
            view.findViewById(id).setOnClickListener(v -> onClick(v.getId()));
        }
    }

    public void onClick(int id) {
        dismiss();
        if (id == R.id.giveup && onGiveUp != null) {
            onGiveUp.run();
        }
    }

    /** Shows the dialog; giving the permission up runs {@code onGiveUp} (the flow goes on without it). */
    public static void show(FragmentActivity activity, Runnable onGiveUp) {
        PermissionRetainDialog dialog = new PermissionRetainDialog(activity);
        dialog.onGiveUp = onGiveUp;
        dialog.show("");
    }

    public void show(String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }
}
