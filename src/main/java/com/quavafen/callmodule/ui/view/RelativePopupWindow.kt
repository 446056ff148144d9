package com.quavafen.callmodule.ui.view

import android.app.Activity
import android.widget.PopupWindow

/** A popup window of an activity, the base of the guide popups. */
open class RelativePopupWindow(context: Activity) : PopupWindow(context)
