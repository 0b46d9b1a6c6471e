/*
 * Loads the discovery home data and works out scroll offsets for it. Both loaders fetch from the
 * model, switch to the main thread and pass converted results to the view. getSelectPosition turns
 * a group index and an item index into a pixel offset by counting grid rows of four icons. Each
 * row is 84 dp high, each group adds a 62 dp margin, and 74 dp of bottom padding is added.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.contract.FoundIndexContract;
import com.valrorio.app.component.found.entity.IndexEntity;
import com.valrorio.app.component.found.model.FoundIndexModel;
import com.valrorio.app.component.found.model.conversion.FoundIndexConversion;
import com.valrorio.app.component.found.model.impl.FoundIndexImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.res.MobileAppTypeResListDto;

import java.util.List;

public class FoundIndexPresenter extends AbsPresenter<FoundIndexContract.View, FoundIndexModel> implements FoundIndexContract.Presenter {

    public FoundIndexPresenter(FoundIndexContract.View view) {
        super(view);
    }

    @Override
    protected FoundIndexModel createModel() {
        return new FoundIndexImpl();
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void getLatelyData() {
        getModel().getFoundIndexLatelyData().compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<List<IndexEntity>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<IndexEntity> indexEntityList) {
                        //设置最近使用数据
                        getView().setLatelyData(FoundIndexConversion.getLatelyData());
                    }
                });
    }

    @Override
    public void getTypeData() {
        getModel().getFoundIndexTypeData().compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileAppTypeResListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileAppTypeResListDto mobileAppTypeResListDto) {
                        //设置大标签
                        getView().setTypeTitleData(FoundIndexConversion.getTypeTitleList(mobileAppTypeResListDto));

                        //设置每个标签下的图标
                        getView().setTypeData(FoundIndexConversion.getTypeDataList(mobileAppTypeResListDto));
                    }
                });
    }

    @Override
    public void getSelectPosition(int groupIndex, int itemIndex, List<IndexEntity> allData) {
        // Worked example in dp with groupIndex 5, itemIndex 2 and first two groups of 4 and 6
        // icons: firstHeight = 2 rows * 84 + 62 = 230, totalHeight = (1 + 2) rows * 84 + 2 * 62 =
        // 376, so the view scrolls to 230 + 376 + 74 = 680 dp, each term converted to pixels on
        // its own.
        int paddingBottom = DpUtils.dp2px(74);
        int oneGridHeight = DpUtils.dp2px(84);
        int oneGridMargin = DpUtils.dp2px(62);
        int firstHeight = getRow(groupIndex) * oneGridHeight + oneGridMargin;
        int totalHeight = getTypeTotalRow(itemIndex, allData) * oneGridHeight + itemIndex * oneGridMargin;
        getView().smoothToScrollView(firstHeight + totalHeight + paddingBottom);
    }

    /**
     * Sums the row counts of the first row groups in list. Row 0 gives 0, and row must not exceed
     * list.size() or list.get throws.
     */
    private int getTypeTotalRow(int row, List<IndexEntity> list) {
        int total = 0;
        for (int i = 0; i < row; i++) {
            total = total + getRow(list.get(i).getmList().size());
        }
        return total;
    }

    /**
     * Ceiling division by four: 0 gives 0, 4 gives 1, 5 gives 2, 8 gives 2.
     */
    private int getRow(int size) {
        return size % 4 == 0 ? size / 4 : size / 4 + 1;
    }
}
