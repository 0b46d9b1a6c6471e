/*
 * Loads the region, education, title, apply-type and date-slot lists by asking the local model
 * first and falling back to the network model when the local result is empty; apply types always
 * go to the network. Each method chains the two sources with flatMap, so the fallback runs only
 * after the local source emits, and nothing follows if it emits nothing. Date-slot data arrives as
 * a DTO, and setMakingRoomData turns it into a three-level MakingRoomEntity tree of months, days
 * and time slots through setMonth, setDay and setDetails.
 */
package com.valrorio.app.component.common.dialog.module;

import com.valrorio.app.component.common.dialog.wheel.Region;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;
import com.valrorio.app.http.res.DateConfig;
import com.valrorio.app.http.res.MobileHouseExpectDeliverResListDto;
import com.valrorio.app.http.res.TimeConfig;
import com.valrorio.app.model.RegionModelImplLocal;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取省市区（街道）等数据：
 *  先获取本地定义的数据，如果数据为空，再请求网络数据（申请类型总是请求网络数据）
 */

public class RegionPresenterImpl implements RegionPresenter {


    @Override
    public Observable<List<Region>> getRegion() {

        return new RegionModelImplLocal().getRegion()
                .flatMap(new Function<List<Region>, ObservableSource<List<Region>>>() {
                    @Override
                    public ObservableSource<List<Region>> apply(List<Region> regions) throws Exception {

                        // Only an empty local list triggers the network request; a non-empty one
                        // is emitted again unchanged.
                        if (regions.isEmpty()) {

                            return new RegionModelImpl().getRegion();

                        }

                        return Observable.just(regions);

                    }

                });
    }

    @Override
    public Observable<List<EducationEntity>> getEducation() {
        // The same key string goes to both models; getTitle works the same way with its own key.
        return new RegionModelImplLocal().getEducation("applyEducation")
                .flatMap(new Function<List<EducationEntity>, ObservableSource<List<EducationEntity>>>() {
                    @Override
                    public ObservableSource<List<EducationEntity>> apply(List<EducationEntity> entities) throws Exception {
                        if(entities.isEmpty()){
                            return new RegionModelImpl().getEducation("applyEducation");
                        }
                        return Observable.just(entities);
                    }
                });
    }

    @Override
    public Observable<List<EducationEntity>> getTitle() {
        return new RegionModelImplLocal().getTitle("talentJobTitle")
                .flatMap(new Function<List<EducationEntity>, ObservableSource<List<EducationEntity>>>() {
                    @Override
                    public ObservableSource<List<EducationEntity>> apply(List<EducationEntity> entities) throws Exception {
                        if(entities.isEmpty()){
                            return new RegionModelImpl().getTitle("talentJobTitle");
                        }
                        return Observable.just(entities);
                    }
                });
    }

    @Override
    public Observable<List<EducationEntity>> getApplyType() {
       return new RegionModelImplLocal().getApplyType("lifeAllowanceApplyType")
               .flatMap(new Function<List<EducationEntity>, ObservableSource<List<EducationEntity>>>() {
                   @Override
                   public ObservableSource<List<EducationEntity>> apply(List<EducationEntity> entities) throws Exception {
                       // The local result is ignored: the local call still has to emit before this
                       // network request is made, but its list never reaches the caller.
                       return new RegionModelImpl().getApplyType("lifeAllowanceApplyType");
                   }
               });
    }

    @Override
    public Observable<List<MakingRoomEntity>> getMakingRoom(final String applyId) {

        // applyId is final so that both the local call and the network call inside the callback
        // use the same value.
        return new RegionModelImplLocal().getMakingRoom(applyId)
                .flatMap(new Function<MobileHouseExpectDeliverResListDto, ObservableSource<List<MakingRoomEntity>>>() {
                    @Override
                    public ObservableSource<List<MakingRoomEntity>> apply(final MobileHouseExpectDeliverResListDto dto) throws Exception {
                        // Local data is used only when it has at least one date config; a null or
                        // empty list falls back to the network for the same applyId.
                        if (dto.getDateConfigList()!=null&&!dto.getDateConfigList().isEmpty()){
                            return Observable.just(setMakingRoomData(dto));
                        }
                        return new RegionModelImpl().getMakingRoom(applyId)
                                .flatMap(new Function<MobileHouseExpectDeliverResListDto, ObservableSource<List<MakingRoomEntity>>>() {
                                    @Override
                                    public ObservableSource<List<MakingRoomEntity>> apply(MobileHouseExpectDeliverResListDto dto) throws Exception {
                                        // The network result goes straight to setMakingRoomData.
                                        // That method gives an empty list when getDateConfigList
                                        // is null.
                                        return Observable.just(setMakingRoomData(dto));
                                    }
                                });

                    }
                });
    }

    /**
     * Handles only one or two top-level configs: with one, its months are mapped; with two, the
     * first config's months come before the second's. Zero configs, or three and more, give an
     * empty list.
     */
    private List<MakingRoomEntity> setMakingRoomData(MobileHouseExpectDeliverResListDto dto) {
        List<MakingRoomEntity> result = new ArrayList<>();
        if (dto.getDateConfigList() == null) {
            return result;
        }
        if (!dto.getDateConfigList().isEmpty() && dto.getDateConfigList().size() == 1) {
            result = setMonth(dto.getDateConfigList().get(0).getDateConfigList());
        } else if (!dto.getDateConfigList().isEmpty() && dto.getDateConfigList().size() == 2) {
            result = setMonth(dto.getDateConfigList().get(0).getDateConfigList(), dto.getDateConfigList().get(1).getDateConfigList());
        }
        return result;
    }

    /**
     * Keeps only entries whose level is "MONTH", copying unit, name and level and nesting their
     * children through setDay; other levels at this depth are dropped. The list must not be null,
     * because isEmpty is called on it directly.
     */
    private List<MakingRoomEntity> setMonth(List<DateConfig> list) {
        List<MakingRoomEntity> result = new ArrayList<>();

        if (!list.isEmpty()) {
            for (DateConfig date : list) {
                if ("MONTH".equals(date.getLevel())) {
                    MakingRoomEntity entity = new MakingRoomEntity();
                    entity.setUnit(date.getUnit());
                    entity.setName(date.getName());
                    entity.setLevel(date.getLevel());
                    entity.setDateConfigList(setDay(date.getDateConfigList()));
                    result.add(entity);

                }
            }
        }

        return result;

    }

    /**
     * Gives the first list's months followed by the second's, each mapped as in the one-list
     * version, so two configs with two months each give four entries in that order.
     */
    private List<MakingRoomEntity> setMonth(List<DateConfig> list, List<DateConfig> list2) {
        List<MakingRoomEntity> result = new ArrayList<>();
        result.addAll(setMonth(list));
        if (!list2.isEmpty()) {
            for (DateConfig date : list2) {
                if ("MONTH".equals(date.getLevel())) {
                    MakingRoomEntity entity = new MakingRoomEntity();
                    entity.setUnit(date.getUnit());
                    entity.setName(date.getName());
                    entity.setLevel(date.getLevel());
                    entity.setDateConfigList(setDay(date.getDateConfigList()));
                    result.add(entity);
                }
            }
        }

        return result;
    }

    /**
     * Applies the same filtering one level down with "DAY"; each day's children come from its time
     * configs rather than from nested date configs.
     */
    private List<MakingRoomEntity> setDay(List<DateConfig> list) {
        List<MakingRoomEntity> result = new ArrayList<>();
        if (!list.isEmpty()) {
            for (DateConfig date : list) {
                if ("DAY".equals(date.getLevel())) {
                    MakingRoomEntity entity = new MakingRoomEntity();
                    entity.setUnit(date.getUnit());
                    entity.setName(date.getName());
                    entity.setLevel(date.getLevel());
                    entity.setDateConfigList(setDetails(date.getTimeConfigList()));
                    result.add(entity);

                }
            }
        }
        return result;
    }

    /**
     * Every time config becomes a leaf, with no level filter. A slot from 09:00 to 10:00 with a
     * remainder count of 5 gets the name "09:00-10:00" and a unit label built around the count 5,
     * and it keeps its time config id.
     */
    private List<MakingRoomEntity> setDetails(List<TimeConfig> list) {
        List<MakingRoomEntity> result = new ArrayList<>();
        if (!list.isEmpty()) {
            for (TimeConfig time : list) {
                MakingRoomEntity entity = new MakingRoomEntity();
                entity.setUnit("剩余" + time.getRemainderCount() + "人");
                entity.setName(time.getStartTime() + "-" + time.getEndTime());
                entity.setTimeConfigId(time.getTimeConfigId());
                result.add(entity);
            }

        }
        return result;
    }

}
