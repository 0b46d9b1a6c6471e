/*
 * A test screen whose tv_four view, when tapped, asks the login component for its login fragment
 * through a synchronous CC call and adds the fragment it gets back with addFragment.
 */
package com.valrorio.app.component.test.one.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.billy.cc.core.component.CC
import com.valrorio.app.component.common.const_.LoginComponentConst
import com.valrorio.app.component.lib.core.framework.StatusFragment
import com.valrorio.app.component.test.one.R
import com.valrorio.app.module.framework.BaseFragment

class TestFourFragment : StatusFragment() {
    companion object {
        fun newInstance() = TestFourFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.test_fragment_four;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listener is attached in onActivityCreated, after the view exists. view!! throws if
        // no view was created.
        view!!.findViewById<TextView>(R.id.tv_four).setOnClickListener {
            val cc = CC.obtainBuilder(LoginComponentConst.COMPONENT_LOGIN)
                .setContext(holdingActivity)
                .setActionName(LoginComponentConst.ACTION_GET_LOGIN_FRAGMENT)
                .build().call()
            // Reads the fragment from the result data under the same action-name key that the call
            // used. Each tap makes a new call.
            addFragment(cc.getDataItem<BaseFragment>(LoginComponentConst.ACTION_GET_LOGIN_FRAGMENT))
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }
}
