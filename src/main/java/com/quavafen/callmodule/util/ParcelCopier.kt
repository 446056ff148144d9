/*
 * Deep-copies a Parcelable: it writes the object into a pooled Parcel, rewinds to position 0 and
 * reads it back with the object's own class loader. The finally block recycles the parcel even if
 * the read throws.
 */
package com.quavafen.callmodule.util

import android.os.Parcel
import android.os.Parcelable

object ParcelCopier {
    @JvmStatic
    fun <T> copyParcelable(parcelable: Parcelable): T? {
        var parcel: Parcel? = null
        return try {
            parcel = Parcel.obtain()
            parcel.writeParcelable(parcelable, 0)
            parcel.setDataPosition(0)
            parcel.readParcelable<Parcelable>(parcelable.javaClass.classLoader) as T?
        } finally {
            parcel?.recycle()
        }
    }
}
