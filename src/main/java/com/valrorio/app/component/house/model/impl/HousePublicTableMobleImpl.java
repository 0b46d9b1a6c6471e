/*
 * Fetches publicity listings, publicity details and two kinds of payment logs. Three methods page
 * through listings and convert each server item into a HousePublicTableEntity row.
 * getPublicTableDetails, getSubsidiesRecord and getAllowanceRecord instead hand the parsed server
 * DTO lists straight to the caller. Every call builds its own request DTO and its own Request, and
 * the class holds no fields, so calls are independent and may run in any order. The three listing
 * methods differ in endpoint, in which search field they fill and in how many fields each row
 * receives.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileHouseApplyPublicityReqListDto;
import com.valrorio.app.http.req.MobileHousePublicityReqDetailDto;
import com.valrorio.app.http.req.MobileMatterReqLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.req.MobileMatterReqPublicityListDto;
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyPublicityLogListDto;
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationPublicityListDto;
import com.valrorio.app.http.res.MobileHouseApplyPublicityResListDto;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePublicityLogListDto;
import com.valrorio.app.http.res.MobileMatterResPublicityListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPublicityLogListDto;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPublicityListDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Every method here runs the same chain: a Request call, then valrorioData, then toArray. The three
 * list methods then copy each item into a HousePublicTableEntity through tranArray, so all three
 * return the same row type.
 */
public class HousePublicTableMobleImpl extends AbsModel implements HousePublicTableModel {

    @Override
    public Observable<List<HousePublicTableEntity>> getPublicTitle(String size, String start, String title) {
        // This listing takes size and start already as strings and passes them through
        // unconverted, unlike the int-based listing methods below. The title argument is sent in
        // the name field.
        MobileHouseApplyPublicityReqListDto dto = new MobileHouseApplyPublicityReqListDto();
        dto.setName(title);
        dto.setSize(size);
        dto.setStart(start);
        // valrorioData must come before toArray, because toArray parses its output and not the raw
        // response.
        return new Request().getPublicityList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileHouseApplyPublicityResListDto>>() {
                    @Override
                    public List<MobileHouseApplyPublicityResListDto> apply(String s) throws Exception {
                        return toArray(s, MobileHouseApplyPublicityResListDto.class);
                    }
                })
                .map(new Function<List<MobileHouseApplyPublicityResListDto>, List<HousePublicTableEntity>>() {
                    @Override
                    public List<HousePublicTableEntity> apply(List<MobileHouseApplyPublicityResListDto> listDto) throws Exception {
                        // tranArray is handed a Kotlin Function1 that maps one server DTO to one
                        // row, which is why an anonymous Function1 appears here inside an RxJava
                        // Function.
                        return tranArray(listDto, new Function1<MobileHouseApplyPublicityResListDto, HousePublicTableEntity>() {
                            @Override
                            public HousePublicTableEntity invoke(MobileHouseApplyPublicityResListDto dto) {
                                HousePublicTableEntity entity = new HousePublicTableEntity();
                                // Only publicityId and title are copied. Author, content, times
                                // and sort are never set on rows from this listing, so they keep
                                // whatever defaults HousePublicTableEntity gives them.
                                entity.setPublicityId(dto.getPublicityId());
                                entity.setTitle(dto.getTitle());
                                return entity;
                            }
                        });
                    }
                });


    }

    @Override
    public Observable<List<MobileHousePublicityResDetailDto>> getPublicTableDetails(String id) {
        MobileHousePublicityReqDetailDto dto = new MobileHousePublicityReqDetailDto();
        dto.setPublicityId(id);
        // Nothing is cached, so asking twice for the same id makes two requests.
        return new Request().getPublicityDetail(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileHousePublicityResDetailDto>>() {
                    @Override
                    public List<MobileHousePublicityResDetailDto> apply(String s) throws Exception {
                        return toArray(s, MobileHousePublicityResDetailDto.class);
                    }
                });
    }

    @Override
    public Observable<List<HousePublicTableEntity>> getTalentPublicTable(int size, final int start, String title) {
        MobileMatterReqTalentIdentificationPublicityListDto dto = new MobileMatterReqTalentIdentificationPublicityListDto();
        // The title argument is sent as searchKey here. The int paging values become strings, so
        // size 15 and start 30 are sent as "15" and "30".
        dto.setSearchKey(title);
        dto.setSize(size + "");
        dto.setStart(start + "");

        // The talent-identification endpoint is separate from the general matter publicity
        // endpoint used by getPublicTable.
        return new Request().getMobileMatterTalentIdentificationPublicityList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileMatterResTalentIdentificationPublicityListDto>>() {
                    @Override
                    public List<MobileMatterResTalentIdentificationPublicityListDto> apply(String s) throws Exception {
                        return toArray(s, MobileMatterResTalentIdentificationPublicityListDto.class);
                    }
                })
                .map(new Function<List<MobileMatterResTalentIdentificationPublicityListDto>, List<HousePublicTableEntity>>() {
                    @Override
                    public List<HousePublicTableEntity> apply(List<MobileMatterResTalentIdentificationPublicityListDto> dtoList) throws Exception {
                        return tranArray(dtoList, new Function1<MobileMatterResTalentIdentificationPublicityListDto, HousePublicTableEntity>() {
                            @Override
                            public HousePublicTableEntity invoke(MobileMatterResTalentIdentificationPublicityListDto dto) {
                                // This mapping copies the most fields of the three listings:
                                // title, id, author, content, the publicity begin and end times,
                                // release time and sort.
                                HousePublicTableEntity entity = new HousePublicTableEntity();
                                entity.setTitle(dto.getTitle());
                                entity.setPublicityId(dto.getPublicityId());
                                entity.setAuthor(dto.getAuthor());
                                entity.setContent(dto.getContent());
                                entity.setPublicityBeginTime(dto.getPublicityBeginTime());
                                entity.setPublicityEndTime(dto.getPublicityEndTime());
                                entity.setReleaseTime(dto.getReleaseTime());
                                entity.setSort(dto.getSort());
                                return entity;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<HousePublicTableEntity>> getPublicTable(int size, final int start, String searchKey,String matterType) {
        MobileMatterReqPublicityListDto dto = new MobileMatterReqPublicityListDto();
        // matterType and searchKey are passed through unchanged, and size and start get the same
        // int-to-string conversion as in getTalentPublicTable. Unlike that listing, this one also
        // sends a matter type.
        dto.setMatterType(matterType);
        dto.setSearchKey(searchKey);
        dto.setSize(size + "");
        dto.setStart(start + "");
        return new Request().getMobileMatterPublicityList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileMatterResPublicityListDto>>() {
                    @Override
                    public List<MobileMatterResPublicityListDto> apply(String s) throws Exception {
                        return toArray(s, MobileMatterResPublicityListDto.class);
                    }
                })
                .map(new Function<List<MobileMatterResPublicityListDto>, List<HousePublicTableEntity>>() {
                    @Override
                    public List<HousePublicTableEntity> apply(List<MobileMatterResPublicityListDto> dtoList) throws Exception {
                        return tranArray(dtoList, new Function1<MobileMatterResPublicityListDto, HousePublicTableEntity>() {
                            @Override
                            public HousePublicTableEntity invoke(MobileMatterResPublicityListDto dto) {
                                // Only title, publicityId and content are copied. Author, times
                                // and sort are left unset on these rows.
                                HousePublicTableEntity entity = new HousePublicTableEntity();
                                entity.setTitle(dto.getTitle());
                                entity.setPublicityId(dto.getPublicityId());
                                entity.setContent(dto.getContent());
                                return entity;
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<List<MobileMatterResRentalSubsidyPublicityLogListDto>> getSubsidiesRecord(String id) {
        MobileMatterReqRentalSubsidyPublicityLogListDto dto = new MobileMatterReqRentalSubsidyPublicityLogListDto();
        // Log requests carry only the publicity id, with no size or start, so these methods do not
        // page the way the listings do.
        dto.setPublicityId(id);
        return new Request().getMobileMatterPublicityRentalSubsidyPublicityLogList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileMatterResRentalSubsidyPublicityLogListDto>>() {
                    @Override
                    public List<MobileMatterResRentalSubsidyPublicityLogListDto> apply(String s) throws Exception {
                        // The parsed MobileMatterResRentalSubsidyPublicityLogListDto list is
                        // emitted as is, so callers read its fields directly.
                        return toArray(s,MobileMatterResRentalSubsidyPublicityLogListDto.class);
                    }
                });
    }

    @Override
    public Observable<List<MobileMatterResLifeAllowancePublicityLogListDto>> getAllowanceRecord(String id) {
        // Same chain as getSubsidiesRecord, but against the life-allowance log endpoint and with
        // its own DTO class; the two result types are not interchangeable.
        MobileMatterReqLifeAllowancePublicityLogListDto dto = new MobileMatterReqLifeAllowancePublicityLogListDto();
        dto.setPublicityId(id);
        return new Request().getMobileMatterPublicityLifeAllowancePublicityLogList(dto)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        return valrorioData(s);
                    }
                })
                .map(new Function<String, List<MobileMatterResLifeAllowancePublicityLogListDto>>() {
                    @Override
                    public List<MobileMatterResLifeAllowancePublicityLogListDto> apply(String s) throws Exception {
                        return toArray(s,MobileMatterResLifeAllowancePublicityLogListDto.class);
                    }
                });
    }
}
