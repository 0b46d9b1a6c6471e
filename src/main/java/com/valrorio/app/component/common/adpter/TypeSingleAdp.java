/*
 * Shows a list of strings in which one entry is highlighted red as the current choice and the rest
 * are black. Tapping a row makes it the only selected value, redraws the list and passes the
 * string to the TypeSingleListener.
 */
package com.valrorio.app.component.common.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.common.R;

import java.util.ArrayList;
import java.util.List;

public class TypeSingleAdp extends RecyclerView.Adapter<TypeSingleAdp.TypeSingleHolder> {
	private List<String> mData;
	private LayoutInflater inflater;
	private Context mContext;
	/**
	 * Holds at most one value. A selection is matched by string equality, so duplicate strings are
	 * highlighted together.
	 */
	private List<String> mSelectData;

	public TypeSingleAdp(Context context){
		mContext = context;
		mData = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		mSelectData = new ArrayList<>();
	}

	public void setData(List<String> list){
		// The first item is preselected only for lists of more than one element; a one-item or
		// empty list keeps the previous selection.
		if(list.size() > 1){
			mSelectData.clear();
			mSelectData.add(list.get(0));
		}
		mData.clear();
		mData.addAll(list);
		notifyDataSetChanged();
	}


	public void addData(List<String> list){
		// Appends without touching the selection.
		mData.addAll(list);
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public TypeSingleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.house_area_type_detail_item, parent, false);
		return new TypeSingleHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull TypeSingleHolder holder, final int position) {

		holder.update(mData.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the string at the position captured when the row was bound.
				changedSelect(mData.get(position));
				if(listener != null){
					listener.onTypeSingleItemClick(mData.get(position));
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	class TypeSingleHolder extends RecyclerView.ViewHolder{
		private TextView mTypeTv;
		public TypeSingleHolder(@NonNull View itemView) {
			super(itemView);
			mTypeTv = itemView.findViewById(R.id.item_area_detail_tv);
		}

		public void update(String str){
			if(isCheck(str))
				mTypeTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_red));
			else
				mTypeTv.setTextColor(mContext.getResources().getColor(R.color.core_normal_black));
			mTypeTv.setText(str);

		}

	}

	private boolean isCheck(String str){
		if(mSelectData.contains(str))
			return true;
		return false;

	}

	private void changedSelect(String str){
		mSelectData.clear();
		mSelectData.add(str);
		// The whole list is redrawn, because the previously selected row must lose its highlight.
		notifyDataSetChanged();
	}

	public TypeSingleListener listener;
	public void setTypeSingleListener(TypeSingleListener listener){
		this.listener = listener;
	}

	public interface TypeSingleListener{
		public void onTypeSingleItemClick(String str);
	}
}
