package contract

import com.albevik.growthcompass4.attendance.bean.AttendanceReportRoot
import com.zenlavex.lib.base.IView

interface AttendanceReportView : IView {
    /** The class's report over the asked range; null when the server sent none. */
    fun showReport(reportRoot: AttendanceReportRoot?)
}
