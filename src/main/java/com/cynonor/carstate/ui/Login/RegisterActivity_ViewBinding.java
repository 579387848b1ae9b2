/*
 * Wires RegisterActivity's registration form to its inflated layout. The constructor looks up each
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's two click handlers. Views that carry a listener are also kept in this
 * object's own fields, because unbind still needs them after it has cleared the activity's fields.
 * The binding is built on the UI thread once the layout is set. unbind may run only once: it
 * clears the activity's fields, detaches every listener and drops the reference to the activity.
 */
package com.cynonor.carstate.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.CountDownTextView;
import com.cynonor.carstate.widget.rImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, and setting it to null
     * there is what makes a second unbind call fail.
     */
    private RegisterActivity target;

    /**
     * One field per clickable view, holding the same instance given to the activity, so unbind can
     * remove its listener after the activity's fields are nulled. The layout-only views need no
     * such field.
     */
    private View viewArImgPositveImg7;
    private View viewArImgTheothersideImg8;
    private View viewArFaceImg1;
    private View viewArFaceImg2;
    private View viewArFaceImg3;
    private View viewArBtnOk;
    private View viewArAgreementImg;
    private View viewArAgreementText;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup throws.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes the lookup throw, naming the field in its
     * message, and also the handler for clickable views. The target parameter is final so the
     * anonymous listeners can capture it.
     */
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view. It is looked up untyped first so that
        // the same instance can be cast for the activity field, kept for unbind and given a
        // listener.
        View view;
        target.mArPhone1 = Utils.findRequiredViewAsType(source, R.id.ar_phone1, "field 'mArPhone1'", ClearEditText.class);
        target.mArCode2 = Utils.findRequiredViewAsType(source, R.id.ar_code2, "field 'mArCode2'", ClearEditText.class);
        target.mArCdTextview2 = Utils.findRequiredViewAsType(source, R.id.ar_cdTextview2, "field 'mArCdTextview2'", CountDownTextView.class);
        target.mArPwd3 = Utils.findRequiredViewAsType(source, R.id.ar_pwd3, "field 'mArPwd3'", ClearEditText.class);
        target.mArPwd4 = Utils.findRequiredViewAsType(source, R.id.ar_pwd4, "field 'mArPwd4'", ClearEditText.class);
        target.mArName5 = Utils.findRequiredViewAsType(source, R.id.ar_name5, "field 'mArName5'", ClearEditText.class);
        target.mArCard6 = Utils.findRequiredViewAsType(source, R.id.ar_card6, "field 'mArCard6'", ClearEditText.class);
        target.mArImgPositveLin7 = Utils.findRequiredViewAsType(source, R.id.ar_img_positve_lin7, "field 'mArImgPositveLin7'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7' and method 'onViewClicked'");
        target.mArImgPositveImg7 = Utils.castView(view, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7'", rImageView.class);
        viewArImgPositveImg7 = view;
        // After a click, DebouncingOnClickListener drops further clicks on this or any other
        // debounced view until the main thread runs the re-enable step it posts. A rapid double
        // tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Six views share onViewClicked and receive the clicked view as the argument; the
                // two agreement views call onViewClicked1 instead.
                target.onViewClicked(p0);
            }
        });
        target.mArImgTheothersideLin8 = Utils.findRequiredViewAsType(source, R.id.ar_img_theotherside_lin8, "field 'mArImgTheothersideLin8'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8' and method 'onViewClicked'");
        target.mArImgTheothersideImg8 = Utils.castView(view, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8'", rImageView.class);
        viewArImgTheothersideImg8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mArFaceLin1 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin1, "field 'mArFaceLin1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ar_face_img1, "field 'mArFaceImg1' and method 'onViewClicked'");
        target.mArFaceImg1 = Utils.castView(view, R.id.ar_face_img1, "field 'mArFaceImg1'", rImageView.class);
        viewArFaceImg1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mArFaceLin2 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin2, "field 'mArFaceLin2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ar_face_img2, "field 'mArFaceImg2' and method 'onViewClicked'");
        target.mArFaceImg2 = Utils.castView(view, R.id.ar_face_img2, "field 'mArFaceImg2'", rImageView.class);
        viewArFaceImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mArFaceLin3 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin3, "field 'mArFaceLin3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ar_face_img3, "field 'mArFaceImg3' and method 'onViewClicked'");
        target.mArFaceImg3 = Utils.castView(view, R.id.ar_face_img3, "field 'mArFaceImg3'", rImageView.class);
        viewArFaceImg3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The confirm button is cast to TextView, so its layout element must be a TextView or a
        // subclass for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.ar_btn_ok, "field 'mArBtnOk' and method 'onViewClicked'");
        target.mArBtnOk = Utils.castView(view, R.id.ar_btn_ok, "field 'mArBtnOk'", TextView.class);
        viewArBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a cast, so the activity field is a plain View and any view type in the
        // layout satisfies it.
        target.mArView = Utils.findRequiredView(source, R.id.ar_view, "field 'mArView'");

        // The agreement image and the agreement text both call onViewClicked1, so tapping either
        // has the same effect.
        view = Utils.findRequiredView(source, R.id.ar_agreement_img, "field 'mArAgreementImg' and method 'onViewClicked1'");
        target.mArAgreementImg = Utils.castView(view, R.id.ar_agreement_img, "field 'mArAgreementImg'", ImageView.class);
        viewArAgreementImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ar_agreement_text, "field 'mArAgreementText' and method 'onViewClicked1'");
        target.mArAgreementText = Utils.castView(view, R.id.ar_agreement_text, "field 'mArAgreementText'", TextView.class);
        viewArAgreementText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked1(p0);
            }
        });

        target.mArSv = Utils.findRequiredViewAsType(source, R.id.ar_sv, "field 'mArSv'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied into a local before it is nulled, so the rest of the method can
        // still reach the activity's view fields.
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling this before any other step means a repeated call reaches the check above and
        // throws instead of clearing twice.
        this.target = null;

        // Clearing every bound field lets the views be released even if the activity object
        // outlives its layout.
        target.mArPhone1 = null;
        target.mArCode2 = null;
        target.mArCdTextview2 = null;
        target.mArPwd3 = null;
        target.mArPwd4 = null;
        target.mArName5 = null;
        target.mArCard6 = null;
        target.mArImgPositveLin7 = null;
        target.mArImgPositveImg7 = null;
        target.mArImgTheothersideLin8 = null;
        target.mArImgTheothersideImg8 = null;
        target.mArFaceLin1 = null;
        target.mArFaceImg1 = null;
        target.mArFaceLin2 = null;
        target.mArFaceImg2 = null;
        target.mArFaceLin3 = null;
        target.mArFaceImg3 = null;
        target.mArBtnOk = null;
        target.mArView = null;
        target.mArAgreementImg = null;
        target.mArAgreementText = null;
        target.mArSv = null;

        // Each listener captured the activity, so removing it stops a surviving view from holding
        // the activity. These fields are non-null here because the constructor either set all of
        // them or threw.
        viewArImgPositveImg7.setOnClickListener(null);
        viewArImgPositveImg7 = null;
        viewArImgTheothersideImg8.setOnClickListener(null);
        viewArImgTheothersideImg8 = null;
        viewArFaceImg1.setOnClickListener(null);
        viewArFaceImg1 = null;
        viewArFaceImg2.setOnClickListener(null);
        viewArFaceImg2 = null;
        viewArFaceImg3.setOnClickListener(null);
        viewArFaceImg3 = null;
        viewArBtnOk.setOnClickListener(null);
        viewArBtnOk = null;
        viewArAgreementImg.setOnClickListener(null);
        viewArAgreementImg = null;
        viewArAgreementText.setOnClickListener(null);
        viewArAgreementText = null;
    }
}
