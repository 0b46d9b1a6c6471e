/*
 * Drives a horizontal selector bar in which each SelectViewEntity becomes a text tab with an arrow
 * icon, or an image-only tab when its type is Const.ONLE_IMG. A shared state field, set through
 * setState and changed by clicks and by binding, decides how each text tab is painted. mSelectData
 * holds the name just clicked, and mBeforeData holds the last confirmed name. Clicking a text tab
 * selects it, repaints the old and new tabs and reports the entity's effect; clicking an image tab
 * reports changedOrder.
 */
package com.valrorio.app.component.common.selectview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.selectview.entity.SelectViewEntity;
import com.valrorio.app.component.lib.core.utils.DpUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectViewEntity> mData;
    /**
     * Holds at most one name, the current selection; matching is by name, so entries sharing a
     * name are highlighted together.
     */
    private List<String> mSelectData;
    /**
     * Holds at most one name, the last confirmed selection, which CANCLE_STATE paints again.
     */
    private List<String> mBeforeData;
    private Context mContext;
    private LayoutInflater inflater;
    private int normal_unselect;
    private int normal_select;
    private int click_select;
    private int normal_text_color;
    private int click_text_color;
    /**
     * Starts at SelectTypeView.FIRST_STATE so that the first setData preselects item 0.
     */
    private int state=1;
    /**
     * Position of the last confirmed tab; -1 until setData or a completed choice sets it.
     */
    private int lastItem=-1;
    private int currentItem=-1;
    private SelectTypeAdpListener listener;

    public SelectTypeAdp(Context context){
        mContext=context;
        inflater = LayoutInflater.from(mContext);
        mData=new ArrayList<>();
        mSelectData=new ArrayList<>();
        mBeforeData=new ArrayList<>();
    }

    public void setBaseReference(int normal_select,int normal_unselect,int click_select,int normal_text_color,int click_text_color){
        this.normal_select=normal_select;
        this.normal_unselect=normal_unselect;
        this.click_select=click_select;
        this.normal_text_color=normal_text_color;
        this.click_text_color=click_text_color;
    }

    public void setState(int state){
        this.state=state;
        // Any state other than FIRST repaints only the confirmed tab and the last clicked tab,
        // e.g. with lastItem 0 and currentItem 3, tabs 0 and 3 rebind in the new state.
        if (state!=SelectTypeView.FIRST_STATE)refresh(lastItem,currentItem);
    }

    public void setData(List<SelectViewEntity> list){
        // The first entry becomes both current and confirmed only while the state is still
        // FIRST_STATE; once binding has moved the state on, later calls preselect nothing.
        if (state==SelectTypeView.FIRST_STATE&&list.size()>=1){
            lastItem=0;
            changedSelect(list.get(0).getName());
            setBeforeSelect(list.get(0).getName());
        }
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends entries without touching the selection or the state.
     */
    public void addData(List<SelectViewEntity> list){
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than ONLE_IMG, including TEXT_IMG, gets the text tab layout.
        if (viewType== Const.ONLE_IMG){
            view=inflater.inflate(R.layout.item_select_type_img,parent,false);
            return new SelectImgHolder(view);
        }else {
            view = inflater.inflate(R.layout.item_select_type, parent, false);
            return new SelectTypeHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectTypeHolder){
            ((SelectTypeHolder) holder).update(mData.get(position),position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click after a bind pass moves START to CHOICE; in any other state
                    // the click keeps the current state.
                    if (state==SelectTypeView.START_STATE)state=SelectTypeView.CHOICE_STATE;
                    currentItem=position;
                    // The selection is changed before refresh so the rebinding tabs already see
                    // the new name.
                    changedSelect(mData.get(position).getName());
                    refresh(lastItem,position);
                    // Reports getEffect rather than the position, so the caller receives the
                    // entity's own code.
                    if (listener!=null)listener.onClickItem(mData.get(position).getEffect());
                }
            });
        }else if (holder instanceof SelectImgHolder){
            ((SelectImgHolder) holder).update(mData.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Image tabs hold no selection; a click only asks for an order change.
                    if (listener!=null)listener.changedOrder();
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectTypeHolder extends RecyclerView.ViewHolder{
        private TextView mTypeTv;
        private ImageView mArrowIm;

        public SelectTypeHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Tabs split the width from DpUtils.screnWidth() evenly over up to five tabs: with
            // 1080, 3 tabs get 360 each and 8 tabs get 216 each, so beyond five the row scrolls;
            // the count is read when the holder is created.
            if (mData.size()>=5){
                layoutParams.width= DpUtils.screnWidth()/5;
            }else if (mData.size()!=0){
                layoutParams.width= DpUtils.screnWidth()/mData.size();
            }

            itemView.setLayoutParams(layoutParams);

            mTypeTv=(TextView)itemView.findViewById(R.id.item_select_type_name);
            mArrowIm=(ImageView)itemView.findViewById(R.id.item_select_type_arrow_im);
        }

        private void update(SelectViewEntity entity,int position){
            mTypeTv.setText(entity.getName());
            diffrentState(entity.getName(),position);
            // After the last tab is painted in FIRST, CANCLE or COMPLETE state, the adapter drops
            // to START, so those states last one full bind pass and the next click starts a
            // CHOICE.
            if (position==mData.size()-1&&(state==SelectTypeView.FIRST_STATE||state==SelectTypeView.CANCLE_STATE||state==SelectTypeView.COMPLETE_STATE))state=SelectTypeView.START_STATE;
        }

        private void diffrentState(String name,int position){
            switch (state){
                case SelectTypeView.FIRST_STATE:
                    fisrtState(name);
                    break;
                case SelectTypeView.CHOICE_STATE:
                    choiceState(name);
                    break;
                case SelectTypeView.COMPLETE_STATE:
                    compeleteState(name,position);
                    break;
                case SelectTypeView.CANCLE_STATE:
                    cancleState(name);
                    break;
                default:
                    break;
            }
        }

        /**
         * Paints the preselected tab in the click text color but with the normal_select arrow, not
         * the click_select arrow used while choosing.
         */
        private void fisrtState(String name){
            if (isCheck(name)){
                mTypeTv.setTextColor(mContext.getResources().getColor(click_text_color));
                mArrowIm.setImageResource(normal_select);
            }else {
                mTypeTv.setTextColor(mContext.getResources().getColor(normal_text_color));
                mArrowIm.setImageResource(normal_unselect);
            }
        }

        private void choiceState(String name){
            if (isCheck(name)){
                mTypeTv.setTextColor(mContext.getResources().getColor(click_text_color));
                mArrowIm.setImageResource(click_select);
            }else {
                mTypeTv.setTextColor(mContext.getResources().getColor(normal_text_color));
                mArrowIm.setImageResource(normal_unselect);
            }
        }

        private void compeleteState(String name,int position){
            if (isCheck(name)){
                // Completing a choice makes the checked name the confirmed one and records its
                // position for the next refresh.
                setBeforeSelect(name);
                lastItem=position;
                mTypeTv.setTextColor(mContext.getResources().getColor(click_text_color));
                mArrowIm.setImageResource(normal_select);
            }else {
                mTypeTv.setTextColor(mContext.getResources().getColor(normal_text_color));
                mArrowIm.setImageResource(normal_unselect);
            }
        }

        private void cancleState(String name){
            Log.d("dwqdqddwq","type:"+name+",boolean:"+beforeSelect(name));
            // Cancelling ignores the current pick and paints from the confirmed name, so the tab
            // shown before the choice comes back.
            if (beforeSelect(name)){
                mTypeTv.setTextColor(mContext.getResources().getColor(click_text_color));
                mArrowIm.setImageResource(normal_select);
            }else {
                mTypeTv.setTextColor(mContext.getResources().getColor(normal_text_color));
                mArrowIm.setImageResource(normal_unselect);
            }
        }

        private void setDrawableRight(TextView view,int drawableResId){
            view.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(drawableResId),null);
            view.setCompoundDrawablePadding(4);
        }
    }

    class SelectImgHolder extends RecyclerView.ViewHolder{
        private ImageView mTypeIm;

        public SelectImgHolder(@NonNull View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams=itemView.getLayoutParams();
            // Same width rule as text tabs, so both kinds of tab share the row evenly.
            if (mData.size()>=5){
                layoutParams.width= DpUtils.screnWidth()/5;
            }else if (mData.size()!=0){
                layoutParams.width= DpUtils.screnWidth()/mData.size();
            }
            mTypeIm=(ImageView)itemView.findViewById(R.id.select_type_img);
        }

        public void update(SelectViewEntity entity) {
            mTypeIm.setImageResource(entity.getPic());
        }
    }


    private boolean isCheck(String name){
        if (mSelectData.contains(name)){
            return true;
        }
        return false;
    }

    /**
     * Replaces the selection instead of adding to it, so only one name is ever selected.
     */
    private void changedSelect(String name){
        mSelectData.clear();
        mSelectData.add(name);
    }

    private boolean beforeSelect(String name){
        if (mBeforeData.contains(name)){
            return true;
        }
        return false;
    }

    private void setBeforeSelect(String name){
        mBeforeData.clear();
        mBeforeData.add(name);
    }


    public interface SelectTypeAdpListener{
        void onClickItem(int type);
        void changedOrder();
    }

    public void setSelectTypeAdpListener(SelectTypeAdpListener listener){
        this.listener=listener;
    }

    /**
     * Rebinds both positions; when they are equal, the same tab is notified twice.
     */
    private void refresh(int pre,int cur){
        notifyItemChanged(pre);
        notifyItemChanged(cur);
    }
}
