package callshow.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A loading line: shows its text while something loads, and hides when it is done. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun showLoading(text: String) {
        this.text = text
        visibility = VISIBLE
    }

    fun hideLoading() {
        visibility = GONE
    }
}
