/*
 * Connects FaceEnttyThreeActivity's view fields to the views in its layout, wires the face_img tap
 * to onViewClicked, and undoes both in unbind. ButterKnife.bind(activity) finds this class by the
 * activity's class name plus _ViewBinding.
 */
package com.cynonor.carstate.ui.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;

public class FaceEnttyThreeActivity_ViewBinding implements Unbinder {
  private FaceEnttyThreeActivity target;

  private View faceImgView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  @UiThread
  public FaceEnttyThreeActivity_ViewBinding(FaceEnttyThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceEnttyThreeActivity_ViewBinding(final FaceEnttyThreeActivity target, View source) {
    this.target = target;

    target.mGlsurfaceView = Utils.findRequiredViewAsType(source, R.id.glsurfaceView, "field 'mGlsurfaceView'", SurfaceView.class);
    target.mFaceLinShowimg = Utils.findRequiredViewAsType(source, R.id.face_lin_showimg, "field 'mFaceLinShowimg'", LinearLayout.class);
    target.mFacePromptTv = Utils.findRequiredViewAsType(source, R.id.face_prompt_tv, "field 'mFacePromptTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.face_img, "field 'mFaceImg' and method 'onViewClicked'");
    target.mFaceImg = Utils.castView(view, R.id.face_img, "field 'mFaceImg'", ImageView.class);
    // Kept so unbind can detach the listener after the target's field has been cleared.
    faceImgView = view;
    // The debouncing listener ignores rapid repeat taps, in addition to the activity's own onclick
    // flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFaceClose = Utils.findRequiredViewAsType(source, R.id.face_close, "field 'mFaceClose'", ImageView.class);
    target.mFaceTitle = Utils.findRequiredViewAsType(source, R.id.face_title, "field 'mFaceTitle'", TextView.class);
    target.mFaceBtnLTop = Utils.findRequiredViewAsType(source, R.id.face_btn_l_top, "field 'mFaceBtnLTop'", TextView.class);
    target.mFaceBtnPhotograph = Utils.findRequiredViewAsType(source, R.id.face_btn_photograph, "field 'mFaceBtnPhotograph'", ImageView.class);
    target.mFaceBtnRBottom = Utils.findRequiredViewAsType(source, R.id.face_btn_r_bottom, "field 'mFaceBtnRBottom'", TextView.class);
    target.mFaceBtnROk = Utils.findRequiredViewAsType(source, R.id.face_btn_r_ok, "field 'mFaceBtnROk'", TextView.class);
    target.mFaceBtnAgainL = Utils.findRequiredViewAsType(source, R.id.face_btn_again_l, "field 'mFaceBtnAgainL'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceEnttyThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlsurfaceView = null;
    target.mFaceLinShowimg = null;
    target.mFacePromptTv = null;
    target.mFaceImg = null;
    target.mFaceClose = null;
    target.mFaceTitle = null;
    target.mFaceBtnLTop = null;
    target.mFaceBtnPhotograph = null;
    target.mFaceBtnRBottom = null;
    target.mFaceBtnROk = null;
    target.mFaceBtnAgainL = null;

    faceImgView.setOnClickListener(null);
    faceImgView = null;
  }
}
