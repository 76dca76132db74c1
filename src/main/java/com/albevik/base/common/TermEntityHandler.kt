package com.albevik.base.common

import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.TermEntity

/**
 * The first term with isCurrent == 1 is stored and passed to block; otherwise block never runs.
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
            if (i.isCurrent == 1) {
                termEntity = i
                block.invoke(i)
                return@handler
            }
        }
    }
    // Reached only when no term has isCurrent == 1.
    ToastUtils.showShort("学期获取异常!")
}
