/*
 * Builds the "mine" page: a vertical list of function entries, plus a child fragment in
 * mineContainer chosen by the current user's userType. initView reads the user from Commons and
 * derives hasExchange. It then fills the shared functions list that MinefunctionAdapter renders
 * and caches the organisation tree. Last, it routes through ARouter to the contribution fragment
 * for userType 1, or to the student zone fragment for any other type. Taps on list entries are
 * dispatched by each entry's code string to an ARouter path, and getOrgName turns class ids into
 * names for those routes.
 */
package com.albevik.growthcompass4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.zenlavex.lib.base.BasePresenter
import com.zenlavex.lib.base.BaseRecyclerViewAdapter
import com.zenlavex.lib.base.IView
import com.google.gson.Gson
import com.albevik.base.base.BaseFragment
import androidx.databinding.ViewDataBinding
import com.albevik.base.entity.MineFunctionBean
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.UserBean
import com.albevik.base.common.Commons
import com.albevik.growthcompass4.setting.adapter.MinefunctionAdapter

class MineFragment : BaseFragment<IView, BasePresenter<IView>, ViewDataBinding>() {
    companion object {
        /**
         * Returns a fragment whose arguments are an empty Bundle, so arguments is non-null from
         * the start.
         */
        fun newInstance(): MineFragment {
            var fragment = MineFragment()
            var bundle = Bundle()
            return fragment.apply { arguments = bundle }
        }
    }
    private lateinit var recyclerView: RecyclerView
    private lateinit var functionAdapter: MinefunctionAdapter

    //是否具备兑换功能
    private var hasExchange:Boolean = false//家长端是否具备兑换功能
    private var exchangeFragment: Fragment? = null
    private var currentUser: UserBean? = null//当前用户

    /**
     * This same list instance is handed to MinefunctionAdapter in initView, so buildFunctionList
     * rewrites what the adapter holds in place.
     */
    private val functions = mutableListOf<MineFunctionBean>()
    /**
     * Top-level organisations copied from Commons; getOrgName searches their child lists.
     */
    private val orgList = mutableListOf<OrgEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initView() {
        recyclerView = findView(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(mActivity).apply {
            isSmoothScrollbarEnabled = true
            isAutoMeasureEnabled = true
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        functionAdapter = MinefunctionAdapter(functions)
        recyclerView.adapter = functionAdapter

        // Order matters: updateExchangeFlag reads currentUser, buildFunctionList reads
        // hasExchange, and orgList must be filled before showStudentFragment sends getOrgName
        // results.
        currentUser = Commons.getInstance().getUserBean()
        updateExchangeFlag()

        buildFunctionList()

        Commons.getInstance().getOrgEntities().let { orgList.addAll(it) }

        // A null user yields a null userType, so it takes the student branch.
        if(currentUser?.userType == 1){
            showContributionFragment()
        }else{
            showStudentFragment(Commons.getInstance().getTermId())
        }
    }

    private fun updateExchangeFlag() {
        // Only userType 3 can set the flag; for every other type it stays false, which keeps the
        // exchange entry and exchange fragment out.
        if (currentUser?.userType == 3) {
            hasExchange =
                Commons.getInstance().getMenuEntityByCode("StudentExchangeArticle") != null
        }
    }

    private fun showContributionFragment() {
        var contributionFragment = ARouter.getInstance()
            .build("/setting/ContributionFragment")
            .navigation() as Fragment?
        contributionFragment?.let { showFragment(R.id.mineContainer, it) }
    }


    /**
     * Fetches a profile through Commons.getUserEntity with type 2 and, in its callback, routes to
     * the student zone fragment with that profile; for userType 3 it may then add the exchange
     * fragment to the same container.
     */
    private fun showStudentFragment(termId: String?) {
        var postcard = ARouter.getInstance().build("/zone/ZoneStudentFragment")
        // userType 2 looks itself up by userId; every other type passes getJZGLXX() instead.
        var userId  =
            if (currentUser?.userType == 2) {
                currentUser?.userId
            } else {
                currentUser?.getJZGLXX()
            }
        Commons.getInstance().getUserEntity(2, userId) {
            Log.e("USER_MESSAGE",  Gson().toJson(it))
            // A null profile skips both the zone fragment and the exchange fragment.
            it?.let {
                postcard.withString("userId", it.userId)
                    .withString("termId", termId)
                    .withString("userName", it.name)
                    .withString("classId", it.classId)
                    .withString("clazzName", getOrgName(it.classId))
                    .withInt("userType", 2)
                    .withInt("gender", it.gender)
                    .withString("photoPath", it.photo)
                    .withBoolean("isMine", true)
                // ARouter hands its extras only to android.support fragments: an androidx one gets them here.
                var fragment = (postcard.navigation() as Fragment?)?.apply { arguments = postcard.extras }
                fragment?.let { f -> showFragment(R.id.mineContainer, f) }

                // The exchange fragment is routed for every userType 3 user, but it is added to
                // the container only when hasExchange is true.
                if (currentUser?.userType == 3) {
                    exchangeFragment = ARouter.getInstance()
                        .build("/exchange/ParentExchangeFragment")
                        .navigation() as Fragment?

                    if (exchangeFragment != null) {
                        if (hasExchange) {
                            showFragment(R.id.mineContainer, exchangeFragment!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds toFragment to containerId, tagged with its simple class name; if the child manager
     * already holds a fragment under that tag, the transaction only shows the passed instance.
     * Every call in this class uses mineContainer, so the zone and exchange fragments end up in
     * the same container.
     */
    fun showFragment(containerId: Int, toFragment: Fragment) {
        var manager = childFragmentManager
        var fragmentTransaction = manager.beginTransaction()
        var fragmentName = toFragment.javaClass.simpleName

        if (manager.findFragmentByTag(fragmentName) == null) {
            fragmentTransaction.add(containerId, toFragment, fragmentName)
        } else {
            fragmentTransaction.show(toFragment)
        }

        // commit is asynchronous; the fragment is attached when the main thread runs the queued
        // transaction.
        fragmentTransaction.commit()
    }

    /**
     * Rebuilds the entries from scratch on each call, and the clear keeps repeated calls from
     * duplicating them. For example, userType 3 with hasExchange gives six entries (exchange,
     * album, daily, address, feedback, setting), userType 1 gives six with assistant in place of
     * exchange, and userType 2 gives five.
     */
    private fun buildFunctionList(){
        functions.clear()

        //家长带有兑换功能
        if (currentUser?.userType == 3 && hasExchange) {
            functions.add(
                MineFunctionBean(
                    "兑换记录",
                    R.drawable.icon_spdh_g,
                    "exchange",
                    false
                )
            )
        }

        functions.add(
            MineFunctionBean(
                "我的相册",
                R.drawable.myalbum_icon,
                "album",
                false
            )
        )

        functions.add(
            MineFunctionBean(
                "我的日志",
                R.drawable.journal_icon,
                "daily",
                false
            )
        )

        if (currentUser?.userType == 1) {
            functions.add(
                MineFunctionBean(
                    "我的助手",
                    R.drawable.assistant_icon,
                    "assistant",
                    false
                )
            )
        }

        functions.add(
            MineFunctionBean(
                "通讯录",
                R.drawable.maillist_icon,
                "address",
                true
            )
        )

        functions.add(
            MineFunctionBean(
                "意见与反馈",
                R.drawable.feedback_icon,
                "feedback",
                false
            )
        )

        functions.add(
            MineFunctionBean(
                "设置",
                R.drawable.setting,
                "setting",
                true
            )
        )

        // Hands the list to the adapter only after every entry has been added.
        functionAdapter.notify(functions)
    }

    override fun loadData() {
    }

    override fun initListener() {
        functionAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener{
            override fun onItemClickListener(view: View?, position: Int) {
                // Entries are matched by code, so these strings must equal the codes set in
                // buildFunctionList; a code with no branch does nothing.
                var typeEntity = functionAdapter.getItem(position) as MineFunctionBean
                when (typeEntity.code) {
                    "exchange" -> {
                        ARouter.getInstance().build("/exchange/ExchangeRecordActivity")
                            .navigation()
                    }
                    "album" -> {
                        var postcard = ARouter.getInstance().build("/zone/ZoneAlbumActivity")
                        // userType 1 sends only albumType; other types also send the class id and
                        // its name from getOrgName.
                        if (currentUser?.userType == 1) {
                            postcard
                                .withInt("albumType", 1795)
                        } else {
                            postcard
                                .withInt("albumType", 788)
                                .withString("classId", currentUser?.classId)
                                .withString("className", getOrgName(currentUser?.classId))
                        }
                        // Every type sends getJZGLXX() as userId here, unlike showStudentFragment,
                        // which uses userId for type 2.
                        postcard
                            .withString("userId", currentUser?.getJZGLXX())
                            .withBoolean("canManage", true)
                            .withBoolean("isMine", true)
                            .navigation()
                    }
                    "daily" -> ARouter.getInstance().build("/zone/DailyListActivity").navigation()
                    "assistant" -> ARouter.getInstance().build("/assistant/AssistantManagerActivity")
                        .withString("title", typeEntity.title)
                        .navigation()
                    "address" -> {
                        ARouter.getInstance().build("/setting/AddressBookActivity").navigation()
                    }
                    "setting" -> {
                        ARouter.getInstance().build("/setting/SettingActivity").navigation()
                    }
                    "helpCenter" -> {}
                    "feedback" -> {
                        ARouter.getInstance().build("/setting/ProblemFeedActivity").navigation()
                    }
                }
            }
        })
    }

    /**
     * Scans the parents in orgList order and returns the name of the first child organisation
     * whose id equals classId, or null when no child matches.
     */
    private fun getOrgName(classId: String?): String? {
        for (org in orgList) {
            for (it in org.chidOrgList) {
                if (it.id == classId) {
                    return it.name
                }
            }
        }
        return null
    }

    override fun initData() {
    }

    override fun processClick(view: View) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
