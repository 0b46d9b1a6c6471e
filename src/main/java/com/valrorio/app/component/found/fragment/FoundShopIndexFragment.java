/*
 * Shows the shop's home screen: a camera scan area above a collapsible app bar and, below it, a
 * two-tab pager of pending and finished order lists. setView binds the views and starts a
 * light-sensor listener. setEvent wires the app bar, the scan fragment, logout and
 * pull-to-refresh, and setData builds the tabs and starts an automatic refresh, so setView must
 * run before the other two. A scanned code goes to the presenter's confirmOrder, and
 * setConfirmOrder updates both lists. loadCount links the refresh indicator to the child lists:
 * each refresh adds one per list, and each dismissLoadingDialog call removes one.
 */
package com.valrorio.app.component.found.fragment;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.contract.FoundShopIndexContract;
import com.valrorio.app.component.found.contract.impl.FoundShopIndexPresenter;
import com.valrorio.app.component.found.intf.AppBarStateChangeListener;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.module.framework.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 店铺主页面
 */

public class FoundShopIndexFragment extends ContetnWithoutFragment<FoundShopIndexContract.Presenter> implements FoundShopIndexContract.View {
	private SmartRefreshLayout refreshLayout;
	private MagicIndicator mIndicatorContainer;

	private FoundShopOrderStartListFragment startListFragment;
	private FoundShopOrderEndListFragment endListFragment;

	/**
	 * Key for the order id, both in the detail fragments' arguments and in the intent extras the
	 * list fragments send, so every side must use this same key.
	 */
	public static String SCANORDERID = "SCANORDER";

	private ViewPager mViewPager;
	/**
	 * Titles and pages are matched by index: 0 is the pending list and 1 the finished list, as set
	 * up in setData.
	 */
	private List<String> mTitles = new ArrayList<>();
	private List<BaseFragment> mFragments = new ArrayList<>();

	private AppBarLayout mAppBar;
	private ImageView logout;
	/**
	 * Number of list refreshes still waiting for a dismissLoadingDialog call; when it reaches zero
	 * or below, the refresh animation ends.
	 */
	private int loadCount = 0;
	private FoundShopScanFragment foundShopScanFragment;

	/**
	 * Kept as a field so that onDestroy can unregister the listener registered in initSensor.
	 */
	private SensorManager sensorManager;

	public static FoundShopIndexFragment getInstance() {
		return new FoundShopIndexFragment();
	}

	@Override
	public void onDestroy() {
		// The null check covers a destroy that happens before setView has run initSensor.
		if (sensorManager != null) {
			sensorManager.unregisterListener(listener);
		}
		super.onDestroy();
	}

	/**
	 * Listener for the light sensor; it is registered in initSensor and removed in onDestroy.
	 */
	private SensorEventListener listener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			float val = event.values[0];
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};


	@Override
	protected FoundShopIndexContract.Presenter createPresenter() {
		return new FoundShopIndexPresenter(this);
	}

	@Override
	public void setPresenter(FoundShopIndexContract.Presenter presenter) {

	}

	@Override
	public View createBaseView() {
		return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.found_shop_index_fragment, null);
	}

	@Override
	public void setView(View view) {
		refreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refresh_layout);

		final View rlContainer = view.findViewById(R.id.rl_container);
		// Sizes the scan container once layout is known: the width is the screen width and the
		// height is three quarters of it, e.g. 1080 px wide gives 810 px high.
		rlContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						// Removing the listener first stops the resize from running on every later
						// layout pass; older APIs only have the removeGlobalOnLayoutListener name.
						rlContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					} else {
						rlContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs in finally so the container is resized even if removing the listener
					// throws.
					ViewGroup.LayoutParams params = rlContainer.getLayoutParams();
					params.width = ScreenUtils.getScreenWidth();
					params.height = (int) (params.width * 0.75);
					rlContainer.setLayoutParams(params);
				}
			}
		});


		mIndicatorContainer = (MagicIndicator) view.findViewById(R.id.found_type_indicator);
		mViewPager = (ViewPager) view.findViewById(R.id.found_scan_viewpager);
		mAppBar = view.findViewById(R.id.scan_appbar);
		logout = view.findViewById(R.id.scan_quit_im);

		initSensor();
	}

	@Override
	public void setEvent() {
		// Closes the camera capture when the app bar collapses and hides the scan area; expanding
		// does nothing here. The field used here is assigned just below, and the listener only
		// fires on later offset changes.
		mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state) {
				if (state == State.EXPANDED) {
					//展开状态
				} else if (state == State.COLLAPSED) {
					//缩小状态
					foundShopScanFragment.closeCapture();
				}
			}
		});

		foundShopScanFragment = FoundShopScanFragment.newInstance(this);
		// Puts the scan fragment inside the container that setView sizes.
		getChildFragmentManager().beginTransaction().replace(R.id.rl_container, foundShopScanFragment).commit();
		logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPresenter.logout();
			}
		});

		// Each scanned code goes to the presenter, which confirms that order.
		foundShopScanFragment.setScanCallback(new FoundShopScanFragment.ScanCallback() {
			@Override
			public void scanResult(String code) {
				mPresenter.confirmOrder(code);
			}
		});
		// Refreshes each list that exists and counts it in loadCount, e.g. with both lists present
		// the count rises by 2, so the indicator waits for two dismissals.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				if (null != startListFragment) {
					startListFragment.refresh();
					loadCount++;
				}
				if (null != endListFragment) {
					endListFragment.refresh();
					loadCount++;
				}
			}
		});




	}

	@Override
	public void setData() {
		// Clearing first stops a repeated setData call from adding duplicate tabs.
		mTitles.clear();
		mFragments.clear();
		mTitles.add("待使用");
		mTitles.add("已结束");
		// Each list gets this fragment as its parent UI through getInstance.
		startListFragment = FoundShopOrderStartListFragment.getInstance(FoundShopIndexFragment.this);
		mFragments.add(startListFragment);
		endListFragment = FoundShopOrderEndListFragment.getInstance(FoundShopIndexFragment.this);
		mFragments.add(endListFragment);

		// Without a pager the tabs are skipped, but both list fields are already set, so refresh
		// and setConfirmOrder can still reach them.
		if (null == mViewPager) {
			return;
		}

		// Returns the prebuilt fragments from mFragments instead of creating a new one for each
		// position.
		FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}

			@Override
			public int getCount() {
				return mFragments.size();
			}
		};
		mViewPager.setAdapter(adapter);
		initPagerIndicator(mIndicatorContainer, mViewPager);
		// The navigator is set on the indicator before bind starts forwarding pager events to it.
		bind(mIndicatorContainer,mViewPager);

		// autoRefresh goes through the OnRefreshListener set in setEvent, so that listener must
		// already be registered for the lists to load.
		refreshLayout.autoRefresh();

	}

	/**
	 * Forwards every scroll, selection and scroll-state event from the pager to the indicator, so
	 * the tab highlight follows swipes.
	 */
	public void bind(MagicIndicator mIndicator, ViewPager viewPager) {
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				mIndicator.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				mIndicator.onPageScrollStateChanged(state);
			}
		});
	}

	/**
	 * Builds one colored title per entry in mTitles and a fixed 60 dp red line under the selected
	 * tab; it returns without changes when no indicator view was found.
	 */
	private void initPagerIndicator(MagicIndicator mIndicator, final ViewPager viewPager) {
		if (null == mIndicator) {
			return;
		}
		CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
		commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mTitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);

				colorTransitionPagerTitleView.setText(mTitles.get(index));
				colorTransitionPagerTitleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));
				colorTransitionPagerTitleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));
				colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
						.getDimensionPixelSize(R.dimen.text_28));
				// Tapping a title switches the pager to that tab's index, which is captured as
				// final for the listener.
				colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						viewPager.setCurrentItem(index);
					}
				});
				return colorTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				linePagerIndicator.setColors(getResources().getColor(R.color.text_normal_red));
				linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				linePagerIndicator.setLineWidth(DpUtils.dp2px(60));
				return linePagerIndicator;
			}
		});
		mIndicator.setNavigator(commonNavigator);
	}

	/**
	 * Turns a color resource into the '#'-prefixed hex text that Color.parseColor reads, e.g. an
	 * opaque 0xFF333333 becomes "#ff333333".
	 */
	private String getColor(@ColorRes int colorId) {
		return String.format("#%s", Integer.toHexString(ResourcesCompat.getColor(getResources(), colorId, null)));
	}

	private void initSensor() {
		// Needs the holding activity, so it runs from setView; the registration at normal delay
		// lasts until onDestroy.
		sensorManager = (SensorManager) getHoldingActivity().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	@Override
	public void setConfirmOrder(String orderId) {
		if (null != startListFragment) {
			startListFragment.update();
		}
		if (null != endListFragment) {
			endListFragment.update();
		}
	}

	@Override
	public void logoutSuccess() {
		// Opens the login screen and then finishes the holding activity.
		onToLogin();
		getHoldingActivity().finish();
	}

	@Override
	public void dismissLoadingDialog() {
		super.dismissLoadingDialog();
		loadCount--;
		if (0 >= loadCount) {
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadMore();
		}

	}
}
