/*
 * Lists students as a ranking, each row showing its 1-based order, a gender avatar, the student
 * and class names and a score. Which score field is shown depends on the value passed to
 * setScoreType, so that value must be set before rows bind for them to show the chosen field.
 */
package com.albevik.growthcompass4.report.adapter

import android.annotation.SuppressLint
import androidx.databinding.ViewDataBinding
import app.common.AvatarLoader
import com.albevik.base.base.vm.BaseBindingViewHolder
import com.albevik.base.base.vm.BaseRecyclerViewBindingAdapter
import com.albevik.growthcompass4.report.R
import com.albevik.growthcompass4.report.bean.StudentFeatureSystemBean
import com.albevik.growthcompass4.report.databinding.ItemAnalysisSystemDatasByStudentCharBinding

/**
 * 学生列表adapter
 */
class StudentCharAnalysisDatasAdapter (datas:List<StudentFeatureSystemBean>?) :
    BaseRecyclerViewBindingAdapter<StudentFeatureSystemBean,BaseBindingViewHolder>(datas){
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_analysis_system_datas_by_student_char
    }

    private var star: Boolean = true
    private var scoreType: Int = 0

    @SuppressLint("SetTextI18n")
    override fun bindView(
        holder: BaseBindingViewHolder,
        binding: ViewDataBinding?,
        entity: StudentFeatureSystemBean,
        position: Int
    ){
            // Rows whose binding is of any other type are left unbound.
            if(binding is ItemAnalysisSystemDatasByStudentCharBinding){
                // The order is position plus one, so the first row shows 1.
                binding.tvOrder.text = (position+1).toString()
                AvatarLoader.loadGenderAvatar(mContext,entity.photo,binding.ivHead,entity.gender)
                binding.tvStudentName.text = entity.XSMC.toString()
                binding.tvClassName.text = entity.BJMC.toString()
                // A scoreType of 0 shows JF. Any other value shows ZQDF.
                binding.tvScore.text = ((if (scoreType == 0) {
                    entity.JF
                } else {
                    entity.ZQDF
                }).toString())

            }
    }

    fun setStar(star: Boolean) {
        this.star = star
    }

    /**
     * This only stores the value, so rows already bound keep their old score until they are bound
     * again.
     */
    fun setScoreType(scoreType: Int) {
        this.scoreType = scoreType
    }
}
