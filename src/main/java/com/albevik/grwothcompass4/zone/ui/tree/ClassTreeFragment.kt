/*
 * Shows a class's tree screen: the score, a progress bar, a background image and a tree image
 * chosen by level, plus shortcuts to the contribution and ranking screens. newInstance stores
 * classId and className in the arguments Bundle, and onCreate copies them into fields. loadData
 * passes classId to the presenter's loadClassTree, and the result comes back through
 * showClassTree. The views are lateinit, so initView must assign them before initListener,
 * showClassTree or processClick use them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.albevik.grwothcompass4.zone.ui.tree

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.ThemeManager
import com.albevik.base.utils.image.ImageLoader
import com.albevik.base.base.BaseFragment
import com.albevik.base.entity.ClassTreeScoreEntity
import com.albevik.grwothcompass4.zone.R
import router.Router
import kotlinx.android.synthetic.main.fragment_class_tree.*
import qe.ClassTreeView
import se.ClassTreePresenter

/**
 * 功能：班级树
 */
class ClassTreeFragment : BaseFragment<ClassTreeView, ClassTreePresenter,ViewDataBinding>(), ClassTreeView {
    companion object {
        @JvmStatic
        fun newInstance(classId: String?, className: String?) =
            ClassTreeFragment().apply {
                // These keys must match the ones onCreate reads back, or the fields stay null.
                arguments = Bundle().apply {
                    putString("classId", classId)
                    putString("className", className)
                }
            }
    }

    lateinit var tvClassScore: TextView
    lateinit var ivBg: ImageView
    lateinit var ivClassTree: ImageView

    // rank icon
    lateinit var ivContribution: ImageView
    lateinit var ivRank: ImageView

    var classId: String? = null
    var className: String? = null

    /**
     * Clamps the level to 1..22 and looks up a drawable by the name built from it. Level 30 gives
     * img_tcl_22, level 0 or below gives img_tcl_1, and level 5 gives img_tcl_5. getIdentifier
     * returns 0 when no resource has that name.
     */
    fun getLevelDrawableId(level: Int): Int {
        var l = level
        if (l > 22) {
            l = 22
        } else if (l < 1) {
            l = 1
        }

        val resId = "img_tcl_$l"
        val drawableId = resources.getIdentifier(resId, "drawable", mActivity?.packageName)
        return drawableId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_tree
    }

    /**
     * A null bean changes nothing, so the score stays hidden. Each image path goes with a local
     * drawable id: a fixed background for ivBg, and the level-based drawable for ivClassTree.
     */
    override fun showClassTree(bean: ClassTreeScoreEntity?) {
        if (bean != null) {
            tvClassScore.text = bean.jf.toString()
            tvClassScore.visibility = View.VISIBLE

            progressBar.setProgress(bean.progress)

            ImageLoader.getInstance().loadImage(getMActivity(), bean.treeBgPath, ivBg, R.drawable.img_class_rank_bg)
            ImageLoader.getInstance().loadImage(getMActivity(), bean.treePath, ivClassTree, getLevelDrawableId(bean.level))
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        setOnClick(ivContribution)
        setOnClick(ivRank)
        setOnClick(tvClassScore)
        tvClassScore.setOnClickListener {
            loadData()
        }
    }

    override fun initView() {
        tvClassScore = findView(R.id.tvClassScore) as TextView
        ivContribution = findView(R.id.ivContribution) as ImageView
        ivRank = findView(R.id.ivRank) as ImageView
        ivBg = findView(R.id.ivBg) as ImageView
        ivClassTree = findView(R.id.ivClassTree) as ImageView

        // INVISIBLE rather than GONE keeps the icons' space in the layout, so the rest of the
        // screen does not shift.
        if (ThemeManager.getInstance().isRankHidden()) {
            ivContribution.visibility = View.INVISIBLE
            ivRank.visibility = View.INVISIBLE
        }


        // Hidden at start; showClassTree fills in its text and shows it.
        tvClassScore.visibility = View.GONE

    }

    override fun loadData() {
        mPresenter.loadClassTree(classId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * If there are no arguments, both fields stay null and loadData then sends a null classId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            classId = getString("classId")
            className = getString("className")
        }
    }

    /**
     * The contribution list gets both class id and name, the rank list opens with no extras, and
     * tapping the score reloads the tree.
     */
    override fun processClick(v: View) {
        if (v == ivContribution) {
            Router.getInstance().build("/zone/ContributionListActivity")
                .withString("classId", classId)
                .withString("className", className)
                .navigation()
        } else if (v == ivRank) {
            Router.getInstance().build("/zone/RankListByClassesActivity").navigation()
        } else if (v == tvClassScore) {
            loadData()
        }
    }
}
