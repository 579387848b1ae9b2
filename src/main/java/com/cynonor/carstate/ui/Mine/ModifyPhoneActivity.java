/*
 * Acts as the second step of a phone change. It shows two new-phone fields, a code field and a
 * code button with a 60-second countdown length. Its confirm button returns RESULT_OK with "isOk"
 * true and closes. The result carries only that flag and none of the typed values.
 */
package com.cynonor.carstate.ui.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.App.L;
import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.ampp_new_phone1)
    ClearEditText mAmppNewPhone1;
    @BindView(R.id.ampp_new_phone2)
    ClearEditText mAmppNewPhone2;
    @BindView(R.id.binding_code_edit)
    ClearEditText mBindingCodeEdit;
    @BindView(R.id.ampp_getcode_btn)
    CountDownTextView mAmppGetcodeBtn;
    @BindView(R.id.ampp_ok)
    Button mAmppOk;


    /**
     * Stays 0 until a code-button click measures the view.
     */
    private int minWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_phone);
        setLeftListener();
        setTitleName("修改手机号");
        bind();
        mAmppGetcodeBtn.setCountDownMillis(60 * 1000);
        mAmppGetcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first click that sees a non-zero width sets the floor; after that,
                // changes to the text cannot narrow the view.
                if (minWidth <= 0) {
                    minWidth = mAmppGetcodeBtn.getWidth();
                    L.e("最小宽度：" + minWidth);
                    mAmppGetcodeBtn.setMinWidth(minWidth);
                }

            }
        });
        mAmppOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ModifyOldPhoneActivity, which starts this screen with code 101, reads this
                // "isOk" flag and then finishes with its own result.
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOk", true);
                it.putExtras(bundle);
                setResult(RESULT_OK, it);
                finish();
            }
        });
    }


}
