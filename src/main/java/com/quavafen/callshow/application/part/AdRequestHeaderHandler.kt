package com.quavafen.callshow.application.part

import android.app.Application
import com.xm.ark.adcore.core.CoreMarker

/** The app's handler of the SDK's ad-request headers, which the SDK's params carry ({@link CoreMarker} names no call). */
class AdRequestHeaderHandler(private val application: Application?) : CoreMarker
