package com.quavafen.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.quavafen.callmodule.R;

/** Hand-written equivalent of what view binding generates for recycle_item_subject_list.xml. */
public final class RecycleItemSubjectListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView titleText;
    public final ImageView coverImage;

    private RecycleItemSubjectListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.coverImage = rootView.findViewById(R.id.cover_image);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecycleItemSubjectListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycle_item_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RecycleItemSubjectListBinding((FrameLayout) root);
    }
}
