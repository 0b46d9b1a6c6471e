/*
 * Hosts a screen inside a fixed shell: a toolbar with a back arrow and a centred title, a loading
 * image, and a frame that receives the subclass's own layout. onCreate installs the shell and
 * looks up its views. The overridden setContentView methods then place content into that frame
 * instead of replacing the whole window. A subclass must therefore call super.onCreate before
 * setContentView, because the frame field is null until then. showLoadingBar swaps between the
 * loading image and the content frame, and the toolbar stays visible in both states.
 */
package com.valrorio.app.component.house.activity.selectActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorio.app.component.house.R;
import com.valrorio.app.component.lib.core.widget.TitleView;

public class SelectHouseBaseActivity extends AppCompatActivity {

    private RelativeLayout mDecorView;
    private ImageView mProgressBar;
    private FrameLayout mContentView;
    private TextView tvContent;
    private TitleView titleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly because the overrides below add views into
        // mContentView, which has not been looked up yet at this point.
        super.setContentView(R.layout.select_house_base_activity);
        mDecorView=(RelativeLayout) findViewById(R.id.root_view);
        mProgressBar=(ImageView) findViewById(R.id.pb_loading);
        mContentView=(FrameLayout) findViewById(R.id.content_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Hides the toolbar's built-in title so that only the centred TextView that setTitle
            // writes into shows a title.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationIcon(R.drawable.public_back);
        // The back arrow finishes the activity rather than using the action bar's up navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both setTitle overloads write into the centred TextView in the shell. They do not use the
     * window title, which is hidden in onCreate.
     */
    public void setTitle(CharSequence title) {
        TextView titleTextView=(TextView)mDecorView.findViewById(R.id.title_in_center);
        titleTextView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        TextView titleTextView=(TextView)mDecorView.findViewById(R.id.title_in_center);
        titleTextView.setText(titleId);
    }


    @Override
    public void setContentView(int layoutResID) {
        // Inflates with no parent, so the layout's root layout parameters are dropped, and then
        // stretches the view to fill the content frame.
        View contentView=getLayoutInflater().inflate(layoutResID,null);
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Each call adds another child to the frame, so calling setContentView twice stacks both
        // layouts in the frame rather than replacing the first.
        mContentView.addView(contentView,lp);
    }

    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.addView(view,lp);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Uses the caller's layout parameters as given, unlike the other two overloads, which
        // always force MATCH_PARENT in both directions.
        mContentView.addView(view,params);
    }


    /**
     * The two views always get opposite visibilities: true shows only the loading image, and false
     * shows only the content.
     */
    void showLoadingBar(boolean isShow){
        if(isShow){
            mProgressBar.setVisibility(View.VISIBLE);
            mContentView.setVisibility(View.GONE);
        }else{
            mProgressBar.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        }
    }
}
