/*
 * Shows one project, received as a Serializable intent extra under Constants.PROJECT, as a list
 * built by ProjectDetailAdapter, with the project name as the screen title.
 */
package com.valrorio.app.component.p5213.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valrorio.app.component.p5213.Constants;
import com.valrorio.app.component.p5213.R;
import com.valrorio.app.component.p5213.adapter.ProjectDetailAdapter;
import com.valrorio.app.component.p5213.json.Project;

public class ProjectDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is added inside BaseActivity's frame, which is why super.onCreate runs first.
        setContentView(R.layout.p5213_activity_project_detail);

        RecyclerView rv = findViewById(R.id.rv_person_list);
        rv.setLayoutManager(new LinearLayoutManager(this));

        ProjectDetailAdapter adapter = new ProjectDetailAdapter();
        rv.setAdapter(adapter);

        Project project = (Project) getIntent().getSerializableExtra(Constants.PROJECT);
        // Without the extra, the adapter stays empty and the generic error panel replaces the
        // content.
        if (project != null) {
            setTitle(project.getProject_name());
            adapter.setData(project);
        } else {
            displayErrorInfo(Constants.RESULT_ERROR_NORMAL);
        }
    }

}
