/*
 * Loads the pick lists and single values used by a house application form, each as an RxJava
 * Observable built on one Request call or on another model. Each chain built here runs the raw
 * String reply through valrorioData, then parses it with toArray or toObject. Pick-list chains
 * then turn each DTO into a DictEntits holding value, label and a pinyin key taken from the
 * label's first character, and sort the list in place by that key through sortKey. The other
 * methods return parsed DTOs or a single field, and two of them delegate to other models.
 */
package com.valrorio.app.component.house.model.impl;

import android.text.TextUtils;

import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.req.MatterConfigReqDictInfoDto;
import com.valrorio.app.http.req.MatterConfigReqDictListDto;
import com.valrorio.app.http.req.MatterConfigReqDictTreeDto;
import com.valrorio.app.http.req.MobileHouseApplyCheckReqCheckSpouseDto;
import com.valrorio.app.http.req.MobileMemberTalentReqDownloadCertificateDto;
import com.valrorio.app.http.req.OrgReqUnitListDto;
import com.valrorio.app.http.res.ConfigResDictListDto;
import com.valrorio.app.http.res.MatterConfigResDictInfoDto;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MatterConfigResDictTreeDto;
import com.valrorio.app.http.res.MobileHouseApplyCheckResCheckSpouseDto;
import com.valrorio.app.http.res.MobileMemberTalentResDownloadCertificateDto;
import com.valrorio.app.http.res.OrgResUnitListDto;
import com.valrorio.app.model.impl.DictModelImplNet;
import com.valrorio.app.model.impl.FileModelImpl;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 员工的实现
 */
public class HouseApplyModelImplCorp extends AbsModel implements HouseApplyModel {

	@Override
	public Observable<List<DictEntits>> getConfig(String typeList) {

		OrgReqUnitListDto req = new OrgReqUnitListDto();
		// Asks only for units of the corp unit type; the typeList argument does not go into the
		// request.
		req.setUnitType("corp");
		return new Request()
				.getMobileOrgUnitList(req).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						// Hands the raw reply to valrorioData from AbsModel. An exception thrown
						// here or in any later map ends the stream with onError, so nothing is
						// emitted.
						return valrorioData(result);
					}
				}).map(new Function<String, List<OrgResUnitListDto>>() {
					@Override
					public List<OrgResUnitListDto> apply(String res) throws Exception {
						return toArray(res, OrgResUnitListDto.class);
					}
				}).map(new Function<List<OrgResUnitListDto>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<OrgResUnitListDto> orgResUnitListDtos) throws Exception {
						// tranArray is given a mapper that turns one unit DTO into one DictEntits
						// carrying the unit id as value and the name as label.
						return tranArray(orgResUnitListDtos, new Function1<OrgResUnitListDto, DictEntits>() {
							@Override
							public DictEntits invoke(OrgResUnitListDto orgResUnitListDto) {
								DictEntits file = new DictEntits();
								file.setValue(orgResUnitListDto.getUnitId());
								file.setLabel(orgResUnitListDto.getName());
								// An empty or null name leaves pingy unset. sortKey then reads it
								// as the empty string, so such units sort ahead of every non-empty
								// key.
								if(!TextUtils.isEmpty(orgResUnitListDto.getName())) {
									// pinyin4j returns the readings of this first character with
									// tone digits, or null when it is not a Chinese character.
									// Only this one character shapes the key, so names that share
									// a first character get equal keys and keep their order from
									// the reply.
									String[] str = PinyinHelper.toHanyuPinyinStringArray(orgResUnitListDto.getName().charAt(0));
									if (str != null) {
										// All readings are joined with no separator, prefix or
										// limit, so a first character with readings zhong1 and
										// zhong4 gives the key zhong1zhong4.
										file.setPingy(ArraysKt.joinToString(str, "", "", "", -1, "...", null));
									} else {
										// When there is no reading, the whole name becomes the
										// key, so a name such as ABC Unit is compared exactly as
										// written.
										file.setPingy(orgResUnitListDto.getName());
									}
								}
								return file;
							}
						});
					}
				}).map(new Function<List<DictEntits>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<DictEntits> dictEntits) throws Exception {
						// Sorts in place with String.compareTo, which is case sensitive, and
						// Collections.sort is stable. The key ABC (A is 65) comes before bei3 (b
						// is 98), and equal keys keep their reply order.
						Collections.sort(dictEntits, new Comparator<DictEntits>() {
							@Override
							public int compare(DictEntits city1, DictEntits city2) {
								// A null entry compares equal to anything instead of throwing.
								if (city1 != null && city2 != null) {
									return sortKey(city1).compareTo(sortKey(city2));
								}
								return 0;
							}
						});
						return dictEntits;
					}
				});
	}

	@Override
	public Observable<List<DictEntits>> getConfig() {

		// Same pipeline as the overload above, but the unit list is fetched with no request
		// object, so no unit type is set.
		return new Request()
				.getMobileOrgUnitList().map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, List<OrgResUnitListDto>>() {
					@Override
					public List<OrgResUnitListDto> apply(String res) throws Exception {
						return toArray(res, OrgResUnitListDto.class);
					}
				}).map(new Function<List<OrgResUnitListDto>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<OrgResUnitListDto> orgResUnitListDtos) throws Exception {
						return tranArray(orgResUnitListDtos, new Function1<OrgResUnitListDto, DictEntits>() {
							@Override
							public DictEntits invoke(OrgResUnitListDto orgResUnitListDto) {
								DictEntits file = new DictEntits();
								file.setValue(orgResUnitListDto.getUnitId());
								file.setLabel(orgResUnitListDto.getName());
								if(!TextUtils.isEmpty(orgResUnitListDto.getName())) {
									String[] str = PinyinHelper.toHanyuPinyinStringArray(orgResUnitListDto.getName().charAt(0));
									if (str != null) {
										file.setPingy(ArraysKt.joinToString(str, "", "", "", -1, "...", null));
									} else {
										file.setPingy(orgResUnitListDto.getName());
									}
								}
								return file;
							}
						});
					}
				}).map(new Function<List<DictEntits>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<DictEntits> dictEntits) throws Exception {
						Collections.sort(dictEntits, new Comparator<DictEntits>() {
							@Override
							public int compare(DictEntits city1, DictEntits city2) {
								if (city1 != null && city2 != null) {
									return sortKey(city1).compareTo(sortKey(city2));
								}
								return 0;
							}
						});
						return dictEntits;
					}
				});
	}

	@Override
	public Observable<List<DictEntits>> getDeclareConditions(String type, String value) {
		// Fetches the dictionary tree for type. Only the direct children of top-level nodes whose
		// value equals the given value are kept.
		MatterConfigReqDictTreeDto req = new MatterConfigReqDictTreeDto();
		req.setType(type);
		return new Request()
				.getMobileMatterConfigDictTreeNew(req).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, List<MatterConfigResDictTreeDto>>() {
					@Override
					public List<MatterConfigResDictTreeDto> apply(String res) throws Exception {
						return toArray(res, MatterConfigResDictTreeDto.class);
					}
				}).map(new Function<List<MatterConfigResDictTreeDto>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<MatterConfigResDictTreeDto> matterConfigResDictTreeDtos) throws Exception {
						List<DictEntits> list = new ArrayList<>();
						for (MatterConfigResDictTreeDto res : matterConfigResDictTreeDtos) {
							// A null or empty value matches nothing and gives an empty list.
							// Levels below those children are not searched. If several top-level
							// nodes share the value, the children of all of them are collected.
							if (!TextUtils.isEmpty(value) && value.equals(res.getValue())) {
								for (MatterConfigResDictTreeDto res1 : res.getChildren()) {
									DictEntits file = new DictEntits();
									file.setLabel(res1.getLabel());
									file.setValue(res1.getValue());
									// Children get the same first-character pinyin key as unit
									// names.
									if(!TextUtils.isEmpty(res1.getLabel())) {
										String[] str = PinyinHelper.toHanyuPinyinStringArray(res1.getLabel().charAt(0));
										if (str != null) {
											file.setPingy(ArraysKt.joinToString(str, "", "", "", -1, "...", null));
										} else {
											file.setPingy(res1.getLabel());
										}
									}
									list.add(file);
								}
							}
						}
						return list;
					}
				}).map(new Function<List<DictEntits>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<DictEntits> dictEntits) throws Exception {
						// Sorted with the same null-tolerant comparator as getConfig.
						Collections.sort(dictEntits, new Comparator<DictEntits>() {
							@Override
							public int compare(DictEntits city1, DictEntits city2) {
								if (city1 != null && city2 != null) {
									return sortKey(city1).compareTo(sortKey(city2));
								}
								return 0;
							}
						});
						return dictEntits;
					}
				});
	}

	@Override
	public Observable<List<DictEntits>> getGoingConditions(String type) {
		MatterConfigReqDictListDto req = new MatterConfigReqDictListDto();
		// Wraps the single type in a one-element typeList, so only that one dictionary type is
		// requested.
		List<String> list = new ArrayList<>();
		list.add(type);
		req.setTypeList(list);
		return new Request()
				.getMobileMatterConfigDictList(req).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, List<MatterConfigResDictListDto>>() {
					@Override
					public List<MatterConfigResDictListDto> apply(String res) throws Exception {
						return toArray(res, MatterConfigResDictListDto.class);
					}
				}).map(new Function<List<MatterConfigResDictListDto>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<MatterConfigResDictListDto> matterConfigResDictListDtos) throws Exception {
						// Each entry becomes a DictEntits keyed by the pinyin of its label's first
						// character, and the list is then sorted as in getConfig.
						return tranArray(matterConfigResDictListDtos, new Function1<MatterConfigResDictListDto, DictEntits>() {
							@Override
							public DictEntits invoke(MatterConfigResDictListDto res) {
								DictEntits entits = new DictEntits();
								entits.setValue(res.getValue());
								entits.setLabel(res.getLabel());
								if(!TextUtils.isEmpty(res.getLabel())) {
									String[] str = PinyinHelper.toHanyuPinyinStringArray(res.getLabel().charAt(0));
									if (str != null) {
										entits.setPingy(ArraysKt.joinToString(str, "", "", "", -1, "...", null));
									} else {
										entits.setPingy(res.getLabel());
									}
								}
								return entits;
							}
						});
					}
				}).map(new Function<List<DictEntits>, List<DictEntits>>() {
					@Override
					public List<DictEntits> apply(List<DictEntits> dictEntits) throws Exception {
						Collections.sort(dictEntits, new Comparator<DictEntits>() {
							@Override
							public int compare(DictEntits city1, DictEntits city2) {
								if (city1 != null && city2 != null) {
									return sortKey(city1).compareTo(sortKey(city2));
								}
								return 0;
							}
						});
						return dictEntits;
					}
				});
	}

	@Override
	public Observable<MatterConfigResDictInfoDto> getDict(String type, String value) {
		// Sends type and value together and parses the reply as one object with toObject, not as a
		// list.
		MatterConfigReqDictInfoDto req = new MatterConfigReqDictInfoDto();
		req.setType(type);
		req.setValue(value);
		return new Request()
				.getMobileMatterConfigDictInfo(req).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, MatterConfigResDictInfoDto>() {
					@Override
					public MatterConfigResDictInfoDto apply(String res) throws Exception {
						return toObject(res, MatterConfigResDictInfoDto.class);
					}
				});
	}

	@Override
	public Observable<String> getTalentLevelDownload(String credentialsNo, String credentialsType) {
		MobileMemberTalentReqDownloadCertificateDto req = new MobileMemberTalentReqDownloadCertificateDto();
		req.setCredentialsNo(credentialsNo);
		req.setCredentialsType(credentialsType);
		return new Request()
				.getMobileMemberTalentDownloadCertificate(req).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, MobileMemberTalentResDownloadCertificateDto>() {
					@Override
					public MobileMemberTalentResDownloadCertificateDto apply(String res) throws Exception {
						return toObject(res, MobileMemberTalentResDownloadCertificateDto.class);
					}
				}).map(new Function<MobileMemberTalentResDownloadCertificateDto, String>() {
					@Override
					public String apply(MobileMemberTalentResDownloadCertificateDto res) throws Exception {
						// Only the certificate's file id is emitted. RxJava 2 map rejects a null
						// result, so a missing id reaches the subscriber as onError.
						return res.getFileId();
					}
				});
	}

	@Override
	public Observable<List<ConfigResDictListDto>> getFile(String bizType) {
		// Delegates to a new FileModelImpl on each call; no parsing or sorting is added here.
		return new FileModelImpl().getFile(bizType);
	}

	@Override
	public Observable<String> isSpouseApply(String credentialsNo) {
		MobileHouseApplyCheckReqCheckSpouseDto checkReq = new MobileHouseApplyCheckReqCheckSpouseDto();
		checkReq.setCredentialsNo(credentialsNo);
		return new Request()
				.getHouseApplyCheckCheckSpouse(checkReq).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, MobileHouseApplyCheckResCheckSpouseDto>() {
					@Override
					public MobileHouseApplyCheckResCheckSpouseDto apply(String res) throws Exception {
						return toObject(res, MobileHouseApplyCheckResCheckSpouseDto.class);
					}
				}).map(new Function<MobileHouseApplyCheckResCheckSpouseDto, String>() {
					@Override
					public String apply(MobileHouseApplyCheckResCheckSpouseDto checkSpouseDto) throws Exception {
						// Emits the isApply string unchanged and leaves its meaning to the caller.
						// A null value ends the stream with an error, because map may not return
						// null.
						return checkSpouseDto.getIsApply();
					}
				});
	}

	@Override
	public Observable<List<MatterConfigResDictListDto>> getMatter(String currentMatterTypeValue) {
		// Builds the same one-type request as getGoingConditions, but returns the parsed DTOs with
		// no pinyin keys and no sorting.
		MatterConfigReqDictListDto dto = new MatterConfigReqDictListDto();
		List<String> set = new ArrayList<>();
		set.add(currentMatterTypeValue);
		dto.setTypeList(set);
		return new Request()
				.getMobileMatterConfigDictList(dto).map(new Function<String, String>() {
					@Override
					public String apply(String result) throws Exception {
						return valrorioData(result);
					}
				}).map(new Function<String, List<MatterConfigResDictListDto>>() {
					@Override
					public List<MatterConfigResDictListDto> apply(String res) throws Exception {
						return toArray(res, MatterConfigResDictListDto.class);
					}
				});
	}

	@Override
	public Observable<List<ConfigResDictListDto>> getDict(String typeList) {
		// Delegates to a new DictModelImplNet. This differs from getDict(type, value), which calls
		// the matter-config dict info request itself.
		return new DictModelImplNet().getDict(typeList);
	}

	/**
	 * Turns a missing pinyin key into the empty string so compareTo never receives null. This key
	 * is the only sort criterion for every sorted list in this class.
	 */
	private static String sortKey(DictEntits entits) {
		return entits.getPingy() == null ? "" : entits.getPingy();
	}


}
