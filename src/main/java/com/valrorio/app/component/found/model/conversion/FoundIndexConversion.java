/*
 * Builds the found page's grouped entries. Two methods return fixed groups from the static arrays;
 * two turn a type-list response into group titles and into groups of apps. Each group is an
 * IndexEntity holding IndexSubEntity items.
 */
package com.valrorio.app.component.found.model.conversion;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.found.entity.IndexEntity;
import com.valrorio.app.component.found.entity.IndexSubEntity;
import com.valrorio.app.http.res.MobileAppTypeResAppInfoDto;
import com.valrorio.app.http.res.MobileAppTypeResListDto;
import com.valrorio.app.http.res.MobileAppTypeResTypeDto;

import java.util.ArrayList;
import java.util.List;

public class FoundIndexConversion {

    /**
     * types and ims are parallel arrays: index i pairs a title with a drawable. Both hold 8
     * entries, and the loops index ims by types.length, so ims must be at least as long.
     */
    private static String[] types = {"租房", "电费", "生活津贴", "金融", "租房补贴", "购房补贴", "机场贵宾", "医疗机构"};
    private static int[] ims = {R.drawable.find_icon_1,
            R.drawable.find_icon_6,
            R.drawable.find_icon_11,
            R.drawable.find_icon_11,
            R.drawable.find_icon_9,
            R.drawable.find_icon_10,
            R.drawable.find_icon_13,
            R.drawable.find_icon_17};

    /**
     * Seven group titles, used only by getTypeData.
     */
    private static final String[] CHANNELS = new String[] {"便捷生活", "生活缴费", "申请补助", "人才卡", "最新文章",
            "出入境", "医疗教育"};

    /**
     * Returns a single group holding all 8 type entries.
     */
    public static List<IndexEntity> getLatelyData() {

        List<IndexEntity> currents = new ArrayList<>();
        IndexEntity e = new IndexEntity();
        e.setTitle("最近使用");
        List<IndexSubEntity> mList = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            IndexSubEntity it = new IndexSubEntity();
            it.setTitle(types[i]);
            it.setPic(ims[i]);
            mList.add(it);
        }
        e.setmList(mList);
        currents.add(e);
        return currents;
    }

    /**
     * Builds one group per channel, each with its own fresh copies of the 8 entries, so 7 × 8 = 56
     * sub entities in total.
     */
    public static List<IndexEntity> getTypeData() {

        List<IndexEntity> currents = new ArrayList<>();
        for (int j = 0; j < CHANNELS.length; j++) {
            IndexEntity e = new IndexEntity();
            e.setTitle(CHANNELS[j]);
            List<IndexSubEntity> mList = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                IndexSubEntity it = new IndexSubEntity();
                it.setTitle(types[i]);
                it.setPic(ims[i]);
                mList.add(it);
            }
            e.setmList(mList);
            currents.add(e);
        }

        return currents;
    }

    /**
     * Names follow typeList order; data and its type list must be non-null.
     */
    public static List<String> getTypeTitleList(MobileAppTypeResListDto data) {
        List<String> list = new ArrayList();
        List<MobileAppTypeResTypeDto> typeList = data.getTypeList();
        for (MobileAppTypeResTypeDto type : typeList) {
            list.add(type.getName());
        }

        return list;
    }

    /**
     * Groups apps under types by comparing each app's typeName with the type's name, scanning
     * every app for each type. Example: types [A, B] and apps x(A), y(B), z(A) give A: [x, z] and
     * B: [y]. An app whose type name matches no type is left out, a type with no apps yields an
     * empty group, and each type name must be non-null for equals.
     */
    public static List<IndexEntity> getTypeDataList(MobileAppTypeResListDto data) {
        List<IndexEntity> currents = new ArrayList<>();

        List<MobileAppTypeResAppInfoDto> appList = data.getAppList();
        List<MobileAppTypeResTypeDto> typeList = data.getTypeList();

        for (int j = 0; j < typeList.size(); j++) {

            String channelName = typeList.get(j).getName();
            IndexEntity e = new IndexEntity();
            e.setTitle(channelName);
            List<IndexSubEntity> mList = new ArrayList<>();
            for (int i = 0; i < appList.size(); i++) {

                MobileAppTypeResAppInfoDto appInfo = appList.get(i);
                String typeName = appInfo.getTypeName();

                if (!channelName.equals(typeName)) {
                    continue;
                }


                IndexSubEntity it = new IndexSubEntity();
                it.setUrl(appInfo.getUrl());
                // The icon is a file id turned into a URL; the app url is used as given.
                it.setIcon(BaseUrl.getFileUrl(appInfo.getIcon()));
                it.setTitle(appInfo.getName());
                it.setTypeId(appInfo.getTypeId());
                it.setAppId(appInfo.getAppId());
                it.setLoginRequired(appInfo.getLoginRequired());
                it.setRealNameRequired(appInfo.getRealNameRequired());
                mList.add(it);
            }
            e.setmList(mList);
            currents.add(e);
        }

        return currents;
    }
}
