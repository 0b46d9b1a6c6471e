/*
 * Wraps SelectTypeAdp in a horizontal RecyclerView with an optional underline, configured from XML
 * attributes. init reads the icon and color resource ids, builds the adapter and list, then wires
 * the adapter listener. Every click leaves through one SelectTypeViewListener as an int code.
 * setData and setState pass straight to the adapter, whose state codes are declared here.
 */
package com.valrorio.app.component.common.selectview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;

import java.util.List;

public class SelectTypeView extends FrameLayout {
    /**
     * State codes read by SelectTypeAdp: FIRST preselects the first item, CHOICE paints the
     * clicked tab, COMPLETE confirms it, CANCLE paints the confirmed one again, and START is the
     * resting state after a bind pass.
     */
    public static final int FIRST_STATE=1;
    public static final int CHOICE_STATE=2;
    public static final int COMPLETE_STATE=3;
    public static final int CANCLE_STATE=4;
    public static final int START_STATE=0;
    private Context mContext;
    private SelectTypeViewListener listener;
    private View mUnderLine;
    private int normal_select;
    private int normal_unselect;
    private int click_select;
    private int normal_text_color;
    private int click_text_color;
    private int underline_color;
    private boolean isShowUnderline;

    private SelectTypeAdp mTypeAdp;
    private RecyclerView mRecy;

    public SelectTypeView(@NonNull Context context) {
        super(context);
        init(context,null,0);
    }

    public SelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public SelectTypeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr){
        mContext=context;
        // Each missing attribute falls back to a bundled drawable or color, so the view works
        // without custom attributes.
        TypedArray array=context.obtainStyledAttributes(attrs,R.styleable.SelectTypeView,defStyleAttr,0);
        normal_select=array.getResourceId(R.styleable.SelectTypeView_normal_select,R.drawable.select_public_arrow1);
        normal_unselect=array.getResourceId(R.styleable.SelectTypeView_normal_unselect,R.drawable.select_public_arrow);
        click_select=array.getResourceId(R.styleable.SelectTypeView_click_select,R.drawable.select_public_arrow3);
        normal_text_color=array.getResourceId(R.styleable.SelectTypeView_normal_text_color,R.color.text_normal_black);
        click_text_color=array.getResourceId(R.styleable.SelectTypeView_click_text_color,R.color.text_normal_red);
        underline_color=array.getResourceId(R.styleable.SelectTypeView_underline_color,R.color.text_normal_gary);
        isShowUnderline=array.getBoolean(R.styleable.SelectTypeView_underline_show,true);
        // The ids are already copied into fields, so the TypedArray can be recycled here.
        array.recycle();

        // initSubView must run first, since initEvent sets the listener on the adapter it creates.
        initSubView();
        initEvent();
    }

    private void initSubView(){
        mTypeAdp=new SelectTypeAdp(mContext);
        // Resource ids are passed before any data arrives, so the first bind already has its icons
        // and colors.
        mTypeAdp.setBaseReference(normal_select,normal_unselect,click_select,normal_text_color,click_text_color);
        View view=View.inflate(mContext, R.layout.select_type_view,this);
        mUnderLine=view.findViewById(R.id.select_type_underline_view);
        mUnderLine.setBackgroundColor(getResources().getColor(underline_color));
        if (isShowUnderline){
            mUnderLine.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the underline's space, so hiding it does not change the layout
            // height.
            mUnderLine.setVisibility(View.INVISIBLE);
        }
        mRecy= (RecyclerView) view.findViewById(R.id.select_type_recy);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecy.setLayoutManager(manager);
        mRecy.setAdapter(mTypeAdp);
        // Puts the adapter in FIRST_STATE so that the first setData preselects item 0.
        setState(FIRST_STATE);
    }

    private void initEvent(){
        mTypeAdp.setSelectTypeAdpListener(new SelectTypeAdp.SelectTypeAdpListener() {
            @Override
            public void onClickItem(int type) {
                if (listener!=null)listener.onItemClick(type);
            }

            @Override
            public void changedOrder() {
                // Image tab clicks reach the listener as Const.SELECT_ORDER instead of an entity
                // effect.
                if (listener!=null)listener.onItemClick(Const.SELECT_ORDER);
            }
        });
    }

    /**
     * Preselection happens only while the adapter is still in FIRST_STATE; call
     * setState(FIRST_STATE) before this to get it again once the bar has been bound.
     */
    public void setData(List<SelectViewEntity> list){
        mTypeAdp.setData(list);
    }


    public void setState(int state){
        mTypeAdp.setState(state);
    }

    public void setSelectTypeViewListener(SelectTypeViewListener listener){
        this.listener=listener;
    }

    public interface SelectTypeViewListener{
        void onItemClick(int type);
    }
}
