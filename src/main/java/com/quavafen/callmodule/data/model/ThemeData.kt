/*
 * Holds one theme or ringtone item as a mutable record that ObjectBox stores, fastjson fills from
 * JSON, a multi-item list adapter shows, and Android passes between components as a Parcelable.
 * Small predicates turn the int code fields into display flags, and getLikeCountText shortens
 * large like counts. The parcel constructor and writeToParcel must handle the same values in the
 * same order, so a new field goes in at matching positions in both and in the no-arg constructor.
 * Two items are equal when their id strings match, and clone copies an item through Gson JSON.
 */
package com.quavafen.callmodule.data.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import java.util.Arrays
import kotlinx.parcelize.parcelableCreator
import unnamed.DecimalFormatter
import unnamed.ErrorFormatter

/**
 * 主题
 */
@Entity
class ThemeData(

    /**主键*/
    @Id var entityId: Long,
    var id: String,
    /**封面*/
    var coverUrl: String,
    /** 详情封面缩略图 */
    @JSONField(name = "sourceUrlSmall")
    var detailCoverUrl: String,
    /**分享链接*/
    var shareUrl: String,
    /**文案*/
    var title: String,
    /**展示的标题*/
    var showTitle: String,
    /**铃声预览url*/
    var ringUrl: String,
    /**视频url*/
    @JSONField(name = "sourceUrl")
    var videoUrl: String,
    /**喜欢数量*/
    var likeCount: Int,
    /**是否展示喜欢数量*/
    var showLikeCount: Int,
    /**类型*/
    var type: Int,
    /**分类*/
    var categoryId: Int,
    /**状态*/
    var status: Int,
    /**作品来源*/
    var addType: Int,
    /**封面*/
    var imageUrl: String,
    /**作者*/
    var author: String,
    /**模板类型*/
    var templateType: Int,
    /**是否是新的*/
    var isNew: Boolean,
    /**图片地址列表*/
    @kotlin.jvm.Transient
    var picUrlList: Array<String>,
    /**广告数据*/
    @Transient
    var advertisement: Advertisement?,
    /**广告标签*/
    var adLabel: Int,
    /**本地文件路径*/
    var path: String,
    /**是否喜欢*/
    var isLike: Boolean,
    /**是否下载*/
    var isDown: Boolean,
    /**是否是当前主题*/
    var isCurrentTheme: Boolean,
    /**是否是主题壁纸*/
    var isTheme: Boolean,
    /**是否是本地数据*/
    var isLocal: Boolean,
    /**背景色*/
    var coverColor: Int,
    /**系统下载id*/
    var videoDownloadID: Long,
    /**视频是否下载成功*/
    var isVideoDownloadSuccess: Boolean,
    /**图片是否下载成功*/
    var isImageDownloadSuccess: Boolean,
    /**是否展示设置展示按钮*/
    var isShowSetShowBtn: Boolean,
    @kotlin.jvm.Transient
    var adWorker: AdWorker?,
    /**
     * 电话号码
     * */
    var phoneNumber: String,
    /**
     * 铃声
     * */
    var ringtone: String,
    /**
     * 是否被选中
     * */
    var isSelect: Boolean,
    /**
     * 分类id
     * */
    var classifyId: String,
    /**
     * 分页
     * */
    var currentPage: Long,
    /**
     * 是否是录音
     * */
    var isRecordAudio: Boolean,
    /**
     * 广告位id
     * */
    var adId: String,
    var tag: String,
    //是否是当前微信主题
    var isCurrentWechatTheme: Boolean,
    /**
     * 时长
     * */
    val time: Int,
    /**
     * 歌曲名称
     * */
    val songName: String,
    /**
     * 是否正在播放铃声
     * */
    var isPlayingRingtone: Boolean,
    /**
     * 热度
     * */
    var ringtoneHot: Int,
    /**
     * 编号
     */
    var number: Int,
) : MultiItemEntity, Parcelable {

    /**
     * Builds an empty item: numbers are 0, flags false, strings empty, advertisement and adWorker
     * null, picUrlList holds nine empty strings and currentPage starts at 1. A zero entityId is
     * the ObjectBox marker for an object not yet stored. Gson also uses this constructor in clone.
     */
    constructor() : this(
        0L,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        "",
        "",
        0,
        false,
        Array(9) { "" },
        null,
        0,
        "",
        false,
        false,
        false,
        false,
        false,
        0,
        0,
        false,
        false,
        false,
        null,
        "",
        "",
        false,
        "",
        1L,
        false,
        "",
        "",
        false,
        0,
        "",
        false,
        0,
        0
    )

    /**
     * 是否是视频
     */
    fun isVideo(): Boolean {
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }
        // Returns true for every instance, whatever type or videoUrl hold.
        return true
    }

    /**
     * 是否是详情广告
     */
    fun isDetailsAd(): Boolean {
        // True only when type is exactly 3; apply returns its receiver, so the Boolean passes
        // through unchanged.
        return (type == 3).apply {
            for (i in 0 until 10) {
            }
        }
    }

    /**
     * 是否是信息流广告
     */
    fun isFlowAd(): Boolean {
        // True only when type is exactly 6; the apply block leaves the result as computed.
        return (type == 6).apply {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
        }
    }

    /**
     * 是否展示广告标签
     */
    fun isShowLabel(): Boolean {
        // Only the value 1 shows the label; 0 and any other number hide it.
        return (adLabel == 1).apply {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
        }
    }

    /**
     * 是否展示喜欢数量
     */
    fun isShowLikeCount(): Boolean {
        // Only showLikeCount equal to 1 counts as shown; any other value hides the count.
        return (showLikeCount == 1).apply {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
        }
    }

    /**
     * 描述 : 获取喜欢文案
     */
    fun getLikeCountText(): String {
        // Counts of 10000 and up are divided by 10000 and formatted with the shared decimal format
        // plus a decoded suffix. For example, 25000 becomes the format of 2.5 followed by that
        // suffix.
        if (likeCount >= 10000) {
            return (DecimalFormatter.defaultFormat.format(likeCount.toDouble() * 1 / 10000) + StringDecoder.decode("")).apply {
                for (i in 0 until 10) {
                }
            }
        }
        // Counts below 10000, negative ones included, are printed as plain digits, so 9999 gives
        // "9999".
        return likeCount.toString().apply {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java")
            }
        }
    }

    //自定义设置规则
    override fun getItemType(): Int {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        // Every item reports view type 0, so a multi-type adapter lays them all out the same way.
        return 0
    }

    /**
     * 取消广告
     */
    fun cancelAdWorker() {
        // When no worker is attached, the elvis branch runs and returns before anything is
        // cleared. Otherwise the worker is destroyed first.
        adWorker?.destroy() ?: let {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return
        }
        // Dropping the reference after destroy means a second call finds null and takes the early
        // return.
        adWorker = null
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 深拷贝
     */
    fun clone(): ThemeData {
        // Gson skips Java transient fields, so picUrlList and adWorker, marked with
        // kotlin.jvm.Transient, are not written. The copy gets them from the no-arg constructor as
        // nine empty strings and null. The ObjectBox Transient on advertisement does not affect
        // Gson, so advertisement is copied. Gson ignores the JSONField names and uses the Kotlin
        // field names.
        return Gson().fromJson(Gson().toJson(this), ThemeData::class.java).apply {
            if (Build.BRAND == "noah") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken")
                }
            }
        }
    }

    /**
     * Reads values in the exact order writeToParcel writes them, so one mismatch shifts every
     * later read. Each readString()!! relies on the writer having stored a non-null string.
     * Booleans come back as any nonzero int, and advertisement is built by its creator only after
     * a nonzero presence marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArray() as Array<String>,
        if (parcel.readInt() == 0) null else parcelableCreator<Advertisement>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readValue(ThemeData::class.java.classLoader) as AdWorker?,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Only id is compared, so two items with different entityId, download state or flags but the
     * same id are equal. List lookups such as contains and indexOf match on id alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ThemeData) {
            return false
        }
        return id == other.id
    }

    /**
     * Writes entityId and then each field through the ErrorFormatter helpers with their label
     * strings. It closes with ')' after isCurrentWechatTheme, so time, songName,
     * isPlayingRingtone, ringtoneHot and number do not appear.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(entityId)
        builder.append(StringDecoder.decode(""))
        ErrorFormatter.appendStringField(builder, id, "")
        ErrorFormatter.appendStringField(builder, coverUrl, "")
        ErrorFormatter.appendStringField(builder, detailCoverUrl, "")
        ErrorFormatter.appendStringField(builder, shareUrl, "")
        ErrorFormatter.appendStringField(builder, title, "")
        ErrorFormatter.appendStringField(builder, showTitle, "")
        ErrorFormatter.appendStringField(builder, ringUrl, "")
        ErrorFormatter.appendStringField(builder, videoUrl, "")
        ErrorFormatter.appendIntField(builder, likeCount, "")
        ErrorFormatter.appendIntField(builder, showLikeCount, "ARJET0ZdDg==")
        ErrorFormatter.appendIntField(builder, type, "")
        ErrorFormatter.appendIntField(builder, categoryId, "")
        ErrorFormatter.appendIntField(builder, status, "")
        ErrorFormatter.appendIntField(builder, addType, "")
        ErrorFormatter.appendStringField(builder, imageUrl, "")
        ErrorFormatter.appendStringField(builder, author, "")
        ErrorFormatter.appendIntField(builder, templateType, "")
        ErrorFormatter.appendBooleanField(builder, isNew, "")
        // Arrays.toString prints the elements in bracketed, comma-separated form. The
        // advertisement and adWorker objects are appended through their own toString, or as
        // "null".
        builder.append(Arrays.toString(picUrlList))
        builder.append(StringDecoder.decode(""))
        builder.append(advertisement)
        builder.append(StringDecoder.decode(""))
        ErrorFormatter.appendIntField(builder, adLabel, "")
        ErrorFormatter.appendStringField(builder, path, "")
        ErrorFormatter.appendBooleanField(builder, isLike, "")
        ErrorFormatter.appendBooleanField(builder, isDown, "")
        ErrorFormatter.appendBooleanField(builder, isCurrentTheme, "ARJZRWJQVltcCw==")
        ErrorFormatter.appendBooleanField(builder, isTheme, "")
        ErrorFormatter.appendBooleanField(builder, isLocal, "")
        ErrorFormatter.appendIntField(builder, coverColor, "")
        builder.append(videoDownloadID)
        builder.append(StringDecoder.decode(""))
        ErrorFormatter.appendBooleanField(builder, isVideoDownloadSuccess, "")
        ErrorFormatter.appendBooleanField(builder, isImageDownloadSuccess, "")
        ErrorFormatter.appendBooleanField(builder, isShowSetShowBtn, "")
        builder.append(adWorker)
        builder.append(StringDecoder.decode(""))
        ErrorFormatter.appendStringField(builder, phoneNumber, "")
        ErrorFormatter.appendStringField(builder, ringtone, "")
        ErrorFormatter.appendBooleanField(builder, isSelect, "")
        ErrorFormatter.appendStringField(builder, classifyId, "")
        builder.append(currentPage)
        builder.append(StringDecoder.decode(""))
        ErrorFormatter.appendBooleanField(builder, isRecordAudio, "")
        ErrorFormatter.appendStringField(builder, adId, "")
        ErrorFormatter.appendStringField(builder, tag, "")
        // 追加最后一个字段并以 ')' 结尾
        return ErrorFormatter.appendBooleanAndClose(builder, isCurrentWechatTheme, ')')
    }

    override fun describeContents(): Int {
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }
        // Zero declares that the parcel carries no file descriptors.
        return 0
    }

    /**
     * The write order here is the read order of the Parcel constructor. Booleans are written as 1
     * or 0 because Parcel has no boolean write used here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(entityId)
            writeString(id)
            writeString(coverUrl)
            writeString(detailCoverUrl)
            writeString(shareUrl)
            writeString(title)
            writeString(showTitle)
            writeString(ringUrl)
            writeString(videoUrl)
            writeInt(likeCount)
            writeInt(showLikeCount)
            writeInt(type)
            writeInt(categoryId)
            writeInt(status)
            writeInt(addType)
            writeString(imageUrl)
            writeString(author)
            writeInt(templateType)
            writeInt(if (isNew) 1 else 0)
            // writeStringArray stores the length and then each element, which createStringArray
            // reads back as one array.
            writeStringArray(picUrlList)
            // A 1 marker followed by the advertisement's own fields, or a lone 0 when it is null.
            // The reader checks this int before it calls the Advertisement creator.
            advertisement?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeInt(adLabel)
            writeString(path)
            writeInt(if (isLike) 1 else 0)
            writeInt(if (isDown) 1 else 0)
            writeInt(if (isCurrentTheme) 1 else 0)
            writeInt(if (isTheme) 1 else 0)
            writeInt(if (isLocal) 1 else 0)
            writeInt(coverColor)
            writeLong(videoDownloadID)
            writeInt(if (isVideoDownloadSuccess) 1 else 0)
            writeInt(if (isImageDownloadSuccess) 1 else 0)
            writeInt(if (isShowSetShowBtn) 1 else 0)
            // writeValue stores a type tag before the value. A null worker is written as null and
            // read back as null, while a non-null worker must be a type Parcel.writeValue can
            // marshal.
            writeValue(adWorker)
            writeString(phoneNumber)
            writeString(ringtone)
            writeInt(if (isSelect) 1 else 0)
            writeString(classifyId)
            writeLong(currentPage)
            writeInt(if (isRecordAudio) 1 else 0)
            writeString(adId)
            writeString(tag)
            writeInt(if (isCurrentWechatTheme) 1 else 0)
            // These last five values follow isCurrentWechatTheme and take the final five slots in
            // the reading constructor in the same order.
            writeInt(time)
            writeString(songName)
            writeInt(if (isPlayingRingtone) 1 else 0)
            writeInt(ringtoneHot)
            writeInt(number)

        }
        if (Build.BRAND == "noah") {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
        }
    }

    /**
     * Android finds a Parcelable's creator through the static field named CREATOR, so the
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<ThemeData> {
        /**
         * Delegates to the Parcel constructor, which consumes the parcel from its current
         * position.
         */
        override fun createFromParcel(parcel: Parcel): ThemeData {
            return ThemeData(parcel).apply {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc")
                }
            }
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<ThemeData?> {
            return arrayOfNulls<ThemeData>(size).apply {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch")
                }
            }
        }
    }
}
