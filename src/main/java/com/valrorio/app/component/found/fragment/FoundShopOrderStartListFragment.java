/*
 * Lists the shop's pending orders on top of AbsFoundShopOrderListFragment. A tapped row opens the
 * pending-order detail screen, with the row's order id passed under SCANORDERID.
 */
package com.valrorio.app.component.found.fragment;

import android.content.Intent;

import com.valrorio.app.component.found.activity.FoundShopOrderStartDetailActivity;
import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.module.framework.BaseUI;

/**
 * 发现模块订单列表 待完成订单
 */

public class FoundShopOrderStartListFragment extends AbsFoundShopOrderListFragment {
	/**
	 * The parent UI is set before the fragment is attached; FoundShopIndexFragment passes itself
	 * here.
	 */
	public static FoundShopOrderStartListFragment getInstance(BaseUI parentUi) {
		FoundShopOrderStartListFragment fragment = new FoundShopOrderStartListFragment();
		fragment.setParentUi(parentUi);
		return fragment;
	}

	@Override
	protected void onItemClick(FoundShopOrderEntity data) {
		Intent intent = new Intent(getHoldingActivity(), FoundShopOrderStartDetailActivity.class);
		intent.putExtra(FoundShopIndexFragment.SCANORDERID, data.getOrderId());
		startActivity(intent);
	}

	@Override
	protected boolean isComplete() {
		return false;
	}
}
