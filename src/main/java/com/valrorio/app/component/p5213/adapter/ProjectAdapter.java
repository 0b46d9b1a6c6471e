/*
 * Shows a P5213Info as one header row with the person's basic details, followed by one row per
 * project. Row 0 is the header, and row n (n ≥ 1) maps to project index n - 1. getItemCount,
 * getItemViewType, onBindViewHolder and the click handler all rely on that one-row offset. setData
 * swaps the whole data set, and tapping a project row opens ProjectDetailActivity with that
 * project as a Serializable extra.
 */
package com.valrorio.app.component.p5213.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.p5213.Constants;
import com.valrorio.app.component.p5213.R;
import com.valrorio.app.component.p5213.activity.ProjectDetailActivity;
import com.valrorio.app.component.p5213.json.P5213Info;
import com.valrorio.app.component.p5213.json.Project;

import java.io.Serializable;

public class ProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int BASIC_INFO = 0;
    private static final int PROJECT = 1;

    /**
     * Null until setData is called; while it is null the list has no rows.
     */
    private P5213Info infos;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case PROJECT:
                return new ProjectViewHolder(
                        inflater.inflate(R.layout.p5213_rv_list_project_info, parent, false));
            case BASIC_INFO:
            // Any other view type falls back to the header layout.
            default:
                return new BasicInfoViewHolder(
                        inflater.inflate(R.layout.p5213_rv_list_basic_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case PROJECT: {
                ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                // Subtracts the header row: position 3 binds project index 2, the third project.
                Project data = (Project) infos.getProjects().get(position - 1);
                // A missing applicant is shown as an empty string.
                viewHolder.setProjectInfo(data.getProject_name(),
                        data.getApplicant() == null ? "" : data.getApplicant().getName(),
                        data.getIndustry(),
                        data.getCurrent_state(),
                        data.getApply_time());
                break;
            }

            case BASIC_INFO: {
                BasicInfoViewHolder viewHolder = (BasicInfoViewHolder) holder;
                viewHolder.setBasicInfo(infos.getName(),
                        infos.getGender(),
                        infos.getTalent_cag(),
                        infos.getBirthday(),
                        infos.getEmail());
                break;
            }
        }


    }

    @Override
    public int getItemCount() {
        // Example: 4 projects give 5 rows; a null project list still shows the header alone.
        if (infos == null) {
            return 0;
        } else if (infos.getProjects() == null) {
            return 1;
        } else {
            return 1 + infos.getProjects().size();
        }
    }

    public void setData(P5213Info data) {
        this.infos = data;
        // The whole info object is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is a project row.
        if (position == 0) {
            return BASIC_INFO;
        } else {
            return PROJECT;
        }
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView projectName, applicant, industry, currentState, applyTime;

        ProjectViewHolder(@NonNull View itemView) {
            super(itemView);

            projectName = itemView.findViewById(R.id.content_project_name);
            applicant = itemView.findViewById(R.id.content_applicant);
            industry = itemView.findViewById(R.id.content_industry);
            currentState = itemView.findViewById(R.id.content_current_state);
            applyTime = itemView.findViewById(R.id.content_apply_time);

            // The holder is its own click listener, so the handler can read the row's current
            // adapter position.
            itemView.setOnClickListener(this);
        }

        void setProjectInfo(String projectName,
                            String applicant, String industry,
                            String currentState, String applyTime) {

            this.projectName.setText(projectName);
            this.applicant.setText(applicant);
            this.industry.setText(industry);
            this.currentState.setText(currentState);
            this.applyTime.setText(applyTime);

        }

        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while adapter changes are pending layout;
            // such clicks are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent i = new Intent(v.getContext(), ProjectDetailActivity.class);
            // Uses the same one-row offset as binding. The project must be Serializable for the
            // extra, and ProjectDetailActivity reads it back under the same key.
            Serializable s = (Serializable) ProjectAdapter.this.infos.getProjects().get(position - 1);
            i.putExtra(Constants.PROJECT, s);
            v.getContext().startActivity(i);

        }
    }

    /**
     * Holder for the single header row at position 0.
     */
    class BasicInfoViewHolder extends RecyclerView.ViewHolder {

        final TextView name, gender, talentCag, birthday, email;

        BasicInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.content_name);
            gender = itemView.findViewById(R.id.content_gender);
            talentCag = itemView.findViewById(R.id.content_talent_cag);
            birthday = itemView.findViewById(R.id.content_birthday);
            email = itemView.findViewById(R.id.content_email);

        }

        void setBasicInfo(String name, String gender, String talentCag,
                          String birthday, String email) {

            this.name.setText(name);
            this.gender.setText(gender);
            this.talentCag.setText(talentCag);
            this.birthday.setText(birthday);
            this.email.setText(email);

        }

    }

}
