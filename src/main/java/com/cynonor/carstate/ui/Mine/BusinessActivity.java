/*
 * Hosts a BusinessFragment in main_content under the "我的订单" title. The fragment receives the
 * "state" intent extra (default 0), two other fixed arguments, and a callback that finishes this
 * activity. setPosition is called with that same state before the transaction commits.
 */
package com.cynonor.carstate.ui.Mine;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.cynonor.carstate.App.BaseActivity;
import com.cynonor.carstate.R;
import com.cynonor.carstate.other.StatusBarUtil;
import com.cynonor.carstate.ui.fragment.BusinessFragment;

public class BusinessActivity extends BaseActivity {
    private BusinessFragment fragment_business = null;
    FragmentTransaction ft;
    private int prla_status = 0;
    onReturn onReturnCallback;

    public interface onReturn {
        void OnReturn();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);

        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        prla_status = getIntent().getIntExtra("state", 0);
        setLeftListener();
        setTitleName("我的订单");

        // Lets the fragment close its host activity without a reference to it.
        onReturnCallback = new onReturn() {
            @Override
            public void OnReturn() {
                BusinessActivity.this.finish();
            }
        };
        ft = getSupportFragmentManager().beginTransaction();
        if (fragment_business == null) {
            fragment_business = BusinessFragment.getInstance(prla_status, false, 2, onReturnCallback);
            ft.add(R.id.main_content, fragment_business);
        } else {
            ft.show(fragment_business);
        }
        fragment_business.setPosition(prla_status);
        // Commits even if the activity state was already saved; in that case the change may be
        // lost on restore instead of throwing.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference when the activity is destroyed.
        fragment_business = null;
    }
}
