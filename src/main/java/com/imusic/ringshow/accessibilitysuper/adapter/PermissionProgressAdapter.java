package com.imusic.ringshow.accessibilitysuper.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * The list of a repair run, one row per permission with its name, coloured by its state (grey waiting, blue
 * in progress, green granted, red failed).
 */
public class PermissionProgressAdapter extends RecyclerView.Adapter<PermissionProgressAdapter.Holder> {
    private static final int[] STATE_COLORS = {Color.DKGRAY, 0xFF2E7D32, 0xFF1565C0, 0xFFC62828};
    private final List<AutoPermission> permissions;

    public PermissionProgressAdapter(List<AutoPermission> permissions) {
        this.permissions = permissions;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setTextSize(16);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AutoPermission permission = permissions.get(position);
        holder.text.setText(permission.getName());
        holder.text.setCompoundDrawablesWithIntrinsicBounds(permission.getIconRes(), 0, 0, 0);
        holder.text.setTextColor(STATE_COLORS[Math.max(0, Math.min(permission.getState(), 3))]);
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
