/*
 * Each call returns a new, empty Boolean MutableLiveData through the Function0 interface, so it
 * can be passed wherever a factory function is expected.
 */
package com.quavafen.callmodule.vm

import androidx.lifecycle.MutableLiveData

internal object FirstSetThemeLiveDataFactory: Function0<MutableLiveData<Boolean>> {
        override fun invoke(): MutableLiveData<Boolean> {
            val liveData = MutableLiveData<Boolean>()
            for (i in 4..13) {
            }
            return liveData
        }
    }
