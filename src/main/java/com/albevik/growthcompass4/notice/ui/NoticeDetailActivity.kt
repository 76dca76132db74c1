/*
 * Calls the server itself through the Retrofit Service and the private call helper instead of a
 * presenter, so the base class gets plain IView and BasePresenter. handleIntent stores the extras,
 * and initView builds the two adapters over the questions and reports lists. initData loads the
 * detail for every user and, only for the writer, also the read report and the option counts. Each
 * callback refills a shared list in place and notifies its adapter. A successful submit runs
 * initData again, so the new answers come back as answered and the submit button hides.
 */
package com.albevik.growthcompass4.notice.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingHandler
import app.observer.ApiObserver
import app.rx.RxHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.albevik.base.base.BaseActivity
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.growthcompass4.R
import com.albevik.growthcompass4.notice.adapter.NoticeQuestionAdapter
import com.albevik.growthcompass4.notice.adapter.NoticeReportAdapter
import com.albevik.growthcompass4.notice.bean.NoticeDetailBean
import com.albevik.growthcompass4.notice.bean.NoticeReportBean
import com.albevik.growthcompass4.notice.bean.QuestionBean
import com.albevik.growthcompass4.notice.bean.QuestionInfo
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * A notice (extras id, isCreator): opening it keeps it read on the server. A receiver answers its
 * survey questions (NoticeQuestionAdapter) and submits them once; the writer sees who has read it
 * (NoticeReportAdapter) and how many chose each option.
 */
@Route(path = "/notice/NoticeDetailActivity")
class NoticeDetailActivity : BaseActivity<IView, BasePresenter<IView>, ViewDataBinding>() {

    /**
     * One option and how many users chose it, as returned by loadCounts and shown as a "name
     * count人" line.
     */
    class Count {
        var name: String? = null
        var count: Int = 0
    }

    /**
     * Every endpoint is a POST whose body is a map; JvmSuppressWildcards keeps the Any? values
     * from becoming a wildcard type in the Java signature that Retrofit reads.
     */
    interface Service {
        @POST("/v1/notice/GetNoticeDetail")
        fun loadDetail(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<NoticeDetailBean>>

        @POST("/v1/notice/SubmitNoticeAnswers")
        fun submit(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<Any>>

        @POST("/v1/notice/GetNoticeReport")
        fun loadReport(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<NoticeReportBean>>>

        @POST("/v1/notice/GetNoticeAnswerCounts")
        fun loadCounts(@Body request: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseBean<List<Count>>>
    }

    /**
     * Created on first use by initData.
     */
    private val service by lazy { HttpManager.create(Service::class.java) }
    private var id: String? = null
    private var isCreator = false
    private val questions = mutableListOf<QuestionBean>()
    private val reports = mutableListOf<NoticeReportBean>()
    /**
     * Not private; initData clears its answerAdapters on each load.
     */
    lateinit var questionAdapter: NoticeQuestionAdapter
    private lateinit var reportAdapter: NoticeReportAdapter
    private lateinit var submit: TextView

    /** A parent reads and answers as his child, as NoticePresenter lists. */
    private val userId: String?
        get() = Commons.instance.userBean?.let { if (it.userType == 3) it.getJZGLXX() else it.userId }

    /**
     * A missing id extra leaves id null, and that null is sent in every request body; isCreator
     * falls back to false.
     */
    override fun handleIntent(intent: Intent?) {
        id = intent?.getStringExtra("id")
        isCreator = intent?.getBooleanExtra("isCreator", false) ?: false
    }

    override fun getLayoutId(): Int = R.layout.activity_notice_detail

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("通知详情")
        submit = findViewById<TextView>(R.id.btnSubmit)!!
        questionAdapter = NoticeQuestionAdapter(questions)
        reportAdapter = NoticeReportAdapter(reports)
        findViewById<RecyclerView>(R.id.questionList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = questionAdapter
        }
        findViewById<RecyclerView>(R.id.reportList)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reportAdapter
        }
    }

    override fun initData() {
        // userId comes from the getter, so a parent's request carries the child's id.
        call(service.loadDetail(mapOf("id" to id, "userId" to userId))) { detail ->
            findViewById<TextView>(R.id.tvTitle)!!.text = detail?.title
            findViewById<TextView>(R.id.tvContent)!!.text = detail?.content
            questions.clear()
            questions.addAll(detail?.questions.orEmpty())
            val answered = detail?.answered.orEmpty()
            // Cleared on every load, including the reload after a submit, before the adapter
            // receives the new questions and earlier answers.
            questionAdapter.answerAdapters.clear()
            questionAdapter.notifyWithResults(questions, answered)
            // Shown only when there are questions, none answered yet and the user is not the
            // writer; a plain notice with no questions, or a survey answered once, hides it.
            submit.visibility = if (questions.isNotEmpty() && answered.isEmpty() && !isCreator) View.VISIBLE else View.GONE
        }
        if (isCreator) {
            // Writer only; the three requests run independently and their callbacks may arrive in
            // any order.
            call(service.loadReport(mapOf("id" to id))) {
                reports.clear()
                reports.addAll(it.orEmpty())
                reportAdapter.notify(reports)
            }
            call(service.loadCounts(mapOf("id" to id))) { counts ->
                findViewById<TextView>(R.id.tvCounts)!!.text = counts.orEmpty().joinToString("\n") { "${it.name} ${it.count}人" }
            }
        }
    }

    override fun initListener() {
        // A tap on submit reaches processClick.
        setOnClick(submit)
    }

    override fun processClick(v: View?) {
        // A null from getQuestionInfos ends the click without any request.
        val answers: List<QuestionInfo> = questionAdapter.getQuestionInfos() ?: return
        call(service.submit(mapOf("id" to id, "userId" to userId, "answers" to answers))) {
            ToastUtils.showShort("提交成功")
            // The reload refreshes answered, which hides the button and prevents a second submit.
            initData()
        }
    }

    /** Runs [done] with the target of a successful answer; a refusal shows the server's reason. */
    private fun <T> call(observable: Observable<BaseBean<T>>, done: (T?) -> Unit) {
        // Only onNext is overridden, so network errors are left to ApiObserver and its
        // LoadingHandler.
        observable.compose(RxHelper.switchSchedulers())
            .`as`(bindAutoDispose())
            .subscribe(object : ApiObserver<BaseBean<T>>(this, LoadingHandler()) {
                override fun onNext(bean: BaseBean<T>) {
                    // On success done may still receive a null target; every caller here guards
                    // with orEmpty or a safe call.
                    if (bean.isSuccessful) done(bean.target) else ToastUtils.showShort(bean.message)
                }
            })
    }
}
