/*
 * Presenter that connects an ApplyEmployContrat view to HouseApplyModelImplCorp, which createModel
 * supplies. Each public method subscribes to one model Observable after compose(tranMain()),
 * through an HttpObserver tied to the view and the shared composite disposable. It then passes the
 * result to a view method.
 */
package com.valrorio.app.component.house.model.impl;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.contract.ApplyEmployContrat;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.ConfigResDictListDto;

import java.util.List;

public class HouseApplyStringModelImpl extends AbsPresenter<ApplyEmployContrat.View, HouseApplyModel> implements ApplyEmployContrat.Presenter {

	public HouseApplyStringModelImpl(ApplyEmployContrat.View view) {
		super(view);
	}

	@Override
	protected HouseApplyModel createModel() {
		return new HouseApplyModelImplCorp();
	}


	@Override
	public void getDictList(){
		// Passes an empty typeList, which getConfig does not send. The sorted unit list goes to
		// the view and is also cached as JSON through StorageHelper.
		getModel().getConfig("").compose(tranMain()).subscribe(new HttpObserver<List<DictEntits>>(getView(),getCompositeDisposable(),true) {
			@Override
			public void onNext(List<DictEntits> dictEntits) {
				getView().setDictList(dictEntits);
				StorageHelper.Companion.saveDictEntity(JSON.toJSONString(dictEntits));
			}
		});
	}

	@Override
	public void loadFile(final String type){
		getModel().getFile(type).compose(tranMain()).subscribe(new HttpObserver<List<ConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
			@Override
			public void onNext(List<ConfigResDictListDto> res) {
				// The applyAttch type is routed to the view's getDictList callback, and every
				// other type goes to setLoadFile.
				if (type.equals("applyAttch")) {
					getView().getDictList(res);
				} else {
					getView().setLoadFile(res);
				}
			}
		});
	}

	@Override
	public void isSpouseApply(String credentialsNo){
		getModel().isSpouseApply(credentialsNo).compose(tranMain()).subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
			@Override
			public void onNext(String isApply) {
				getView().setSpouseApply(isApply);
			}
		});
	}

	@Override
	public void getDict(String typeList){
		getModel().getDict(typeList).compose(tranMain()).subscribe(new HttpObserver<List<ConfigResDictListDto>>(getView(),getCompositeDisposable(),true) {
			@Override
			public void onNext(List<ConfigResDictListDto> res) {
				for (ConfigResDictListDto res1 : res) {
					// Only entries whose value is applyTypeDesc reach the view. With several
					// matches the last label is the one left showing, and with none the view is
					// not called.
					if ("applyTypeDesc".equals(res1.getValue())) {
						getView().setApplyClassExplain(res1.getLabel());
					}
				}
			}
		});
	}
}
