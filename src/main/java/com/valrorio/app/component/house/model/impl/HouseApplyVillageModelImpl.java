/*
 * Supplies the village list, one config dictionary entry and the area list for a house application
 * as RxJava Observables. The class declares no fields, so the three methods share no state of
 * their own. Each fills a new request DTO from its arguments and returns its own chain, so they
 * need no particular call order.
 */
package com.valrorio.app.component.house.model.impl;

import com.valrorio.app.component.house.entity.HouseApplyVillageEntity;
import com.valrorio.app.component.house.model.HouseApplyVillageModel;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MobileConfigReqInfoDto;
import com.valrorio.app.http.req.MobileHouseApplyReqAreaListDto;
import com.valrorio.app.http.req.MobileHouseReqVillageListDto;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto;
import com.valrorio.app.http.res.MobileHouseResVillageListDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Model for village and area lookups. Each call builds a request DTO, passes the reply through
 * valrorioData, then parses it with toArray or toObject. An exception in any map step reaches the
 * subscriber as onError.
 */
public class HouseApplyVillageModelImpl extends AbsModel implements HouseApplyVillageModel {


	@Override
	public Observable<List<HouseApplyVillageEntity>> getVillageInfo(String size, String start, String state) {
		// size, start and state are copied into the request as strings, with no parsing or range
		// checks.
		MobileHouseReqVillageListDto reqVillageListDto = new MobileHouseReqVillageListDto();
		reqVillageListDto.setSize(size);
		reqVillageListDto.setStart(start);
		reqVillageListDto.setState(state);
		return new Request().getMobileviliageList(reqVillageListDto).map(new Function<String, String>() {
			@Override
			public String apply(String result) throws Exception {
				return valrorioData(result);
			}
		}).map(new Function<String, List<MobileHouseResVillageListDto>>() {
			@Override
			public List<MobileHouseResVillageListDto> apply(String res) throws Exception {
				return toArray(res, MobileHouseResVillageListDto.class);
			}
		}).map(new Function<List<MobileHouseResVillageListDto>, List<HouseApplyVillageEntity>>() {
			@Override
			public List<HouseApplyVillageEntity> apply(List<MobileHouseResVillageListDto> dtoList) throws Exception {
				// Copies six fields from each village DTO into a HouseApplyVillageEntity: address,
				// selectable house count, house count, name, state and village id. Any other field
				// in the reply is dropped.
				return tranArray(dtoList, new Function1<MobileHouseResVillageListDto, HouseApplyVillageEntity>() {
					@Override
					public HouseApplyVillageEntity invoke(MobileHouseResVillageListDto villageDto) {
						HouseApplyVillageEntity entity = new HouseApplyVillageEntity();
						entity.setAddress(villageDto.getAddress());
						entity.setHouseCanSelectCount(villageDto.getHouseCanSelectCount());
						entity.setHouseCount(villageDto.getHouseCount());
						entity.setName(villageDto.getName());
						entity.setState(villageDto.getState());
						entity.setVillageId(villageDto.getVillageId());
						return entity;
					}
				});
			}
		});
	}

	@Override
	public Observable<CommonConfigResDictListDto> iscanApplyNoRoomArea(String type, String value) {
		// Looks up one config dictionary entry by both type and value, and parses the reply as a
		// single CommonConfigResDictListDto.
		MobileConfigReqInfoDto infoDto = new MobileConfigReqInfoDto();
		infoDto.setType(type);
		infoDto.setValue(value);
		return new Request().getMobileConfigDictInfo(infoDto).map(new Function<String, String>() {
			@Override
			public String apply(String result) throws Exception {
				return valrorioData(result);
			}
		}).map(new Function<String, CommonConfigResDictListDto>() {
			@Override
			public CommonConfigResDictListDto apply(String res) throws Exception {
				return toObject(res, CommonConfigResDictListDto.class);
			}
		});
	}

	@Override
	public Observable<List<MobileHouseApplyResAreaListDto>> getAreaList(String applyType, String talentType, String talentLevel, String isJoin) {
		MobileHouseApplyReqAreaListDto areaListDto = new MobileHouseApplyReqAreaListDto();
		// applyType is sent in the applyTypeValue field. Unlike getVillageInfo, the parsed area
		// DTOs are returned as they are, without conversion into entities.
		areaListDto.setApplyTypeValue(applyType);
		areaListDto.setTalentType(talentType);
		areaListDto.setTalentLevel(talentLevel);
		areaListDto.setIsJoin(isJoin);
		return new Request().getMobileHouseApplyAreaList(areaListDto).map(new Function<String, String>() {
			@Override
			public String apply(String result) throws Exception {
				return valrorioData(result);
			}
		}).map(new Function<String, List<MobileHouseApplyResAreaListDto>>() {
			@Override
			public List<MobileHouseApplyResAreaListDto> apply(String res) throws Exception {
				return toArray(res, MobileHouseApplyResAreaListDto.class);
			}
		});
	}

}
