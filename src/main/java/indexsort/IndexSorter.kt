package indexsort

import indexbar.BaseIndexEntity

/** Orders indexed items and collects the index letters they use. */
interface IndexSorter {
    fun sort(datas: MutableList<out BaseIndexEntity>)

    fun collectIndexTags(datas: MutableList<out BaseIndexEntity>, indexDatas: MutableList<String>)

    fun fillPinyin(datas: MutableList<out BaseIndexEntity>)
}
