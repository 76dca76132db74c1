/*
 * Shows evaluation indexes in a vertically expandable list, lets the user attach text and files to
 * child items through a separate attachment screen, and builds an EvaluateInfo for submission from
 * the child items the adapter reports. onCreate reads the arguments written by newInstance.
 * initView creates the recycler and the lateinit expandAdapter, so initListener and initData need
 * it to have run first, or Kotlin throws UninitializedPropertyAccessException. initData loads
 * activeEntity and decides which bottom buttons and time picker show. Choosing a menu item calls
 * buildEvaluateInfo and hands the result to indexSelectListener; attachment results come back
 * through onActivityResult and are written onto the matching child item.
 */
package com.albevik.growthcompass4.evaluate.ui.evaluate

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ActiveManager
import app.common.EvaluateNavigator
import app.common.EvaluatePermission
import app.common.EvalutionIndexMapper
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.base.BaseFragment
import com.albevik.base.common.Commons
import com.albevik.base.entity.Attachment
import com.albevik.base.entity.evaluate.ActiveEntity
import com.albevik.base.entity.evaluate.ButtonEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.request.EvaluateInfo
import com.albevik.base.entity.request.EvalutionIndex
import com.albevik.growthcompass4.evaluate.R
import com.albevik.growthcompass4.evaluate.adapter.VerticalEvalutionExpandAdapter
import com.albevik.growthcompass4.evaluate.bean.StageRecordBean
import com.albevik.growthcompass4.evaluate.databinding.FragmentVerticalEvalutionBinding
import listener.IndexSelectListener
import router.Router
import helper.EvaluateRouterHelper
import contract.EvaluateView
import presenter.EvaluatePresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * 功能：垂直排列二级指标列表
 */
class VerticalEvalutionFragment : BaseFragment<EvaluateView, EvaluatePresenter, FragmentVerticalEvalutionBinding>(), EvaluateView {
    var indexList: List<EvalutionIndexInfo>? = null
    var activeId: String? = null
    var evaluateInfo: EvaluateInfo? = null //评价数据
    var activeEntity: ActiveEntity? = null //活动数据
    var isGroupEvaluate = false //是否是组织评价

    private var indexSelectListener: IndexSelectListener? = null
    private lateinit var expandAdapter: VerticalEvalutionExpandAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Bundle keys shared by newInstance and onCreate; both read them from a fragment instance, so
     * a renamed key must stay the same in both places.
     */
    private val argIndexList = "param1"
    private val argActiveId = "param2"
    private val argEvaluateInfo = "param3"
    private val argGroupEvaluate = "param4"

    /**
     * 子项跳转附件页面的requestCode
     */
    private val evaluateRequestCode = 1795
    /**
     * selectedDate starts as today in this pattern and is replaced by whatever string the time
     * view reports; buildEvaluateInfo sends it unchanged.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    /**
     * 所有指标（包括子项）
     */
    private var flatIndexList = mutableListOf<EvalutionIndexInfo>()
    /**
     * 用于存储日期
     */
    private var selectedDate: String = dateFormat.format(Date())

    override fun getLayoutId(): Int =
        R.layout.fragment_vertical_evalution

    override fun initListener() {
        mBinding?.timeView?.setOnTimeSelectListener {
            selectedDate = it
        }
        mBinding?.timeView?.let { setOnClick(it) }
        // The group and child positions are sent out and returned by the attachment screen, so
        // onActivityResult can find the same child again under requestCode 1795.
        expandAdapter.setChildClickListener { groupPosition, childPosition ->
            val info = expandAdapter.getItem(groupPosition).childList?.get(childPosition)
            Router.getInstance().build("/evaluate/IndexAttachmentActivity")
                .withInt("position", groupPosition)
                .withInt("childPosition", childPosition)
                .withParcelable("indexBean", info)
                .withBoolean("isVertical", true)
                .navigation(mActivity, evaluateRequestCode)
        }
        // Scrolls so a newly expanded group's children become visible. Example: recycler visible
        // bottom 1000, bottom padding 40, clicked item top 900 and height 100 give itemBottom 1000
        // and r = 40. With 3 children and a visible item height of 100, it scrolls by 40 + 300 =
        // 340.
        expandAdapter.setItemClickListener { index: Int, view: View, item: EvalutionIndexInfo ->
            //当子项数量超出屏幕后自动滚动完全
            val rect = Rect()
            mBinding?.indexRecycler?.getGlobalVisibleRect(rect)
            val rect2 = Rect()
            view.getGlobalVisibleRect(rect2)
            val itemBottom = rect2.top + view.measuredHeight
            val r = itemBottom - (rect.bottom - (mBinding?.indexRecycler?.paddingBottom ?: 0))
            // Nothing scrolls on collapse, or when the item's bottom sits more than half its
            // height above the recycler's usable bottom.
            if (item.isExpand) {
                if (r + view.measuredHeight / 2 >= 0) {
                    mBinding?.indexRecycler?.smoothScrollBy(
                        0,
                        r + item.childList.size * rect2.height()
                    )
                }
            }
        }
        // Button type 2 opens the evaluate screen, with 1 used for any missing format, HDXX or
        // object value. Type 12 navigates using the first college person. Other types do nothing.
        mBinding?.bottomView?.setOnItemClickListener { buttonEntity, position ->
            if (buttonEntity.getButtonType() == 2) {
                EvaluateRouterHelper.openEvaluate(
                    activeId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.getPJR(),
                    evaluateInfo?.redundancy,
                    evaluateInfo?.classId,
                    evaluateInfo?.gradeId,
                    evaluateInfo?.stageId,
                    activeEntity?.evalutionFormat ?: 1,
                    evaluateInfo?.getHDXX() ?: 1,
                activeEntity?.evaluatedObject ?: 1,
                    requireActivity()
                )
            } else if (buttonEntity.getButtonType() == 12) {
                EvaluateNavigator.navigate(
                    mActivity,
                    activeEntity,
                    Commons.getInstance().termId,
                    evaluateInfo?.evationId,
                    evaluateInfo?.redundancy,
                    firstCollegePeopleId,
                    firstPeopleName,
                    evaluateInfo?.getHDXX() ?: 1,
                    evaluateInfo?.classId,
                    evaluateInfo?.stageId
                )
            }
        }
    }

    override fun loadData() {
        // 没有数据
    }

    override fun initData() {
        // activeId must already be set from the arguments, because the lookup uses it.
        activeEntity = ActiveManager.getInstance().getActiveEntity(activeId)
        //设置子项固定展开
        expandAdapter.setChildExpanded(activeEntity?.isShowRemark ?: false)
        //设置时间选择部分显示情况
        mBinding?.timeView?.visibility = if (EvaluatePermission.isTimeViewVisible(activeEntity)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The bottom bar is hidden only when the activity is not evaluatable, HDXX is not open (1
        // is the fallback) and group HDXX mode is off. Any one of them being true shows it.
        if (!EvaluatePermission.isActiveEvaluatable(activeEntity)
            && !EvaluatePermission.isHdxxOpen(evaluateInfo?.getHDXX() ?: 1)
            && !isGroupHdxxMode
        ) {
            mBinding?.bottomView?.visibility = View.GONE
        } else {
            mBinding?.bottomView?.setButtonEntities(getBottomButtons())
            mBinding?.bottomView?.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        //设置显示时间
        mBinding?.timeView?.setDefault(selectedDate)
        // Everything in this block, including assigning expandAdapter, is skipped when the binding
        // or its recycler is null.
        if (mBinding?.indexRecycler != null) {
            layoutManager = LinearLayoutManager(mActivity)
            mBinding!!.indexRecycler.layoutManager = layoutManager
            //添加RecycleView分割线
            val didView = DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL)
            val divider: Drawable = ColorDrawable(mBinding!!.indexRecycler.resources.getColor(R.color.color_fa))
            didView.setDrawable(divider)
            mBinding!!.indexRecycler.addItemDecoration(didView)

            //生成适配器
            flattenIndexList()
            // The adapter is built from indexList, which flattenIndexList has just changed by
            // setting isExpand and isNode on its entries.
            expandAdapter = VerticalEvalutionExpandAdapter(indexList)
            mBinding!!.indexRecycler.adapter = expandAdapter
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying this fragment's requestCode and a non-null Intent
        // updates anything.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == evaluateRequestCode) {
                if (data != null) {
                    val position = data.getIntExtra("position", -1)
                    val childPosition = data.getIntExtra("childPosition", -1)
                    val content = data.getStringExtra("content")
                    val list = data.getParcelableArrayListExtra<Attachment>("attachment")

                    // A missing extra defaults to -1 and skips the update. Present positions must
                    // be valid indexes, because the safe calls only guard against null lists, not
                    // against out-of-range get calls.
                    if (position > -1 && childPosition > -1) {
                        val indexInfo =
                          expandAdapter.datas?.get(position)?.childList?.get(childPosition)
                        if (indexInfo != null) {
                            // Both values overwrite what the child held before, even when the
                            // Intent lacked them and they are null.
                            indexInfo.setAttachments(list)
                            indexInfo.inputText = content
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults: null values and false.
        if (arguments != null) {
            indexList = requireArguments().getParcelableArrayList<EvalutionIndexInfo>(argIndexList) as MutableList<EvalutionIndexInfo>
            activeId = requireArguments().getString(argActiveId)
            evaluateInfo = requireArguments().getParcelable(argEvaluateInfo)
            isGroupEvaluate = requireArguments().getBoolean(argGroupEvaluate)
        }
        // Required so that onCreateOptionsMenu is called and the commit menu appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_commit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item triggers this. The listener receives null when nothing is selected, and
        // always receives -999 as the second argument.
        indexSelectListener?.onIndexSelect(buildEvaluateInfo(), -999)
        return super.onOptionsItemSelected(item)
    }

    fun setOnIndexSelectListener(listener: IndexSelectListener?) {
        indexSelectListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Changes the fragment's own evaluateInfo in place: it replaces the index list and time and
     * clears the remark. It returns null after a toast when there are no child items, and also
     * returns null when evaluateInfo is null.
     */
    fun buildEvaluateInfo(): EvaluateInfo? {
        val indexList = collectIndexes()
        if (indexList.isEmpty()) {
            ToastUtils.showShort("请至少勾选一项!")
            return null
        }
        evaluateInfo?.setEalvtionindexList(indexList)
        evaluateInfo?.setEvalutionTime(selectedDate)
        evaluateInfo?.setRemark(null)
        return evaluateInfo;
    }

    /**
     * 处理所有指标与子指标平铺遍历展示
     */
    private fun flattenIndexList() {
        Commons.getInstance().schoolIndexs
        // When indexList holds exactly one entry, it is expanded. Each mapped parent is added with
        // its childList cleared, followed by its children. For example, [A(a1, a2), B] becomes
        // [A', a1, a2, B'].
        if(indexList!=null){
            indexList?.forEachIndexed { position, info ->
                if(indexList!!.size==1&&position==0){
                    info.isExpand=true
                }
                info.isNode = true
                val indexInfo=EvalutionIndexMapper.map(info)
                val childlist=indexInfo.childList
                indexInfo.childList=null
                flatIndexList.add(indexInfo)
                if(childlist!=null){
                    flatIndexList.addAll(childlist)
                }
            }
        }
    }

    /**
     * 获取本次评价所有勾选的三级指标，处理成上传格式
     */
    private fun collectIndexes(): List<EvalutionIndex> {
        // Builds one upload record per item from expandAdapter.getAllChildItems(), copying ids,
        // text, type, name and picture. Each attachment is tagged with the item's indexType before
        // the list is shared.
        val indexes = mutableListOf<EvalutionIndex>()
        val selectedIndexes = expandAdapter.getAllChildItems()
        selectedIndexes.forEach {
            val evalutionIndex = EvalutionIndex()
            evalutionIndex.setPIndexId(it.parentId)
            evalutionIndex.setId(it.id)
            it.attachments?.forEach { item -> item.setSSLX(it.indexType) }
            evalutionIndex.AattachmentList = it.attachments
            evalutionIndex.Description = it.inputText
            evalutionIndex.MarkType = it.indexType
            evalutionIndex.setObjectId(it.objectId)
            evalutionIndex.setIndexType(it.indexClassify)
            evalutionIndex.setIndexName(it.name)
            evalutionIndex.setIndexPicture(it.picture)
            //加减分处理
            var score: Double = if ((it.inputScore==0.0)) (it.score) else it.inputScore
            Log.e("score",it.score.toString()+" -=====- "+it.inputScore.toString())
            if (it.indexType == 2 && !(score < 0)) score = -score

            evalutionIndex.Score = score
            indexes.add(evalutionIndex)
        }
        return indexes
    }

    override fun onLoadStageRecords(stageRecordList: List<StageRecordBean>?) {

        }

    override fun processClick(v: View) {

    }

    /**
     * True only when all four checks pass: activeMode 1, evaluated object 2, HDCPR 1 and HDXX 4.
     * It is false when activeEntity or evaluateInfo is null.
     */
    private val isGroupHdxxMode: Boolean
        private get() = activeEntity?.activeMode == 1 && activeEntity?.getEvaluatedObject() == 2 && activeEntity?.getHDCPR() == 1 && evaluateInfo?.getHDXX() == 4

    /**
     * Keeps type 12 buttons in list order, keeps type 2 buttons only outside group HDXX mode, and
     * drops every other type. It returns an empty list, not null, when activeEntity or its button
     * list is null.
     */
    private fun getBottomButtons(): List<ButtonEntity>? {
        val buttonEntities: MutableList<ButtonEntity> = ArrayList()
        if (activeEntity != null) {
            val btnList = activeEntity?.evaltionButtonList
            if (btnList != null) {
                for (item in btnList) {
                    if (item.buttonType == 12) {
                        buttonEntities.add(item)
                    } else if (item.buttonType == 2) {
                        if (!isGroupHdxxMode) {
                            buttonEntities.add(item)
                        }
                    }
                }
            }
        }
        return buttonEntities
    }

    /**
     * Returns the id of the first entry in collegePeopleList, or null when the list is null or
     * empty.
     */
    private val firstCollegePeopleId: String?
        private get() {
            val collegePeopleList = evaluateInfo?.collegePeopleList
            var collegePeopleId: String? = null
            if (collegePeopleList != null && collegePeopleList.isNotEmpty()) {
                if (collegePeopleList.size > 0) {
                    collegePeopleId = collegePeopleList[0].collegePeopleId
                }
            }
            return collegePeopleId
        }
    /**
     * Same lookup as firstCollegePeopleId, but it returns the first entry's peopleName.
     */
    private val firstPeopleName: String?
        private get() {
            val collegePeopleList = evaluateInfo?.collegePeopleList
            var collegePeopleId: String? = null
            if (collegePeopleList != null && collegePeopleList.isNotEmpty()) {
                if (collegePeopleList.size > 0) {
                    collegePeopleId = collegePeopleList[0].peopleName
                }
            }
            return collegePeopleId
        }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of VerticalEvalutionFragment.
         */
        @JvmStatic
        fun newInstance(
            indexList: ArrayList<EvalutionIndexInfo>?,
            activeId: String?,
            isGroupEvaluate: Boolean,
            evaluateInfo: EvaluateInfo?
        ): VerticalEvalutionFragment {
            // Values travel in the arguments Bundle rather than through constructor parameters, so
            // onCreate can read them again whenever the fragment is created.
            val fragment = VerticalEvalutionFragment()
            val args = Bundle()
            args.putParcelableArrayList(fragment.argIndexList, indexList)
            args.putString(fragment.argActiveId, activeId)
            args.putParcelable(fragment.argEvaluateInfo, evaluateInfo)
            args.putBoolean(fragment.argGroupEvaluate, isGroupEvaluate)
            fragment.arguments = args
            return fragment
        }
    }
}
