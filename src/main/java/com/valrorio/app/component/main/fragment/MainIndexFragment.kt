/*
 * Hosts the main tabbed screen: it fetches a position-keyed map of tab fragments from the
 * main-page component through CC, adds them all hidden to the activity's fragment manager, and
 * shows one at a time as the bottom RadioGroup changes. Bus events for the policy tab, going back
 * home and the user and found string keys switch tabs from elsewhere, and every subscription goes
 * into busDisposables, which is cleared in onDestroy. Once the activity is created it also
 * initializes storage, runs a silent update check and shows a privacy dialog that can't be
 * cancelled until the user accepts it. onCreate also requests a dictionary entry that may reveal a
 * talent-code button.
 */
package com.valrorio.app.component.main.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.billy.cc.core.component.CC
import com.valrorio.app.component.common.activity.CommonWebActivity
import com.valrorio.app.component.common.const_.MainPageConst
import com.valrorio.app.component.common.entitiy.RxBusPolicy
import com.valrorio.app.component.common.event.BackHomeEvent
import com.valrorio.app.component.common.frameworks.AbsTitleFragment
import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.common.utils.RxBus2
import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.main.R
import com.valrorio.app.component.main.utils.BottomNavigationUtils
import com.valrorio.app.component.main.utils.MyWebViewClient
import com.valrorio.app.component.main.utils.PermissionPresenter
import com.valrorio.app.component.main.utils.PermissionView
import com.valrorio.app.component.network.utils.RxSchedulerHelper
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.model.impl.DictModelImpl
import com.valrorio.app.module.framework.BaseFragment
import com.valrorio.app.update.UpdateManager
import com.valrorio.app.utils.RxUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class MainIndexFragment : AbsTitleFragment(), PermissionView, BottomNavigationUtils.OnSelectedListener {

    /**
     * Assigned in initView; the bus handlers change the selected tab through it.
     */
    private lateinit var bottomNavigationUtils: BottomNavigationUtils

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_index
    }
    override fun initView(view: View, savedInstanceState: Bundle?) {
        bottomNavigationUtils = BottomNavigationUtils(view.findViewById(R.id.rg_tabs) as RadioGroup)
        bottomNavigationUtils.setListener(this)


        //申请权限
        PermissionPresenter.getInstance().init(this)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .requestPermissions(activity)

        // Order matters: the map has to be fetched before it can be added, and
        // showIndexFragment(0) looks up key 0, so nothing is shown if the map has no entry for 0.
        getIndexFragments()
        addFragments(indexFragmentMap.values)
        showIndexFragment(0)

    }

    /**
     * Keys are tab positions as reported by onSelected; the map starts empty and is replaced by
     * getIndexFragments.
     */
    private var indexFragmentMap: Map<Int, BaseFragment> = HashMap()
    /**
     * Hidden on the next switch; null until the first fragment is shown.
     */
    private var curIndexFragment: BaseFragment? = null
    // The bus subscriptions and the dictionary request, disposed when the fragment is destroyed.
    private val busDisposables = CompositeDisposable()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //初始化缓存
        StorageHelper.init(holdingActivity.application)

        initRxBus()

        // Returns to tab 0; no observeOn is applied here, so the handler runs on whichever thread
        // posts the event.
        busDisposables.add(RxBus2.getInstance().toObservable(BackHomeEvent::class.java)
                .subscribe{
                    showIndexFragment(0)
                })

        //检查升级
        checkUpdate()
        //个人信息保护
        val openApp = StorageHelper.openApp
        // The stored value is the JSON string written by the accept button, so it includes its
        // quotes: "\"yes\"" has length 5, substring(1, 4) gives yes, and the dialog is skipped.
        if(!TextUtils.isEmpty(openApp)){
            if("yes" == openApp!!.substring(1,openApp.length-1)) return

        }
        setDialog()


    }

    private fun setDialog() {

        val builder = AlertDialog.Builder(context!!)
        val view = LayoutInflater.from(context).inflate(R.layout.main_protect_guide_view, null, false)
        builder.setView(view)

        // show() builds and displays the dialog; the transparent window background lets the
        // layout's own background show. Because it isn't cancellable, the tv_use_app click is the
        // only way to close it.
        val dialog = builder.show()

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(false);

        val webView = view.findViewById(R.id.web_view) as WebView
        val tv_use_app = view.findViewById(R.id.tv_use_app) as TextView


        webView.webViewClient = MyWebViewClient(activity as Activity)
        webView.scrollBarStyle =  View.SCROLLBARS_INSIDE_OVERLAY
        webView.loadUrl("file:///android_asset/PersonalHTML.html")

        tv_use_app.setOnClickListener {
            // Saves the quoted form that onActivityCreated strips before comparing.
            StorageHelper.saveOpenApp(JSON.toJSONString("yes"))
            dialog.dismiss()
        }
    }

    /**
     * Lazy, so the manager is only built on the first checkUpdate, when holdingActivity is
     * available.
     */
    private val updateManager: UpdateManager by lazy {
        UpdateManager(holdingActivity)
    }

    private fun checkUpdate() {
        updateManager.apply {
            // Turning off the loading view and the toast makes the check run silently.
            setShowLoading(false)
            setShowToast(false)
            update()
        }
    }

    @SuppressWarnings("unchecked")
    private fun getIndexFragments() {
        // The result's data item under the same action name is taken, through an unchecked cast,
        // as the tab map keyed by position.
        val fragmentMap: Map<Int, BaseFragment> = CC.obtainBuilder(MainPageConst.COMPONENT_MAINPAGE)
                .setContext(holdingActivity)
                .setActionName(MainPageConst.ACTION_GET_INDEX_MAINPAGE)
                .build().call()
                .getDataItem<Map<Int, BaseFragment>>(MainPageConst.ACTION_GET_INDEX_MAINPAGE)
        indexFragmentMap = fragmentMap
    }

    private fun addFragments(fragments: Collection<BaseFragment>) {
        val fm = holdingActivity.supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        for (fragment in fragments) {
            // Each fragment is tagged with its simple class name and added hidden, so only
            // showIndexFragment makes one visible.
            fragmentTransaction.add(R.id.fl_index_container, fragment, fragment.javaClass.simpleName)
            fragmentTransaction.hide(fragment)
        }
        // commitAllowingStateLoss doesn't throw after the state has been saved, but the change can
        // be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * -1 means no selection and returns false; any other position returns true even when absent,
     * for example index 7 with no entry gives null and the overload does nothing.
     */
    private fun showIndexFragment(index: Int): Boolean {
        if (index == -1) {
            return false
        }
        showIndexFragment(indexFragmentMap[index])
        return true
    }

    /**
     * Hides the previous fragment and shows the new one in a single transaction; reselecting the
     * current fragment hides it and then shows it again, so it stays visible.
     */
    private fun showIndexFragment(fragment: BaseFragment?) {
        if (fragment == null) {
            return
        } else {
            val fm = holdingActivity.supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            curIndexFragment?.let {
                fragmentTransaction.hide(it)
            }
            fragmentTransaction.show(fragment)
            fragmentTransaction.commitAllowingStateLoss()
            curIndexFragment = fragment
        }
    }

    override fun onSelected(position: Int) {
        showIndexFragment(position)
    }

    private fun initRxBus(){
        // A RxBusPolicy event selects the policy tab, after RxSchedulerHelper.transMain() is
        // applied to the stream.
        busDisposables.add(RxBus2.getInstance().toObservable(RxBusPolicy::class.java)
                .compose(RxSchedulerHelper.transMain())
                .subscribe {
                    bottomNavigationUtils.checkTab(R.id.rb_tab_policy)
                })
    }

    override fun onDestroy() {
        // clear() disposes every bus subscription and the dictionary request so no handler touches
        // this fragment afterwards.
        busDisposables.clear()
        super.onDestroy()
    }

    /**
     * Results of the permission request made in initView are ignored.
     */
    override fun onAuthSuccess() {
    }

    override fun onAuthFailure() {
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the RxBus2 from lib.core rather than the imported one; strings are matched by exact
        // value and delivered on the main thread, since checkTab changes views.
        busDisposables.add(com.valrorio.app.component.lib.core.utils.RxBus2.getInstance().toObservable(String::class.java)
                .filter {
                    "USER_INDEX" == it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    bottomNavigationUtils.checkTab(R.id.rb_tab_user)
                })

        busDisposables.add(com.valrorio.app.component.lib.core.utils.RxBus2.getInstance().toObservable(String::class.java)
                .filter {
                    "FOUND_INDEX" ==it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    bottomNavigationUtils.checkTab(R.id.rb_tab_found)
                })

//字典表
        val mDictModelImpl = DictModelImpl()
        // Asks for the "talentCode" entry of the "service" dictionary; the button appears only
        // when its label is exactly "yes", and a failure shows its message only if the message is
        // non-empty.
        busDisposables.add(mDictModelImpl.getDictInfo("service","talentCode")
                .compose(RxUtils.tranMain())
                .subscribe({

                    if("yes" == it.label){
                        showTalentCodeButton(it)
                    }

                },{

                    if(!TextUtils.isEmpty(it.message)) {
                        showToast(it.message)
                    }

                }))
    }

    private fun showTalentCodeButton(dict: ConfigResDictListDto){

        // Looked up in the fragment's view, so the view must already exist when the response
        // arrives.
        val btnTalentCode = view!!.findViewById(R.id.btn_talent_code) as Button
        with(btnTalentCode){
            visibility = View.VISIBLE
            setOnClickListener {

                // Login is checked on each click rather than when the button is shown, and the
                // dictionary's remarks and descriptions go to the web page.
                if(LoginUtil().isLogin()){
                    CommonWebActivity.startWithUrl(
                            holdingActivity, dict.remarks, dict.descriptions)

                }else{
                    onToLogin()
                }
            }
        }
    }

    companion object {

        /**
         * Factory with no arguments; all state is built in the lifecycle callbacks.
         */
        fun newInstance(): MainIndexFragment {
            return MainIndexFragment()
        }
    }
}
