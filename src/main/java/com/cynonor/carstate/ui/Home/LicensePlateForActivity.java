/*
 * Adds one more required field, the wanted plate, to the shared booking form. init reveals that
 * field's row by making its parent visible. check then adds the plate to the request map, but only
 * after the base checks have passed.
 */
package com.cynonor.carstate.ui.Home;

import android.view.View;

import butterknife.BindView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;

import java.util.Map;

/**
 * 补/换号牌 (catalogue key 24): the form of mHomeBaseActivity plus the wanted plate, sent as
 * newLicense next to the current plate (oldLicense).
 */
public class LicensePlateForActivity extends mHomeBaseActivity {

    @BindView(R.id.as_car_yuhuan)
    ClearEditText mAsCarYuhuan;

    @Override
    void init() {
        ((View) mAsCarYuhuan.getParent()).setVisibility(View.VISIBLE);
    }

    @Override
    Map<String, String> check() {
        Map<String, String> map = form.check();
        if (map != null) {
            String plate = mAsCarYuhuan.getText().toString().trim();
            // An empty plate returns whatever form.fail gives instead of the map the base checks
            // built, so the request is never sent without a wanted plate.
            if (plate.length() == 0) {
                return form.fail("请输入欲换号牌");
            }
            map.put("newLicense", plate);
        }
        return map;
    }
}
