/*
 * Shows the bank-card screen, whose title is set in setData, and a no-card area that opens
 * UserAddBankActivity when tapped. setView binds the no-card and has-card layouts and the card
 * detail views, and setEvent attaches the click listeners. No presenter backs this screen.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserAddBankActivity;

public class UserMyBankFragment extends TitleContentFragment {

	private RelativeLayout mNoBankRel, mHadBankRel;
	private ImageView mBankIm;
	private TextView mBankNameTv, mBankTypeTv, mBankNumTv, mBankDeleteTv;


	/**
	 * Factory that returns a new instance with no arguments.
	 */
	public static UserMyBankFragment getInstence() {
		UserMyBankFragment fragment = new UserMyBankFragment();
		return fragment;
	}

	@Override
	public View createBaseView() {
		return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_my_bank_fragment, null);
	}

	@Override
	public void setView(View mBaseView) {
		mNoBankRel = (RelativeLayout) mBaseView.findViewById(R.id.mybank_no_bank_rel);
		mHadBankRel = (RelativeLayout) mBaseView.findViewById(R.id.mybank_had_bank_rel);
		mBankIm = (ImageView) mBaseView.findViewById(R.id.mybank_bank_im);
		mBankNameTv = (TextView) mBaseView.findViewById(R.id.mybank_bank_name_tv);
		mBankTypeTv = (TextView) mBaseView.findViewById(R.id.mybank_type_tv);
		mBankNumTv = (TextView) mBaseView.findViewById(R.id.mybank_num_tv);
		mBankDeleteTv = (TextView) mBaseView.findViewById(R.id.mybank_delete_tv);

	}

	@Override
	public void setEvent() {
		mBankDeleteTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		// The no-card layout is the entry point to UserAddBankActivity, started with the holding
		// activity as context.
		mNoBankRel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//添加银行卡
				Intent intent = new Intent(getHoldingActivity(), UserAddBankActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void setData() {
		setTextTitle("我的银行卡");

	}

	@Override
	protected BasePresenter createPresenter() {
		// Returning null means no presenter exists for this screen; nothing in this fragment calls
		// one.
		return null;
	}


}
