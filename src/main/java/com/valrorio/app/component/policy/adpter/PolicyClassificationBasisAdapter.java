/*
 * Shows a two-level list. Each outer row shows a ClassificationBasis name above a nested
 * three-column grid of its Classification items. Outer rows reuse their inner adapter and grid and
 * only swap its data on rebind. Tapping a grid item opens PolicySortByActivity with that item's id
 * in the "cid" extra.
 */
package com.valrorio.app.component.policy.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicySortByActivity;
import com.valrorio.app.component.policy.entity.Classification;
import com.valrorio.app.component.policy.entity.ClassificationBasis;

import java.util.Collections;
import java.util.List;

public class PolicyClassificationBasisAdapter extends RecyclerView.Adapter<PolicyClassificationBasisAdapter.ClassificationViewHolder> {

    /**
     * Captured in onCreateViewHolder just before the view holder is built, because the holder's
     * constructor needs it for the grid and the spacing dimension.
     */
    private Context context;
    private List<ClassificationBasis> datas;

    @NonNull
    @Override
    public ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ClassificationViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.policy_item_classification_bases, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassificationViewHolder holder, int position) {
        // Binds nothing when the position is past the list, so the row keeps its previous content.
        if (datas != null && position < datas.size()) {
            holder.bindView(datas.get(position));
        }
    }

    public void setData(List<ClassificationBasis> datas) {
        this.datas = datas;
        // Reverses the caller's own list in place, with no copy. [X, Y, Z] is shown Z first, and
        // the caller's list now reads [Z, Y, X].
        Collections.reverse(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * An inner class, so it reads the outer adapter's context. Each row builds its grid adapter,
     * layout manager and decoration once here.
     */
    class ClassificationViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RecyclerView recyclerView;
        ClassificationAdapter classificationAdp;

        public ClassificationViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_bases_name);
            recyclerView = itemView.findViewById(R.id.rv_classifications_list);
            classificationAdp = new ClassificationAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            recyclerView.setAdapter(classificationAdp);
            recyclerView.setLayoutManager(layoutManager);
            int spacingInPixels = context.getResources().getDimensionPixelSize(R.dimen.policy_item_space);
            // The span count 3 matches the GridLayoutManager. The decoration is added only in the
            // constructor because RecyclerView stacks decorations, so adding it on every bind
            // would grow the spacing.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        }

        void bindView(ClassificationBasis data) {
            name.setText(data.getBasis());
            classificationAdp.setData(data.getClassificationList());
        }
    }

    /**
     * An inner class with its own context field that hides the outer one, filled when its rows are
     * created.
     */
    public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassificationViewHolder> {

        private Context context;
        private List<Classification> datas;

        @NonNull
        @Override
        public ClassificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            this.context = parent.getContext();
            return new ClassificationViewHolder(LayoutInflater.from(context).inflate(R.layout.policy_item_classification, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClassificationViewHolder holder, int position) {
            if (datas != null && position < datas.size()) {
                holder.bindView(datas.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        /**
         * Unlike the outer setData, this keeps the list order and does not reverse it.
         */
        public void setData(List<Classification> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        class ClassificationViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            ImageView imageView;

            public ClassificationViewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.iv_target_name);
                imageView = itemView.findViewById(R.id.iv_target_image);

                // The listener is set once, and it reads the adapter position at click time, so
                // after rebinding it opens the item now in that row.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PolicySortByActivity.class);
                        // PolicySortByActivity reads this value back with getIntExtra("cid", 0).
                        intent.putExtra("cid", datas.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }
                });
            }

            void bindView(Classification classification) {
                name.setText(classification.getName());
                // The entity supplies a drawable resource id, which is used directly as the image.
                imageView.setImageResource(classification.getDrawableId());
            }
        }
    }
}
