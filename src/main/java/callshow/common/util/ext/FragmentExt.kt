package callshow.common.util.ext

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Arguments of a fragment: set as pairs, read back as properties. */
object FragmentExt {
    @JvmStatic
    fun <F : Fragment> withArguments(fragment: F, vararg args: Pair<String, Any?>): F = fragment.putArgs(*args)
}

fun <F : Fragment> F.putArgs(vararg args: Pair<String, Any?>): F = apply {
    arguments = (arguments ?: bundleOf()).apply { putAll(bundleOf(*args)) }
}

fun <F : Fragment> F.putArguments(vararg args: Pair<String, Any?>): F = putArgs(*args)

@Suppress("UNCHECKED_CAST")
fun <T> Fragment.params(key: String, default: T? = null): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ -> (fragment.arguments?.get(key) ?: default) as T }
