/*
 * Binds MainActivity's tab bar and content views and routes the five tab buttons' clicks to the
 * activity's onViewClicked. The constructor looks up each view by ID under a root view and stores
 * it in the activity's fields. For each button it also keeps the view in a field of its own and
 * attaches a debounced click listener. unbind later uses those saved views to remove the listeners
 * and then clears both the activity's fields and its own references. All five buttons share one
 * handler, so onViewClicked must tell them apart by the view it receives.
 */
package com.cynonor.carstate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * Button views kept here only so unbind can detach their click listeners after the activity's
     * fields are set to null.
     */
    private View viewMainHomeBtn;
    private View viewMainBusinessBtn;
    private View viewMainContentBtn;
    private View viewMainEvaluationBtn;
    private View viewMainMineBtn;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the activity's decor view, so the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", FrameLayout.class);
        target.mMainHomeImg = Utils.findRequiredViewAsType(source, R.id.main_home_img, "field 'mMainHomeImg'", ImageView.class);
        target.mMainHomeText = Utils.findRequiredViewAsType(source, R.id.main_home_text, "field 'mMainHomeText'", TextView.class);
        // The view is found once as a plain View, cast to the field's type for the activity, and
        // saved uncast for unbind; the error text names both the field and the handler method.
        View view = Utils.findRequiredView(source, R.id.main_home_btn, "field 'mMainHomeBtn' and method 'onViewClicked'");
        target.mMainHomeBtn = Utils.castView(view, R.id.main_home_btn, "field 'mMainHomeBtn'", LinearLayout.class);
        viewMainHomeBtn = view;
        // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked, with
        // the clicked view passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMainBusinessImg = Utils.findRequiredViewAsType(source, R.id.main_business_img, "field 'mMainBusinessImg'", ImageView.class);
        target.mMainBusinessText = Utils.findRequiredViewAsType(source, R.id.main_business_text, "field 'mMainBusinessText'", TextView.class);
        // The same local view variable is reused for each button; its value is copied into a
        // dedicated field first, so earlier buttons are not lost.
        view = Utils.findRequiredView(source, R.id.main_business_btn, "field 'mMainBusinessBtn' and method 'onViewClicked'");
        target.mMainBusinessBtn = Utils.castView(view, R.id.main_business_btn, "field 'mMainBusinessBtn'", LinearLayout.class);
        viewMainBusinessBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The content button is an ImageView and has no separate image or text fields, unlike the
        // other four tabs.
        view = Utils.findRequiredView(source, R.id.main_content_btn, "field 'mMainContentBtn' and method 'onViewClicked'");
        target.mMainContentBtn = Utils.castView(view, R.id.main_content_btn, "field 'mMainContentBtn'", ImageView.class);
        viewMainContentBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMainEvaluationImg = Utils.findRequiredViewAsType(source, R.id.main_evaluation_img, "field 'mMainEvaluationImg'", ImageView.class);
        target.mMainEvaluationText = Utils.findRequiredViewAsType(source, R.id.main_evaluation_text, "field 'mMainEvaluationText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_evaluation_btn, "field 'mMainEvaluationBtn' and method 'onViewClicked'");
        target.mMainEvaluationBtn = Utils.castView(view, R.id.main_evaluation_btn, "field 'mMainEvaluationBtn'", LinearLayout.class);
        viewMainEvaluationBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mMainMineImg = Utils.findRequiredViewAsType(source, R.id.main_mine_img, "field 'mMainMineImg'", ImageView.class);
        target.mMainMineText = Utils.findRequiredViewAsType(source, R.id.main_mine_text, "field 'mMainMineText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_mine_btn, "field 'mMainMineBtn' and method 'onViewClicked'");
        target.mMainMineBtn = Utils.castView(view, R.id.main_mine_btn, "field 'mMainMineBtn'", LinearLayout.class);
        viewMainMineBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up last; a missing view here throws only after all the tab listeners are
        // attached.
        target.mMainLin = Utils.findRequiredViewAsType(source, R.id.main_lin, "field 'mMainLin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mMainContent = null;
        target.mMainHomeImg = null;
        target.mMainHomeText = null;
        target.mMainHomeBtn = null;
        target.mMainBusinessImg = null;
        target.mMainBusinessText = null;
        target.mMainBusinessBtn = null;
        target.mMainContentBtn = null;
        target.mMainEvaluationImg = null;
        target.mMainEvaluationText = null;
        target.mMainEvaluationBtn = null;
        target.mMainMineImg = null;
        target.mMainMineText = null;
        target.mMainMineBtn = null;
        target.mMainLin = null;

        // Listeners are removed through the saved button views, since the activity's button fields
        // were already set to null above.
        viewMainHomeBtn.setOnClickListener(null);
        viewMainHomeBtn = null;
        viewMainBusinessBtn.setOnClickListener(null);
        viewMainBusinessBtn = null;
        viewMainContentBtn.setOnClickListener(null);
        viewMainContentBtn = null;
        viewMainEvaluationBtn.setOnClickListener(null);
        viewMainEvaluationBtn = null;
        viewMainMineBtn.setOnClickListener(null);
        viewMainMineBtn = null;
    }
}
