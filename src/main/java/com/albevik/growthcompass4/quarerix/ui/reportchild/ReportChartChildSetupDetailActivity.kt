/*
 * Shows one student's detail page for a single activity: a header with the student's photo, name,
 * class and a total, and below it a fragment holding the itemised detail list. The launching
 * intent supplies the student, the activity, a display format and whether a course filter applies.
 * initData asks the presenter for the header total and, when filtering is on, for the course list.
 * The presenter answers through showStarCount and showCourses. Picking a course in the toolbar
 * picker stores courseId and refreshes both the header and the fragment, so the activity and its
 * fragment always query with the same course.
 */
package com.albevik.growthcompass4.quarerix.ui.reportchild

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.zenlavex.lib.utils.BarUtils
import com.zenlavex.lib.widget.view.CircleImageView
import pickerview.OptionsPicker
import pickerview.OptionsPickerBuilder
import com.albevik.base.base.BaseActivity
import androidx.databinding.ViewDataBinding
import com.albevik.base.entity.CourseTableInfo
import com.albevik.base.entity.evaluate.ActiveEntity
import app.common.ActiveManager
import app.common.ThemeManager as AppThemeManager
import com.albevik.base.utils.image.ImageLoader
import com.albevik.growthcompass4.quarerix.bean.ReportUserInfo
import com.albevik.growthcompass4.quarerix.bean.StarCountInfo
import com.albevik.growthcompass4.quarerix.ui.reportchild.contract.ReportChartChildDimensionDetailContract.SetupDetailActivityView
import com.albevik.growthcompass4.quarerix.ui.reportchild.presenter.SetupDetailActivityPresenter
import com.albevik.growthcompass4.grwothreport.R

class ReportChartChildSetupDetailActivity
    : BaseActivity<SetupDetailActivityView, SetupDetailActivityPresenter, ViewDataBinding>()
    , SetupDetailActivityView {
    private var reportUserInfo:ReportUserInfo?=null
    private var activeId:String?=null
    private var activeName:String?=null
    // When true, the toolbar gets a filter menu and the course list is loaded, so results can be
    // narrowed to one course.
    private var hasCourse:Boolean=false///是否是学科
    // Not read from the intent, so the first queries run with no course chosen; only the picker
    // changes it.
    private var courseId:String?=null
    private var activeEntity: ActiveEntity?=null
    // Set once in initFragment; reloadData casts it back to the class chosen there for the same
    // format.
    private lateinit var fragment:Fragment
    private var pickerView: OptionsPicker<CourseTableInfo>?=null
    /**
     * 显示格式：1 默认，2全是星星，3全是明细详情
     */
    private var format: Int = 1
    /**
     * 获取传递数据
     */
    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)
        // A null intent leaves every field at its default, so format stays 1 and hasCourse stays
        // false.
        intent?.apply {
            reportUserInfo = getParcelableExtra("userInfo")
            activeId = getStringExtra("activeId")
            activeName= getStringExtra("activeName")
            format=getIntExtra("format", 1)
            hasCourse=getBooleanExtra("hasCourse",false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report_chart_child_setup_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setNavigationIcon(R.drawable.icon_nav_back)
        title=activeName
        val flContent = findViewById<FrameLayout>(R.id.fl)
        flContent.setBackgroundColor(AppThemeManager.getInstance().getThemeColor())
        val tvTag = findViewById<TextView>(R.id.tvTag)
        // Format 2 labels the total as a star count; formats 1 and 3 label it as a score.
        tvTag.text=if (format==2) "总星数" else "总分数"

        bindStudentInfo()
    }
    private fun bindStudentInfo() {
        ImageLoader.loadImage(
            context,
            reportUserInfo?.getStudentPhoto(),
            findViewById<CircleImageView>(R.id.ivStudentHead),
            1
        )
        findViewById<TextView>(R.id.tvStudentName).text=reportUserInfo?.getStudentName()
        findViewById<TextView>(R.id.tvStudentClass).text=reportUserInfo?.getClazzName()
        // The class line is hidden when the class name is null or empty, so no blank row is shown.
        findViewById<TextView>(R.id.tvStudentClass).visibility=if (TextUtils.isEmpty(reportUserInfo?.getClazzName())) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }
    override fun initData() {
        //学生活动！！！
        activeEntity = ActiveManager.getInstance().getActiveEntity(reportUserInfo?.getStudentId(), activeId,true)
        if (hasCourse) {
            subTitle="全部课程"
            mPresenter.loadCourses(reportUserInfo?.getClassId(), reportUserInfo?.getTermId())
        }
        // Loads only the header total; the fragment issues its own detail request with the same
        // ids.
        mPresenter.loadDetail(reportUserInfo?.getStudentId(), activeId, reportUserInfo?.getTermId(),
            courseId)
    }
    override fun initFragment(savedInstanceState: Bundle?) {
        super.initFragment(savedInstanceState)
        // Format 3 uses the question fragment. Other formats use the detail fragment, which groups
        // its rows only when activeEntity exists and has a non-empty child list. If activeEntity
        // is still null here, that flag is false.
        fragment=if(format==3)
            ReportChartChildSetupDetailQuestionFragment.newInstance(activeId,reportUserInfo?.getStudentId(), reportUserInfo?.getTermId(), courseId)
        else
            ReportChartChildSetupDetailFragment.newInstance(activeId,reportUserInfo?.getStudentId(), reportUserInfo?.getTermId(), courseId,format,!activeEntity?.getUserEChildList().isNullOrEmpty())
        smartFragmentReplace(R.id.container,fragment)
    }
    override fun processClick(view: View) {

    }
    override fun showStarCount(info: StarCountInfo?) {
        info?.apply {
            // In star format the total is cut to a whole number, so a dxs of 12.5 shows as 12;
            // other formats show 12.5.
            findViewById<TextView>(R.id.starCount).text = if (format == 2) dxs.toInt().toString() else dxs.toString()
            findViewById<TextView>(R.id.advanceName).text = jjmc
        }
    }
    // Backs the picker. Index 0 is the "all courses" entry, so picker positions map straight onto
    // this list.
    private val courseList: MutableList<CourseTableInfo> = ArrayList()
    override fun showCourses(list: List<CourseTableInfo>?) {
        val courseTableInfoAll=CourseTableInfo()
        courseTableInfoAll.courseName="全部课程"
        // The "all courses" entry is added first. It is a default CourseTableInfo, so choosing it
        // sets courseId from that default object.
        courseList.add(courseTableInfoAll)
        list?.forEach {
            // Skips any course whose courseId already appears in the list, including the leading
            // entry's, so duplicate ids show only once.
            if(courseList.none{all->all.courseId==it.courseId})
                courseList.add(it)
        }
    }

    override  fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (hasCourse) {
            menuInflater.inflate(R.menu.menu_filter_screen, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every options item opens the picker, because the filter menu is the only one inflated
        // here.
        showCoursePicker()
        return super.onOptionsItemSelected(item)
    }

    private fun showCoursePicker() {
        // The picker is built once and reused. Later calls only refresh its data and show it
        // again.
        if (pickerView == null) {
            pickerView = OptionsPickerBuilder(this, pickerview.OnOptionsSelectListener { options1, option2, options3, v ->
                val courseInfo = courseList.getOrNull(options1) ?: return@OnOptionsSelectListener
                courseId = courseInfo.courseId
                subTitle = courseInfo.courseName
                // Runs before dismiss so the new course is queried even though the picker closes
                // right after.
                reloadData()
                pickerView?.dismiss()
            })
                .setTitleText("选择课程")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build()
            pickerView?.setOnDismissListener(pickerview.OnDismissListener {
                // Dismissing the picker, whether by a pick, cancel or an outside tap, restores the
                // normal status bar colour.
                updateStatusBarColor()
            })
        }
        // Set on every show so courses that arrived after the first build are listed.
        pickerView?.setPicker(courseList)
        // The status bar is darkened while the picker is open and restored by the dismiss
        // listener.
        updateToolbarColor()
        pickerView?.show()
    }
    /**
     * 重新加载数据
     */
    private fun reloadData() {
        mPresenter.loadDetail(reportUserInfo?.getStudentId(), activeId, reportUserInfo?.getTermId(), courseId)
        // The cast must match the class made in initFragment for this format. Otherwise it throws
        // ClassCastException.
        if (format == 3) {
            (fragment as ReportChartChildSetupDetailQuestionFragment).setCourseId(courseId)
        } else {
            (fragment as ReportChartChildSetupDetailFragment).setCourseId(courseId)
        }

    }
    /**
     * 恢复状态栏色值为主题色
     */
    private fun updateStatusBarColor() {
        BarUtils.setColorBar(this, AppThemeManager.getInstance().getThemeColor(), false)
    }

    /**
     * 更新状态栏色值为暗黑色
     */
    private fun updateToolbarColor() {
        // Same theme colour as updateStatusBarColor, but with the extra 95 argument that darkens
        // the bar while the picker is open.
        BarUtils.setColorBar(this, AppThemeManager.getInstance().getThemeColor(), 95,false)
    }
}
