/*
 * Acts as the first step of a phone change. The confirm button opens ModifyPhoneActivity with
 * request code 101. When that screen answers RESULT_OK with "isOk" true, this activity returns its
 * own RESULT_OK with "isOk" true to its caller and closes. The code button here only gets a
 * countdown length and a width floor; its click sends no request.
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

public class ModifyOldPhoneActivity extends BaseActivity {

    @BindView(R.id.binding_code_edit)
    ClearEditText mBindingCodeEdit;
    @BindView(R.id.ampp_getcode_btn)
    CountDownTextView mAmppGetcodeBtn;
    @BindView(R.id.ampp_ok)
    Button mAmppOk;


    /**
     * Zero means not yet measured; it is set on the first code-button click that sees a laid-out
     * width.
     */
    private int minWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_modify_old_phone);
        setLeftListener();
        setTitleName("修改手机号");
        bind();
        // The countdown length is 60 * 1000 = 60000 ms.
        mAmppGetcodeBtn.setCountDownMillis(60 * 1000);
        mAmppGetcodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minWidth <= 0) {
                    // The width at the first click becomes the minimum, so later text in the view
                    // cannot make it narrower.
                    minWidth = mAmppGetcodeBtn.getWidth();
                    L.e("最小宽度：" + minWidth);
                    mAmppGetcodeBtn.setMinWidth(minWidth);
                }

            }
        });
        mAmppOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ModifyOldPhoneActivity.this, ModifyPhoneActivity.class);
                startActivityForResult(it, 101);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any other request code, or a result that is not RESULT_OK, leaves this screen open with
        // no result set.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            try {
                Bundle bundle = data.getExtras();
                boolean isok = bundle.getBoolean("isOk", false);
                if (isok) {
                    Intent it = new Intent();
                    Bundle bundles = new Bundle();
                    bundles.putBoolean("isOk", true);
                    it.putExtras(bundles);
                    setResult(RESULT_OK, it);
                    finish();
                }
            } catch (NullPointerException e) {
                finish();
            } catch (Exception e) {
                finish();
            }
        }
    }

}
