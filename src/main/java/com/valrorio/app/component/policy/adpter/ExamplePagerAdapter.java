/*
 * Shows one page per string in the list, each a centered black TextView, and uses the same string
 * as the page title.
 */
package com.valrorio.app.component.policy.adpter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter{

	/**
	 * A null list gives zero pages through getCount; the other methods index it directly and
	 * expect it to be non-null.
	 */
	private List<String> mDataList =  null;
	
	public ExamplePagerAdapter(List<String> dataList) {
		this.mDataList = dataList;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView textView = new TextView(container.getContext());
		textView.setText(mDataList.get(position));
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.BLACK);
		// The single-argument setTextSize uses sp units, so this is 24sp.
		textView.setTextSize(24);
		container.addView(textView);
		return textView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Looks up the page's text in the current list, so after notifyDataSetChanged the pager
		// moves the page to its new index. For example, removing "B" from [A, B, C] gives page "C"
		// index 1. With duplicate strings indexOf returns the first match.
		int index = mDataList.indexOf(((TextView) object).getText().toString());
		if(index >= 0){
			return index;
		}
		// Text no longer in the list tells the pager to destroy that page.
		return POSITION_NONE;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return mDataList.get(position);
	}

}
