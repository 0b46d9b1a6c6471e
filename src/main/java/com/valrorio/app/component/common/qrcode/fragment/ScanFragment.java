/*
 * Runs a QR code scanning screen with a camera preview over a two-tab pager of lists, and a
 * separate torch control. setView binds the views and starts the light sensor, setEvent wires the
 * app bar, scan-line animation, placeholder tap and torch button and adds a CaptureFragment as a
 * child, and setData builds the pager and its title indicator. A decoded string arrives in
 * onResult, which hides the preview, removes the capture fragment and hands the string to the
 * presenter's confirmOrder. setConfirmOrder then refreshes both list fragments. The torch uses its
 * own Camera handle, tracked by isFlashLight and released when the torch is turned off or the
 * fragment is destroyed.
 */
package com.valrorio.app.component.common.qrcode.fragment;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.ColorRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.qrcode.capture.CaptureFragment;
import com.valrorio.app.component.common.qrcode.capture.QRCodeHelper;
import com.valrorio.app.component.common.qrcode.contract.ScanContract;
import com.valrorio.app.component.common.qrcode.contract.impl.ScanPresenter;
import com.valrorio.app.component.common.qrcode.listener.AppBarStateChangeListener;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.utils.DpUtils;
import com.valrorio.app.lib.log.Logs;
import com.valrorio.app.module.framework.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScanFragment extends ContetnWithoutFragment<ScanContract.Presenter> implements
        ScanContract.View, QRCodeHelper.CaptureQRCodeListener {
    public static String SCANORDERID = "SCANORDER";
    private MagicIndicator indicator;
    private ViewPager mViewPager;
    /**
     * Returns a new fragment each call, with no arguments bundle.
     */
    public static ScanFragment getInstence() {
        ScanFragment fragment = new ScanFragment();
        return fragment;
    }

    private List<String> mTitles = new ArrayList<String>();
    private List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
    private FoundOrderStartListFragment startListFragment;
    private FoundOrderEndListFragment endListFragment;
    private RelativeLayout mCameraRel,mNoCameraRel;
    private FrameLayout mScanLayout;
    private ImageView mCameraIm,mLineIm;
    private CaptureFragment mScanFragment;
    private AppBarLayout mAppBar;
    /**
     * Opened lazily by openFlashLight for the torch only; closeFlashLigth and onDestroy release it
     * and set it back to null so the next open starts fresh.
     */
    private Camera camera = null;
    private SensorManager sensorManager;
    private ImageView mFlashlightTv;
    /**
     * Chooses the direction of each torch toggle; set only after the torch state and icon have
     * been changed.
     */
    private boolean isFlashLight=false;//是否点亮手电筒

    @Override
    public void setPresenter(ScanContract.Presenter presenter) {

    }
    /**
     * Stops sensor callbacks first so nothing touches the torch icon during teardown, turns the
     * torch off if lit (which also releases the camera), then releases any camera still held.
     */
    @Override
    public void onDestroy() {
        if (sensorManager!=null){
            sensorManager.unregisterListener(listener);
        }
        if (isFlashLight){
            closeFlashLigth();
        }
        if (camera!=null){
            camera.release();
            camera=null;
        }
        super.onDestroy();
    }

    @Override
    protected ScanContract.Presenter createPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    public View createBaseView() {
        // Inflated with no parent, so the layout's root layout params are not applied against a
        // container here.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.scan_fragment, null);
    }

    @Override
    public void setView(View v) {
        mCameraRel = v.findViewById(R.id.found_scan_rel);
        mCameraIm = v.findViewById(R.id.index_scan_scan_frame_img);
        mNoCameraRel = v.findViewById(R.id.found_no_scan_rel);
        mFlashlightTv = v.findViewById(R.id.index_scan_flashlight);
        mScanLayout = v.findViewById(R.id.index_scan_scan_img_layout);
        mLineIm = v.findViewById(R.id.index_scan_scan_move_img);
        indicator = v.findViewById(R.id.found_type_indicator);
        mViewPager = v.findViewById(R.id.found_scan_viewpager);
        mAppBar = v.findViewById(R.id.scan_appbar);
        // Registered after the views are bound because the sensor listener changes mFlashlightTv's
        // visibility.
        initSensor();
    }

    @Override
    public void setEvent() {
        // Only the collapsed state acts: it stops scanning by showing the no-camera placeholder
        // and removing the capture fragment; the expanded and intermediate states only log.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state== State.EXPANDED){
                    //展开状态
                    Logs.d("dwdwqdqwd","展开状态");
                }else if (state== State.COLLAPSED){
                    Logs.d("dwdwqdqwd","折叠状态");
                    mNoCameraRel.setVisibility(View.VISIBLE);
                    mCameraRel.setVisibility(View.INVISIBLE);
                    getChildFragmentManager().beginTransaction().remove(mScanFragment).commit();
                }else {//中间状态
                    Logs.d("dwdwqdqwd","中间状态");
                }
            }
        });

        // Posted so the animation is built after layout, when the measured heights are no longer
        // zero.
        mScanLayout.post(new Runnable() {
            @Override
            public void run() {
                int layoutHeight = mScanLayout.getMeasuredHeight();
                int lineHeight = mLineIm.getMeasuredHeight();
                // The line starts half its height above the top and ends at a fraction of the
                // parent's height; with a 400 px layout and a 20 px line it starts at -10 px and
                // ends at 0.975 of the parent height, which is 390 px when the parent is
                // mScanLayout, so the line's centre sweeps from the top edge to the bottom edge.
                // The -lineHeight/2 uses integer division, so a 21 px line starts at -10.
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0f,//fromXType,fromXValue从横坐标的什么位置开始
                        Animation.ABSOLUTE, 0f,//toXType,toXValue终点横坐标的位置
                        Animation.ABSOLUTE, -lineHeight/2,//fromYType,fromYValue开始纵坐标的位置
                        Animation.RELATIVE_TO_PARENT,1.0f-(lineHeight*0.5f/layoutHeight));//toYType,toYValue终点纵坐标的位置
                animation.setDuration(4000);
                animation.setStartTime(0);
                // With REVERSE the line runs down and back up, four seconds each way, repeating
                // for as long as the view shows.
                animation.setRepeatCount(Integer.MAX_VALUE);
                animation.setRepeatMode(Animation.REVERSE);
                mLineIm.startAnimation(animation);
            }
        });
        // Tapping the placeholder restarts scanning by reattaching the preview frame and adding
        // the same CaptureFragment instance back under the same tag.
        mNoCameraRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScanFragment.setPreViewFrame(mCameraIm);
                mNoCameraRel.setVisibility(View.INVISIBLE);
                mCameraRel.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().add(R.id.found_carmare_frame, mScanFragment, "扫描框").commit();
            }
        });
        mFlashlightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrcloseFlashLight();
            }
        });
        // This fragment is passed in as the listener, so decoded results reach onResult. It is
        // created at the end of setEvent; the placeholder click handler above reads mScanFragment
        // only when tapped, so it is set by then.
        mScanFragment = new CaptureFragment(this);
        mScanFragment.setPreViewFrame(mCameraIm);
        getChildFragmentManager().beginTransaction().add(R.id.found_carmare_frame, mScanFragment, "扫描框").commit();
    }

    @Override
    public void setData() {
        // Cleared first so that calling setData again does not duplicate the titles or pages.
        mTitles.clear();
        mFragments.clear();
        mTitles.add("房源");
        mTitles.add("小区");
        startListFragment = FoundOrderStartListFragment.getInstence();
        mFragments.add(startListFragment);
        endListFragment = FoundOrderEndListFragment.getInstence();
        mFragments.add(endListFragment);
        final ViewPager viewPager = mViewPager;
        // Without a pager the two lists are still built, but no adapter or indicator is attached.
        if (viewPager == null) {
            return;
        }
        // Pages come from mFragments by position and titles from mTitles by index, so the two
        // lists must stay in the same order: 0 is the start list, 1 is the end list.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        viewPager.setAdapter(pagerAdapter);
        initPagerIndicator(indicator, viewPager);
        bind(indicator, viewPager);
    }

    private void initPagerIndicator(MagicIndicator magicIndicator, final ViewPager viewPager) {
        if (magicIndicator == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getHoldingActivity());
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.white));
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(mTitles.get(index));
                // The colour resources are turned into hex strings by getColor and parsed back
                // into ints here.
                titleView.setNormalColor(Color.parseColor(getColor(R.color.text_normal_black)));//未选中
                titleView.setSelectedColor(Color.parseColor(getColor(R.color.text_normal_red)));//选中
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_28));//字体大小

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click jumps the pager, and the pager listener added in bind then
                        // moves the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.text_normal_red));
                // MODE_EXACTLY draws the underline at the fixed 60 dp width regardless of the
                // title text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DpUtils.dp2px(60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    //将颜色资源转换为 "#xxxxxxxx" 形式的字符串
    private String getColor(@ColorRes int res) {
        // A resource colour of 0xFFFF0000 gives toHexString "ffff0000", so the result is
        // "#ffff0000".
        return String.format("#%s", Integer.toHexString(ResourcesCompat.getColor(getResources(), res, null)));
    }

    //绑定某个滑动监听
    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards every pager callback to the indicator so that the title colours and the
        // underline follow the swipe offset.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * Tears down the preview the same way as an app bar collapse, then passes the decoded text to
     * the presenter; scanning resumes only after the placeholder is tapped.
     */
    @Override
    public void onResult(String result) {
        Logs.d("dwqdwqdqwdqdqwd","::::"+result);
        mNoCameraRel.setVisibility(View.VISIBLE);
        mCameraRel.setVisibility(View.INVISIBLE);
        getChildFragmentManager().beginTransaction().remove(mScanFragment).commit();
        mPresenter.confirmOrder(result);
    }


    //打开或关闭手电筒
    private void openOrcloseFlashLight(){
        if (!isFlashLight) {
            openFlashLight();
        }else {
            closeFlashLigth();
        }
    }

    /**
     * The preview is started before the flash mode is set. If the camera lists no flash modes it
     * returns early with isFlashLight still false, so the next tap tries to open the torch again.
     */
    private void openFlashLight() {
        if (camera==null){
            camera=Camera.open();
        }
        camera.startPreview();
        Camera.Parameters p = camera.getParameters();
        if (p.getSupportedFlashModes()==null){
            return;
        }
        // The mode is written and the toast shown only when the torch is not already on, but the
        // icon and flag below are set either way.
        if (!p.getFlashMode().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(p);
            showToast("打开手电筒成功");
        }
        mFlashlightTv.setImageResource(R.drawable.service_scan_lighting);
        isFlashLight=true;
    }


    /**
     * Turns the flash off if needed, updates the icon and flag, then stops the preview and
     * releases the camera so the next open calls Camera.open again.
     */
    private void closeFlashLigth() {
        Camera.Parameters p = camera.getParameters();
        if (p.getSupportedFlashModes()==null){
            return;
        }
        if(!p.getFlashMode().contains(Camera.Parameters.FLASH_MODE_OFF)) {
            p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
            showToast("关闭手电筒");
        }
        mFlashlightTv.setImageResource(R.drawable.service_scan_light);
        isFlashLight=false;
        camera.stopPreview();
        camera.release();
        camera=null;
    }

    //初始化手机光线传感器，光照强度达到阈值时显示手电筒图标按钮，反之隐藏
    private void initSensor() {
        // The listener is registered at normal delay; onDestroy unregisters it.
        sensorManager=(SensorManager) getHoldingActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor lightsensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(listener, lightsensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private SensorEventListener listener=new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // The threshold is inclusive: a reading of 50 shows the torch button and 49.9 hides
            // it.
            float param=event.values[0];
            //用于探测光照强度得到当前环境亮度，单位为lx值
            if (param>=50){
                mFlashlightTv.setVisibility(View.VISIBLE);
            }else {
                mFlashlightTv.setVisibility(View.INVISIBLE);
            }
        }
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * The order ID is not used; both lists are refreshed if they have been created, so the
     * confirmed scan shows up in them.
     */
    @Override
    public void setConfirmOrder(String OrderID) {
        if (startListFragment!=null) {
            startListFragment.update();
        }
        if (endListFragment!=null) {
            endListFragment.update();
        }
    }





}
