package com.albevik.growthcompass4.report.bean

/** 总表 of a class: the activities evaluated (columns) and each member's scores. */
class TotalFormRoot {
    var actives: MutableList<TotalFormActiveBean>? = null
    var datas: MutableList<TotalFormBean>? = null
}
