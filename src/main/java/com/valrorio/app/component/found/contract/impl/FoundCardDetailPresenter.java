/*
 * Drives the card detail screen in two ways. It sends a service application through the model and
 * tells the view when that succeeds. It also maps the page's scroll offset to an alpha value and a
 * matching drawable and color resource pair for the view. The apply path checks that the view is
 * still attached before calling back; the scroll path calls the view directly.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.contract.FoundCardDetailContract;
import com.valrorio.app.component.found.model.FoundCardDetailModel;
import com.valrorio.app.component.found.model.impl.FoundCardDetailImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileUserAppServiceResApplyOrderDto;

public class FoundCardDetailPresenter extends AbsPresenter<FoundCardDetailContract.View, FoundCardDetailModel> implements FoundCardDetailContract.Presenter {

    public FoundCardDetailPresenter(FoundCardDetailContract.View view) {
        super(view);
    }

    @Override
    protected FoundCardDetailModel createModel() {
        return new FoundCardDetailImpl();
    }


    /**
     * The response body is not read. Any successful emission just triggers applySuccess, and a
     * detached view turns it into a no-op.
     */
    @Override
    public void getSubmit(String serviceId) {
        getModel().applyService(serviceId).compose(tranMain()).subscribe(new HttpObserver<MobileUserAppServiceResApplyOrderDto>(getView(),getCompositeDisposable(), true) {
            @Override
            public void onNext(MobileUserAppServiceResApplyOrderDto mobileUserAppServiceResApplyOrderDto) {
                if (getView()!=null){
                    getView().applySuccess();
                }
            }
        });
    }

    /**
     * alpha is the 0–255 share of scrollY over range, so range must be nonzero. Past 280 the
     * result is forced to fully opaque with the dark pair. At zero or below it is forced to
     * transparent with the white pair. Example: scrollY 100 and range 400 give 25500/400 = 63,
     * which is under 80, so the white pair is kept at alpha 63.
     */
    @Override
    public void sroll(int scrollY, int range) {
        int alpha = 255*scrollY/range;
        int res = 0;
        int color = 0;
        if (scrollY > 280) {
            alpha = 255;
            res = R.drawable.public_back;
            color = R.color.text_normal_black;
        } else if (scrollY <= 0) {
            alpha = 0;
            res = R.drawable.public_back2;
            color = R.color.white;
        } else {
            // Below alpha 80 the white icon stays readable. A small positive scroll that rounds
            // alpha down to 0 keeps the white icon.
            if (alpha >= 0 && (alpha < 80)) {
                res = R.drawable.public_back2;
                color = R.color.white;
            }else{
                res = R.drawable.public_back;
                color = R.color.text_normal_black;
            }
        }
        getView().setScollView(alpha,res,color);
    }
}
