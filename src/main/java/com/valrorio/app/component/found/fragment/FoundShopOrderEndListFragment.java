/*
 * Lists the shop's completed orders on top of AbsFoundShopOrderListFragment. A tapped row opens
 * the finished-order detail screen, with the row's order id passed under SCANORDERID.
 */
package com.valrorio.app.component.found.fragment;

import android.content.Intent;

import com.valrorio.app.component.found.activity.FoundShopOrderEndDetailActivity;
import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.module.framework.BaseUI;

/**
 * 发现模块订单列表 已完成订单
 */

public class FoundShopOrderEndListFragment extends AbsFoundShopOrderListFragment {
	/**
	 * The parent UI is set before the fragment is attached; FoundShopIndexFragment passes itself
	 * here.
	 */
	public static FoundShopOrderEndListFragment getInstance(BaseUI parentUi) {
		FoundShopOrderEndListFragment fragment = new FoundShopOrderEndListFragment();
		fragment.setParentUi(parentUi);
		return fragment;
	}

	@Override
	protected void onItemClick(FoundShopOrderEntity data) {
		Intent intent = new Intent(getHoldingActivity(), FoundShopOrderEndDetailActivity.class);
		intent.putExtra(FoundShopIndexFragment.SCANORDERID, data.getOrderId());
		startActivity(intent);
	}

	@Override
	protected boolean isComplete() {
		return true;
	}
}
