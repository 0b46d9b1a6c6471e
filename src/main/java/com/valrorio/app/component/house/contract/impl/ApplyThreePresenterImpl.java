/*
 * Presenter for a third apply step. It checks talent level, bylaw upload state and project member
 * counts, and uploads bylaw files. It extends HouseApplyStringModelImpl and is built from an
 * ApplyEmployContrat.View, but every callback casts getView() to ApplyThreeContract.View, and four
 * requests cast getModel() to HouseApplyThreeModelImpl. So the view passed in must also implement
 * ApplyThreeContract.View, or a ClassCastException is thrown, and createModel must keep returning
 * that model class. Each request runs model, then tranMain, then an HttpObserver whose onNext
 * forwards to one view method.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.ApplyEmployContrat;
import com.valrorio.app.component.house.contract.ApplyThreeContract;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyStringModelImpl;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileHouseKeyProjectResCheckMemberDto;
import com.valrorio.app.http.res.MobileMemberResTalentLevelQueryDto;

import java.util.List;

public class ApplyThreePresenterImpl extends HouseApplyStringModelImpl implements ApplyThreeContract.Presenter {


    public ApplyThreePresenterImpl(ApplyEmployContrat.View view) {
        super(view);
    }

    @Override
    protected HouseApplyModel createModel() {
        // This return type is what makes the HouseApplyThreeModelImpl casts below succeed;
        // returning any other HouseApplyModel breaks those four requests at runtime.
        return new HouseApplyThreeModelImpl();
    }

    @Override
    public void getTalentLevel(String certCode, String type) {
        ((HouseApplyThreeModelImpl)this.getModel()).getTalentLevel(certCode, type)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMemberResTalentLevelQueryDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMemberResTalentLevelQueryDto entity) {
                        // The hasLevel check is case-insensitive and also handles null: "YES"
                        // counts as having a level, while null, "no" or any other text leads to
                        // dontHaveTalentLevel.
                        if ("yes".equalsIgnoreCase(entity.getHasLevel())) {
                            ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).haveTalentLevel(entity.getTalentLevelValue(),entity.getTalentLevelName());
                        }else

                          ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).dontHaveTalentLevel();


                    }
                });
    }

    /**
     * The picId is checked through the model's checkBylaw, and the Boolean answer goes straight to
     * isBylawUpload.
     */
    @Override
    public void checkBylawUpload(String picId) {
        ((HouseApplyThreeModelImpl)this.getModel()).checkBylaw(picId)
                .compose(tranMain())
                .subscribe(new HttpObserver<Boolean>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Boolean bylaw) {
                           ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).isBylawUpload(bylaw);
                    }
                });
    }

    /**
     * Sends the unitId and the list of uploaded file urls; the returned string is not used, and
     * the view only gets a no-argument success call.
     */
    @Override
    public void updateBylaw(String unitId, List<String> urls) {
        ((HouseApplyThreeModelImpl)this.getModel()).uploadBylaw(unitId,urls)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String bylaw) {
                        ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).uploadBylawSuccess();
                    }
                });
    }

    /**
     * Forwards the projectId and hands the whole member-check DTO to setCheckMember.
     */
    @Override
    public void CheckNumberPersonnel(String projectId) {
        ((HouseApplyThreeModelImpl)this.getModel()).CheckNumberPersonnel(projectId)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileHouseKeyProjectResCheckMemberDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileHouseKeyProjectResCheckMemberDto person) {
                        ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).setCheckMember(person);
                    }
                });
    }

    /**
     * Calls getTalentLevelDownload on getModel() without a cast, so this request needs only the
     * HouseApplyModel type.
     */
    @Override
    public void getTalentLevelDownload(String unitCode, String certCode) {
        this.getModel().getTalentLevelDownload(unitCode, certCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(),true,true) {
                    @Override
                    public void onNext(String str) {
                        ((ApplyThreeContract.View) ApplyThreePresenterImpl.this.getView()).setTalentLevel(str);
                    }
                });
    }
}
