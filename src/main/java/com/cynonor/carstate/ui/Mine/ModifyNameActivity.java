/*
 * Edits a nickname. The current name arrives as the "name" extra and is shown in a clearable
 * field. On save, a trimmed non-empty value goes back to the caller as RESULT_OK with "isOk" true
 * and "name", while an empty value shows a dialog and keeps the screen open.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.modify_name)
    ClearEditText mModifyName;

    String old_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_name);

        try {
            old_name = getIntent().getStringExtra("name");
        } catch (Exception e) {

        }

        // Binding must come after setContent so the lookup finds modify_name in the inflated
        // layout.
        ButterKnife.bind(this);
        setLeftListener();
        setRightText("保存");
        setTitleName("修改昵称");

        mModifyName.setText(old_name);
        // Puts the cursor after the last character; for "Tom" that is index 3.
        mModifyName.setSelection(mModifyName.getText().toString().length());

        setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, a name made only of spaces counts as empty and
                // triggers the dialog.
                String new_name = mModifyName.getText().toString().trim();
                if (new_name.length() == 0) {
                    ShowOne.getInstance().setActivity(ModifyNameActivity.this).setMessages("昵称为空", "您输入的昵称不能为空，请重新输入").show();
                } else {
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isOk", true);
                    bundle.putString("name", new_name);
                    it.putExtras(bundle);
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });


    }
}
