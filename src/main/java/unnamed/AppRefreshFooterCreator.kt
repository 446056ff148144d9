package unnamed

import android.content.Context
import com.quavafen.callmodule.ui.view.CallShowRefreshFooter
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout

/** The app's load-more footer, for every refresh layout. */
object AppRefreshFooterCreator : DefaultRefreshFooterCreator {
    override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter = CallShowRefreshFooter(context)
}
