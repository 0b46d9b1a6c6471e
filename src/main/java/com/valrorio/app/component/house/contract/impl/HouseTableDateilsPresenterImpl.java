/*
 * Fetches a list of publicity log records for an id and turns it into a scrollable table for the
 * view: body rows, header labels, cell widths and the fixed left column. The subsidy request
 * converts its records with setData/getColumnData, and the allowance request uses the
 * setData1/getColumnData1 variants for its own record type. Both requests end with the same four
 * view calls in the same order: content, header, widths, then left-column data. When a request
 * fails, the view gets placeholder tables instead: seven headers, fifteen rows of seven cells,
 * seven widths and an empty left column.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseTableDateilsContract;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.house.utils.HousePublicTableUtil;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPublicityLogListDto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HouseTableDateilsPresenterImpl extends AbsPresenter<HouseTableDateilsContract.View, HousePublicTableModel> implements HouseTableDateilsContract.Presenter {

    /**
     * One helper instance serves both the subsidy and the allowance flow. It is declared with a
     * raw type, so what comes back from it is cast to List without any type checks.
     */
    HousePublicTableUtil util = new HousePublicTableUtil<List<MobileMatterResRentalSubsidyPublicityLogListDto>>();
    public HouseTableDateilsPresenterImpl(HouseTableDateilsContract.View view) {
        super(view);
    }

    @Override
    protected HousePublicTableModel createModel() {
        return new HousePublicTableMobleImpl();
    }

    @Override
    public void getSubsidiesList(String id) {
        getModel().getSubsidiesRecord(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileMatterResRentalSubsidyPublicityLogListDto>>(
                        getView(), getCompositeDisposable(),true){

                    @Override
                    public void onNext(List<MobileMatterResRentalSubsidyPublicityLogListDto> data) {

                        // The result's first part holds the body rows and its second part holds
                        // the header labels. setData is called again for each of the three lines
                        // that read it, so the conversion runs three times per response.
                        getView().getContentList((List) util.setData(data).first);//表格内容

                        getView().getRowList((List) util.setData(data).second);//表头

                        // Widths are derived from the header labels, so the widths list lines up
                        // with the header list one entry per column.
                        getView().getWidthList(util.getWidth((List) util.setData(data).second));//单元格宽度

                        getView().getColumnDataList(util.getColumnData(data));//左侧列的数据

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // The base handling runs first. The placeholder data then fills the table,
                        // so the view still gets the same four calls it would get on success.
                        super.onError(e);
                        getView().getContentList(initContentDataList());

                        getView().getRowList(initRowDataList());

                        getView().getWidthList(initItemWidthList());

                        // The left column is emptied rather than filled with placeholders, unlike
                        // the other three parts.
                        getView().getColumnDataList(new ArrayList<String>());//左侧列的数据
                    }
                });

    }

    @Override
    public void getAllowanceList(String id) {
        getModel().getAllowanceRecord(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileMatterResLifeAllowancePublicityLogListDto>>(
                        getView(), getCompositeDisposable(),true){

                    @Override
                    public void onNext(List<MobileMatterResLifeAllowancePublicityLogListDto> data) {

                        // The allowance records go through the setData1 variant, which takes the
                        // allowance DTO type. Apart from that, the flow is the same as the subsidy
                        // one above.
                        getView().getContentList((List) util.setData1(data).first);//表格内容

                        getView().getRowList((List) util.setData1(data).second);//表头

                        getView().getWidthList(util.getWidth((List) util.setData1(data).second));//单元格宽度

                        getView().getColumnDataList(util.getColumnData1(data));//左侧列的数据

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                        getView().getContentList(initContentDataList());

                        getView().getRowList(initRowDataList());

                        getView().getWidthList(initItemWidthList());

                        getView().getColumnDataList(new ArrayList<String>());//左侧列的数据
                    }
                });
    }


    /**
     * 初始化 行表头 数据
     */
    private List<String> initRowDataList() {
        // Seven labels, to match the seven cells in each placeholder row and the seven entries in
        // initItemWidthList.
        List<String> rowDatas = new ArrayList<>();
        rowDatas.add("第一列");
        rowDatas.add("第二列");
        rowDatas.add("第三列");
        rowDatas.add("第四列");
        rowDatas.add("第五列");
        rowDatas.add("第六列");
        rowDatas.add("第七cvcsd列");
        return rowDatas;
    }

    /**
     * 初始化 表格内容 数据
     */
    private List<List<String>> initContentDataList() {
        // The loop builds 15 rows, not columns, and each row has seven cells. For example, with i
        // = 3 the cells read 第3行第一个 through 第3行第六个, and the seventh is 第3行个 with a trailing space.
        // Only row 1 has a seventh cell without that space, because the i == 5 branch adds the
        // same text as the else branch.
        List<List<String>> contentDatas = new ArrayList<>();
        int columnNum = 15;
        for (int i = 1; i <= columnNum; i++) {
            List<String> columnDatas = new ArrayList<>();
            columnDatas.add("第" + i + "行" + "第一个");
            columnDatas.add("第" + i + "行" + "第二个");
            columnDatas.add("第" + i + "行" + "第三个");
            columnDatas.add("第" + i + "行" + "第四个");
            columnDatas.add("第" + i + "行" + "第五个");
            columnDatas.add("第" + i + "行" + "第六个");
            if (i==1){
                columnDatas.add("第" + i + "行" + "个");
            }else if (i == 5){
                columnDatas.add("第" + i + "行" + "个 ");
            }else {
                columnDatas.add("第" + i + "行" + "个 ");
            }

            contentDatas.add(columnDatas);

        }
        return contentDatas;
    }
    /**
     * 初始化 表格每项宽度
     */
    private List<Integer> initItemWidthList() {
        // All columns are 100 wide except the second, which is 200. There are seven entries, one
        // for each placeholder header.
        List<Integer> itemWidthList = new ArrayList<>();
        itemWidthList.add(100);
        itemWidthList.add(200);
        itemWidthList.add(100);
        itemWidthList.add(100);
        itemWidthList.add(100);
        itemWidthList.add(100);
        itemWidthList.add(100);
        return itemWidthList;
    }
}
