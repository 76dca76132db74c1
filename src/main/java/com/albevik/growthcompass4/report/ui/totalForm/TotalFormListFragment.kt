/*
 * Shows one class's total form for the current term: a header with the class name and a list of
 * members filled by a server request made once the view is created. The request carries the class
 * id from the arguments, the term id and dates from Commons, and the user's org id. A successful
 * reply is kept in root, and its datas go to TotalFormListAdapter. Tapping the detail header opens
 * TotalFormDetailActivity with the class and the kept activities and rows. Before a reply arrives,
 * or after a failed one, that tap does nothing.
 */
package com.albevik.growthcompass4.report.ui.totalForm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.exception.ApiException
import app.rx.RxHelper
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.subscriber.LifecyclerSubscriber
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.adapter.TotalFormListAdapter
import com.albevik.growthcompass4.report.bean.TotalFormRequest
import com.albevik.growthcompass4.report.bean.TotalFormRoot
import com.zenlavex.lib.utils.ToastUtils
import com.zenlavex.rxhttp.HttpManager
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.ArrayList

/** 总表 of one class over the term: members ranked by total score; 详情 opens the per-activity table. */
class TotalFormListFragment : Fragment() {

    /**
     * Retrofit endpoint posting the TotalFormRequest as the JSON body.
     */
    interface Service {
        @POST("/v1/growthreport/GetTotalForm")
        fun loadTotalForm(@Body request: TotalFormRequest): Observable<BaseBean<TotalFormRoot>>
    }

    /**
     * Created empty with the fragment and filled through updateData when the reply comes.
     */
    private val adapter = TotalFormListAdapter(mutableListOf())
    /**
     * Holds the latest successful reply and is null until then; the detail tap reads it.
     */
    private var root: TotalFormRoot? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_total_form_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val classId = arguments?.getString("classId")
        val className = arguments?.getString("className")
        // requireViewById throws when the id is absent from the layout, rather than returning
        // null.
        view.requireViewById<TextView>(R.id.tvRowName).text = className
        val list = view.requireViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.requireViewById<View>(R.id.tvRowCol4).setOnClickListener {
            // Returns from the click lambda only, so the tap has no effect until data has loaded.
            val form = root ?: return@setOnClickListener
            // memberType 1 is sent as a fixed value. The lists are copied into new ArrayLists for
            // the parcelable extras, and null lists are sent as empty ones.
            startActivity(Intent(requireContext(), TotalFormDetailActivity::class.java)
                .putExtra("classId", classId).putExtra("className", className).putExtra("memberType", 1)
                .putParcelableArrayListExtra("actives", ArrayList(form.actives.orEmpty()))
                .putParcelableArrayListExtra("datas", ArrayList(form.datas.orEmpty())))
        }
        // When no term is held, the request sends a null term id and null dates.
        val term = Commons.getInstance().termEntity
        val request = TotalFormRequest().apply {
            bjid = classId
            xqid = term?.id
            startDate = term?.beginTime
            endDate = term?.endTime
            ssxx = Commons.getInstance().userBean?.orgId
        }
        HttpManager.create(Service::class.java).loadTotalForm(request).compose(RxHelper.switchSchedulers())
            .subscribe(object : LifecyclerSubscriber<BaseBean<TotalFormRoot>>(viewLifecycleOwner.lifecycle) {
                override fun onNext(bean: BaseBean<TotalFormRoot>) {
                    if (!bean.isSuccessful) {
                        ToastUtils.showShort(bean.message)
                        return
                    }
                    root = bean.target
                    // A null target shows an empty list.
                    adapter.updateData(bean.target?.datas ?: mutableListOf(), 1)
                    adapter.setActiveId(null)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    ToastUtils.showShort(e.message)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(classId: String?, className: String?) = TotalFormListFragment().apply {
            arguments = Bundle().apply {
                putString("classId", classId)
                putString("className", className)
            }
        }
    }
}
