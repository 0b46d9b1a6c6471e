/*
 * Lays out one Project as a fixed run of rows: title, project info, divider, title, applicant,
 * divider, title, then one row per member. getItemViewType encodes that layout by position, and
 * getItemCount adds 7 fixed rows to the member count. onBindViewHolder picks the title text and
 * the person by the same positions, so these three methods must change together. The Context used
 * for the title strings is taken from the parent in onCreateViewHolder.
 */
package com.valrorio.app.component.p5213.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrorio.app.component.p5213.R;
import com.valrorio.app.component.p5213.json.Person;
import com.valrorio.app.component.p5213.json.Project;

public class ProjectDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TITLE = 0;
    private static final int DIVIDER = 1;
    private static final int PROJECT = 2;
    private static final int PERSON = 3;


    /**
     * Stays null until the first holder is created; it is only read when binding title rows.
     */
    private Context mContext;

    /**
     * Null until setData is called; while it is null the list has no rows.
     */
    private Project project;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (viewType) {
            case TITLE:
                return new TitleViewHolder(
                        inflater.inflate(R.layout.p5213_rv_details_title, parent, false));
            case DIVIDER:
                // Divider rows reuse TitleViewHolder and are never bound, because onBindViewHolder
                // has no DIVIDER case.
                return new TitleViewHolder(
                        inflater.inflate(R.layout.p5213_rv_details_divider, parent, false));
            case PROJECT:
                return new ProjectViewHolder(
                        inflater.inflate(R.layout.p5213_rv_details_project_info, parent, false));
            case PERSON:
                return new PersonViewHolder(
                        inflater.inflate(R.layout.p5213_rv_details_person_info, parent, false));
            // getItemViewType returns only the four codes above; any other type gets a divider
            // row.
            default:
                return new TitleViewHolder(
                        inflater.inflate(R.layout.p5213_rv_details_divider, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case TITLE: {
                TitleViewHolder viewHolder = (TitleViewHolder) holder;
                // Stays empty if there is no Context or if the position is not one of the three
                // title rows.
                String s = "";

                // Positions 0, 3 and 6 are the section titles for project, applicant and members,
                // matching getItemViewType.
                if (position == 0) {
                    if (mContext != null) {
                        s = mContext.getResources().getString(R.string.p5213_project_info_subtitle_project);
                    }
                } else if (position == 3) {
                    if (mContext != null) {
                        s = mContext.getResources().getString(R.string.p5213_project_info_subtitle_applicant);
                    }
                } else if (position == 6) {
                    if (mContext != null) {
                        s = mContext.getResources().getString(R.string.p5213_project_info_subtitle_members);
                    }
                }

                viewHolder.setTitle(s);

                break;
            }

            case PROJECT: {

                // Only position 1 has this type, so the single project is bound once.
                ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                viewHolder.setProjectInfo(project.getProject_name(),
                        project.getIndustry(),
                        project.getIndustrialization(),
                        project.getApply_time(),
                        project.getCurrent_state(),
                        project.getLast_time(),
                        project.getProgress_state());
                break;
            }

            case PERSON: {
                PersonViewHolder viewHolder = (PersonViewHolder) holder;

                // Position 4 is the applicant, shown without the trailing divider; if the
                // applicant is null, nothing is bound.
                if (position == 4) {
                    Person p = project.getApplicant();
                    if (p != null) {
                        viewHolder.setPersonInfo(p.getName(),
                                p.getGender(),
                                p.getTalent_cag(),
                                p.getBirthday(),
                                p.getEmail(),
                                false);
                    }
                } else {
                    // Member rows start after the 7 fixed rows: position 9 binds member index 2.
                    // Member rows show the divider.
                    Person p = (Person) project.getMembers().get(position - 7);
                    if (p != null) {
                        viewHolder.setPersonInfo(p.getName(),
                                p.getGender(),
                                p.getTalent_cag(),
                                p.getBirthday(),
                                p.getEmail(),
                                true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 members give 10 rows; with no member list the 7 fixed rows still show.
        if (project == null) {
            return 0;
        } else if (project.getMembers() == null) {
            return 7;
        } else {
            return 7 + project.getMembers().size();
        }
    }

    public void setData(Project project) {
        this.project = project;
        // The whole project is replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed layout: titles at 0, 3 and 6, dividers at 2 and 5, project at 1; position 4
        // and everything from 7 on are person rows.
        if (position == 0 || position == 3 || position == 6) {
            return TITLE;
        } else if (position == 2 || position == 5) {
            return DIVIDER;
        } else if (position == 1) {
            return PROJECT;
        } else {
            return PERSON;
        }
    }


    /**
     * Used for title rows and also for divider rows, whose layout is inflated into the same holder
     * type.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.rv_tv_details_title);
        }

        void setTitle(String s) {
            title.setText(s);
        }

    }

    /**
     * Holds the seven project fields shown in row 1.
     */
    class ProjectViewHolder extends RecyclerView.ViewHolder {

        final TextView projectName, industry, industrialization,
                applyTime, currentState, lastTime, progressState;

        ProjectViewHolder(@NonNull View itemView) {
            super(itemView);

            projectName = itemView.findViewById(R.id.content_project_name);
            industry = itemView.findViewById(R.id.content_industry);
            industrialization = itemView.findViewById(R.id.content_industrialization);
            applyTime = itemView.findViewById(R.id.content_apply_time);
            currentState = itemView.findViewById(R.id.content_current_state);
            lastTime = itemView.findViewById(R.id.content_last_update_time);
            progressState = itemView.findViewById(R.id.content_progress_state);
        }

        void setProjectInfo(String projectName, String industry, String industrialization,
                            String applyTime, String currentState, String lastTime,
                            String progressState) {

            this.projectName.setText(projectName);
            this.industry.setText(industry);
            this.industrialization.setText(industrialization);
            this.applyTime.setText(applyTime);
            this.currentState.setText(currentState);
            this.lastTime.setText(lastTime);
            this.progressState.setText(progressState);
        }

    }

    /**
     * Holds one person's fields; it is shared by the applicant row and the member rows.
     */
    class PersonViewHolder extends RecyclerView.ViewHolder {

        final TextView personName, gender, talentCag, birthday, email;
        final LinearLayout divider;

        PersonViewHolder(@NonNull View itemView) {
            super(itemView);

            personName = itemView.findViewById(R.id.pl_content_name);
            gender = itemView.findViewById(R.id.pl_content_gender);
            talentCag = itemView.findViewById(R.id.pl_content_talent_cag);
            birthday = itemView.findViewById(R.id.pl_content_birthday);
            email = itemView.findViewById(R.id.pl_content_email);

            divider = itemView.findViewById(R.id.pl_content_divider);
        }

        void setPersonInfo(String personName, String gender, String talentCag,
                           String birthday, String email, boolean showDivider) {

            this.personName.setText(personName);
            this.gender.setText(gender);
            this.talentCag.setText(talentCag);
            this.birthday.setText(birthday);
            this.email.setText(email);

            // GONE also removes the divider's space from the layout, so the applicant row ends
            // without a gap.
            divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        }

    }

}
