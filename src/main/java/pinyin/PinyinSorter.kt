/*
 * Orders index-bar items by the uppercase pinyin of their orderName and collects the letter tags
 * for the bar. sort first fills pinyin and firstLetter, then sorts the list in place with
 * comparePinyin. That comparison puts items whose pinyin is "#" after all others.
 */
package pinyin

import indexbar.BaseIndexEntity as PinyinItem
import indexsort.IndexSorter

class PinyinSorter : IndexSorter {
    override fun sort(datas: MutableList<out PinyinItem>) {
        if (datas.isEmpty()) {
            return
        }
        //填充拼音
        fillPinyin(datas)
        //根据拼音排序
        datas.sortWith(Comparator { o1: PinyinItem, o2: PinyinItem -> comparePinyin(o1, o2) })
    }

    /***
     * 比较拼音大小
     * @param o1 Item
     * @param o2 Item
     * @return Int
     */
    fun comparePinyin(o1: PinyinItem, o2: PinyinItem): Int {
        // Items with pinyin "#" sort last and tie with each other; the rest compare as plain
        // strings, so "LI" comes before "LIU".
        return if ("#" == o1.pinyin) {
            if ("#" == o2.pinyin) 0 else 1
        } else if ("#" == o2.pinyin) {
            -1
        } else o1.pinyin.compareTo(o2.pinyin)
    }

    override fun collectIndexTags(datas: MutableList<out PinyinItem>, indexDatas: MutableList<String>) {
        for (item in datas) {
            val indexTag = item.indexTag
            if (!indexDatas.contains(indexTag)) {
                // Only a tag that is exactly one letter from A to Z is kept as it is; any other
                // tag is merged into a single "#" entry, and tags are added in the order they are
                // first met in datas.
                if (indexTag.matches("[A-Z]".toRegex())) {
                    indexDatas.add(indexTag)
                } else {
                    //将非英文字母（#）统一为一类，这样可以被放到最后面或最前面
                    if (!indexDatas.contains("#")) indexDatas.add("#")
                }
            }
        }
    }

    override fun fillPinyin(datas: MutableList<out PinyinItem>) {
        if (datas.isEmpty()) return
        //无则添加Item的拼音字段，有则重置
        for (item in datas) {
            val orderName = item.orderName
            val pinyin = toPinyin(orderName)
            item.pinyin = pinyin
            // An empty pinyin yields an empty first letter.
            val firstLetter = pinyin.take(1)
            item.firstLetter = firstLetter
        }
    }

    fun toPinyin(string: String): String {
        return PinyinHelper.convert(string)!!.uppercase()
    }

}
