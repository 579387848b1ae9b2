/*
 * Lets the user edit a piece of text passed in the "str" extra and returns it to the caller.
 * onCreate fills the edit box with the old text and moves the cursor to its end. The right-hand
 * save action sends back the trimmed text together with isOk=true under RESULT_OK, then finishes.
 */
package com.cynonor.carstate.ui.Mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class PersonalitySignatureActivity extends BaseActivity {

    /**
     * Holds the text passed in by the caller, and starts as an empty string.
     */
    String old_str = "";
    @BindView(R.id.modify_name)
    ClearEditText mAoEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_personality_signature);
        setLeftListener();
        setTitleName("个性签名");
        // mAoEdit is used just below, so this call has to come before setText.
        bind();
        try {
            old_str = getIntent().getStringExtra("str");
        } catch (Exception e) {
        }
        setRightText("保存");
        mAoEdit.setText(old_str);
        // Puts the cursor after the last character, for example at index 3 for "abc".
        mAoEdit.setSelection(mAoEdit.getText().toString().length());
        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  hi " is returned as "hi" and input made only of spaces comes back
                // as "".
                String new_name = mAoEdit.getText().toString().trim();
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOk", true);
                bundle.putString("str", new_name);
                it.putExtras(bundle);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        });
    }
}
