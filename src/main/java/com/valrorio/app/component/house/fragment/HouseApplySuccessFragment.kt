/*
 * Shows the screen that follows a successful online application. It inflates its layout and sets
 * its title, then asks a presenter for a customer service phone and service hours. The presenter
 * calls back into setCustomPhone and setServiceTime, which write each value into its text view.
 * The text views are looked up lazily from the current view, so each lookup happens on first use,
 * once the layout exists. The back button posts BackHomeEvent on the bus and then finishes the
 * host activity.
 */
package com.valrorio.app.component.house.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.valrorio.app.component.common.event.BackHomeEvent
import com.valrorio.app.component.common.frameworks.AbsTitleFragment
import com.valrorio.app.component.common.utils.RxBus2
import com.valrorio.app.component.house.R
import com.valrorio.app.component.house.contract.HouseApplySuccessContract
import com.valrorio.app.component.house.contract.impl.HouseApplySuccessPresenterImpl
import com.valrorio.app.component.lib.core.widget.TitleView

class HouseApplySuccessFragment : AbsTitleFragment(), HouseApplySuccessContract.View {

    private val tvBackHouse: TextView by lazy {
        getCurrentView().findViewById<TextView>(R.id.house_tv_to_home)
    }

    private val tvCustomPhone: TextView by lazy {
        getCurrentView().findViewById<TextView>(R.id.house_tv_custom_phone)
    }

    private val tvServiceTime: TextView by lazy {
        getCurrentView().findViewById<TextView>(R.id.house_tv_service_time)
    }

    /**
     * Built on first use with this fragment as its view, so this instance is the one that calls
     * back into setCustomPhone and setServiceTime.
     */
    private val presenter: HouseApplySuccessPresenterImpl by lazy {
        HouseApplySuccessPresenterImpl(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.house_fragment_apply_success
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initTitleView(view.findViewById<TitleView>(R.id.common_title_view))
        setTitle("在线申请")
    }

    override fun setData() {
        presenter.getCustomPhone()
        presenter.getServiceTime()
    }

    override fun setEvent() {
        super.setEvent()
        tvBackHouse.setOnClickListener {
            RxBus2.getInstance().post(BackHomeEvent)
            getHoldingActivity().finish()
        }
    }

    override fun setCustomPhone(phone: String) {
        tvCustomPhone.text = phone
    }

    override fun setServiceTime(time: String) {
        tvServiceTime.text = time
    }

    /**
     * Left empty, so any presenter passed in is ignored and the lazily built one above is used.
     */
    override fun setPresenter(p: HouseApplySuccessContract.Presenter) {}

}
