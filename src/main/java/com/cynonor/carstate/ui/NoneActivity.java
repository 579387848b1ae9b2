/*
 * Shows a generic screen whose title is given by the caller: start puts the title into the intent,
 * and onCreate reads it back and sets it as the screen title with a back action.
 */
package com.cynonor.carstate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;

public class NoneActivity extends BaseActivity {

    public static void start(Activity activity, String title) {
        Intent it = new Intent(activity, NoneActivity.class);
        it.putExtra("title", title);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_none);
        // getExtras is dereferenced directly, so this screen must be opened with extras, as start
        // does; the empty-string default only covers a missing "title" key.
        String title = getIntent().getExtras().getString("title", "");
        setTitleName(title);
        setLeftListener();
    }
}
