package pinyin

import android.icu.text.Transliterator

/**
 * Chinese text to pinyin without tones, syllables run together ("张三" → "zhangsan"), through
 * ICU's Han-Latin transliteration. Latin letters and digits pass through.
 */
class PinyinHelper private constructor() {
    private val transliterator: Transliterator? by lazy {
        try {
            Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower")
        } catch (e: RuntimeException) {
            null
        }
    }

    fun toPinyin(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        val latin = transliterator?.transliterate(text) ?: text
        return latin.replace(" ", "")
    }

    companion object {
        @JvmField
        val instance = PinyinHelper()

        @JvmStatic
        fun convert(text: String?): String? = text?.let { instance.toPinyin(it) }
    }
}
