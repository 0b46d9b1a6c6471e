/*
 * Shows one JwtInfo as a list: row 0 holds the person's basic fields, and rows 1 to n each
 * summarise one application. With three applications getItemCount returns 4, and row 2 binds
 * getApplyInfo(1). Tapping an application row opens JwtApplicationActivity with that row's
 * ApplyInfo. Basic fields that are null or empty are hidden along with their title labels;
 * application rows hide a title only when its value is null.
 */
package com.valrorio.app.component.jwt.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorio.app.component.jwt.Constants;
import com.valrorio.app.component.jwt.R;
import com.valrorio.app.component.jwt.activity.JwtApplicationActivity;
import com.valrorio.app.component.jwt.json.ApplyInfo;
import com.valrorio.app.component.jwt.json.JwtInfo;

public class JwtSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view types double as the position rule: row 0 is BASIC_INFO and every other row is
     * APPLICATION.
     */
    private static final int BASIC_INFO = 0;
    private static final int APPLICATION = 1;

    /**
     * Null until setData is called, and while null the list is empty.
     */
    private JwtInfo info;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type gets its own layout; the two holders must match the types used in
        // onBindViewHolder's casts.
        switch (viewType) {
            case BASIC_INFO:
                return new BasicInfoViewHolder(inflater.inflate(R.layout.jwt_rv_summary_basic_info, parent, false));
            case APPLICATION:
                return new ApplicationViewHolder(inflater.inflate(R.layout.jwt_rv_summary_application_info, parent, false));
        }
        // Fallback for any other view type; getItemViewType here returns only the two known types.
        return new BasicInfoViewHolder(inflater.inflate(R.layout.jwt_rv_summary_basic_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own view type, which RecyclerView sets from getItemViewType, so
        // each cast matches the holder made in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            // The arguments must stay in setBasicInfo's parameter order, or a value lands under
            // the wrong title label.
            case BASIC_INFO:
                ((BasicInfoViewHolder) holder).setBasicInfo(info.getName(), info.getGender(), info.getBirthday(),
                        info.getDegree(), info.getCollege(), info.getMajor(), info.getZhicheng(),
                        info.getHukou(), info.getWork_time(), info.getCompany(), info.getTalent_cag(), info.getTalent_type());
                break;
            // Row 0 is the basic-info row, so application rows are shifted by one: position 1
            // binds getApplyInfo(0).
            case APPLICATION:
                ((ApplicationViewHolder) holder).setApplicationInfo(info.getApplyInfo(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row holds the basic info, so a JwtInfo with no applications still shows one
        // row. Binding happens only for rows counted here, and with a null info there are none.
        return info == null ? 0 : info.getApplyCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BASIC_INFO;
        } else {
            return APPLICATION;
        }
    }

    /**
     * Replaces the whole record and rebinds every row.
     */
    public void setData(JwtInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    /**
     * Binds one ApplyInfo's summary strings and opens the detail screen when its row is tapped;
     * the holder itself is the row's click listener.
     */
    class ApplicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView application;
        final TextView name;
        final TextView gender;
        final TextView genderTitle;
        final TextView id;
        final TextView idTitle;
        final TextView level;
        final TextView levelTitle;
        final TextView status;
        /**
         * The ApplyInfo last bound to this holder, which onClick passes on; it is null when the
         * last bound value was null.
         */
        ApplyInfo info;

        ApplicationViewHolder(@NonNull View itemView) {
            super(itemView);
            application = (TextView) itemView.findViewById(R.id.content_application);
            name = (TextView) itemView.findViewById(R.id.content_name);
            gender = (TextView) itemView.findViewById(R.id.content_gender);
            genderTitle = (TextView) itemView.findViewById(R.id.title_gender);
            id = (TextView) itemView.findViewById(R.id.content_id);
            idTitle = (TextView) itemView.findViewById(R.id.title_id);
            level = (TextView) itemView.findViewById(R.id.content_level);
            levelTitle = (TextView) itemView.findViewById(R.id.title_level);
            status = (TextView) itemView.findViewById(R.id.content_status);
            itemView.setOnClickListener(this);
        }

        void setApplicationInfo(ApplyInfo info) {
            // Stored before the null check, so a holder recycled onto a null entry forgets its
            // earlier application for clicks.
            this.info = info;
            if (info == null)
                return;
            // Indices used here are 0 application, 1 name, 2 gender, 3 id, 4 level and 5 status,
            // so the array needs at least six entries.
            String[] summaryInfo = info.getSummaryInfo();
            application.setText(summaryInfo[0]);
            name.setText(summaryInfo[1]);
            // A null gender, id or level hides its title label (and clears the recycled value).
            gender.setText(summaryInfo[2]);
            genderTitle.setVisibility(summaryInfo[2] != null ? View.VISIBLE : View.GONE);
            id.setText(summaryInfo[3]);
            idTitle.setVisibility(summaryInfo[3] != null ? View.VISIBLE : View.GONE);
            level.setText(summaryInfo[4]);
            levelTitle.setVisibility(summaryInfo[4] != null ? View.VISIBLE : View.GONE);
            // Status, like the first two fields, is set without any title toggling.
            status.setText(summaryInfo[5]);
        }

        @Override
        public void onClick(View view) {
            // The activity is started from the row's own context, and the receiver reads the extra
            // back with getSerializableExtra.
            Intent intent = new Intent(view.getContext(), JwtApplicationActivity.class);
            // A null info reaches JwtApplicationActivity as a missing extra, which there shows the
            // normal error panel.
            intent.putExtra(Constants.APPLICATION, info);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Holds a value TextView and a title TextView for each of twelve basic fields; the title
     * fields end in T and are hidden together with their values.
     */
    class BasicInfoViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView gender;
        final TextView birthday;
        final TextView degree;
        final TextView college;
        final TextView major;
        final TextView zhicheng;
        final TextView hukou;
        final TextView workTime;
        final TextView company;
        final TextView talentCag;
        final TextView talentType;
        final TextView nameT;
        final TextView genderT;
        final TextView birthdayT;
        final TextView degreeT;
        final TextView collegeT;
        final TextView majorT;
        final TextView zhichengT;
        final TextView hukouT;
        final TextView workTimeT;
        final TextView companyT;
        final TextView talentCagT;
        final TextView talentTypeT;

        /**
         * Ids are looked up within this row's view only, so ids such as content_name and
         * title_gender that also appear in the application layout do not clash.
         */
        BasicInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.content_name);
            gender = (TextView) itemView.findViewById(R.id.content_gender);
            birthday = (TextView) itemView.findViewById(R.id.content_birthday);
            degree = (TextView) itemView.findViewById(R.id.content_degree);
            college = (TextView) itemView.findViewById(R.id.content_college);
            major = (TextView) itemView.findViewById(R.id.content_major);
            zhicheng = (TextView) itemView.findViewById(R.id.content_zhicheng);
            hukou = (TextView) itemView.findViewById(R.id.content_hukou);
            workTime = (TextView) itemView.findViewById(R.id.content_work_time);
            company = (TextView) itemView.findViewById(R.id.content_company);
            talentCag = (TextView) itemView.findViewById(R.id.content_talent_cag);
            talentType = (TextView) itemView.findViewById(R.id.content_talent_type);
            nameT = (TextView) itemView.findViewById(R.id.title_name);
            genderT = (TextView) itemView.findViewById(R.id.title_gender);
            birthdayT = (TextView) itemView.findViewById(R.id.title_birthday);
            degreeT = (TextView) itemView.findViewById(R.id.title_degree);
            collegeT = (TextView) itemView.findViewById(R.id.title_college);
            majorT = (TextView) itemView.findViewById(R.id.title_major);
            zhichengT = (TextView) itemView.findViewById(R.id.title_zhicheng);
            hukouT = (TextView) itemView.findViewById(R.id.title_hukou);
            workTimeT = (TextView) itemView.findViewById(R.id.title_work_time);
            companyT = (TextView) itemView.findViewById(R.id.title_company);
            talentCagT = (TextView) itemView.findViewById(R.id.title_talent_cag);
            talentTypeT = (TextView) itemView.findViewById(R.id.title_talent_type);
        }

        /**
         * Applies the same rule to each of the twelve fields in turn. TextUtils.isEmpty is true
         * for null and for an empty string, and then both the value and its title are hidden;
         * otherwise both are made visible and the text is set.
         */
        void setBasicInfo(String name, String gender, String birthday, String degree, String college,
                          String major, String zhicheng, String hukou, String workTime, String company,
                          String talentCag, String talentType) {
            // E.g. a null or empty name hides the name and its title, and the old text stays in
            // the hidden view.
            if (TextUtils.isEmpty(name)) {
                this.name.setVisibility(View.GONE);
                this.nameT.setVisibility(View.GONE);
            } else {
                // Both views are made visible again because an earlier bind of an empty value may
                // have hidden them.
                this.name.setVisibility(View.VISIBLE);
                this.nameT.setVisibility(View.VISIBLE);
                this.name.setText(name);
            }
            // Gender follows the same rule; unlike in the application rows, an empty string hides
            // it here too.
            if (TextUtils.isEmpty(gender)) {
                this.gender.setVisibility(View.GONE);
                this.genderT.setVisibility(View.GONE);
            } else {
                this.gender.setVisibility(View.VISIBLE);
                this.genderT.setVisibility(View.VISIBLE);
                this.gender.setText(gender);
            }
            if (TextUtils.isEmpty(birthday)) {
                this.birthday.setVisibility(View.GONE);
                this.birthdayT.setVisibility(View.GONE);
            } else {
                this.birthday.setVisibility(View.VISIBLE);
                this.birthdayT.setVisibility(View.VISIBLE);
                this.birthday.setText(birthday);
            }
            if (TextUtils.isEmpty(degree)) {
                this.degree.setVisibility(View.GONE);
                this.degreeT.setVisibility(View.GONE);
            } else {
                this.degree.setVisibility(View.VISIBLE);
                this.degreeT.setVisibility(View.VISIBLE);
                this.degree.setText(degree);
            }
            if (TextUtils.isEmpty(college)) {
                this.college.setVisibility(View.GONE);
                this.collegeT.setVisibility(View.GONE);
            } else {
                this.college.setVisibility(View.VISIBLE);
                this.collegeT.setVisibility(View.VISIBLE);
                this.college.setText(college);
            }
            if (TextUtils.isEmpty(major)) {
                this.major.setVisibility(View.GONE);
                this.majorT.setVisibility(View.GONE);
            } else {
                this.major.setVisibility(View.VISIBLE);
                this.majorT.setVisibility(View.VISIBLE);
                this.major.setText(major);
            }
            if (TextUtils.isEmpty(zhicheng)) {
                this.zhicheng.setVisibility(View.GONE);
                this.zhichengT.setVisibility(View.GONE);
            } else {
                this.zhicheng.setVisibility(View.VISIBLE);
                this.zhichengT.setVisibility(View.VISIBLE);
                this.zhicheng.setText(zhicheng);
            }
            if (TextUtils.isEmpty(hukou)) {
                this.hukou.setVisibility(View.GONE);
                this.hukouT.setVisibility(View.GONE);
            } else {
                this.hukou.setVisibility(View.VISIBLE);
                this.hukouT.setVisibility(View.VISIBLE);
                this.hukou.setText(hukou);
            }
            // workTime comes from getWork_time in onBindViewHolder.
            if (TextUtils.isEmpty(workTime)) {
                this.workTime.setVisibility(View.GONE);
                this.workTimeT.setVisibility(View.GONE);
            } else {
                this.workTime.setVisibility(View.VISIBLE);
                this.workTimeT.setVisibility(View.VISIBLE);
                this.workTime.setText(workTime);
            }
            if (TextUtils.isEmpty(company)) {
                this.company.setVisibility(View.GONE);
                this.companyT.setVisibility(View.GONE);
            } else {
                this.company.setVisibility(View.VISIBLE);
                this.companyT.setVisibility(View.VISIBLE);
                this.company.setText(company);
            }
            // talentCag and talentType come from getTalent_cag and getTalent_type.
            if (TextUtils.isEmpty(talentCag)) {
                this.talentCag.setVisibility(View.GONE);
                this.talentCagT.setVisibility(View.GONE);
            } else {
                this.talentCag.setVisibility(View.VISIBLE);
                this.talentCagT.setVisibility(View.VISIBLE);
                this.talentCag.setText(talentCag);
            }
            if (TextUtils.isEmpty(talentType)) {
                this.talentType.setVisibility(View.GONE);
                this.talentTypeT.setVisibility(View.GONE);
            } else {
                this.talentType.setVisibility(View.VISIBLE);
                this.talentTypeT.setVisibility(View.VISIBLE);
                // Text is set only for non-empty values, so an empty field shows nothing from the
                // previous bind.
                this.talentType.setText(talentType);
            }
        }
    }
}
