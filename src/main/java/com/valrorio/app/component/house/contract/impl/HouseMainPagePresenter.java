/*
 * Presenter for the house main page: it loads the top banner ads, the hot list and the recommended
 * list through HouseMainModel, and builds a four-item menu locally. Each load is independent and
 * passes its result straight to the view, with the hot and recommended lists converted on the way.
 * The menu needs no request; it is built from three parallel arrays.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.contract.HouseMainPageContract;
import com.valrorio.app.component.house.entity.MenuEntity;
import com.valrorio.app.component.house.model.HouseMainModel;
import com.valrorio.app.component.house.model.conversion.HouseConversion;
import com.valrorio.app.component.house.model.conversion.HouseMainConversion;
import com.valrorio.app.component.house.model.impl.HouseMainModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileAdReqPageDto;
import com.valrorio.app.http.req.MobileHouseReqHotHouseListDto;
import com.valrorio.app.http.res.MobileAdResPageDto;
import com.valrorio.app.http.res.MobileHouseResHotHouseListDto;
import com.valrorio.app.http.res.MobileHouseResHouseListDto;

import java.util.ArrayList;
import java.util.List;

public class HouseMainPagePresenter extends AbsPresenter<HouseMainPageContract.View, HouseMainModel>
		implements HouseMainPageContract.Presenter {
	
	/**
	 * Icons, names and types are parallel arrays matched by index, so entry i of each describes
	 * the same menu item. All three must keep the same length.
	 */
	private int[] reses = {R.drawable.homepage_icon1, R.drawable.homepage_icon2,
			R.drawable.homepage_icon3, R.drawable.homepage_icon4};
	private String[] names = {"整租", "合租", "地图找房", "最新政策"};
	private int[] types = {144, 145, 146
			, 147};

	public HouseMainPagePresenter(HouseMainPageContract.View view) {
		super(view);
	}
	
	/**
	 * 获取顶部Banner数据
	 */
	@Override
	public void getTopBanner() {
		// Asks for up to five ads, starting at offset 0, for the "housePage" position.
		MobileAdReqPageDto dto = new MobileAdReqPageDto();
		dto.setStart(String.valueOf(0));
		dto.setSize(String.valueOf(5));
		dto.setPosition("housePage");
		getModel().getAdsData(dto).compose(RxSchedulerHelper.<List<MobileAdResPageDto>>transMain())
				.subscribe(new HttpObserver<List<MobileAdResPageDto>>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(List<MobileAdResPageDto> resDtos) {
						getView().setTopBanner(resDtos);
					}
				});
	}
	
	/**
	 * 获取热门小区列表
	 */
	@Override
	public void getHotHouse(int start, int size) {
		// The request is filled with start 0 and size 10, and the result is converted with
		// HouseMainConversion before it reaches the view.
		MobileHouseReqHotHouseListDto dto = new MobileHouseReqHotHouseListDto();
		dto.setStart(String.valueOf(0));
		dto.setSize(String.valueOf(10));
		getModel().getHotListData(dto).compose(RxSchedulerHelper.<List<MobileHouseResHotHouseListDto>>transMain())
				.subscribe(new HttpObserver<List<MobileHouseResHotHouseListDto>>(getView(), getCompositeDisposable(),
						true) {
					@Override
					public void onNext(List<MobileHouseResHotHouseListDto> mobileHouseResHotHouseListDtos) {
						getView().setHotListData(new HouseMainConversion().getHotHouseData(mobileHouseResHotHouseListDtos));
					}
				});
	}
	
	/**
	 * 获取猜你喜欢列表
	 */
	@Override
	public void getRecommond() {
		// Recommended houses use the same HouseConversion list mapping as the house list screen.
		getModel().getRecommondData().compose(RxSchedulerHelper.<List<MobileHouseResHouseListDto>>transMain())
				.subscribe(new HttpObserver<List<MobileHouseResHouseListDto>>(getView(), getCompositeDisposable(), true) {
					@Override
					public void onNext(List<MobileHouseResHouseListDto> resHouseListDtos) {
						getView().setRecommondListData(new HouseConversion().getList(resHouseListDtos));
					}
				});
	}
	
	/**
	 * 获取导航的四个图标数据
	 */
	@Override
	public void getMenu() {
		getHouseMainPageMenu();
	}
	
	private void getHouseMainPageMenu(){
		List<MenuEntity> entityList = new ArrayList<>();
		// The loop is bounded by the icon array's length, so names and types need at least as many
		// entries, or indexing fails. With four of each, the view receives four items in array
		// order.
		for(int i=0;i<reses.length;i++){
			MenuEntity entity = new MenuEntity();
			entity.setType(types[i]);
			entity.setName(names[i]);
			entity.setPic(reses[i]);
			entityList.add(entity);
		}
		getView().setMenuData(entityList);
	}
	
	@Override
	protected HouseMainModel createModel() {
		return new HouseMainModelImpl();
	}
}
