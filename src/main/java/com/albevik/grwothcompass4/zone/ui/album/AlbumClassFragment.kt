/*
 * Shows, in a two-column grid, the classes a teacher may open albums for, and reports which class
 * was tapped. initView creates the recycler and an adapter around the shared displayedOrgs list.
 * initData refills that list from the Commons linked-class data and org tree, then notifies the
 * adapter. Because albumAdapter is lateinit, initView must run before initData or initListener use
 * it.
 */
package com.albevik.grwothcompass4.zone.ui.album

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.IView
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.LinkedClassEntity
import com.albevik.base.entity.OrgEntity
import com.albevik.grwothcompass4.zone.R
import com.albevik.grwothcompass4.zone.adapter.AlbumClassAdapter

/**
 * Description : 相册班级fragment
 */
class AlbumClassFragment : BaseFragment<IView, BasePresenter<IView?>?, ViewDataBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(userId: String?): AlbumClassFragment {
            val fragment = AlbumClassFragment()
            val bundle = Bundle()
            // Stored under "userId" so onCreate can read it back after the fragment is recreated.
            bundle.putString("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var userId: String? = null
    private lateinit var albumRecycler: RecyclerView
    private lateinit var albumAdapter: AlbumClassAdapter
    /**
     * Passed to the adapter in initView and refilled in place by initData, so both always see the
     * same list.
     */
    private var displayedOrgs: MutableList<OrgEntity> = ArrayList()
    private var linkedClass: LinkedClassEntity? = null
    private var listener: OnClassSelectListener? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_album_class
    }

    override fun initData() {
        // 展示老师可以进入相册的班级
        displayedOrgs.clear()

        // 1. 获取带教班级列表
        linkedClass = Commons.getInstance().linkedClass
        val orgList = Commons.getInstance().getOrgEntities()

        // With no linked class, the list stays empty and the adapter is notified with nothing.
        linkedClass?.let {
            val lecturerList = it.lecturerClass
            // 2. orgList 中存在以上班级
            orgList.forEach { zone ->
                val orgEntities = zone.chidOrgList
                orgEntities.forEach { org ->
                    if (lecturerList.contains(org.id) || org.id == it.teacherClass) {
                        displayedOrgs.add(org)
                    }
                }
            }
        }

        albumAdapter.notify(displayedOrgs)
    }

    override fun initListener() {
        albumAdapter.setOnItemClickListener { _: View?, position: Int ->
            val orgEntity = albumAdapter.getItem(position) as OrgEntity
            if (listener != null) {
                // 只有班主任所在班级可以管理
                listener?.onClassSelected(
                    orgEntity.id,
                    orgEntity.name,
                    linkedClass?.teacherClass == orgEntity.id)
            }
        }
    }

    override fun initView() {
        albumRecycler = findView(R.id.albumRecycler) as RecyclerView
        albumRecycler.layoutManager = GridLayoutManager(mActivity, 2)
        albumAdapter = AlbumClassAdapter(displayedOrgs)
        albumRecycler.adapter = albumAdapter
    }

    override fun loadData() {
    }

    override fun processClick(v: View) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // userId stays null when no arguments were set.
            userId = requireArguments().getString("userId")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 设置班级列表点击事件
     */
    internal fun setOnItemClickListener(listener: OnClassSelectListener?) {
        // While this is null, item clicks are ignored.
        this.listener = listener
    }

    interface OnClassSelectListener {
        fun onClassSelected(classId: String, className: String, canManage: Boolean)
    }
}
