/*
 * Presenter for a paged life list of 20 entries per page. It loads the first page when the screen
 * is first entered, and loads more from an offset equal to the number of items the view already
 * holds. After each page it turns load-more on or off, depending on whether the page came back
 * full.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseLifeContract;
import com.valrorio.app.component.house.entity.LifeEntity;
import com.valrorio.app.component.house.model.HouseLifeModel;
import com.valrorio.app.component.house.model.impl.HouseLifeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HouseLifePresenter extends AbsPresenter<HouseLifeContract.View, HouseLifeModel> implements
	HouseLifeContract.Presenter{
	
	/**
	 * Page size, used both in the request and in the full-page check that decides whether more
	 * pages may exist.
	 */
	private static final int SIZE = 20;
	
	public HouseLifePresenter(HouseLifeContract.View view) {
		super(view);
	}
	
	@Override
	public void loadData() {
		getModel().getLifeListData(0, SIZE)
				.compose(tranMain())
				.subscribe(new HttpObserver<List<LifeEntity>>(getView(), getCompositeDisposable(), false){
					@Override
					public void onNext(List<LifeEntity> entityList){
						if(getView() != null){
							getView().setLifeList(entityList);
							// A full page of 20 keeps load-more on, while a short page such as 13
							// turns it off. A following page that comes back empty also turns it
							// off.
							getView().setLoadMoreEnable(entityList.size() == SIZE);
						}
					}
				});
	}
	
	@Override
	public void loadMoreData() {
		// The view's item count is the next offset, so after 20 items the request starts at 20.
		// Items the view adds by other means shift this offset.
		getModel().getLifeListData(getView().getItemCount(), SIZE)
				.compose(tranMain())
				.subscribe(new HttpObserver<List<LifeEntity>>(getView(), getCompositeDisposable(), false){
					@Override
					public void onNext(List<LifeEntity> entityList){
						if(getView() != null){
							getView().setLoadMoreLifeList(entityList);
							getView().setLoadMoreEnable(entityList.size() == SIZE);
						}
					}
				});
	}
	
	@Override
	protected void onFirstIn() {
		super.onFirstIn();
		loadData();
	}
	
	@Override
	protected HouseLifeModel createModel() {
		return new HouseLifeModelImpl();
	}
}
