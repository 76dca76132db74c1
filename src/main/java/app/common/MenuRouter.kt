package app.common

import com.alibaba.android.arouter.launcher.ARouter
import com.albevik.base.entity.MenuEntity

/**
 * 描述：菜单跳转 — a menu item opens its screen by its code (CodeOREId). A menu with child menus
 * opens them as a grid; a code with no screen here goes to "/menu/<code>", which ARouter answers
 * as a lost route.
 */
object MenuRouter {

    /** Menu codes → route paths of the screens they open. */
    private val paths = mapOf(
        "HomeWork" to "/homework/HomeworkListByTeacherActivity",
        "ReportCenter" to "/report/ReportCenterActivity",
        "EvaluateAnalysis" to "/report/ReportEvaActivesActivity",
        "ProgressAnalysis" to "/report/EvaluateAnalysisByProgressActivity",
        "StudentCharDatas" to "/report/StudentCharDatasAnalysisActivity",
        "TotalForm" to "/report/TotalFormActivity",
        "ClassRank" to "/report/ClassRankActivity",
        "IndexCount" to "/report/IndexCountActivity",
        "GrowthReport" to "/quarerix/GrwothReportActivity",
        "CurriculaVariable" to "/elective/ElectiveReportListActivity",
        "ElectiveAttendance" to "/elective/ElectiveAttendanceReportActivity",
        "ClassAttendance" to "/attendance/AttendanceReportActivity",
        "CommentManage" to "/comment/CommentManageActivity",
        "SchoolNotice" to "/notice/NoticeActivity",
        "MessageCenter" to "/message/MessageActivity",
        "ActiveEvaluation" to "/evaluate/ActiveActivity",
        "CourseTable" to "/evaluate/CourseTableActivity",
        "ActiveScan" to "/evaluate/ActiveScanActivity",
        "ExchangeCenter" to "/exchange/ExchangeCenterActivity",
        "ExchangeTransaction" to "/exchange/TransactionStudentsActivity",
        "TransactionRecord" to "/exchange/ExchangeStudentTransactionRecordsActivity",
        "CancelTransaction" to "/exchange/ExchangeRevokeActivity",
        "TransactionFace" to "/base/FaceDetectionActivity", // with isExchange: the face opens the student's records
        "AIChat" to "/ai/chat",
        "ClassManage" to "/exchange/ExchangeCenterActivity", // the tree's child-menu grid
        "StudentManage" to "/manage/StudentsActivity",
        "TeacherManage" to "/manage/TeachersActivity",
        "ParentAccount" to "/manage/AccountNumberActivity",
        "StudentNumber" to "/manage/StudentNumberActivity",
        "StudentGroup" to "/manage/GroupsActivity",
        "StudentExchangeArticle" to "/exchange/ExchangeActivity"
    )

    /** The route path a menu code opens, or null when no screen has that code. */
    @JvmStatic
    fun pathOf(code: String?): String? = paths[code]

    @JvmStatic
    @JvmOverloads
    fun openMenu(menu: MenuEntity, userId: String?, userType: Int = 1, isFace: Boolean = false) {
        val code = menu.codeOREId
        val path = pathOf(code) ?: "/menu/${code ?: menu.menuId}"
        val postcard = ARouter.getInstance().build(path)
            .withString("title", menu.name)
            .withString("titleStr", menu.name)
            .withString("code", code)
            .withString("userId", userId)
            .withInt("userType", userType)
            .withBoolean("isFace", isFace)
            .withBoolean("isExchange", code == "TransactionFace")
        val children = menu.childMenusListNoDB
        if (!children.isNullOrEmpty()) {
            postcard.withParcelableArrayList("childList", ArrayList(children))
        }
        postcard.navigation()
    }
}
