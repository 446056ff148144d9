package com.quavafen.callmodule.data.model

import androidx.annotation.Keep

/** One page of themes from the app server, and whether another page follows. */
@Keep
class ThemeList {
    var list: MutableList<ThemeData> = ArrayList()
    var hasNext: Boolean = true
}
