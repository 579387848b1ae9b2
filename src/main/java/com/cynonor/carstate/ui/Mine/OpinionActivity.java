/*
 * A feedback screen with a text box, a counter of characters left and a submit button. ButterKnife
 * binds the views once the layout is set, and the counter starts at 200. A text watcher recomputes
 * the counter on every edit. Submitting posts the trimmed text with the user's token, and a
 * success shows a message, drops the screen from AppManager and closes it.
 */
package com.cynonor.carstate.ui.Mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynonor.carstate.App.AppManager;
import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.Dialog.ShowOne;
import com.cynonor.carstate.R;
import com.cynonor.carstate.http.DataBack;
import com.cynonor.carstate.http.DataBase;
import com.cynonor.carstate.http.MyHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OpinionActivity extends BaseActivity {

    @BindView(R.id.ao_edit)
    EditText mAoEdit;
    @BindView(R.id.ao_edit_num)
    TextView mAoEditNum;
    @BindView(R.id.ao_btn)
    TextView mAoBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_opinion);
        setLeftListener();
        // Must run after setContent so the views exist, and before mAoEdit is touched on the next
        // lines, or the fields would still be null.
        ButterKnife.bind(this);
        setTitleName("意见反馈");

        mAoEdit.setText("");
        // Shows the full budget of 200 before any typing.
        setEditNum(200);

        mAoEdit.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Counts the whole current text, not just the change; e.g. 15 characters typed
                // gives 200 - 15 = 185.
                int num = 200 - mAoEdit.getText().toString().length();
                setEditNum(num);
            }
        });
    }

    private void setEditNum(int num) {
        SpannableString spannableString = new SpannableString("您还可以输入" + num + "个字");
        // The red span starts at 6 because the fixed prefix before the number is six characters
        // long, and it covers only the digits; e.g. num = 185 colours characters 6 to 9, i.e.
        // "185".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 6, ("" + num).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAoEditNum.setText(spannableString);
    }


    private void setData(String content) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("content", content);
        // Token-authenticated POST; which of the three callbacks runs is decided by DataBack from
        // the response.
        MyHttpUtils.doPostToken("https://api.carservice.example/Feedback/Create", map, new DataBack(this) {
            @Override
            public void onSuccess(DataBase response) {
                show("您的意见已经反馈成功");
                // Removes the activity from AppManager's tracking before finish(), so the manager
                // is not left holding a closed screen.
                AppManager.getAppManager().removeActivity(OpinionActivity.this);
                finish();
            }

            @Override
            public void onFile(DataBase response) {
                // Server-reported failure: shows the error text the response carries.
                show(response.getErrormsg());
            }

            @Override
            public void onErrors(Call call, Exception e, int id) {
                show("请求超时");
            }
        });
    }

    @OnClick({R.id.ao_btn})
    public void onViewClicked() {
        // Trimming makes a whitespace-only entry count as empty and keeps surrounding spaces out
        // of the request.
        String content = mAoEdit.getText().toString().trim();
        if (content.length() <= 0) {
            ShowOne.getInstance().setActivity(this).setMessages("意见反馈", "请输入意见反馈内容").show();

            // Makes the box focusable, focuses it and moves the cursor to the end so the user can
            // type straight away after the dialog.
            mAoEdit.setFocusable(true);
            mAoEdit.setFocusableInTouchMode(true);
            mAoEdit.requestFocus();
            mAoEdit.setSelection(mAoEdit.getText().length());
            return;
        }

        setData(content);
    }

    /**
     * No-op TextWatcher base so anonymous subclasses override only the callback they need, here
     * onTextChanged.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
