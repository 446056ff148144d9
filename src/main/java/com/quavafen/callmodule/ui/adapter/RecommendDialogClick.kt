package com.quavafen.callmodule.ui.adapter

/** A tap on a recommended theme (its picture or its button). */
fun interface RecommendDialogClick {
    fun enter()
}
