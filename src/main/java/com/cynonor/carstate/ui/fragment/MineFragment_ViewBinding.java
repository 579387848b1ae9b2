/*
 * Connects a MineFragment to the views of its inflated layout and later undoes that connection.
 * The constructor looks up each view by resource id and stores it in a field of the fragment.
 * Clickable views also get a debouncing click listener that forwards the click to one of the
 * fragment's four handlers: onViewClicked, onViewClicked1, onViewClicked2 or onViewClicked3. The
 * binding keeps its own reference to every view it gave a listener. That lets unbind, which may
 * run only once, detach each listener and drop every reference it set up.
 */
package com.cynonor.carstate.ui.fragment;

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
import com.cynonor.carstate.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private MineFragment target;
  /**
   * Each of these fields holds a view that got a click listener in the constructor, kept only so
   * unbind can remove that listener. Twenty-two views get listeners, and two of them
   * (mine_upimg_tuijian and mine_upimg_wdtuijian) are not stored in the fragment at all.
   */
  private View mineImgView;
  private View minePayLin1View;
  private View mineRecordLin2View;
  private View mineUpimgLin3View;
  private View mineMyimgLin4View;
  private View mineServiceLin5View;
  private View mineAboutLin6View;
  private View mineOpinionLin7View;
  private View maineSetupBtnView;
  private View mineAll0View;
  private View mineAssignment1View;
  private View mineProcess2View;
  private View mineComplete3View;
  private View mineAlready4View;
  private View mineNameView;
  private View minePhoneView;
  private View mineLin5View;
  private View mineOnlinevisaLinView;
  private View mineVisaenquiryLinView;
  private View mineMydiscountLinView;
  private View mineUpimgTuijianView;
  private View mineUpimgWdtuijianView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into the fragment's field,
    // remembered in this binding, and then given its listener.
    View view;
    // Views without a click handler are found and cast in one call and are not remembered by the
    // binding, since unbind has no listener to remove from them. mMineTitleLin, mMineSv,
    // mMineMoney and mFmPhone follow the same pattern.
    target.mMineBgImg = Utils.findRequiredViewAsType(source, R.id.mine_bg_img, "field 'mMineBgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_img, "field 'mMineImg' and method 'onViewClicked3'");
    // Cast to the project's RoundImageView, so the layout must declare that class or a subclass
    // for this id, or binding throws.
    target.mMineImg = Utils.castView(view, R.id.mine_img, "field 'mMineImg'", RoundImageView.class);
    mineImgView = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the fragment until unbind clears the listener. The debouncing base class ignores rapid
    // repeat clicks. The clicked view is passed on, so one handler can tell apart the several
    // views that share it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    target.mMineTitleLin = Utils.findRequiredViewAsType(source, R.id.mine_title_lin, "field 'mMineTitleLin'", RelativeLayout.class);
    target.mMineSv = Utils.findRequiredViewAsType(source, R.id.mine_sv, "field 'mMineSv'", ScrollView.class);
    // The seven rows mine_pay_lin1 through mine_opinion_lin7 all forward to onViewClicked. So do
    // mine_lin5 and the two listener-only views bound at the end, ten views in all.
    view = Utils.findRequiredView(source, R.id.mine_pay_lin1, "field 'mMinePayLin1' and method 'onViewClicked'");
    target.mMinePayLin1 = Utils.castView(view, R.id.mine_pay_lin1, "field 'mMinePayLin1'", LinearLayout.class);
    minePayLin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_record_lin2, "field 'mMineRecordLin2' and method 'onViewClicked'");
    target.mMineRecordLin2 = Utils.castView(view, R.id.mine_record_lin2, "field 'mMineRecordLin2'", LinearLayout.class);
    mineRecordLin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upimg_lin3, "field 'mMineUpimgLin3' and method 'onViewClicked'");
    target.mMineUpimgLin3 = Utils.castView(view, R.id.mine_upimg_lin3, "field 'mMineUpimgLin3'", LinearLayout.class);
    mineUpimgLin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_myimg_lin4, "field 'mMineMyimgLin4' and method 'onViewClicked'");
    target.mMineMyimgLin4 = Utils.castView(view, R.id.mine_myimg_lin4, "field 'mMineMyimgLin4'", LinearLayout.class);
    mineMyimgLin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service_lin5, "field 'mMineServiceLin5' and method 'onViewClicked'");
    target.mMineServiceLin5 = Utils.castView(view, R.id.mine_service_lin5, "field 'mMineServiceLin5'", LinearLayout.class);
    mineServiceLin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_lin6, "field 'mMineAboutLin6' and method 'onViewClicked'");
    target.mMineAboutLin6 = Utils.castView(view, R.id.mine_about_lin6, "field 'mMineAboutLin6'", LinearLayout.class);
    mineAboutLin6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_opinion_lin7, "field 'mMineOpinionLin7' and method 'onViewClicked'");
    target.mMineOpinionLin7 = Utils.castView(view, R.id.mine_opinion_lin7, "field 'mMineOpinionLin7'", LinearLayout.class);
    mineOpinionLin7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares onViewClicked3 with mine_img, mine_name and mine_phone, four views in all.
    view = Utils.findRequiredView(source, R.id.maine_setup_btn, "field 'mMaineSetupBtn' and method 'onViewClicked3'");
    target.mMaineSetupBtn = Utils.castView(view, R.id.maine_setup_btn, "field 'mMaineSetupBtn'", ImageView.class);
    maineSetupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // The five views mine_all_0 through mine_already_4 share onViewClicked1, so that handler can
    // only tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.mine_all_0, "field 'mMineAll0' and method 'onViewClicked1'");
    target.mMineAll0 = Utils.castView(view, R.id.mine_all_0, "field 'mMineAll0'", LinearLayout.class);
    mineAll0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_assignment_1, "field 'mMineAssignment1' and method 'onViewClicked1'");
    target.mMineAssignment1 = Utils.castView(view, R.id.mine_assignment_1, "field 'mMineAssignment1'", LinearLayout.class);
    mineAssignment1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_process_2, "field 'mMineProcess2' and method 'onViewClicked1'");
    target.mMineProcess2 = Utils.castView(view, R.id.mine_process_2, "field 'mMineProcess2'", LinearLayout.class);
    mineProcess2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_complete_3, "field 'mMineComplete3' and method 'onViewClicked1'");
    target.mMineComplete3 = Utils.castView(view, R.id.mine_complete_3, "field 'mMineComplete3'", LinearLayout.class);
    mineComplete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_already_4, "field 'mMineAlready4' and method 'onViewClicked1'");
    target.mMineAlready4 = Utils.castView(view, R.id.mine_already_4, "field 'mMineAlready4'", LinearLayout.class);
    mineAlready4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The name and phone text views are clickable too, and both go to onViewClicked3 like
    // mine_img.
    view = Utils.findRequiredView(source, R.id.mine_name, "field 'mMineName' and method 'onViewClicked3'");
    target.mMineName = Utils.castView(view, R.id.mine_name, "field 'mMineName'", TextView.class);
    mineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_phone, "field 'mMinePhone' and method 'onViewClicked3'");
    target.mMinePhone = Utils.castView(view, R.id.mine_phone, "field 'mMinePhone'", TextView.class);
    minePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // Bound without a listener, so no view reference is kept for it in the binding.
    target.mMineMoney = Utils.findRequiredViewAsType(source, R.id.mine_money, "field 'mMineMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_lin5, "field 'mMineLin5' and method 'onViewClicked'");
    target.mMineLin5 = Utils.castView(view, R.id.mine_lin5, "field 'mMineLin5'", LinearLayout.class);
    mineLin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFmPhone = Utils.findRequiredViewAsType(source, R.id.fm_phone, "field 'mFmPhone'", TextView.class);
    // mine_Onlinevisa_lin, mine_Visaenquiry_lin and mine_Mydiscount_lin form the onViewClicked2
    // group. Resource ids are case-sensitive, so the layout ids must match these capitalised names
    // exactly.
    view = Utils.findRequiredView(source, R.id.mine_Onlinevisa_lin, "field 'mMineOnlinevisaLin' and method 'onViewClicked2'");
    target.mMineOnlinevisaLin = Utils.castView(view, R.id.mine_Onlinevisa_lin, "field 'mMineOnlinevisaLin'", LinearLayout.class);
    mineOnlinevisaLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Visaenquiry_lin, "field 'mMineVisaenquiryLin' and method 'onViewClicked2'");
    target.mMineVisaenquiryLin = Utils.castView(view, R.id.mine_Visaenquiry_lin, "field 'mMineVisaenquiryLin'", LinearLayout.class);
    mineVisaenquiryLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_Mydiscount_lin, "field 'mMineMydiscountLin' and method 'onViewClicked2'");
    target.mMineMydiscountLin = Utils.castView(view, R.id.mine_Mydiscount_lin, "field 'mMineMydiscountLin'", LinearLayout.class);
    mineMydiscountLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Has a listener but no fragment field, so the description names only the method. Its
    // reference lives solely in this binding, and unbind is the only place that releases it.
    view = Utils.findRequiredView(source, R.id.mine_upimg_tuijian, "method 'onViewClicked'");
    mineUpimgTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upimg_wdtuijian, "method 'onViewClicked'");
    mineUpimgWdtuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException because
   * target is already null. The local copy lets the fragment's fields be cleared after this.target
   * is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding the old view tree; fragment code
    // that runs after this sees null in every one of them.
    target.mMineBgImg = null;
    target.mMineImg = null;
    target.mMineTitleLin = null;
    target.mMineSv = null;
    target.mMinePayLin1 = null;
    target.mMineRecordLin2 = null;
    target.mMineUpimgLin3 = null;
    target.mMineMyimgLin4 = null;
    target.mMineServiceLin5 = null;
    target.mMineAboutLin6 = null;
    target.mMineOpinionLin7 = null;
    target.mMaineSetupBtn = null;
    target.mMineAll0 = null;
    target.mMineAssignment1 = null;
    target.mMineProcess2 = null;
    target.mMineComplete3 = null;
    target.mMineAlready4 = null;
    target.mMineName = null;
    target.mMinePhone = null;
    target.mMineMoney = null;
    target.mMineLin5 = null;
    target.mFmPhone = null;
    target.mMineOnlinevisaLin = null;
    target.mMineVisaenquiryLin = null;
    target.mMineMydiscountLin = null;

    // Each listener is removed before its reference is dropped, because the listener captured the
    // fragment, and clearing it cuts the path from a still-living view back to that fragment. Any
    // view given a listener in the constructor needs a matching pair of lines here, or its
    // listener and fragment reference stay on the view.
    mineImgView.setOnClickListener(null);
    mineImgView = null;
    minePayLin1View.setOnClickListener(null);
    minePayLin1View = null;
    mineRecordLin2View.setOnClickListener(null);
    mineRecordLin2View = null;
    mineUpimgLin3View.setOnClickListener(null);
    mineUpimgLin3View = null;
    mineMyimgLin4View.setOnClickListener(null);
    mineMyimgLin4View = null;
    mineServiceLin5View.setOnClickListener(null);
    mineServiceLin5View = null;
    mineAboutLin6View.setOnClickListener(null);
    mineAboutLin6View = null;
    mineOpinionLin7View.setOnClickListener(null);
    mineOpinionLin7View = null;
    maineSetupBtnView.setOnClickListener(null);
    maineSetupBtnView = null;
    mineAll0View.setOnClickListener(null);
    mineAll0View = null;
    mineAssignment1View.setOnClickListener(null);
    mineAssignment1View = null;
    mineProcess2View.setOnClickListener(null);
    mineProcess2View = null;
    mineComplete3View.setOnClickListener(null);
    mineComplete3View = null;
    mineAlready4View.setOnClickListener(null);
    mineAlready4View = null;
    mineNameView.setOnClickListener(null);
    mineNameView = null;
    minePhoneView.setOnClickListener(null);
    minePhoneView = null;
    mineLin5View.setOnClickListener(null);
    mineLin5View = null;
    mineOnlinevisaLinView.setOnClickListener(null);
    mineOnlinevisaLinView = null;
    mineVisaenquiryLinView.setOnClickListener(null);
    mineVisaenquiryLinView = null;
    mineMydiscountLinView.setOnClickListener(null);
    mineMydiscountLinView = null;
    mineUpimgTuijianView.setOnClickListener(null);
    mineUpimgTuijianView = null;
    mineUpimgWdtuijianView.setOnClickListener(null);
    mineUpimgWdtuijianView = null;
  }
}
