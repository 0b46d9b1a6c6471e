/*
 * Presenter for the house detail page. getHouseDetailInfo fetches one house and fans the reply out
 * to many view setters, formatting price, layout, tags, village rows and nearby facilities on the
 * way, while the other public methods each make one model call and report a single result.
 * Collection state is a "yes"/"no" flag that the view holds and hands back; each successful add,
 * remove or detail load sends the matching icon and flag to the view. Nearby houses are paged
 * through the start and size fields, which persist between calls on the same presenter.
 */
package com.valrorio.app.component.house.contract.impl;

import android.text.TextUtils;

import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.common.utils.PriceUtil;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseDetailContract;
import com.valrorio.app.component.house.entity.BaseInfoImEntity;
import com.valrorio.app.component.house.entity.BaseKeyValueEntity;
import com.valrorio.app.component.house.model.HouseDetailModel;
import com.valrorio.app.component.house.model.conversion.HouseDetailConversion;
import com.valrorio.app.component.house.model.impl.HouseDetailModelImpl;
import com.valrorio.app.component.house.utils.HouseUtil;
import com.valrorio.app.component.house.utils.VillageUtil;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileHouseReqHouseInfoDto;
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto;
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionAddDto;
import com.valrorio.app.http.req.MobileMemberReqHouseCollectionRemoveDto;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResCheckLimitDto;
import com.valrorio.app.http.res.MobileHouseResHouseFacilitiesList;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseMediaListDto;
import com.valrorio.app.http.res.MobileHouseResHouseViliageMatchingsListDto;
import com.valrorio.app.http.res.MobileHouseResHouseVillageDto;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class HouseDetailImpl extends AbsPresenter<HouseDetailContract.HouseDetailView, HouseDetailModel>
        implements HouseDetailContract.HouseDetailPresenter
{

    /**
     * Paging cursor for getNearByHouse, kept across calls; size is the fixed page size of 4 sent
     * with every request.
     */
    private int start = 0;
    private int size = 4;

    public HouseDetailImpl(HouseDetailContract.HouseDetailView view)
    {
        super(view);
    }

    @Override
    protected HouseDetailModel createModel()
    {
        return new HouseDetailModelImpl();
    }

    @Override
    public void getCollect(String houseId, String isFlas)
    {
        // isFlas is the current collection state: "yes" means the house is already collected, so
        // it is removed, and "no" means it is added. Any other value, including null, makes no
        // request.
        if ("yes".equals(isFlas))
        {
            removeCollect(houseId);
        } else if ("no".equals(isFlas))
        {
            addHouseCollect(houseId);
        }
    }

    private void addHouseCollect(String houseId)
    {
        MobileMemberReqHouseCollectionAddDto dto = new MobileMemberReqHouseCollectionAddDto();
        dto.setHouseId(houseId);
        getModel().addHouseCollect(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        // The view receives the filled icon and "yes" only after the server call
                        // succeeds, so the next getCollect call with that flag removes the
                        // collection.
                        getView().setIsCollect(com.valrorio.app.component.house.R.drawable.house_collection_on, "yes");
                    }
                });
    }

    @Override
    public void detach()
    {
        super.detach();
    }

    private void removeCollect(String houseId)
    {
        MobileMemberReqHouseCollectionRemoveDto dto = new MobileMemberReqHouseCollectionRemoveDto();
        dto.setHouseId(houseId);
        getModel().removeHouseCollect(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        getView().setIsCollect(com.valrorio.app.component.house.R.drawable.house_collection, "no");
                    }
                });
    }


    @Override
    public void getNearByHouse()
    {
        MobileHouseReqNearbyHouseListDto dto = new MobileHouseReqNearbyHouseListDto();
        dto.setStart(String.valueOf(start));
        dto.setSize(String.valueOf(size));
        getModel().getNearbyHouse(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        List<MobileHouseResHouseListDto> list = (List<MobileHouseResHouseListDto>) value;
                        getView().setNeayByData(new HouseDetailConversion().getNearbyEntity(list));
                        // A full page advances the cursor by the count received, and a short page
                        // wraps it to 0. With start 0, four results set start to 4; a following
                        // reply of two results resets it to 0, so the next call begins again from
                        // the first page.
                        if (list.size() >= size)
                        {
                            start = start + list.size();
                        } else
                        {
                            start = 0;
                        }
                    }
                });

    }

    @Override
    public void getHouseDetailInfo(String houseId)
    {
        MobileHouseReqHouseInfoDto dto = new MobileHouseReqHouseInfoDto();
        dto.setHouseId(houseId);
        getModel().getHouseDeail(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        // Every setter below is skipped when getView returns null.
                        if (null != getView())
                        {
                            MobileHouseResHouseInfoDto dto = (MobileHouseResHouseInfoDto) value;
                            getView().setHouseInfo(dto);
                            getView().setCustomPhone(dto.getCustomService());
                            getView().setBanner(getBannersUrl(dto.getMediaList()), new HouseDetailConversion().getBannerInfos(dto.getMediaList()));
                            String price = PriceUtil.format(dto.getMonthPrice());
                            // A formatted price that is empty or exactly "0" shows the
                            // pending-rent label instead; otherwise the formatted price gets the
                            // 元/月 per-month suffix.
                            String str = (!TextUtils.isEmpty(price) && !"0".equals(price)) ? price + "元/月" : "租金：待定";
                            // The title is the house name, the layout string from getBaseInfoPor,
                            // the requirement and the decoration type, joined by single spaces; a
                            // null part appears as the text null.
                            getView().setTitleName(dto.getHouseName() + " " + getBaseInfoPor(dto) + " " + dto.getRequirement() + " " + dto.getDecorationTypeName(), str);

                            setBaseInfo(dto);
                            setBaseImgInfo(dto);
                            getView().setDetailDes(dto.getDescriptions());
                            getView().setConsolidation(new HouseDetailConversion().getConsolidationData(dto.getRoomList(), dto.getHouseId()));
                            setPeripheryData(dto);
                            setVillageData(dto.getHousevillage());
                            setCollectData(dto);
                            // The first argument is "yes" only for combine-only rentals (see
                            // isOnlyRentCombine), and it is sent with the converted private and
                            // public facility lists.
                            getView().setBaseImgInfo(isOnlyRentCombine(dto),new HouseDetailConversion().getPrivate(dto.getPrivateFacilities()),new HouseDetailConversion().getPublic(dto.getPublicFacilities()));
                            // The apply entry is shown only when the house carries a non-empty
                            // govId; otherwise showApply is not called.
                            if (!TextUtils.isEmpty(dto.getGovId()))
                            {
                                getView().showApply();
                            }

                        }
                    }
                });
    }

    /**
     * Builds one BannerItem per media entry, in list order, with its url taken from
     * BaseUrl.getFileUrl of the thumbnail; the capacity of 2 is only an initial size, and a null
     * media list throws.
     */
    public ArrayList<BannerItem> getBannersUrl(List<MobileHouseResHouseMediaListDto> medias)
    {
        ArrayList<BannerItem> list;
        list = new ArrayList<BannerItem>(2);
        for (MobileHouseResHouseMediaListDto media : medias)
        {
            BannerItem info = new BannerItem();
            info.url = BaseUrl.getFileUrl(media.getThumb());
            list.add(info);
        }


        return list;
    }

    /**
     * Concatenates the bedroom, parlour and toilet counts with their unit characters, so 2, 1, 1
     * gives "2室1厅1卫"; setBaseInfo builds the same text for its layout row.
     */
    private String getBaseInfoPor(MobileHouseResHouseInfoDto dto)
    {
        String house = dto.getBedroom() + "室" + dto.getParlour() + "厅" + dto.getToilet() + "卫";

        return house;
    }

    @Override
    public void sroll(int i, int maxDistance)
    {
        int back = 0;
        int shar = 0;
        // alapfa is an integer alpha scaled to 0-255 over maxDistance, computed before any branch,
        // so a maxDistance of 0 throws ArithmeticException even when i <= 0. Above 280 the alpha
        // is fixed at 255 with public_back, and at or below 0 it is 0 with public_back2. In
        // between, alpha under 80 keeps public_back2 and 80 or more switches to public_back, so i
        // 100 with maxDistance 300 gives 85 and public_back. The share icon is the same in every
        // branch.
        int alapfa = i * 255 / maxDistance;

        if (i > 280)
        {
            back = R.drawable.public_back;
            shar = R.drawable.house_share;
            getView().setScollView(255, back, shar);

        } else if (i <= 0)
        {
            alapfa = 0;
            back = R.drawable.public_back2;
            shar = R.drawable.house_share;
            getView().setScollView(alapfa, back, shar);
        } else
        {
            if (alapfa >= 0 && alapfa < 80)
            {
                back = R.drawable.public_back2;
                shar = R.drawable.house_share;
                getView().setScollView(alapfa, back, shar);
            } else
            {
                back = R.drawable.public_back;
                shar = R.drawable.house_share;
                getView().setScollView(alapfa, back, shar);
            }
        }
    }

    @Override
    public void applyHouse(String houseId, final String isSkip)
    {
        // isSkip is not part of the request; it is only passed back unchanged to setPreviewData
        // along with the preview.
        getModel().previewApply(houseId)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        MobileHouseApplyResPreviewDto dto = (MobileHouseApplyResPreviewDto) value;
                        if (null != getView())
                        {
                            getView().setPreviewData(dto, isSkip);
                        }
                    }
                });
    }

    @Override
    public void queryLimit(String govId)
    {
        getModel().queryLimit(govId)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(@NonNull Object data)
                    {
                        MobileHouseResCheckLimitDto dto = (MobileHouseResCheckLimitDto) data;
                        // A passing limit check calls callServicePhone; otherwise only the fixed
                        // failure toast is shown.
                        if (dto.isPass())
                        {
                            getView().callServicePhone();
                        } else
                        {
                            getView().showToast("不符合要求！");
                        }
                    }
                });
    }

    private void setBaseInfo(MobileHouseResHouseInfoDto dto)
    {
        List<String> listTag = new ArrayList<>();
        // Tags arrive as one '|'-separated string. split takes a regex, so the bar is escaped, and
        // Java drops trailing empty pieces: "a|b|" gives [a, b], while "a||b" keeps an empty
        // middle tag. An empty or null tagList yields no tags.
        if (!TextUtils.isEmpty(dto.getTagList()))
        {
            String m = dto.getTagList();
            String[] temp = m.split("\\|");
            for (int l = 0; l < temp.length; l++)
            {
                listTag.add(temp[l]);
            }
        }

        VillageUtil baseUtil = new VillageUtil();
        // Rows are added in display order: rent mode, area, layout, floor, orientation, minimum
        // lease months and eligible talent. The talent row shows the no-limit text when noLimit is
        // true.
        List<BaseKeyValueEntity> listBaseInfo = new ArrayList<>();
        listBaseInfo.add(baseUtil.getDescItem("租赁方式: ", new HouseUtil().getRent(dto.getIsRentWhole(), dto.getIsRentCombine())));
        listBaseInfo.add(baseUtil.getDescItem("面积: ", PriceUtil.format(dto.getAcreage()) + "m²"));
        listBaseInfo.add(baseUtil.getDescItem("户型: ", dto.getBedroom() + "室" + dto.getParlour() + "厅" + dto.getToilet() + "卫"));
        listBaseInfo.add(baseUtil.getDescItem("楼层: ", dto.getFloor() + "楼"));
        listBaseInfo.add(new BaseKeyValueEntity("朝向: ", (new HouseDetailConversion().getOrientation(dto))));
        listBaseInfo.add(baseUtil.getDescItem("方式: ", dto.getRangeLease() + "个月起租"));
        listBaseInfo.add(new BaseKeyValueEntity("适用人才: ", dto.noLimit() ? "不限" : dto.getTalent()));
        getView().setBaseInfo(listTag, listBaseInfo, "预计入住时间:" + dto.getExpectCheckinDate());
    }

    /**
     * Returns "yes" only when IsRentCombine is "yes" and IsRentWhole is not "yes"; whole-only,
     * both, neither and null values all give "no".
     */
    private String isOnlyRentCombine(MobileHouseResHouseInfoDto detail)
    {
        String isOnlyParlour;
        if ("yes".equals(detail.getIsRentCombine()) && "yes".equals(detail.getIsRentWhole()))
        {
            isOnlyParlour = "no";
        } else
        {
            if ("yes".equals(detail.getIsRentWhole()))
            {
                isOnlyParlour = "no";
            } else if ("yes".equals(detail.getIsRentCombine()))
            {
                isOnlyParlour = "yes";
            } else
            {
                isOnlyParlour = "no";
            }
        }
        return isOnlyParlour;
    }

    private void setBaseImgInfo(MobileHouseResHouseInfoDto detail)
    {
        List<BaseInfoImEntity> only = new ArrayList<>();
        List<MobileHouseResHouseFacilitiesList> listPr = detail.getPrivateFacilities();
        for (MobileHouseResHouseFacilitiesList list : listPr)
        {
            BaseInfoImEntity info = new BaseInfoImEntity();
            info.setName(list.getName());
            info.setIconUrl(list.getIcon());
            info.setType(1);

        }
    }

    private void setVillageData(MobileHouseResHouseVillageDto village)
    {
        List<BaseKeyValueEntity> listPr = new ArrayList<>();
        VillageUtil listutil = new VillageUtil();
        // The name row also carries villageId. The greening and volumetric rates get a % suffix,
        // and the gas price is preformatted with its per-cubic-metre unit by getPrice.
        listPr.add(listutil.getDescItem("小区名称", village.getVillageName(), "", village.getVillageId()));
        // buildingType uses the literal String.replace, so every '|' becomes '/', turning "a|b"
        // into "a/b"; a null buildingType throws here.
        listPr.add(listutil.getDescItem("建筑类型", (village.getBuildingType()).replace("|", "/")));
        listPr.add(listutil.getDescItem("绿化率", village.getGreeningRate(), "%"));
        listPr.add(listutil.getDescItem("容积率", village.getVolumetricRate(), "%"));
        listPr.add(listutil.getDescItem("用电类型", village.getElectricityType()));
        listPr.add(listutil.getDescItem("用水类型", village.getWaterType()));
        listPr.add(listutil.getDescItem("燃气费用", listutil.getPrice(village.getGasPrice(), "元/m³")));
        getView().setVillageData(listPr);
    }

    private void setPeripheryData(MobileHouseResHouseInfoDto dto)
    {
        // Each nearby facility becomes "name    distance", joined by four spaces, in list order,
        // and a null matchings list throws. The map image URL is getFileAction with the house
        // thumb appended directly.
        List<MobileHouseResHouseViliageMatchingsListDto> list = dto.getMatchingsList();
        List<String> lists = new ArrayList<>();
        for (MobileHouseResHouseViliageMatchingsListDto list1 : list)
        {
            lists.add(list1.getName() + "    " + list1.getDistance());
        }
        getView().setPeripheryData(lists, BaseUrl.getFileAction()+dto.getThumb());
    }

    private void setCollectData(MobileHouseResHouseInfoDto dto)
    {

        // Only an exact "yes" or "no" updates the icon; any other value leaves the view's
        // collection state as it was.
        if ("yes".equals(dto.getIsCollection()))
        {
            getView().setIsCollect(com.valrorio.app.component.house.R.drawable.house_collection_on, "yes");

        } else if ("no".equals(dto.getIsCollection()))
        {
            getView().setIsCollect(com.valrorio.app.component.house.R.drawable.house_collection, "no");
        }
    }
}
