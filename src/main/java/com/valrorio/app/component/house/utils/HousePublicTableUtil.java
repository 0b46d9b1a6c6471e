/*
 * Turns two kinds of publicity-log records (rental subsidy and life allowance) into string tables
 * for display. Each setData variant builds one row of cells per record, in input order, and pairs
 * those rows with a header list whose entries line up with the cells by index. The matching
 * getColumnData variant pulls each record's publicity serial number into a separate list in the
 * same order, so entry i labels row i. getWidth gives column widths chosen by the size of the list
 * it is passed. isSex and PriceUtil.format turn raw field values into display text.
 */
package com.valrorio.app.component.house.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPublicityLogListDto;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type parameter is used only by getWidth, which reads nothing from the list but its size.
 */
public class HousePublicTableUtil<T>{

    public HousePublicTableUtil() {
        super();
    }

    /**
     * 租房补贴公示
     * @param data
     * @return
     */
    public Pair<List<List<String>>, List<String>> setData(List<MobileMatterResRentalSubsidyPublicityLogListDto> data){
        List<List<String>> datas;
        List<String> row;

        // A null list fails inside getContent when isEmpty is called; an empty list gives no rows
        // but still the full header.
        datas=getContent(data);
        row=getRow();
        return new Pair<>(datas,row);
    }

    /**
     * 获得内容
     *
     * @param data
     */
    public List<List<String>> getContent(List<MobileMatterResRentalSubsidyPublicityLogListDto> data) {
        List<List<String>> dataArrays = new ArrayList<>();
        // The guard only skips a loop that would not run anyway, so an empty input and a non-empty
        // one both get a fresh list.
        if(!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                List<String> rowData1 = new ArrayList<>();
                // Each row holds five cells in this order, to match the five headers from getRow.
                rowData1.add(data.get(i).getUserName());
                // isSex gives "男" for "man" in any letter case, "女" for any other non-empty value,
                // and "" when the value is null or empty.
                rowData1.add(isSex(data.get(i).getGender()));
                rowData1.add(data.get(i).getApplyUnit());
                rowData1.add(data.get(i).getApplyUnitName());
                rowData1.add(data.get(i).getApplyType());
                dataArrays.add(rowData1);
            }
        }
        return dataArrays;
    }

    /**
     * 获得第一列数据
     * @param data
     * @return
     */
    public List<String> getColumnData(List<MobileMatterResRentalSubsidyPublicityLogListDto> data){
        List<String> columnData = new ArrayList<>();
        if (!data.isEmpty()){
            for (int i=0;i<data.size();i++){
                // Serial numbers are gathered in the same order as getContent builds its rows.
                columnData.add(data.get(i).getPublicitySn());
            }

        }
        return columnData;

    }

    /**
     * 获得标题栏
     * @return
     */
    public List<String> getRow() {
        final List<String> rowDataArray = new ArrayList<>();
        rowDataArray.add("姓名");
        rowDataArray.add("性别");
        rowDataArray.add("婚否");
        rowDataArray.add("工作单位");
        rowDataArray.add("人才类别");
        return rowDataArray;
    }

    /**
     * 获取各列宽度
     *
     * @param dates
     * @return
     */
    public List<Integer> getWidth(List<T> dates) {
        // With more than five entries, each index gets its own width; a list of 12 gives
        // 50,40,200,120,50,90,150,90,90,90,150,150, with index 5 and indexes 7 to 9 taking the 90
        // default. With five or fewer entries, the second table applies, so a list of 5 gives
        // 50,40,40,250,50. An empty list gives no widths.
        List<Integer> columnWidth = new ArrayList<>();
        if (!dates.isEmpty()){
            if (dates.size()>5){
                for (int i = 0; i < dates.size(); i++) {
                    if (i == 0) {
                        columnWidth.add(50);
                    }else if (i == 1) {
                        columnWidth.add(40);
                    }else if (i == 2) {
                        columnWidth.add(200);
                    } else if (i == 3) {
                        columnWidth.add(120);
                    }else if (i == 4) {
                        columnWidth.add(50);
                    }else if (i == 6){
                        columnWidth.add(150);
                    }else if (i == 10){
                        columnWidth.add(150);
                    }else if (i == 11){
                        columnWidth.add(150);
                    }else {
                        columnWidth.add(90);
                    }

                }
            }else {
                for (int i = 0; i < dates.size(); i++) {
                    if (i == 0) {
                        columnWidth.add(50);
                    }else if (i == 1) {
                        columnWidth.add(40);
                    }else if (i == 2) {
                        columnWidth.add(40);
                    }else if (i == 3) {
                        columnWidth.add(250);
                    }else if (i == 4) {
                        columnWidth.add(50);
                    }else {
                        columnWidth.add(100);
                    }
                }

            }
        }
        return columnWidth;
    }

    /**
     * 判断是否为数字
     * @param str
     * @return
     */
    public static boolean isNumeric(String str){
        boolean flag = false;
        // matches() needs the whole string to be digits, so "123" passes while "-1", "1.5" and
        // "12a" fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if(isNum.matches()){
            flag = true;
        }
        return flag;
    }

    private String isSex(String per){
        String rslt="";
        if (!TextUtils.isEmpty(per)) {
            // Lowercasing first lets "Man" and "MAN" match as well.
            if ("man".equals(per.toLowerCase())) {
                rslt = "男";
            } else {
                rslt = "女";
            }
        }
        return rslt;
    }

    /**
     * 生活补助公示
     * @param data
     * @return
     */
    public Pair<List<List<String>>, List<String>> setData1(List<MobileMatterResLifeAllowancePublicityLogListDto> data){
        List<List<String>> datas;
        List<String> row;

        // The life-allowance table has twelve cells per row, matching the twelve headers from
        // getRow1.
        datas=getContent1(data);
        row=getRow1();
        return new Pair<>(datas,row);
    }

    /**
     * 获得内容
     *
     * @param data
     */
    private List<List<String>> getContent1(List<MobileMatterResLifeAllowancePublicityLogListDto> data) {
        List<List<String>> dataArrays = new ArrayList<>();
        if(!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                List<String> rowData1 = new ArrayList<>();
                // The cell order must stay in step with getRow1, since the two lists are paired
                // only by index.
                rowData1.add(data.get(i).getUserName());
                rowData1.add(isSex(data.get(i).getGender()));
                rowData1.add(data.get(i).getApplyUnitName());
                rowData1.add(data.get(i).getApplyTypeName());
                rowData1.add(data.get(i).getApplyGrade());
                rowData1.add(data.get(i).getApplyNum());
                // Only the three amount fields go through PriceUtil.format; the count, month count
                // and account fields are shown as they come.
                rowData1.add(PriceUtil.format(data.get(i).getApplyMonthMoney()));
                rowData1.add(data.get(i).getApplyMonth());
                rowData1.add(PriceUtil.format(data.get(i).getApplyAmount()));
                rowData1.add(PriceUtil.format(data.get(i).getAmount()));
                rowData1.add(data.get(i).getBanckAccount());
                rowData1.add(data.get(i).getDepartmentName());
                dataArrays.add(rowData1);
            }
        }
        return dataArrays;
    }

    /**
     * 获得标题栏
     * @return
     */
    public List<String> getRow1() {
        final List<String> rowDataArray = new ArrayList<>();
        rowDataArray.add("姓名");
        rowDataArray.add("性别");
        rowDataArray.add("申报单位名称");
        rowDataArray.add("申请类型");
        rowDataArray.add("申请级别");
        rowDataArray.add("申请次数");
        rowDataArray.add("本次申请金额（元/月）");
        rowDataArray.add("本次申请月数");
        rowDataArray.add("本次申请金额");
        rowDataArray.add("合计金额");
        rowDataArray.add("银行账户");
        rowDataArray.add("主管（受理）部门");

        return rowDataArray;
    }

    /**
     * Gives the life-allowance serial numbers in row order, as getColumnData does for the rental
     * table.
     */
    public List<String> getColumnData1(List<MobileMatterResLifeAllowancePublicityLogListDto> data){
        List<String> columnData = new ArrayList<>();
        if (!data.isEmpty()){
            for (int i=0;i<data.size();i++){
                columnData.add(data.get(i).getPublicitySn());
            }

        }
        return columnData;

    }
}
