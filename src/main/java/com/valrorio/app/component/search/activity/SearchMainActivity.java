/*
 * Opens the main search screen with a query text and a search type, carried as the "searchcontent"
 * and "searchtype" intent extras. start writes these extras, and getFirstFragment reads them back
 * to build SearchMainFragment.
 */
package com.valrorio.app.component.search.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.search.fragment.SearchMainFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class SearchMainActivity extends CommonActivity {

    /**
     * Works with any Context, and content and searchType are put into the intent exactly as
     * passed, null included.
     */
    public static void start(Context context, String content,String searchType) {
        Intent intent = new Intent(context, SearchMainActivity.class);
        intent.putExtra("searchcontent", content);
        intent.putExtra("searchtype", searchType);

        // Android throws when an activity is started from a non-activity context such as
        // Application without FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Application) {//为活动创建一个新的任务栈
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @NotNull
    @Override
    public BaseFragment getFirstFragment() {
        String content = "";
        String searchType = "";
        if (getIntent()!=null) {
            // The keys must match the ones written in start, and a missing extra gives null rather
            // than the empty default.
            content = getIntent().getStringExtra("searchcontent");
            searchType = getIntent().getStringExtra("searchtype");
        }

        return SearchMainFragment.getInstance(content,searchType);
    }
}
