/*
 * Placeholder fragment for pages with no content. It only supplies the searchnocontent layout, and
 * initView binds nothing to it.
 */
package com.valrorio.app.component.common.view

import android.os.Bundle
import android.view.View
import com.valrorio.app.component.common.R
import com.valrorio.app.module.framework.BaseFragment

/*
 * 页面无内容时候的占位符布局
 **/
class SeachNoContentFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.searchnocontent

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {


    }

}
