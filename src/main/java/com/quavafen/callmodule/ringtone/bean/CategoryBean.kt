package com.quavafen.callmodule.ringtone.bean

import androidx.annotation.Keep

/** A ringtone category or subject, as the server lists them. */
@Keep
class CategoryBean {
    var id: Int = 0
    var name: String = ""
    var introduce: String = ""
    var backgroundUrl: String = ""
}
