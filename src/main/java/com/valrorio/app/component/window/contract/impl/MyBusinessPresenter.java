/*
 * Pages through the user's business records filtered by a status string. getRecordByCondition
 * fetches the first page at offset 0 and replaces the view's list, while getMoreRecordByCondition
 * fetches from a caller-supplied offset and appends. Both go through
 * BusinessApiModelImpl.getRecordByCondition, tranMain() and a WindowObserver bound to the view and
 * the composite disposable. Each response is a JSON object: its list array becomes BusinessRecord
 * items, and its count total decides whether load-more stays enabled.
 */
package com.valrorio.app.component.window.contract.impl;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.window.contract.MyBusinessContract;
import com.valrorio.app.component.window.entity.BusinessRecord;
import com.valrorio.app.component.window.http.WindowObserver;
import com.valrorio.app.component.window.model.impl.BusinessApiModelImpl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 我的办事 Presenter
 */
public class MyBusinessPresenter extends AbsPresenter<MyBusinessContract.View, BusinessApiModelImpl>
        implements MyBusinessContract.Presenter {
    public MyBusinessPresenter(MyBusinessContract.View view) {
        super(view);
    }

    @Override
    protected BusinessApiModelImpl createModel() {
        return new BusinessApiModelImpl();
    }

    @Override
    public void getRecordByCondition(String status, int limit) {
        // Offset 0 makes limit equal to the number of records fetched so far, which the count
        // check below relies on.
        getModel()
                .getRecordByCondition(status, 0, limit)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String json) {
                        Gson gson = new Gson();
                        JsonObject rootObject = new JsonParser().parse(json).getAsJsonObject();

                        // 解析表格数据
                        JsonArray jsonArray = rootObject.getAsJsonArray("list");
                        List<BusinessRecord> list = new ArrayList<>();

                        // Records keep server order; an empty array still reaches the view as an
                        // empty list, and a response missing list or count makes onNext throw.
                        for(int i = 0; i < jsonArray.size(); i++) {
                            list.add(gson.fromJson(jsonArray.get(i), BusinessRecord.class));
                        }

                        getView().setMyBusinessList(list);

                        int count = rootObject.get("count").getAsInt();
                        // Example: count 12 with limit 10 leaves 2 and enables load-more, while a
                        // count of 10 or less disables it.
                        getView().setLoadMoreEnable(count - limit > 0);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getMoreRecordByCondition(String status, int offset, int limit) {
        getModel()
                .getRecordByCondition(status, offset, limit)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String json) {
                        Gson gson = new Gson();
                        JsonObject rootObject = new JsonParser().parse(json).getAsJsonObject();

                        // 解析表格数据
                        JsonArray jsonArray = rootObject.getAsJsonArray("list");
                        List<BusinessRecord> list = new ArrayList<>();

                        for(int i = 0; i < jsonArray.size(); i++) {
                            list.add(gson.fromJson(jsonArray.get(i), BusinessRecord.class));
                        }

                        getView().setMoreMyBusinessList(list);

                        int count = rootObject.get("count").getAsInt();
                        // Fetched so far is offset plus limit: count 12 with offset 10 and limit
                        // 10 gives -8, so load-more turns off after this page.
                        getView().setLoadMoreEnable(count - offset - limit > 0);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
