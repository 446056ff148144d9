package unnamed

import android.content.Context
import com.quavafen.callmodule.ui.view.CallShowRefreshHeader
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout

/** The app's pull-to-refresh header, for every refresh layout. */
object AppRefreshHeaderCreator : DefaultRefreshHeaderCreator {
    override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader = CallShowRefreshHeader(context)
}
