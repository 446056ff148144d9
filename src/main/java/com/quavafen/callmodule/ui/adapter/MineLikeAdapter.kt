/*
 * Shows the user's liked themes as a RecyclerView list, where each row has a cover image and a
 * delete button. setData replaces the backing list and redraws every row. The framework's bind
 * call casts the holder and hands it to the typed onBindViewHolder overload, which loads the cover
 * and attaches both click handlers. A delete runs cancelLike on the IO scope and then, on the main
 * thread, removes the theme from two collections and refreshes the list. Tapping a row opens
 * ThemeDetailAct with the row's position and then calls ThemeListViewModel.updateSource.
 */
package com.quavafen.callmodule.ui.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.CallShowUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callmodule.vm.ThemeListViewModel
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.image.glide.GlideApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityLauncher
import unnamed.DecimalFormatter

class MineLikeAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used to inflate row layouts and as the launch context for the detail screen.
     */
    val context: Context = context
        get() {
            val context = field
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return context
        }

    /**
     * Deletes run in coroutines on IO threads, and their UI work switches back to Main.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * The backing list for the adapter. getItemCount reports its size, and bind positions index
     * into it.
     */
    private var mData: MutableList<ThemeData> = mutableListOf()

    override fun getItemCount(): Int {
        val count = mData.size
        for (i in 0 until 10) {
        }
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from createThemeViewHolder, so in this adapter the cast matches the
        // typed overload.
        onBindViewHolder(holder as ThemeViewHolder, position)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createThemeViewHolder(parent, viewType)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return holder
    }

    /**
     * The entries are copied into the adapter's own list, so removals made later by deletes leave
     * the caller's list unchanged.
     */
    fun setData(dataList: List<ThemeData>) {
        mData.clear()
        mData.addAll(dataList)
        // Without a diff there is no finer notification, so every visible row is rebound.
        notifyDataSetChanged()
        for (i in 0 until 10) {
        }
    }

    fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        // A position outside mData throws here, so the list must not shrink without a
        // notification.
        val data = mData[position]
        if (data == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        // With DiskCacheStrategy.NONE the bitmap is neither written to nor read from the disk
        // cache. A cover that falls out of the memory cache is fetched again from detailCoverUrl.
        GlideApp.with(holder.itemView.context).asBitmap().load(data.detailCoverUrl).fitCenter()
            .placeholder(CallShowUtils.getPlaceholder()).diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(holder.mIvTheme)
        // Each bind replaces the holder's previous listener, so the click acts on the theme bound
        // most recently, not on a recycled one.
        holder.mIvDelete.setOnClickListener { view ->
            scope.launch {
                // The stored like is cancelled on an IO thread before any list changes are made.
                ThemeDao.cancelLike(data)
                // Changes to mData and adapter notifications belong on the main thread, so these
                // steps wait until cancelLike has returned.
                withContext(Dispatchers.Main) {
                    DecimalFormatter.instance.items().remove(data)
                    // The theme is removed by equality rather than by the captured position, so
                    // the right entry goes even if rows shifted after the bind.
                    mData.remove(data)
                    notifyDataSetChanged()
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
            // The analytics click is recorded at once, before the background delete finishes.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        // position is the value from bind time. After a delete, notifyDataSetChanged rebinds the
        // rows, so the captured positions are set again.
        holder.mItemView.setOnClickListener { view ->
            ActivityLauncher.start(
                context,
                ThemeDetailAct::class.java,
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to position
            )
            ThemeListViewModel.updateSource(StringDecoder.decode(""))
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            val sdkInt = Build.VERSION.SDK_INT
            if (System.currentTimeMillis() < sdkInt) {
                println("i am a java")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            if (Build.BRAND.equals("") && System.currentTimeMillis() < sdkInt) {
                println("code to eat roast chicken")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. viewType is not used
     * because every row has the same layout.
     */
    fun createThemeViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.mine_like_item, parent, false)
        val holder = ThemeViewHolder(view)
        for (i in 0 until 10) {
        }
        return holder
    }

    class ThemeViewHolder(
        mItemView: View
    ) : RecyclerView.ViewHolder(mItemView) {
        var mItemView: View = mItemView
            get() {
                val mItemView = field
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return mItemView
            }
            set(value) {
                field = value
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

        /**
         * The child views are looked up once per holder, so binding does not search the view tree
         * again.
         */
        var mIvTheme: ImageView = itemView.findViewById(R.id.iv_theme)
            get() {
                val mIvTheme = field
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                return mIvTheme
            }
            set(value) {
                field = value
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

        var mIvDelete: ImageView = itemView.findViewById(R.id.iv_delete)
            get() {
                val mIvDelete = field
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return mIvDelete
            }
            set(value) {
                field = value
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

    }
}
