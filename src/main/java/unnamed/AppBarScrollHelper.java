package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppBarScrollHelper {

    public static void bindAppBarListener(View view, RefreshLayoutProvider iRefreshLayout, OnAppBarEventListener onAppBarEventListener) {
        try {
            if (view instanceof CoordinatorLayout) {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ((SmartRefreshLayout.ooOo0o0o) iRefreshLayout).oOO00o0();
                smartRefreshLayout.setNestedScrollingEnabled(false);

                ViewGroup viewGroup = (ViewGroup) view;
                int index = viewGroup.getChildCount();
                while (--index >= 0) {
                    View childView = viewGroup.getChildAt(index);
                    if (childView instanceof AppBarLayout) {
                        ((AppBarLayout) childView).addOnOffsetChangedListener(new AppBarOffsetChangedListener(onAppBarEventListener));
                    }
                }
            }
        } catch (Throwable throwable) {
            // Failures are ignored
        }
    }

}
