/*
 * Binds contact rows in one of two modes, modify or multi-select, each with its own row layout.
 * newInstance stores the mode and the hosting Activity in companion fields before building the
 * adapter, and the instance initializers copy both, so each adapter keeps the values current at
 * its creation. convert then sends every row to that mode's binder.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder

class ContactAdapter(
    layoutResId: Int,
    data: MutableList<ContactInfo>?
) : BaseQuickAdapter<ContactInfo, BaseViewHolder>(layoutResId, data) {
    // each list keeps the type and page that it was made for
    private val type = mType
    /**
     * Reading the lateinit mActivity here throws UninitializedPropertyAccessException if no
     * newInstance call has assigned it yet, so adapters are built through newInstance.
     */
    private val activity = mActivity

    companion object {
        private var mType = Type.SELECT
        fun newInstance(
            data: List<ContactInfo>,
            type: Int,
            activity: Activity
        ): ContactAdapter {
            // Both fields are set before construction because the instance initializers read them;
            // newInstance(list, Type.MODIFY, act) yields an adapter whose type is MODIFY with
            // item_contact_modify rows.
            mActivity = activity
            mType = type
            // Only MODIFY picks the modify layout; SELECT and any other value get the select
            // layout, matching convert's dispatch.
            val adapter = if (type == Type.MODIFY) {
                ContactAdapter(R.layout.item_contact_modify, data.toMutableList())
            } else {
                ContactAdapter(R.layout.item_contact_select, data.toMutableList())
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return adapter
        }

        @SuppressLint("StaticFieldLeak")
        private lateinit var mActivity: Activity
    }

    override fun convert(helper: BaseViewHolder, item: ContactInfo) {
        if (type == Type.MODIFY) {
            convertModify(helper, item)
        } else {
            convertSelect(helper, item)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    private fun convertModify(helper: BaseViewHolder, item: ContactInfo) {
        val nameTextView = helper.getView(R.id.tv_name) as TextView
        val phoneNumTextView = helper.getView(R.id.tv_phone_number) as TextView
        val stateTextView = helper.getView(R.id.tv_state) as TextView
        val modifyButton = helper.getView(R.id.btn_modify) as TextView

        nameTextView.text = item.name
        phoneNumTextView.text = item.phoneNum
        // State 1 shows the contact's theme; any other state shows a fixed decoded label.
        stateTextView.text = if(item.state == 1) {
            item.theme
        } else {
            StringDecoder.decode("")
        }
        modifyButton.text = StringDecoder.decode(if(item.state == 1) {
            ""
        } else {
            ""
        }
        )

        // The button finishes the Activity captured at construction, whichever row is tapped.
        modifyButton.setOnClickListener {
            activity.finish()
        }

        helper.itemView.setOnClickListener {
            // The listener may never be assigned, so the check skips the callback instead of
            // throwing.
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(this, helper.itemView, helper.adapterPosition)
            }
        }
    }

    private fun convertSelect(helper: BaseViewHolder, item: ContactInfo) {
        val stateVerifyColor = Color.parseColor(StringDecoder.decode(""))
        val stateUnverifyColor = Color.parseColor(StringDecoder.decode(""))
        val contactNameColor = Color.parseColor(StringDecoder.decode(""))

        val nameTextView = helper.getView(R.id.tv_name) as TextView
        val phoneNumTextView = helper.getView(R.id.tv_phone_number) as TextView
        val stateTextView = helper.getView(R.id.tv_state) as TextView
        val imageView = helper.getView(R.id.iv_select) as ImageView

        nameTextView.text = item.name
        phoneNumTextView.text = item.phoneNum
        stateTextView.text = if(item.state == 1) {
            item.theme
        } else {
            StringDecoder.decode("")
        }
        imageView.isSelected = item.select
        // Selected rows draw all three texts in contactNameColor; unselected rows use
        // stateVerifyColor for the name and stateUnverifyColor for phone and state.
        nameTextView.setTextColor(if (item.select) {
            contactNameColor
        } else {
            stateVerifyColor
        })
        phoneNumTextView.setTextColor(if (item.select) {
            contactNameColor
        } else {
            stateUnverifyColor
        })
        stateTextView.setTextColor(if (item.select) {
            contactNameColor
        } else {
            stateUnverifyColor
        })

        helper.itemView.setOnClickListener {
            // The toggle changes the ContactInfo object itself; newInstance copied the list but
            // not its elements, so holders of the same objects see it.
            item.select = !item.select
            if (::mOnItemClickListener.isInitialized) {
                mOnItemClickListener.onItemClick(this, helper.itemView, helper.adapterPosition)
            }
            // Rebinding this position reruns convertSelect so the icon and colours follow the new
            // flag.
            notifyItemChanged(helper.adapterPosition)
        }
    }

    interface Type {
        companion object {
            const val SELECT = 0
            const val MODIFY = 1
        }
    }

    /**
     * Unset until a caller assigns it; row taps are reported only afterwards.
     */
    lateinit var mOnItemClickListener: BaseQuickAdapter.OnItemClickListener
}
