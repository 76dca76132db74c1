package com.albevik.base.common

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.TermEntity

/**
 * The term with termId, or with no termId the first with isCurrent == 1, is stored and passed to
 * block; otherwise block never runs.
 */
fun Commons.termEntityHandler(termId: String?, block: (TermEntity) -> Unit): (List<TermEntity>) -> Unit = handler@{ it ->
    for (i in it) {
        if (termId==null){
            if (i.isCurrent == 1) {
                termEntity = i
                block.invoke(i)
                return@handler
            }
        }else{
            if (i.id == termId) {
                termEntity = i
                block.invoke(i)
                return@handler
            }
        }
    }
    // Reached only when no term matches.
    ToastUtils.showShort("学期获取异常!")
}
