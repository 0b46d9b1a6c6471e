/*
 * Drives a residential village detail screen. getVillageInfo makes one request and fans the
 * response out to the view in a fixed order: favourite state, banner pages, title, description,
 * base info, surroundings and finally map coordinates. Separate requests load the village's rental
 * list and a rotating set of nearby houses, whose offset is kept in the start field across calls.
 * Favourites are toggled with a "yes"/"no" flag that setCollectData and the add/remove callbacks
 * keep consistent. Two methods are pure UI logic: the expand/collapse label swap and the
 * scroll-based title bar opacity and icons.
 */
package com.valrorio.app.component.house.contract.impl;

import android.text.TextUtils;

import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.utils.BannerItem;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseVillageContract;
import com.valrorio.app.component.house.model.HouseVillageModel;
import com.valrorio.app.component.house.model.conversion.VillageDetailConversion;
import com.valrorio.app.component.house.model.impl.HouseVillageModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileHouseReqHouseVillageInfoDto;
import com.valrorio.app.http.req.MobileHouseReqNearbyHouseListDto;
import com.valrorio.app.http.req.MobileMemberReqHouseVillageAddDto;
import com.valrorio.app.http.req.MobileMemberReqHouseVillageRemoveDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseViliageMediaListDto;
import com.valrorio.app.http.res.MobileHouseResHouseVillageInfoDto;
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto;

import java.util.ArrayList;
import java.util.List;

public class HouseVillageImpl extends AbsPresenter<HouseVillageContract.View, HouseVillageModel> implements HouseVillageContract.Presener {


    public HouseVillageImpl(HouseVillageContract.View view) {
        super(view);
    }

    @Override
    protected HouseVillageModel createModel() {
        return new HouseVillageModelImpl();
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * 获取小区信息
     */
    @Override
    public void getVillageInfo(String villageId) {
        MobileHouseReqHouseVillageInfoDto dto = new MobileHouseReqHouseVillageInfoDto();
        dto.setVillageId(villageId);
        // The response goes through transMain before it reaches the observer.
        getModel().getVillageInfo(dto).compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileHouseResHouseVillageInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto) {

                        // Coordinates are set last, so if parsing them fails, every other part of
                        // the screen has already been populated.
                        setCollectData(mobileHouseResHouseVillageInfoDto);

                        setBanner(mobileHouseResHouseVillageInfoDto);

                        setTitleName(mobileHouseResHouseVillageInfoDto);

                        setDetailDes(mobileHouseResHouseVillageInfoDto);

                        getView().setVillageData(new VillageDetailConversion().getBaseVillageInfoData(mobileHouseResHouseVillageInfoDto));

                        setPeripheryData(mobileHouseResHouseVillageInfoDto);//设置周边配置

                        try {
                            // Parsing an empty or malformed value throws NumberFormatException,
                            // and a null throws NullPointerException. Both are caught here, so the
                            // map position is simply not set.
                            getView().setCoordinate(Double.parseDouble(mobileHouseResHouseVillageInfoDto.getLat()),Double.parseDouble(mobileHouseResHouseVillageInfoDto.getLng()));//设置经纬度
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Joins province, city, county and village names with no separator, skipping any that are null
     * or empty. For example, only a city and a village name give those two run together, and all
     * empty gives "".
     */
    private String getAddress(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mobileHouseResHouseVillageInfoDto.getProName())) {
            builder.append(mobileHouseResHouseVillageInfoDto.getProName());
        }
        if (!TextUtils.isEmpty(mobileHouseResHouseVillageInfoDto.getCityName())) {
            builder.append(mobileHouseResHouseVillageInfoDto.getCityName());
        }
        if (!TextUtils.isEmpty(mobileHouseResHouseVillageInfoDto.getCountyName())) {
            builder.append(mobileHouseResHouseVillageInfoDto.getCountyName());
        }
        if (!TextUtils.isEmpty(mobileHouseResHouseVillageInfoDto.getVillageName())) {
            builder.append(mobileHouseResHouseVillageInfoDto.getVillageName());
        }
        return builder.toString();
    }

    /**
     * 获取小区出租房源
     */
    @Override
    public void getVillageHouseList(int start, int size, String villageId) {
        // The model takes the village id first and then start and size, which is a different order
        // from this method's parameters.
        getModel().getVillageHouselList(villageId, start, size).compose(RxSchedulerHelper.transMain()).subscribe(
                new HttpObserver<MobileHouseResViliageHouseListDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileHouseResViliageHouseListDto mobileHouseResViliageHouseListDto) {

                        // The total count goes along with the converted page, so the view has the
                        // overall size as well as the current rows.
                        getView().setRentData(new VillageDetailConversion().getVillageHosueList(mobileHouseResViliageHouseListDto),
                                mobileHouseResViliageHouseListDto.getCount());
                    }
                }
        );
    }

    /**
     * Paging cursor for getNearbyHouseList: each call asks for 4 items starting at start, and the
     * field persists between calls.
     */
    private int size = 4;
    private int start = 0;

    /**
     * 获取附近出租房源
     */
    @Override
    public void getNearbyHouseList() {
        MobileHouseReqNearbyHouseListDto dto = new MobileHouseReqNearbyHouseListDto();
        // The request DTO carries paging values as strings, so the ints are turned into text here.
        dto.setSize(size + "");
        dto.setStart(start + "");
            getModel().getNearbyHouseList(dto).compose(RxSchedulerHelper.transMain())
                    .subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
                        @Override
                        public void onNext(List<MobileHouseResHouseListDto> mobileHouseResHouseListDtos) {

                            getView().setNeayByData(new VillageDetailConversion().getNearByHouseList(mobileHouseResHouseListDtos));
                            // A full page moves the cursor forward, and a short page wraps it back
                            // to 0. For example, replies of 4, 4 and then 2 items send starts 0, 4
                            // and 8, after which the next request starts again at 0.
                            if (mobileHouseResHouseListDtos.size() >= size) {
                                start += mobileHouseResHouseListDtos.size();
                            } else {
                                start = 0;
                            }

                        }
                    });

    }

    /**
     * 点击小区信息更多展开
     */
    @Override
    public void clickMoreVillageInfo(String text) {
        // text is the label currently shown. "展开" expands: the label becomes "收起" with the take-up
        // icon. Any other value collapses, including null because the equals call is made on the
        // literal. The starting values are always replaced by one of the two branches.
        boolean isShow = true;
        String showTextDes = "";
        int showImg = R.drawable.house_takeup;
        if ("展开".equals(text)) {
            showTextDes = "收起";
            isShow = true;
            showImg = R.drawable.house_takeup;
        } else {
            showTextDes = "展开";
            isShow = false;
            showImg = R.drawable.house_takedown;
        }

        getView().setMoreVillageInfo(isShow, showTextDes, showImg);

    }

    /**
     * 滚轮滚动改变title背景和图标
     */
    @Override
    public void sroll(int y, int skollViewHeigh) {
        // Integer arithmetic, so the height must be nonzero or this throws ArithmeticException.
        // For example, y = 100 with height 400 gives 25500 / 400 = 63, which is under 80 and
        // selects the second icon set. y = 200 gives 127, which selects the normal icons.
        int alph = 255 * y / skollViewHeigh;

        int arrow = R.drawable.public_back;
        int collect = R.drawable.house_collection;

        // Past 280 the bar is fully opaque whatever the height. At y ≤ 0 it is transparent with
        // the second icon set. Opacity 0–79 also uses the second icons, and everything else uses
        // the normal icons.
        if (y > 280) {
            alph = 255;

            arrow = R.drawable.public_back;
            collect = R.drawable.house_collection;

        } else if (y <= 0) {
            alph = 0;

            arrow = R.drawable.public_back2;
            collect = R.drawable.house_collection2;

        } else if (alph >= 0 && alph < 80) {

            arrow = R.drawable.public_back2;
            collect = R.drawable.house_collection2;
        } else {
            arrow = R.drawable.public_back;
            collect = R.drawable.house_collection;
        }
        getView().setScollView(alph, arrow, collect);
    }


    @Override
    public void getCollectResults(String villageId, String isCollect) {
        // isCollect is the current state, so "yes" removes the favourite and "no" adds it. Any
        // other value, or null, sends no request.
        if ("yes".equals(isCollect)) {
            removeCollect(villageId);
        } else if ("no".equals(isCollect)) {
            addCollect(villageId);
        }
    }


    /**
     * 删除收藏接口
     */
    private void removeCollect(String villageId) {
        MobileMemberReqHouseVillageRemoveDto dto = new MobileMemberReqHouseVillageRemoveDto();
        dto.setHouseViliageId(villageId);
        getModel().removeVillageCollect(dto).compose(RxSchedulerHelper.transMain()).subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(String s) {
                // After removal, the view gets the outline icon and the "no" flag that
                // setCollectData also uses, so the next toggle adds the favourite.
                getView().setCollectResults(R.drawable.house_collection2, "no");
            }
        });
    }

    /**
     * 增加收藏接口
     */
    private void addCollect(String villageId) {
        MobileMemberReqHouseVillageAddDto dto = new MobileMemberReqHouseVillageAddDto();
        dto.setHouseViliageId(villageId);
        getModel().addVillageCollect(dto).compose(RxSchedulerHelper.transMain()).subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(String s) {
                // After adding, the flag becomes "yes", so the next toggle removes the favourite.
                getView().setCollectResults(R.drawable.house_collection_on, "yes");
            }
        });
    }


    /**
     * 设置banner
     */
    private void setBanner(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto) {

        List<BannerItem> banners = new ArrayList<>(2);

        List<BannerDesEntity> setBottomType = new ArrayList<>(2);

        // With no media, one banner is built from the images field and the page-range list stays
        // empty. Otherwise there is one banner per media item, plus ranges grouped by type.
        if (null == mobileHouseResHouseVillageInfoDto.getMediaList() || mobileHouseResHouseVillageInfoDto.getMediaList().isEmpty()) {
            BannerItem item = new BannerItem();
            item.url = BaseUrl.getFileAction() + mobileHouseResHouseVillageInfoDto.getImages();
            banners.add(item);
        } else {
            banners = getBannerUrl(mobileHouseResHouseVillageInfoDto.getMediaList());
            setBottomType = getBannerInfos(mobileHouseResHouseVillageInfoDto.getMediaList());
        }

        getView().setBanner(banners,setBottomType);

    }

    /**
     * Keeps the media order and prefixes each thumbnail path with the file action base. The list
     * must not be null, because the loop reads it directly.
     */
    public static List<BannerItem> getBannerUrl(List<MobileHouseResHouseViliageMediaListDto> mobileHouseResHouseViliageMediaListDtos) {
        List<BannerItem> banners = new ArrayList<>();

        for (MobileHouseResHouseViliageMediaListDto dto : mobileHouseResHouseViliageMediaListDtos) {
            BannerItem item = new BannerItem();
            item.url = BaseUrl.getFileAction() + dto.getThumb();
            banners.add(item);
        }
        return banners;
    }

    /**
     * Groups consecutive media items of the same type into 1-based inclusive page ranges. For
     * example, types A, A, B become A 1–2 and B 3–3: the start is set at i = 0, the range is
     * closed at i = 2 when the type changes, and the last item closes B. Types A, B, A give three
     * ranges, and an empty list gives an empty result.
     */
    public static List<BannerDesEntity> getBannerInfos(List<MobileHouseResHouseViliageMediaListDto> mobileHouseResHouseViliageMediaListDtos) {
        List<BannerDesEntity> bannerDesEntities = new ArrayList<>();
        String typeTemp = "";//实际为type的值
        BannerDesEntity bannerDesEntity = new BannerDesEntity();
        for (int i = 0; i < mobileHouseResHouseViliageMediaListDtos.size(); i++) {
            MobileHouseResHouseViliageMediaListDto housePropertyType = mobileHouseResHouseViliageMediaListDtos.get(i);
            if (TextUtils.isEmpty(typeTemp)) {
                typeTemp = housePropertyType.getType();
                bannerDesEntity.setPageNumStart(i + 1);
                bannerDesEntity.setName(housePropertyType.getType());
            } else {
                if (!typeTemp.equals(housePropertyType.getType())) {//不同
                    // i is both the 0-based index of the new type's first item and the 1-based
                    // page number of the previous item, so it closes the old range exactly.
                    bannerDesEntity.setPageNumEnd(i);
                    bannerDesEntities.add(bannerDesEntity);
                    typeTemp = housePropertyType.getType();
                    bannerDesEntity = new BannerDesEntity();
                    bannerDesEntity.setName(housePropertyType.getType());
                    bannerDesEntity.setPageNumStart(i + 1);
                }
            }
            // The final item closes the range that is still open, since no later change of type
            // would add it.
            if (i == mobileHouseResHouseViliageMediaListDtos.size() - 1) {
                bannerDesEntity.setPageNumEnd(mobileHouseResHouseViliageMediaListDtos.size());
                bannerDesEntities.add(bannerDesEntity);
            }
        }
        return bannerDesEntities;
    }


    /**
     * 设置小区名称
     */
    private void setTitleName(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto) {
        // Uses Java string concatenation, so a null city or address shows up as the text "null" in
        // the subtitle.
        getView().setTitleName(mobileHouseResHouseVillageInfoDto.getVillageName(), mobileHouseResHouseVillageInfoDto.getCityName() + "  " + mobileHouseResHouseVillageInfoDto.getAddress());
    }


    /**
     * 设置小区描述
     */
    private void setDetailDes(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto) {
        // The peripheral-life part comes first, and a newline follows each part, so the two
        // sections sit on separate lines. When both are empty, "" is sent.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty((mobileHouseResHouseVillageInfoDto.getPeripheralLife()))) {
            buffer.append("周边生活：");
            buffer.append(mobileHouseResHouseVillageInfoDto.getPeripheralLife());
            buffer.append("\n");
        }

        if (!TextUtils.isEmpty(mobileHouseResHouseVillageInfoDto.getPublicTransportation())) {
            buffer.append("公共交通：");
            buffer.append(mobileHouseResHouseVillageInfoDto.getPublicTransportation());
            buffer.append("\n");
        }

        // Each part that is present ends with "\n", so the text sent to the view keeps a trailing
        // newline.
        if (!TextUtils.isEmpty(buffer.toString())) {
            getView().setDetailDes(buffer.toString());
        } else {
            getView().setDetailDes("");
        }
    }

    /**
     * 设置周边配套
     */
    private void setPeripheryData(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto){
        // Always two entries, life first and then transportation. Unlike setDetailDes, null or
        // empty values are passed through without any filtering.
        List<String> list = new ArrayList<>();
        list.add(mobileHouseResHouseVillageInfoDto.getPeripheralLife());
        list.add(mobileHouseResHouseVillageInfoDto.getPublicTransportation());
        getView().setPeripheryData(list, BaseUrl.getFileAction()+mobileHouseResHouseVillageInfoDto.getThumb());
    }

    /**
     * 设置收藏状态
     */
    private void setCollectData(MobileHouseResHouseVillageInfoDto mobileHouseResHouseVillageInfoDto){
        // Only "yes" and "no" change the view, using the same icon and flag pairs as addCollect
        // and removeCollect. Any other value leaves the favourite display as it was.
        if ("yes".equals(mobileHouseResHouseVillageInfoDto.getIsCollection())){
            getView().setCollectResults(R.drawable.house_collection_on,"yes");
        }else if ("no".equals(mobileHouseResHouseVillageInfoDto.getIsCollection())){
            getView().setCollectResults(R.drawable.house_collection2,"no");
        }
    }

}
