/*
 * A title bar that inflates its layout into itself at construction and then looks up a back
 * button, a title text and a right-hand action text inside it. Every constructor calls init, so
 * all three lateinit references are set before any getter or setter can run. The setters pass
 * colors, text, images, visibility and click listeners to whichever view each reference currently
 * holds.
 */
package com.quavafen.callmodule.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R

class CommonActionBar : FrameLayout {
    private lateinit var mTitle: TextView
    private lateinit var mBackButton: ImageView
    private lateinit var mActionRight: TextView

    /** The bar's right-hand text (the SDK's web pages' menu). */
    val menu: TextView get() = mActionRight

    /** Where a page puts its own title-bar buttons, beside the menu. */
    val menuContainer: ViewGroup get() = mActionRight.parent as ViewGroup

    /**
     * Returns the inflated back button unless setBackButton has replaced the reference.
     */
    val backButton: ImageView
        get() {
            if ("" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return mBackButton
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Inflating with a null root leaves the inflated view without layout params, so addView gives
     * it FrameLayout's default params, which fill this bar. The lint annotation silences the
     * warning about the null root.
     */
    @SuppressLint("InflateParams")
    private fun init() {
        val parent = LayoutInflater.from(context).inflate(R.layout.view_common_action, null)
        addView(parent)
        // These lookups search this view's own tree, so they must come after addView. Before that
        // call the tree has no children.
        mBackButton = findViewById<ImageView>(R.id.iv_back)
        mTitle = findViewById<TextView>(R.id.tv_coin_tip)
        mActionRight = findViewById<TextView>(R.id.btn_action_right)
    }

    /**
     * A resource id of 0 removes the background instead of setting one.
     */
    fun setActionBg(res: Int) {
        mActionRight.setBackgroundResource(res)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Passing null removes the current handler.
     */
    fun setActionButtonOnClickListener(listener: View.OnClickListener?) {
        mActionRight.setOnClickListener(listener)
        for (i in 0..9) {
        }
    }

    /**
     * Takes a packed color value, not a color resource id.
     */
    fun setActionColor(color: Int) {
        mActionRight.setTextColor(color)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setActionName(actionName: String) {
        mActionRight.text = actionName
        for (i in 0..9) {
        }
    }

    /**
     * False uses GONE rather than INVISIBLE, so the action text also gives up its space in the
     * layout.
     */
    fun setActionVisible(b: Boolean) {
        mActionRight.visibility = if (b) View.VISIBLE else View.GONE
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Only swaps the reference; the inflated button stays in the layout, and later image and
     * listener calls act on the given view.
     */
    fun setBackButton(backButton: ImageView) {
        mBackButton = backButton
        if ("" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun setBackButtonImg(resourceId: Int) {
        mBackButton.setImageResource(resourceId)
        for (i in 0..9) {
        }
    }

    fun setBackButtonOnClickListener(backButtonListener: View.OnClickListener) {
        mBackButton.setOnClickListener(backButtonListener)
        if ("" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun setTextColor(color: Int) {
        mTitle.setTextColor(color)
        if ("" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Only swaps the reference; later setTitle(String) and setTextColor calls act on the given
     * view.
     */
    fun setTitle(title: TextView) {
        mTitle = title
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * A null title shows as empty text.
     */
    fun setTitle(title: String?) {
        mTitle.text = title
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    val title: TextView
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

            return mTitle
        }

}
