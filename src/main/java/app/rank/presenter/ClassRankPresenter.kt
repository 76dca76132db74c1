/*
 * Loads a class ranking by zipping the class's student list with its rank list, then shows the
 * merged result on the view. The rank request is built from the class id plus the term and user
 * read from Commons when the presenter is created. The subscription is bound to the view's
 * auto-dispose scope. mergeRankResults keeps only ranked, enabled students, fills in their details
 * and orders them by jf, highest first.
 */
package app.rank.presenter

import app.classrank.ClassesRankView as RankView
import app.evaluation.StudentModel
import rankmodel.RankRepository
import com.zenlavex.lib.base.BasePresenter
import com.albevik.base.common.Commons
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TermEntity
import com.albevik.base.entity.UserBean
import com.albevik.grwothcompass4.zone.bean.ClassRankRequest
import com.albevik.grwothcompass4.zone.bean.ClassesRankBean
import app.loading.LoadingHandler
import io.reactivex.Observable
import app.observer.ApiObserver

class ClassRankPresenter : BasePresenter<RankView>() {
    /**
     * Read only once, at construction, so this presenter does not see later changes in Commons
     * unless these fields are reassigned.
     */
    var userBean:UserBean? = Commons.getInstance().getUserBean()
    var term:TermEntity? = Commons.getInstance().getTermEntity()
    val model:RankRepository = RankRepository()

    fun loadRank(classId:String?){
        val request = ClassRankRequest()
        request.bJId = classId
        // When term is null, the year, term id and term type fields stay unset on the request.
        term?.apply {
            request.sSXN = termYear
            request.sSXQ = id
            request.xQLX = termType
        }
        request.xXBM = userBean?.schoolCode
        request.sSXX = userBean?.orgId
        // zip emits only after both sources have emitted, and pairs their results through
        // mergeRankResults. An error from either source goes to the observer instead.
        val zip = Observable.zip<BaseBean<List<StudentEntity>>,
                BaseBean<List<ClassesRankBean>>, BaseBean<List<ClassesRankBean>>>(
            StudentModel().loadStudents(classId,2,1,term?.termYear,userBean?.orgId)
            , model.loadClassRank(request),
            { t1, t2 -> mergeRankResults(t1,t2) })
         zip.`as`(view!!.bindAutoDispose())
            .subscribe(object: ApiObserver<BaseBean<List<ClassesRankBean>>>(view?.context,LoadingHandler()){
                override fun onNext(t: BaseBean<List<ClassesRankBean>>) {
                    super.onNext(t)
                    if (t.isSuccessful){
                        view!!.showClassesRank(t.target)
                    }
                }
            })
    }
    companion object{
        fun mergeRankResults(t1: BaseBean<List<StudentEntity>>,
                             t2: BaseBean<List<ClassesRankBean>>):BaseBean<List<ClassesRankBean>>{
            // When either response is unsuccessful, t2 is returned exactly as received.
            if (t1.isSuccessful&&t2.isSuccessful){
                val students = t1.target
                val ranks = t2.target
                val target = ArrayList<ClassesRankBean>()
                ranks.forEach { rc->
                    if (rc.jf>0){
                        // An entry is kept only if a student with the same id is found and
                        // enabled; that student's gender, name and photo are then copied onto the
                        // rank entry.
                        students.firstOrNull { st-> st.id==rc.id }?.apply {
                            if (this.isEnable) {
                                rc.gender = gender
                                rc.name = name
                                rc.photo = photo
                                target.add(rc)
                            }
                        }
                    }

                }
                // For example, jf values 3, 0 and 7, with all students found and enabled, give [7,
                // 3], because the zero entry is dropped by the jf check.
                if (target.size>1){
                    target.sortByDescending { it.jf }
                }
                t2.target = target
            }
            return t2
        }
    }
}
