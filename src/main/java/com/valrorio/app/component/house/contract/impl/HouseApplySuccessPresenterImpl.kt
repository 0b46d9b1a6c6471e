/*
 * Fetches the customer-service phone number and the service hours through the model and hands each
 * string to the view. Both requests follow the same path: the model's stream is switched by
 * tranMain(), then an HttpObserver built with the view and the shared compositeDisposable receives
 * the result. The two calls do not depend on each other and can be made in either order.
 */
package com.valrorio.app.component.house.contract.impl

import com.valrorio.app.component.house.contract.HouseApplySuccessContract
import com.valrorio.app.component.house.model.HouseApplySuccessModel
import com.valrorio.app.component.house.model.impl.HouseApplySuccessModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver

/**
 * 申请成功Presenter实现
 */
class HouseApplySuccessPresenterImpl(view: HouseApplySuccessContract.View) : AbsPresenter<HouseApplySuccessContract.View, HouseApplySuccessModel>(view), HouseApplySuccessContract.Presenter {
    /**
     * Supplies a new HouseApplySuccessModelImpl, which both requests below call through model.
     */
    override fun createModel(): HouseApplySuccessModel {
        return HouseApplySuccessModelImpl()
    }

    /**
     * 获取客服电话
     */
    override fun getCustomPhone() {
        model.getCustomPhone()
                .compose(tranMain())
                .subscribe(object : HttpObserver<String>(view, compositeDisposable) {
                    // Only onNext is overridden, so anything that happens on failure comes from
                    // HttpObserver itself.
                    override fun onNext(str: String) {
                        view.setCustomPhone(str)
                    }
                })
    }

    /**
     * 获取客服工作时间
     */
    override fun getServiceTime() {
        model.getServiceTime()
                .compose(tranMain())
                .subscribe(object : HttpObserver<String>(view, compositeDisposable) {
                    // The raw string from the model is shown as-is, with no formatting or empty
                    // check here.
                    override fun onNext(str: String) {
                        view.setServiceTime(str)
                    }
                })
    }
}
