/*
 * Connects each view field of BusinessMessages to its view in the layout and releases those
 * references later. The constructor looks up every id under a root view and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that root. unbind
 * sets the same fields back to null and can run only once, because a second call finds the target
 * already cleared and throws.
 */
package com.cynonor.carstate.ui.Business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynonor.carstate.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessMessages_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as cleared.
   */
  private BusinessMessages target;

  @UiThread
  public BusinessMessages_ViewBinding(BusinessMessages target) {
    // The lookup root is the whole window, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessMessages_ViewBinding(BusinessMessages target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name is used in the error message.
    target.mAbmName = Utils.findRequiredViewAsType(source, R.id.abm_name, "field 'mAbmName'", TextView.class);
    target.mAbmPhone = Utils.findRequiredViewAsType(source, R.id.abm_phone, "field 'mAbmPhone'", TextView.class);
    target.mAbmCarnum = Utils.findRequiredViewAsType(source, R.id.abm_carnum, "field 'mAbmCarnum'", TextView.class);
    target.mAbmPinpai = Utils.findRequiredViewAsType(source, R.id.abm_pinpai, "field 'mAbmPinpai'", TextView.class);
    target.mAbmGonlv = Utils.findRequiredViewAsType(source, R.id.abm_gonlv, "field 'mAbmGonlv'", TextView.class);
    target.mAbmMoney = Utils.findRequiredViewAsType(source, R.id.abm_money, "field 'mAbmMoney'", TextView.class);
    target.mAbmType = Utils.findRequiredViewAsType(source, R.id.abm_type, "field 'mAbmType'", TextView.class);
    target.mAbmTime = Utils.findRequiredViewAsType(source, R.id.abm_time, "field 'mAbmTime'", TextView.class);
    target.mAbmAddress = Utils.findRequiredViewAsType(source, R.id.abm_address, "field 'mAbmAddress'", TextView.class);
    target.mAbmType2Money1 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money1, "field 'mAbmType2Money1'", TextView.class);
    target.mAbmType2Money2 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money2, "field 'mAbmType2Money2'", TextView.class);
    target.mAbmType2Money3 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money3, "field 'mAbmType2Money3'", TextView.class);
    target.mAbmType2Money4 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money4, "field 'mAbmType2Money4'", TextView.class);
    target.mAbmType2Money5 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money5, "field 'mAbmType2Money5'", TextView.class);
    target.mAbmType2Money6 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money6, "field 'mAbmType2Money6'", TextView.class);
    target.mAbmType2Money7 = Utils.findRequiredViewAsType(source, R.id.abm_type2_money7, "field 'mAbmType2Money7'", TextView.class);
    target.mAbmSyr = Utils.findRequiredViewAsType(source, R.id.abm_syr, "field 'mAbmSyr'", TextView.class);
    target.mAbmYwPhone = Utils.findRequiredViewAsType(source, R.id.abm_yw_phone, "field 'mAbmYwPhone'", TextView.class);
    target.mAbmYwName = Utils.findRequiredViewAsType(source, R.id.abm_yw_name, "field 'mAbmYwName'", TextView.class);
    target.mAbmIsShic = Utils.findRequiredViewAsType(source, R.id.abm_isShic, "field 'mAbmIsShic'", TextView.class);
    target.mAbmIsShicMes = Utils.findRequiredViewAsType(source, R.id.abm_isShic_mes, "field 'mAbmIsShicMes'", TextView.class);
    target.mAbmMess = Utils.findRequiredViewAsType(source, R.id.abm_mess, "field 'mAbmMess'", TextView.class);
    target.mAbmCarName = Utils.findRequiredViewAsType(source, R.id.abm_car_name, "field 'mAbmCarName'", TextView.class);
    target.mAbmCarPhone = Utils.findRequiredViewAsType(source, R.id.abm_car_phone, "field 'mAbmCarPhone'", TextView.class);
    target.mAbmCarNew = Utils.findRequiredViewAsType(source, R.id.abm_car_new, "field 'mAbmCarNew'", TextView.class);
    // The refresh layout is bound under its own library type rather than as a TextView.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mAbmType2Paizheng = Utils.findRequiredViewAsType(source, R.id.abm_type2_paizheng, "field 'mAbmType2Paizheng'", TextView.class);
    target.mabm_car_new_lin = Utils.findRequiredViewAsType(source, R.id.abm_car_new_lin, "field 'mabm_car_new_lin'", LinearLayout.class);
    // findRequiredView is used without a type because the field is a plain View, so no cast is
    // needed.
    target.mabm_car_new_view = Utils.findRequiredView(source, R.id.abm_car_new_view, "field 'mabm_car_new_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMessages target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding drops its reference to the activity
    // even though the field resets follow.
    this.target = null;

    // Nulling each field removes the activity's references to its views; every field set in the
    // constructor is reset here.
    target.mAbmName = null;
    target.mAbmPhone = null;
    target.mAbmCarnum = null;
    target.mAbmPinpai = null;
    target.mAbmGonlv = null;
    target.mAbmMoney = null;
    target.mAbmType = null;
    target.mAbmTime = null;
    target.mAbmAddress = null;
    target.mAbmType2Money1 = null;
    target.mAbmType2Money2 = null;
    target.mAbmType2Money3 = null;
    target.mAbmType2Money4 = null;
    target.mAbmType2Money5 = null;
    target.mAbmType2Money6 = null;
    target.mAbmType2Money7 = null;
    target.mAbmSyr = null;
    target.mAbmYwPhone = null;
    target.mAbmYwName = null;
    target.mAbmIsShic = null;
    target.mAbmIsShicMes = null;
    target.mAbmMess = null;
    target.mAbmCarName = null;
    target.mAbmCarPhone = null;
    target.mAbmCarNew = null;
    target.mRefreshLayout = null;
    target.mAbmType2Paizheng = null;
    target.mabm_car_new_lin = null;
    target.mabm_car_new_view = null;
  }
}
