/*
 * Lists phone accounts (one per SIM) in a RecyclerView and reports the tapped row's position to an
 * optional listener. onCreateViewHolder always builds a PhoneViewHolder, so the generic
 * onBindViewHolder can cast the holder and forward it to the typed overload. That overload looks
 * each handle up through a TelecomManager fetched once at construction, then shows a 1-based SIM
 * slot number and the account's label.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.util.SystemUtil
import com.quavafen.callshow.StringDecoder

open class PhoneSelectAdapter @TargetApi(Build.VERSION_CODES.LOLLIPOP)
constructor(private val mPhoneList: List<PhoneAccountHandle?>?, private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    private var mOnItemClickListener: OnItemClickListener? = null
    private val mTelecomManager: TelecomManager
    fun setOnItemClickListener(l: OnItemClickListener?) {
        mOnItemClickListener = l
    }

    override fun getItemCount(): Int {
        // A null list is treated as empty, so no row is bound and the !! in the bind method is not
        // reached.
        return if (mPhoneList != null) mPhoneList.size else 0
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because every holder comes from onCreateViewHolder.
        onBindViewHolder(holder as PhoneViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_phone_select, parent, false)
        return PhoneViewHolder(itemView)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val phone = mPhoneList!![position]
        val phoneAccount = mTelecomManager.getPhoneAccount(phone)
        // A null handle in the list throws here.
        val id = phone!!.id
        // zero-based SIM slot, -1 when it can't be determined; shown starting from 1
        val simId = SystemUtil.getSimId(id, mContext)
        // For example, slot 0 displays "1", and an undetermined slot (-1) displays "0".
        holder.mTvPhoneId!!.text = Integer.toString(simId + 1)
        holder.mTvPhoneType!!.text = phoneAccount.label
        // The position is captured at bind time. The listener is read at click time, so one set
        // after binding still receives the tap.
        holder.mItemView!!.setOnClickListener {
            if (mOnItemClickListener != null) {
                mOnItemClickListener!!.onItemClick(position)
            }
        }
    }

    public interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Both text views are looked up once per holder and reused whenever the holder is rebound.
     */
    open class PhoneViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {
        var mTvPhoneId: TextView?
        var mTvPhoneType: TextView?

        init {
            mTvPhoneId = mItemView.findViewById(R.id.tv_phone_id)
            mTvPhoneType = mItemView.findViewById(R.id.tv_phone_type)
        }
    }

    /**
     * The TelecomManager is obtained here rather than in each bind.
     */
    init {
        mTelecomManager = mContext.getSystemService(StringDecoder.decode("")) as TelecomManager
    }
}
