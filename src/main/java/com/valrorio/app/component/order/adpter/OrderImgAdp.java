/*
 * Shows order images as rows, each with an image view and a delete icon whose visibility is fixed
 * per adapter at construction. The two constructors differ only in isShowDelete, which defaults to
 * false. setData and addData manage the string list the same way as the other adapters here, and
 * each bind sets the delete icon's visibility from that flag.
 */
package com.valrorio.app.component.order.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valrorio.app.component.order.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：订单详情图片
 */

public class OrderImgAdp extends RecyclerView.Adapter<OrderImgAdp.OrderImgHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Rows come only from this list; getItemCount returns its size.
     */
    private List<String> mData;
    /**
     * 是否显示删除按钮
     * true 显示删除按钮 反之不显示
     */
    private boolean isShowDelete = false;

    public OrderImgAdp(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
    }


    /**
     * 构造方法
     * @param isShowDelete 是否显示删除按钮
     */
    public OrderImgAdp(Context context, boolean isShowDelete) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.mData = new ArrayList<>();
        this.isShowDelete = isShowDelete;
    }

    public void setData(List<String> datas){
        mData.clear();
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void addData(List<String> datas){
        mData.addAll(datas);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_img_item, parent, false);
        return new OrderImgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderImgHolder holder, int position) {
        holder.update(mData.get(position));

        holder.mIconIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.mDeleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * An inner class, so update can read the adapter's isShowDelete.
     */
    class OrderImgHolder extends RecyclerView.ViewHolder{

        private ImageView mIconIm;
        private ImageView mDeleteIm;

        public OrderImgHolder(@NonNull View itemView) {
            super(itemView);
            mIconIm = itemView.findViewById(R.id.order_img);
            mDeleteIm = itemView.findViewById(R.id.order_delete_im);
        }

        public void update(String s) {
            //删除按钮设置隐藏，或者显示
            if(isShowDelete){
                mDeleteIm.setVisibility(View.VISIBLE);
            } else {
                mDeleteIm.setVisibility(View.INVISIBLE);
            }
        }
    }
}
