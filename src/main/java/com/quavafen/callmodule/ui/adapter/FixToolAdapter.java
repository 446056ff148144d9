/*
 * Backs an expandable list in which each group is a text label and each group's rows are
 * PermissionItemInfo entries stored at the same index in a parallel list of lists. setData
 * replaces both lists and tells observers to rebuild. Group rows use one of two layouts, chosen by
 * comparing the label with a decoded string; the second layout measures its own height after
 * layout so that getHeaderHeight can report it. Child rows show an icon and a name, plus either an
 * open button or an ok marker depending on whether the permission is granted. Taps on either
 * control are tracked and then passed to an optional OnPermissionClickOpenListener.
 */
package com.quavafen.callmodule.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imusic.ringshow.accessibilitysuper.util.PreferenceHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PermissionItemInfo;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callshow.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdLoadStats;

/**
 * Keeps its own outer lists, so a caller's outer lists can change without affecting the adapter;
 * mGroupList.get(i) and mChildList.get(i) must describe the same group.
 */
public class FixToolAdapter extends BaseExpandableListAdapter {

    private List<String> mGroupList = new ArrayList<>();
    private List<List<PermissionItemInfo>> mChildList = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the Context alive; get() may return null, and the
     * view-building methods check for that before inflating.
     */
    private WeakReference<Context> mContext;
    private OnPermissionClickOpenListener mOnPermissionClickOpenListener;
    /**
     * Written from a Runnable posted after a header is inflated, so it stays 0 until the first
     * such header has been laid out; each later header overwrites it.
     */
    private int mHeaderHeight;

    public FixToolAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * Clears both lists before copying, so a null argument makes addAll throw and leaves the
     * adapter empty; the inner child lists are added as references, not copies.
     */
    public void setData(List<String> gList, List<List<PermissionItemInfo>> cList) {
        mGroupList.clear();
        mChildList.clear();
        mGroupList.addAll(gList);
        mChildList.addAll(cList);
        // Tells the registered observers, such as the ExpandableListView, to query the group and
        // child counts again and redraw.
        notifyDataSetChanged();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @Override
    public boolean areAllItemsEnabled() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Returning false tells the list that some items may be disabled, consistent with
        // isChildSelectable never allowing selection.
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only a null inner list returns null; a groupPosition outside the outer list still throws
        // from get before the check can help.
        if (mChildList == null || mChildList.get(groupPosition) == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // The id is just the position, so it changes whenever the data changes, which fits
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh;

        View cv = convertView;
        // A new row is inflated only when there is no recycled view and the Context is still
        // alive; otherwise the recycled view's tag supplies its holder.
        if (cv == null && mContext.get() != null) {
            cv = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_child, parent, false);
            vh = new ChildViewHolder(cv);

            // Storing the holder in the tag means findViewById runs once per inflated row rather
            // than on every bind.
            cv.setTag(vh);
        } else {
            vh = (ChildViewHolder) cv.getTag();
        }

        // A null entry skips all binding, so a recycled row keeps the icon, text and visibility
        // left by its previous use.
        PermissionItemInfo info = mChildList.get(groupPosition).get(childPosition);
        if (info != null) {
            vh.mIvIcon.setImageResource(info.getResId());
            vh.mTvTitle.setText(info.getName());
            // Listeners are set again on each bind, so a recycled row's buttons always act on the
            // info captured for its current position.
            vh.mTvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The analytics event is recorded before the listener runs and is recorded
                    // even when no listener is set.
                    AdLoadStats.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");

                    if (mOnPermissionClickOpenListener != null) {
                        mOnPermissionClickOpenListener.openClicked(info);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
            vh.mIvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    AdLoadStats.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), "");

                    // Both a listener and a live Context are needed; without either, the tap only
                    // produces the tracking calls.
                    if (mOnPermissionClickOpenListener != null && mContext.get() != null) {
                        mOnPermissionClickOpenListener.openClicked(info);

                        // Clear the stored flag that belongs to this permission
                        if (info.getPermissionId() == 1) {
                            // Each of the ids 1, 3, 31, 32 and 100 writes false under its own
                            // preference key; any other id forwards the tap without changing a
                            // preference.
                            PreferenceHelper.getInstance(mContext.get()).putBoolean(
                                    StringDecoder.decode(""), false);
                        } else if (info
                                .getPermissionId() == 3) {
                            PreferenceHelper.getInstance(mContext.get()).putBoolean(
                                    StringDecoder.decode(""), false);
                        } else if (info
                                .getPermissionId() == 31) {
                            PreferenceHelper.getInstance(mContext.get()).putBoolean(
                                    StringDecoder.decode(""), false);
                        } else if (info
                                .getPermissionId() == 32) {
                            PreferenceHelper.getInstance(mContext.get()).putBoolean(
                                    StringDecoder.decode(""), false);
                        } else if (info
                                .getPermissionId() == 100) {
                            PreferenceHelper.getInstance(mContext.get()).putBoolean(
                                    StringDecoder.decode(""), false);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // Both visibilities are set on every bind because rows are recycled; a granted item
            // shows only the ok marker and an ungranted one shows only the open button.
            if (info.isGranted()) {
                vh.mIvOk.setVisibility(View.VISIBLE);
                vh.mTvOpen.setVisibility(View.GONE);
            } else {
                vh.mIvOk.setVisibility(View.GONE);
                vh.mTvOpen.setVisibility(View.VISIBLE);
            }
        }

        for (int i = 0; i < 10; i++) {
        }
        return cv;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports 0 for a null inner list, which lets the list draw that group with no children.
        if (mChildList == null || mChildList.get(groupPosition) == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mChildList.get(groupPosition).size();
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        Object g = null;
        if (mGroupList == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return g;
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return mGroupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups.
        int size = mGroupList == null ? 0 : mGroupList.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return size;
    }

    @Override
    public long getGroupId(int groupPosition) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final View cv;
        // With the Context gone, nothing can be inflated, so the caller gets back its own
        // convertView, which may be null.
        if (mContext.get() == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return convertView;
        }

        // convertView is ignored here, so every call inflates a fresh group view from the layout
        // chosen by this comparison.
        if (StringDecoder.decode("").equals(mGroupList.get(groupPosition))) {
            cv = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_group_open, parent, false);
        } else {
            cv = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_group_unopen, parent, false);
            // Remember the header height once the view has been laid out
            cv.post(new Runnable() {
                @Override
                public void run() {
                    mHeaderHeight = cv.getHeight();
                    for (int i = 0; i < 10; i++) {
                    }
                }
            });

            TextView tvTips = cv.findViewById(R.id.tv_tips);
            // The tip text depends on a static flag in FixToolActivity that is read at bind time,
            // so a change to the flag appears only after the group is redrawn.
            if (FixToolActivity.shouldShowOneKey) {
                tvTips.setText(StringDecoder.decode(""));
            } else {
                tvTips.setText(StringDecoder.decode(""));
            }
        }

        TextView tvNum = cv.findViewById(R.id.tv_num);
        // The count is taken from the child list at the same index, which is why setData needs
        // both lists aligned; for example, a group with 4 rows shows "4".
        tvNum.setText(String.valueOf(mChildList.get(groupPosition).size()));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cv;
    }

    @Override
    public boolean hasStableIds() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Rows are never selectable as list items; taps work only through the open and ok controls
        // bound in getChildView.
        return false;
    }

    @Override
    public boolean isEmpty() {
        // Only the child list is checked, so the adapter is non-empty whenever any group entry
        // exists, even if every group has zero rows.
        boolean empty = mChildList == null || mChildList.isEmpty();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return empty;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Only one listener is kept, so a new call replaces the previous one; passing null stops taps
     * from being forwarded.
     */
    public void setOnPermissionClickOpenListener(OnPermissionClickOpenListener listener) {
        mOnPermissionClickOpenListener = listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the measured header height plus 12 px, for example 150 becomes 162; before any
     * measurement it returns 70 dp converted to pixels by dp2px.
     */
    public int getHeaderHeight() {
        if (mHeaderHeight == 0) {
            // Not measured yet: fall back to a default height
            int defaultHeight = AdLoadStats.dp2px(mContext.get(), 70);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultHeight;
        }
        int h = mHeaderHeight + 12;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return h;
    }


    /**
     * Holds the open-state and count views of a group row, found once from the given item view.
     */
    static class GroupViewHolder {
        View itemView;
        TextView mTvOpenState;
        TextView mTvNum;

        public GroupViewHolder(View itemView) {
            this.itemView = itemView;
            mTvOpenState = itemView.findViewById(R.id.tv_open_state);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Finds the icon, title, open and ok views once per inflated child row; the title comes from
     * the tv_coin_tip view.
     */
    static class ChildViewHolder {
        View itemView;
        ImageView mIvIcon;
        TextView mTvTitle;
        TextView mTvOpen;
        TextView mIvOk;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_coin_tip);
            mTvOpen = itemView.findViewById(R.id.tv_open);
            mIvOk = itemView.findViewById(R.id.iv_ok);
        }

    }

    /**
     * Receives the tapped row's PermissionItemInfo from both the open button and the ok marker.
     */
    public interface OnPermissionClickOpenListener {
        void openClicked(PermissionItemInfo info);
    }

}
