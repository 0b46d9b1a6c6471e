/*
 * Drives the business list screen: it pages through business items, loads the window description,
 * runs several application checks and previews, and totals unread messages. Every method has the
 * same shape: it calls one request on BusinessApiModelImpl, composes tranMain(), and subscribes an
 * observer bound to the view and the presenter's composite disposable, whose onNext pushes the
 * result to one view setter. Paging is split in two. getBusinessList always starts at offset 0 and
 * replaces the list, while getMoreBusinessList takes the caller's offset and appends. Both decide
 * from the response's count whether more pages remain.
 */
package com.valrorio.app.component.window.contract.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.window.contract.BusinessListContract;
import com.valrorio.app.component.window.entity.Business;
import com.valrorio.app.component.window.http.WindowObserver;
import com.valrorio.app.component.window.model.impl.BusinessApiModelImpl;
import com.valrorio.app.http.req.MobileMatterReqCheckCanApplyInfoDto;
import com.valrorio.app.http.res.MessageResInfoUnreadCountDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileMatterResCredentialsInfoDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationCanApplyDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BusinessListPresenter extends AbsPresenter<BusinessListContract.View, BusinessApiModelImpl>
        implements BusinessListContract.Presenter {

    public BusinessListPresenter(BusinessListContract.View view) {
        super(view);
    }

    @Override
    protected BusinessApiModelImpl createModel() {
        return new BusinessApiModelImpl();
    }

    @Override
    public void getWindowDescription() {
        getModel()
                .getWindowDescription()
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        // The description string reaches bindWindowDescription as received, with
                        // no parsing.
                        getView().bindWindowDescription(s);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getBusinessList(int typeId, int statusId, int areaId, int pageSize) {
        // The requested offset is fixed at 0, so pageSize is both the page length and the number
        // of items seen after this call.
        getModel()
                .getBusinessList(typeId, statusId, areaId, 0, pageSize)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String json) {
                        Gson gson = new Gson();
                        // The response is a JSON string whose root object holds a list array of
                        // business items and a count total; a response lacking either member makes
                        // onNext throw.
                        JsonObject rootObject = new JsonParser().parse(json).getAsJsonObject();

                        // 解析表格数据
                        JsonArray jsonArray = rootObject.getAsJsonArray("list");
                        List<Business> list = new ArrayList<>();

                        // Items are converted one by one with Gson into Business, keeping server
                        // order; an empty array yields an empty list, which is still passed to the
                        // view.
                        for(int i = 0; i < jsonArray.size(); i++) {
                            list.add(gson.fromJson(jsonArray.get(i), Business.class));
                        }

                        getView().setBusinessList(list);

                        int count = rootObject.get("count").getAsInt();
                        // More pages remain only while the total exceeds the items fetched so far:
                        // count 25 with pageSize 10 gives 15 and enables load-more, while count 10
                        // gives 0 and disables it.
                        getView().setLoadMoreEnable(count - pageSize > 0);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getMoreBusinessList(int typeId, int statusId, int areaId, int offset, int limit) {
        // The caller supplies the offset, and the page fetched from it is appended through
        // setMoreBusinessList rather than replacing the list.
        getModel()
                .getBusinessList(typeId, statusId, areaId, offset, limit)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String json) {
                        Gson gson = new Gson();
                        JsonObject rootObject = new JsonParser().parse(json).getAsJsonObject();

                        // 解析表格数据
                        JsonArray jsonArray = rootObject.getAsJsonArray("list");
                        List<Business> list = new ArrayList<>();

                        for(int i = 0; i < jsonArray.size(); i++) {
                            list.add(gson.fromJson(jsonArray.get(i), Business.class));
                        }

                        getView().setMoreBusinessList(list);

                        int count = rootObject.get("count").getAsInt();
                        // Items fetched so far equal offset plus limit. Count 25 with offset 10
                        // and limit 10 leaves 5 and keeps load-more on. Offset 20 gives -5 and
                        // turns it off, even though that last page returned only 5 items.
                        getView().setLoadMoreEnable(count - offset - limit > 0);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void previewApply(String s) {
        // The application check must succeed before the preview is requested. flatMap waits for
        // checkCanApply, ignores its String value, and only then calls previewApply. A failing
        // check ends the chain before any preview request is made.
        getModel()
                .checkCanApply()
                .flatMap(new Function<String, ObservableSource<MobileHouseApplyResPreviewDto>>() {
                    @Override
                    public ObservableSource<MobileHouseApplyResPreviewDto> apply(String applyAuthDTO) throws Exception {
                        return getModel().previewApply();
                    }
                })
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileHouseApplyResPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileHouseApplyResPreviewDto applyAuthDTO) {
                        // The argument s is never sent to the server; it is handed back to the
                        // view together with the preview result.
                        getView().setPreviewData(applyAuthDTO,s);
                    }
                });
    }

    @Override
    public void talentPreviewAppley(String s) {
        // Unlike previewApply, here s goes to the model as the request argument and is not passed
        // back to the view.
        getModel()
                .talentPreviewAppley(s)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationPreviewDto dto) {
                        getView().setTalentPreviewAppley(dto);
                    }
                });
    }

    @Override
    public void isApply(String credentialsNo, String isObtain, String credentialsType) {
        // Checks locally before asking the server: the three inputs go into a request DTO, and
        // isInfo validates it. A validation failure shows its message as a toast and returns
        // without any request.
        MobileMatterReqCheckCanApplyInfoDto check = new MobileMatterReqCheckCanApplyInfoDto();
        check.setCredentialsNo(credentialsNo);
        check.setCredentialsType(credentialsType);
        check.setIsObtain(isObtain);
        try {
            isInfo(check);
        } catch (Exception e) {
            getView().showToast(e.getMessage());
            return;
        }
        getModel()
                .isApply(check)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationCanApplyDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationCanApplyDto dto) {
                        getView().setIsApply(dto);
                    }
                });
    }

    /**
     * Throws an Exception carrying a user-facing message at the first failed rule, in this order:
     * the credential type must be non-empty, the number must be non-empty, and for type code "1"
     * the number must match an 18- or 15-digit ID card format. TextUtils.isEmpty treats null the
     * same as empty.
     */
    private void isInfo(MobileMatterReqCheckCanApplyInfoDto check) throws Exception {
        if (TextUtils.isEmpty(check.getCredentialsType())) {
            throw new Exception("\u8bf7\u9009\u62e9\u8bc1\u4ef6\u7c7b\u522b");
        }
        if (TextUtils.isEmpty(check.getCredentialsNo())) {
            throw new Exception("\u8bf7\u586b\u5199\u8bc1\u4ef6\u53f7\u7801");
        }
        // Other type codes accept any non-empty number without a format check.
        if ("1".equals(check.getCredentialsType())) {
            if (!RegexUtils.isIDCard18(check.getCredentialsNo()) && !RegexUtils.isIDCard15(check.getCredentialsNo())) {
                throw new Exception("\u8eab\u4efd\u8bc1\u53f7\u8f93\u5165\u6709\u8bef\uff01");
            }
        }
    }

    @Override
    public void subsidiesPreviewAppley() {
        getModel()
                .subsidiesPreviewAppley()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResRentalSubsidyPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResRentalSubsidyPreviewDto dto) {
                        getView().setSubsidiesPreviewAppley(dto);
                    }
                });
    }

    @Override
    public void getTalentInfo() {
        // The credentials info DTO reaches setTalentInfo unchanged.
        getModel()
                .getTalentInfo()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResCredentialsInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResCredentialsInfoDto s) {
                        getView().setTalentInfo(s);
                    }
                });
    }

    @Override
    public void allowancePreviewApply() {
        // This preview reads from getAllowanceInfo and hands the DTO to setAllowance.
        getModel()
                .getAllowanceInfo()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResLifeAllowancePreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResLifeAllowancePreviewDto s) {
                        getView().setAllowance(s);
                    }
                });
    }

    @Override
    public void getMeaggesNumber() {
        getModel()
                .getMeaggesNumber()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MessageResInfoUnreadCountDto>>(getView(),getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MessageResInfoUnreadCountDto> list) {
                        // Adds up the unread counts of all entries and shows the total as a
                        // String.
                        int sum = 0;
                        for (int i=0;i<list.size();i++) {
                            // An empty or null count is read as 0, so counts "3", "" and "2" give
                            // "5", and an empty list gives "0"; a non-numeric count makes
                            // Integer.parseInt throw NumberFormatException.
                            sum += Integer.parseInt(TextUtils.isEmpty(list.get(i).getUnreadCount()) ?  "0" : list.get(i).getUnreadCount());
                        }
                        getView().setMeaggesNumber(""+sum);
                    }
                });
    }

    @Override
    public void addUserOperation(String operation, int operationType) {
        // Records a user operation on the server with no effect on the view: onNext ignores the
        // reply, and the observer gets false as its third argument, where the other requests here
        // pass true.
        getModel()
                .addUserOperation(operation, operationType)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(String s) {
                        // do nothing
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
