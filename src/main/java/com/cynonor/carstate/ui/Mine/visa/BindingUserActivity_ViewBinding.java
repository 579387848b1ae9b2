/*
 * Connects BindingUserActivity to its layout. The constructor looks up each required view by id,
 * casts it to the declared type and stores it in the activity's fields. It also hooks ten of those
 * views to one of the activity's three click handlers, and keeps those ten views in its own
 * fields. unbind() undoes all of this: it nulls every activity field, then detaches each stored
 * listener. It can run only once per binding, because the first call clears the target reference.
 */
package com.cynonor.carstate.ui.Mine.visa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.cynonor.carstate.widget.ClearEditText;
import com.cynonor.carstate.widget.MyCarEditText;
import com.cynonor.carstate.widget.rImageView;

public class BindingUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set by the constructor and becomes null in
   * unbind(), which is how a second unbind() is detected.
   */
  private BindingUserActivity target;

  /**
   * These fields hold only the views that received click listeners. unbind() uses them to detach
   * those listeners after the activity's own fields have been nulled.
   */
  private View arImgPositveImg7View;
  private View arImgTheothersideImg8View;
  private View arFaceImg1View;
  private View arFaceImg2View;
  private View arFaceImg3View;
  private View arAgreementImgView;
  private View arAgreementTextView;
  private View arBtnOkView;
  private View antlType1LinView;
  private View antlType2LinView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content. This only works once the activity has its content view set.
   */
  @UiThread
  public BindingUserActivity_ViewBinding(BindingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * `target` is final because each anonymous listener below captures it and calls the activity's
   * handler on every click.
   */
  @UiThread
  public BindingUserActivity_ViewBinding(final BindingUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from `source` or
    // the view is not the given class. Every id bound here must therefore exist in the layout with
    // a matching type, or binding fails at construction. The quoted text only names the member in
    // that error message.
    target.mArPhone1 = Utils.findRequiredViewAsType(source, R.id.ar_phone1, "field 'mArPhone1'", ClearEditText.class);
    target.mArName5 = Utils.findRequiredViewAsType(source, R.id.ar_name5, "field 'mArName5'", ClearEditText.class);
    target.mArCard6 = Utils.findRequiredViewAsType(source, R.id.ar_card6, "field 'mArCard6'", ClearEditText.class);
    target.mArImgPositveLin7 = Utils.findRequiredViewAsType(source, R.id.ar_img_positve_lin7, "field 'mArImgPositveLin7'", LinearLayout.class);
    // One local is reused for every clickable view. Each one is fetched untyped first, then cast
    // into the field, so that the same instance can also get a listener and be remembered for
    // unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7' and method 'onViewClicked'");
    target.mArImgPositveImg7 = Utils.castView(view, R.id.ar_img_positve_img7, "field 'mArImgPositveImg7'", rImageView.class);
    // This reference is kept only so that unbind() can later remove the listener set below.
    arImgPositveImg7View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so quick double taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five photo image views share this handler and pass the clicked view itself. The
        // activity has to tell them apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.mArImgTheothersideLin8 = Utils.findRequiredViewAsType(source, R.id.ar_img_theotherside_lin8, "field 'mArImgTheothersideLin8'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8' and method 'onViewClicked'");
    target.mArImgTheothersideImg8 = Utils.castView(view, R.id.ar_img_theotherside_img8, "field 'mArImgTheothersideImg8'", rImageView.class);
    arImgTheothersideImg8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin1 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin1, "field 'mArFaceLin1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_face_img1, "field 'mArFaceImg1' and method 'onViewClicked'");
    target.mArFaceImg1 = Utils.castView(view, R.id.ar_face_img1, "field 'mArFaceImg1'", rImageView.class);
    arFaceImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin2 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin2, "field 'mArFaceLin2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_face_img2, "field 'mArFaceImg2' and method 'onViewClicked'");
    target.mArFaceImg2 = Utils.castView(view, R.id.ar_face_img2, "field 'mArFaceImg2'", rImageView.class);
    arFaceImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArFaceLin3 = Utils.findRequiredViewAsType(source, R.id.ar_face_lin3, "field 'mArFaceLin3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ar_face_img3, "field 'mArFaceImg3' and method 'onViewClicked'");
    target.mArFaceImg3 = Utils.castView(view, R.id.ar_face_img3, "field 'mArFaceImg3'", rImageView.class);
    arFaceImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAsTisi = Utils.findRequiredViewAsType(source, R.id.as_tisi, "field 'mAsTisi'", TextView.class);
    target.mAsImgVisa = Utils.findRequiredViewAsType(source, R.id.as_img_visa, "field 'mAsImgVisa'", LinearLayout.class);
    target.mArImgVisa = Utils.findRequiredViewAsType(source, R.id.ar_img_visa, "field 'mArImgVisa'", rImageView.class);
    // The agreement image and the agreement text both route to onViewClicked1, so a tap on either
    // one is handled the same way.
    view = Utils.findRequiredView(source, R.id.ar_agreement_img, "field 'mArAgreementImg' and method 'onViewClicked1'");
    target.mArAgreementImg = Utils.castView(view, R.id.ar_agreement_img, "field 'mArAgreementImg'", ImageView.class);
    arAgreementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ar_agreement_text, "field 'mArAgreementText' and method 'onViewClicked1'");
    target.mArAgreementText = Utils.castView(view, R.id.ar_agreement_text, "field 'mArAgreementText'", TextView.class);
    arAgreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The confirm button uses the same onViewClicked handler as the five photo views, not a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.ar_btn_ok, "field 'mArBtnOk' and method 'onViewClicked'");
    target.mArBtnOk = Utils.castView(view, R.id.ar_btn_ok, "field 'mArBtnOk'", TextView.class);
    arBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mArSv = Utils.findRequiredViewAsType(source, R.id.ar_sv, "field 'mArSv'", ScrollView.class);
    // Bound as a plain View with no cast, so this id may refer to a view of any class.
    target.mArView = Utils.findRequiredView(source, R.id.ar_view, "field 'mArView'");
    target.mAntlTitle = Utils.findRequiredViewAsType(source, R.id.antl_title, "field 'mAntlTitle'", TextView.class);
    target.mArNewTopLin = Utils.findRequiredViewAsType(source, R.id.ar_new_top_lin, "field 'mArNewTopLin'", LinearLayout.class);
    target.mAntlType1Img = Utils.findRequiredViewAsType(source, R.id.antl_type1_img, "field 'mAntlType1Img'", ImageView.class);
    target.mAntlType1Text = Utils.findRequiredViewAsType(source, R.id.antl_type1_text, "field 'mAntlType1Text'", TextView.class);
    // Both "type" rows route to onViewClicked2. The listeners sit on the row containers, not on
    // the image and text views inside them, which are bound without listeners just above and
    // below.
    view = Utils.findRequiredView(source, R.id.antl_type1_lin, "field 'mAntlType1Lin' and method 'onViewClicked2'");
    target.mAntlType1Lin = Utils.castView(view, R.id.antl_type1_lin, "field 'mAntlType1Lin'", LinearLayout.class);
    antlType1LinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mAntlType2Img = Utils.findRequiredViewAsType(source, R.id.antl_type2_img, "field 'mAntlType2Img'", ImageView.class);
    target.mAntlType2Text = Utils.findRequiredViewAsType(source, R.id.antl_type2_text, "field 'mAntlType2Text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.antl_type2_lin, "field 'mAntlType2Lin' and method 'onViewClicked2'");
    target.mAntlType2Lin = Utils.castView(view, R.id.antl_type2_lin, "field 'mAntlType2Lin'", LinearLayout.class);
    antlType2LinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    target.mArOldTopText = Utils.findRequiredViewAsType(source, R.id.ar_old_top_text, "field 'mArOldTopText'", TextView.class);
    target.mArCarAddressText = Utils.findRequiredViewAsType(source, R.id.ar_car_address_text, "field 'mArCarAddressText'", TextView.class);
    target.mArCarAddressLin = Utils.findRequiredViewAsType(source, R.id.ar_car_address_lin, "field 'mArCarAddressLin'", LinearLayout.class);
    // The seven MyCarEditText fields are bound in order from ar_car_1 to ar_car_7. Each one is
    // required, so all seven must exist in the layout.
    target.mArCar1 = Utils.findRequiredViewAsType(source, R.id.ar_car_1, "field 'mArCar1'", MyCarEditText.class);
    target.mArCar2 = Utils.findRequiredViewAsType(source, R.id.ar_car_2, "field 'mArCar2'", MyCarEditText.class);
    target.mArCar3 = Utils.findRequiredViewAsType(source, R.id.ar_car_3, "field 'mArCar3'", MyCarEditText.class);
    target.mArCar4 = Utils.findRequiredViewAsType(source, R.id.ar_car_4, "field 'mArCar4'", MyCarEditText.class);
    target.mArCar5 = Utils.findRequiredViewAsType(source, R.id.ar_car_5, "field 'mArCar5'", MyCarEditText.class);
    target.mArCar6 = Utils.findRequiredViewAsType(source, R.id.ar_car_6, "field 'mArCar6'", MyCarEditText.class);
    target.mArCar7 = Utils.findRequiredViewAsType(source, R.id.ar_car_7, "field 'mArCar7'", MyCarEditText.class);
    target.mArNewWeituoTitle = Utils.findRequiredViewAsType(source, R.id.ar_new_weituo_title, "field 'mArNewWeituoTitle'", TextView.class);
    target.mArNewWeituoBtn = Utils.findRequiredViewAsType(source, R.id.ar_new_weituo_btn, "field 'mArNewWeituoBtn'", LinearLayout.class);
    target.mArNewWeituoImg = Utils.findRequiredViewAsType(source, R.id.ar_new_weituo_img, "field 'mArNewWeituoImg'", rImageView.class);
    target.mArNewWeituoLin = Utils.findRequiredViewAsType(source, R.id.ar_new_weituo_lin, "field 'mArNewWeituoLin'", RelativeLayout.class);
    target.mArNewView1 = Utils.findRequiredView(source, R.id.ar_new_view1, "field 'mArNewView1'");
    target.mArNewView2 = Utils.findRequiredView(source, R.id.ar_new_view2, "field 'mArNewView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingUserActivity target = this.target;
    // Guards against a repeated unbind(). Since this.target is nulled on the next line, a second
    // call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so that views are not
    // reached through it after unbinding.
    target.mArPhone1 = null;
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
    target.mAsTisi = null;
    target.mAsImgVisa = null;
    target.mArImgVisa = null;
    target.mArAgreementImg = null;
    target.mArAgreementText = null;
    target.mArBtnOk = null;
    target.mArSv = null;
    target.mArView = null;
    target.mAntlTitle = null;
    target.mArNewTopLin = null;
    target.mAntlType1Img = null;
    target.mAntlType1Text = null;
    target.mAntlType1Lin = null;
    target.mAntlType2Img = null;
    target.mAntlType2Text = null;
    target.mAntlType2Lin = null;
    target.mArOldTopText = null;
    target.mArCarAddressText = null;
    target.mArCarAddressLin = null;
    target.mArCar1 = null;
    target.mArCar2 = null;
    target.mArCar3 = null;
    target.mArCar4 = null;
    target.mArCar5 = null;
    target.mArCar6 = null;
    target.mArCar7 = null;
    target.mArNewWeituoTitle = null;
    target.mArNewWeituoBtn = null;
    target.mArNewWeituoImg = null;
    target.mArNewWeituoLin = null;
    target.mArNewView1 = null;
    target.mArNewView2 = null;

    // Removes the anonymous listeners. Each one captures the activity, so a view that outlived the
    // activity would otherwise keep it reachable.
    arImgPositveImg7View.setOnClickListener(null);
    arImgPositveImg7View = null;
    arImgTheothersideImg8View.setOnClickListener(null);
    arImgTheothersideImg8View = null;
    arFaceImg1View.setOnClickListener(null);
    arFaceImg1View = null;
    arFaceImg2View.setOnClickListener(null);
    arFaceImg2View = null;
    arFaceImg3View.setOnClickListener(null);
    arFaceImg3View = null;
    arAgreementImgView.setOnClickListener(null);
    arAgreementImgView = null;
    arAgreementTextView.setOnClickListener(null);
    arAgreementTextView = null;
    arBtnOkView.setOnClickListener(null);
    arBtnOkView = null;
    antlType1LinView.setOnClickListener(null);
    antlType1LinView = null;
    antlType2LinView.setOnClickListener(null);
    antlType2LinView = null;
  }
}
