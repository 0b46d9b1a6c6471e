/*
 * Shows a full-screen, swipeable gallery of image paths above a horizontal strip of banner
 * description entries, with a back button and title. getInstence packs the paths, the entries and
 * the starting index into the arguments Bundle. setView unpacks them, copies the paths into the
 * list the pager adapter reads, and fills both the strip and the pager. setView must run before
 * setEvent and setData, since those use the strip adapter and back button it creates.
 */
package com.valrorio.app.component.common.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.adpter.HomeDetailBannerDesAdp;
import com.valrorio.app.component.common.entitiy.BannerDesEntity;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PlaceImgGrallyFragment extends ContetnWithoutFragment {
    private ImageView mBackIm;
    private TextView mTitleTv;
    private ViewPager mViewPager;
    private ScreenSlidePagerAdapter adapter;
    /**
     * Backing list for ScreenSlidePagerAdapter; both the page count and each page's content come
     * from it.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Page index shown first; stays 0 when no arguments are set.
     */
    private int pos = 0;
    private ArrayList<String> imglist=new ArrayList<>();

    public final static String IMGLIST="IMGLIST";
    public final static String IMGDETAILINFO="IMGDETILA";
    private HomeDetailBannerDesAdp bannerDesAdp;
    private RecyclerView mBannerDesRecy;
    private ArrayList<BannerDesEntity> baneerinfolist=new ArrayList<>();
    public static final String POS="POS";

    /**
     * The entries go in as a Serializable, so BannerDesEntity objects must be serializable for the
     * Bundle to be saved; pos is the page to open on, e.g. 2 opens on the third image.
     */
    public static PlaceImgGrallyFragment getInstence(ArrayList<String> stringlist,ArrayList<BannerDesEntity> mBannerDesEntity,int pos){
        PlaceImgGrallyFragment fragment=new PlaceImgGrallyFragment();
        Bundle bundle=new Bundle();
        ArrayList<String> list=stringlist;
        bundle.putStringArrayList(IMGLIST,list);
        bundle.putSerializable(IMGDETAILINFO,mBannerDesEntity);
        bundle.putInt(POS,pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createBaseView() {
        LayoutInflater inflater = LayoutInflater.from(getHoldingActivity());
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View view=inflater.inflate(R.layout.imggrally_layout,null);
        return view;
    }

    @Override
    public void setView(View view) {
        boolean iscotainz=getArguments()!=null;
        if (iscotainz){
            imglist=getArguments().getStringArrayList(IMGLIST);
            pos=getArguments().getInt(POS);
            baneerinfolist= (ArrayList<BannerDesEntity>) getArguments().getSerializable(IMGDETAILINFO);
            // Copies the paths one by one, appending to whatever list already holds.
            for (int i=0;i<imglist.size();i++){
                list.add(imglist.get(i));
            }
        }
        bannerDesAdp=new HomeDetailBannerDesAdp(getHoldingActivity());
        mBannerDesRecy= (RecyclerView) view.findViewById(R.id.house_detail_banner_type_recy);
        LinearLayoutManager manager=new LinearLayoutManager(getHoldingActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBannerDesRecy.setLayoutManager(manager);
        mBannerDesRecy.setAdapter(bannerDesAdp);
        // When no arguments were set, the strip gets the empty list created at field
        // initialisation.
        bannerDesAdp.setData(baneerinfolist);
        mBackIm= (ImageView) view.findViewById(R.id.common_back);
        mTitleTv= (TextView) view.findViewById(R.id.common_title);
        mViewPager= (ViewPager) view.findViewById(R.id.image_gallery_pager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        adapter=new ScreenSlidePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Must follow setAdapter, since the pager has no pages to move to before it.
        mViewPager.setCurrentItem(pos);
    }

    @Override
    public void setEvent() {
        bannerDesAdp.setHomeDetailBannerDesListener(new HomeDetailBannerDesAdp.HomeDetailBannerDesListener() {
            @Override
            public void onBannerApdItemClick(BannerDesEntity entity) {

            }
        });
    }

    @Override
    public void setData() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the screen through the base class's finish().
                finish();
            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds one page fragment per path on demand; as a state adapter it may destroy off-screen
     * pages and keep only their saved state.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a fresh fragment given only its path string.
            ImageGallerPager pager = new ImageGallerPager();
            pager.setImage(list.get(position));
            return pager;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
            // pages are rebuilt from list.
            return POSITION_NONE;
        }
    }
}
