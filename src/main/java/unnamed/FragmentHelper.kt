package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The activity of a fragment while the fragment is added and the activity is not finishing, else null. */
object FragmentHelper {
    @JvmStatic
    fun hostOrNull(fragment: Fragment): FragmentActivity? = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing }
}
