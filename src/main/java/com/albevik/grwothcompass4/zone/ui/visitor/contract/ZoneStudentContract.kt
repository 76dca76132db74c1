/*
 * View callback through which ZoneStudentPresenter hands over a student's growth advance, which
 * may be null.
 */
package com.albevik.grwothcompass4.zone.ui.visitor.contract

import com.albevik.grwothcompass4.zone.bean.GrowthAdvanceBean
import com.zenlavex.lib.base.IView

interface ZoneStudentContract {
    interface IZoneStudentView : IView {
        fun showGrowthAdvance(t: GrowthAdvanceBean?)
    }
}
