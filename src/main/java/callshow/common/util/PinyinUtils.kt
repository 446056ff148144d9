package callshow.common.util

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

/** Pinyin of contact names, for sorting them A to Z (pinyin4j does the reading). */
object PinyinUtils {
    private val format = HanyuPinyinOutputFormat().apply { toneType = HanyuPinyinToneType.WITHOUT_TONE }

    /** Each Chinese character becomes its (first) pinyin reading; other characters stay. */
    @JvmStatic
    fun toPinyin(text: String): String = buildString {
        for (c in text) {
            append(PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString())
        }
    }

    /** The upper-case first letter of the pinyin, or "#" when it does not start with a letter. */
    @JvmStatic
    fun firstLetter(pinyin: String): String {
        val first = pinyin.firstOrNull()?.uppercaseChar()
        return if (first != null && first in 'A'..'Z') first.toString() else "#"
    }
}
