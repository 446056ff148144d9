package com.quavafen.callmodule.ringtone.bean

import androidx.annotation.Keep

/**
 * 正在播放的状态bean
 *
 * @param categoryId 正在播放的分类ID
 * @param isPlaying 是否在播放
 * @param position 正在播放的position
 */
@Keep
data class PlayingState(
    val categoryId: Int,
    val isPlaying: Boolean,
    val position: Int
)
