/*
 * This Function0 factory returns a new MutableLiveData with no value on every call, holding a
 * mutable ThemeData list. Each caller gets its own instance, and observers see nothing until a
 * value is posted.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData
import com.quavafen.callmodule.data.model.ThemeData

internal object GetThemeLiveDataFactory: Function0<MutableLiveData<MutableList<ThemeData>>> {
        override fun invoke(): MutableLiveData<MutableList<ThemeData>> {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return MutableLiveData<MutableList<ThemeData>>()
        }
    }
