package com.quavafen.callmodule.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the after-call card shows: the number of the call that ended.
 */
@Parcelize
class CallEndedData(val phoneNumber: String) : Parcelable
