package com.test.rommatch.adapters;

import android.view.ViewGroup;

import com.imusic.ringshow.accessibilitysuper.adapter.PermissionProgressAdapter;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/** The permission list: a row per permission and its state; with clickable rows, a tap opens its guide. */
public class PermissionListAdapter extends PermissionProgressAdapter {
    private final List<AutoPermission> permissions;
    private final boolean clickable;

    public PermissionListAdapter(List<AutoPermission> permissions, boolean clickable) {
        super(permissions);
        this.permissions = permissions;
        this.clickable = clickable;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = super.onCreateViewHolder(parent, viewType);
        if (clickable) {
            holder.text.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    PermissionGuideActivity.startRomGuide(permissions.get(position).getPermissionCode(), v.getContext());
                }
            });
        }
        return holder;
    }
}
