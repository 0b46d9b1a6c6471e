/*
 * Shows a full-screen dialog with three wheels for picking a time of day on a given date: a
 * morning or afternoon period, an hour, and a minute. The date in the arguments is compared with
 * today, and when they match, hours and minutes that have already passed are left out.
 * onActivityCreated builds the lists and adapters, then binds the wheels, then attaches listeners,
 * and each step uses what the one before it made. Scrolling the period wheel rebuilds the hour
 * list, and scrolling the hour wheel rebuilds the minute list. The complete button hands the three
 * shown strings to the listener.
 */
package com.valrorio.app.component.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class TakeTimeDialog extends DialogFragment implements OnWheelScrollListener {
	private WheelView wheel1;
	private WheelView wheel2;
	private WheelView wheel3;
	private String year, month, day;
	/**
	 * Passed with unSelectedSize to every TimeAdapter's base constructor: one value for the
	 * selected item and one for the rest.
	 */
	private int selectedSize = 14;
	private int unSelectedSize = 12;
	/**
	 * Backing lists for the period, hour and minute wheels. Each adapter holds the same list
	 * object, so an index read from a wheel maps straight to the text it shows.
	 */
	private List<String> datas1;
	private List<String> datas2;
	private List<String> datas3;
	private TimeAdapter adapter1;
	private TimeAdapter adapter2;
	private TimeAdapter adapter3;
	private OnTakeTimeListener listener;
	private TextView mTimeTipTv;
	/**
	 * First minute offered for the first hour of the first period: the current minute when the
	 * date is today, otherwise 0.
	 */
	private int startMinute;

	/**
	 * The date parts go into the arguments Bundle so they survive fragment recreation. To match
	 * today they must be unpadded numbers, e.g. "5" and not "05", because getTime compares them
	 * with String.valueOf of the calendar fields.
	 */
	public static TakeTimeDialog getInstence(String year, String month, String day){
		TakeTimeDialog dialog = new TakeTimeDialog();
		Bundle bundle = new Bundle();
		bundle.putString("year", year);
		bundle.putString("month", month);
		bundle.putString("day", day);
		dialog.setArguments(bundle);
		return dialog;
	}
	
	public void setOnTakeTimeListener(OnTakeTimeListener listener){
		this.listener = listener;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.common_dialog_data_picker, container, false);
		return v;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// setStyle has to run before super.onCreateDialog, which builds the Dialog with the theme
		// set here.
		setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);
		return super.onCreateDialog(savedInstanceState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(getArguments()!=null) {
			year = getArguments().getString("year");
			month = getArguments().getString("month");
			day = getArguments().getString("day");
		}
		
		// initData must come first because it creates the adapters that initView attaches.
		// initEvent needs the wheels that initView finds.
		initData();
		initView();
		initEvent();
	}

	private void initView(){
		wheel1 = (WheelView) getView().findViewById(R.id.common_dialog_data_year);
		wheel1.setViewAdapter(adapter1);
		
		wheel2 = (WheelView) getView().findViewById(R.id.common_dialog_data_month);		
		wheel2.setViewAdapter(adapter2);
		
		wheel3 = (WheelView) getView().findViewById(R.id.common_dialog_data_day);
		wheel3.setViewAdapter(adapter3);
		
		mTimeTipTv = (TextView) getView().findViewById(R.id.common_dialog_data_tip);
	}

	private void initData(){
		getTime();
	}

	private void initEvent(){
		wheel1.addScrollingListener(this);
		wheel2.addScrollingListener(this);
		wheel3.addScrollingListener(this);
		
		// Tapping the root layout closes the dialog without reporting a choice.
		getView().findViewById(R.id.dialog_root).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		
		getView().findViewById(R.id.common_dialog_title_close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		getView().findViewById(R.id.common_dialog_title_complete_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null) {
					// Reports the period label, hour and minute exactly as shown, e.g. "上午", "09",
					// "05". The dialog closes whether or not a listener is set.
					listener.takeTime(datas1.get(wheel1.getCurrentItem()), datas2.get(wheel2.getCurrentItem()), datas3.get(wheel3.getCurrentItem()));
				}
				dismiss();
			}
		});
	}
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}
	
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Only the period and hour wheels trigger rebuilds, because no other list depends on the
		// minute wheel.
		if(wheel == wheel1){
			data1changed();
		}else if(wheel == wheel2){
			data2changed();
		}
	}
	
	private void data1changed(){
		// When the morning list is empty, the period wheel holds only the afternoon label at index
		// 0. The first branch then adds nothing, and the check below fills in the afternoon hours
		// instead.
		datas2.clear();
		if(wheel1.getCurrentItem() == 0 ){
			for (int i = 0; i < morlist.size(); i++) {
				datas2.add(morlist.get(i));
			}
		}else{
			for (int i = 0; i < noonlist.size(); i++) {
				datas2.add(noonlist.get(i));
			}
		}
		if(morlist.size() == 0 ){
			for (int i = 0; i < noonlist.size(); i++) {
				datas2.add(noonlist.get(i));
			}
		}
		adapter2.setData(datas2);
		wheel2.setViewAdapter(adapter2);
		// Resets the hour wheel to its first item and rebuilds the minute list for it, since the
		// old index may not exist in the new list.
		wheel2.setCurrentItem(0);
		data2changed();
	}
	
	private void data2changed(){
		// Rebuilds the minute list for the chosen hour and moves the minute wheel back to its first
		// item. Only the first hour of the first period can be the current hour.
		int minute = (wheel1.getCurrentItem() == 0 && wheel2.getCurrentItem() == 0) ? startMinute : 0;
		datas3.clear();
		// E.g. a startMinute of 7 gives "07" to "59"; any other hour gives "00" to "59".
		for (int i = minute; i < 60; i++) {
			datas3.add(i < 10 ? "0"+String.valueOf(i) : String.valueOf(i));
		}
		adapter3.setData(datas3);
		wheel3.setViewAdapter(adapter3);
		wheel3.setCurrentItem(0);
	}


	private class TimeAdapter extends AbstractWheelTextAdapter{
		private List<String> mDatas;
		
		protected TimeAdapter(Context context, List<String> list, int currentItem) {
			super(context, R.layout.wheel_item_layout, R.id.tempValue, currentItem, selectedSize, unSelectedSize);
			this.mDatas = list;
		}

		@Override
		public int getItemsCount() {
			// A null list counts as empty, so the wheel shows no items.
			return mDatas==null?0:mDatas.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return String.valueOf(mDatas.get(index));
		}
		
		public void setData(List<String> list){
			this.mDatas = list;
		}
	}
	
	private String[] mortimes = null;
	private String[] noontimes = null;
	/**
	 * Hours up to and including 12 go into the morning list, padded to two digits. Hours 13 to 23
	 * go into the afternoon list.
	 */
	List<String> morlist = new ArrayList<>();
	List<String> noonlist = new ArrayList<>();
	
	private void getTime() {
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(calendar.YEAR);
		int currentMonth = calendar.get(calendar.MONTH) + 1;
		int currentDay = calendar.get(calendar.DAY_OF_MONTH);
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		
		boolean isInitWheel3 = false;
		// For today at 9 o'clock, the morning list is "09" to "12" and the afternoon list is "13"
		// to "23". After 12, e.g. at 15, only "15" to "23" remain and the morning list stays
		// empty.
		if(String.valueOf(currentYear).equals(year) && String.valueOf(currentMonth).equals(month) && String.valueOf(currentDay).equals(day)){//当前几点
			isInitWheel3 = true;
			if(currentHour > 12){
				for (int i=currentHour; i<24; i++) {
					noonlist.add(String.valueOf(i));
				}
			}else{
				for (int i=currentHour; i<24; i++) {
					if(i <= 12){
						if(i <= 9){
							morlist.add("0"+String.valueOf(i));
						}else{
							morlist.add(String.valueOf(i));
						}
					}else{
						noonlist.add(String.valueOf(i));
					}
				}
			}
		}else{
			for (int i=0; i<24; i++) {
				if(i <= 12){
					if(i <= 9){
						morlist.add("0"+String.valueOf(i));
					}else{
						morlist.add(String.valueOf(i));
					}
				}else{
					noonlist.add(String.valueOf(i));
				}
			}
		}
		
		makeBaseData(isInitWheel3);
	}

	private void makeBaseData(boolean isInitWheel3) {
		datas1 = new ArrayList<String>();
		datas2 = new ArrayList<String>();
		datas3 = new ArrayList<String>();

		// With no morning hours, the period wheel has a single afternoon entry. Otherwise it lists
		// morning then afternoon and starts on the morning hours.
		if(morlist.size() == 0){
			datas1.add("下午");
			for (int i = 0; i < noonlist.size(); i++) {
				datas2.add(noonlist.get(i));
			}
		}else{
			datas1.add("上午");
			datas1.add("下午");
			for (int i = 0; i < morlist.size(); i++) {
				datas2.add(morlist.get(i));
			}
		}


		Calendar calendar = Calendar.getInstance();
		int currentMinute = calendar.get(Calendar.MINUTE);
		
		int minute = 0;
		if(isInitWheel3){
			minute = currentMinute;
		}
		// Kept so that data2changed can restore the shortened minute list when the first hour is
		// selected again.
		startMinute = minute;
		
		for (int i = minute; i < 60; i++) {
			if(i < 10){
				datas3.add("0"+String.valueOf(i));
			}else{
				datas3.add(String.valueOf(i));
			}
			
		}

		// getActivity() is non-null here because this runs from onActivityCreated.
		adapter1 = new TimeAdapter(getActivity(), datas1, 0);
		adapter2 = new TimeAdapter(getActivity(), datas2, 0);
		adapter3 = new TimeAdapter(getActivity(), datas3, 0);
	}
	
	
	public interface OnTakeTimeListener{
		void takeTime(String data1, String data2, String data3);
	}
}
