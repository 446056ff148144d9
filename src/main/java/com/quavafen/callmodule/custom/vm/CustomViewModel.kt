/*
 * Holds the VideoInfo list that getVideoList fills from the device's shared video collection.
 */
package com.quavafen.callmodule.custom.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.callmodule.data.model.VideoInfo

class CustomViewModel : ViewModel() {

    internal val videoList = MutableLiveData<List<VideoInfo>>()
}
