/*
 * Lists question tags as toggleable TagViews. Tapping a tag flips the selected flag on the
 * QuestionTag itself, updates the view, and then notifies the optional callback. Because selection
 * is stored in the data objects, it survives scrolling and holder reuse.
 */
package com.valrorio.app.component.qa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.entity.QuestionTag;
import com.valrorio.app.component.qa.view.TagView;

import java.util.List;

public class BbsQuestionTagApt extends RecyclerView.Adapter<BbsQuestionTagApt.TagViewHolder> {

    private Context context;

    private List<QuestionTag> tags;

    private OnClickCallback callback;

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View tag_item = LayoutInflater.from(context).inflate(R.layout.qa_item_tag, parent, false);
        return new TagViewHolder(tag_item);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.bindView(tags.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return null == tags ? 0 : tags.size();
    }

    public void setData(List<QuestionTag> list) {
        tags = list;
        notifyDataSetChanged();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        private TagView mTagName;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            mTagName = itemView.findViewById(R.id.tv_tag_name);
            // The view starts unselected; bindView then sets the real state from the tag.
            mTagName.setSelected(false);
        }

        public void bindView(final QuestionTag question) {
            mTagName.setText(question.getTag_name());
            // Selection is restored from the model on every bind, so a recycled view never shows
            // the previous tag's state.
            mTagName.setSelected(question.isSelected());

            mTagName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is toggled first and the view then mirrors it, so data and view
                    // agree. For example, an unselected tag becomes selected on the first tap and
                    // unselected on the second. The callback receives the tag after the change.
                    question.setSelected(!question.isSelected());
                    mTagName.setSelected(question.isSelected());
                    if (callback != null) {
                        callback.onViewClick(question);
                    }
                }
            });
        }
    }

    public void setCallBackListener(OnClickCallback callBack) {
        this.callback = callBack;
    }

    public interface OnClickCallback {
        void onViewClick(QuestionTag question);
    }

}
