/*
 * Static helpers that open screens from the home page. showCarYearlyInspection starts
 * NianjIANActivity with fixed extras. showTypeActivity turns a numeric type string into a target
 * activity class, adds the shared extras, starts it and reports whether anything was started. The
 * string constants are declared here for use as keys or display text.
 */
package com.cynonor.carstate.ui.Home;

import android.content.Context;
import android.content.Intent;

import com.cynonor.carstate.ui.Home.aroutine.aTransferBusinessAcitvity;
import com.cynonor.carstate.ui.Home.aroutine.bTransferBusinessActivity;
import com.cynonor.carstate.ui.Home.aroutine.cANewCar;
import com.cynonor.carstate.ui.Home.cturnout.TailGasDetectionActivity;
import com.cynonor.carstate.ui.Home.cturnout.aTransferActivity;
import com.cynonor.carstate.ui.Home.cturnout.bChangeOutOfTheHouse;

public class homeShowIntent {
    /**
     * Starts NianjIANActivity with btnnum 1, a fixed name and an empty mes.
     */
    public static void showCarYearlyInspection(Context context) {
        Intent it = new Intent(context, NianjIANActivity.class);
        it.putExtra("btnnum", 1);
        it.putExtra("name", "车辆年检");
        it.putExtra("mes", "");
        context.startActivity(it);
    }

    public static final String IS_MARKET_HOUSEHOLDS = "IsMarket";
    public static final String REEMARKS = "Remind";//提示
    /**
     * Unlike its neighbours, this holds display text rather than a key.
     */
    public static final String Tis = "说明：接车地点与门店距离过远，可能会产生代驾费！";//提示
    public static final String PICK_UP_CAR_WAY = "ReceiveType";//接车方式

    /**
     * Returns false only when type is null. A non-numeric type throws NumberFormatException from
     * parseInt. Every switch branch, including default, assigns an Intent, so any numeric type
     * starts an activity and returns true.
     */
    public static boolean showTypeActivity(Context context, String type, String name, int CatalogType, String catalogid) {
        boolean is = false;
        if (type != null) {
            Intent it = null;
            // Types 6, 8, 10, 11, 12, 14, 15, 16, 17, 18 and any unlisted number go to
            // mHomeBaseActivity with btnnum 1. Type 24 goes to LicensePlateForActivity, also with
            // btnnum 1. Types 1, 2, 3, 4, 5, 7, 9 and 13 each open their own activity without
            // btnnum.
            switch (Integer.parseInt(type)) {
                case 12:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 11:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 17:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 18:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 10:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 6:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 24:
                    it = new Intent(context, LicensePlateForActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 7:
                    it = new Intent(context, DrivinglicenseActivity.class);
                    break;
                case 14:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 9:
                    it = new Intent(context, ForeigndelegateActivity.class);
                    break;
                case 3:
                    it = new Intent(context, bTransferBusinessActivity.class);
                    break;
                case 1:
                    it = new Intent(context, aTransferBusinessAcitvity.class);
                    break;
                case 2:
                    it = new Intent(context, aTransferActivity.class);
                    break;
                case 4:
                    it = new Intent(context, TailGasDetectionActivity.class);
                    break;
                case 5:
                    it = new Intent(context, cANewCar.class);
                    break;
                case 13:
                    it = new Intent(context, bChangeOutOfTheHouse.class);
                    break;
                case 8:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 15:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                case 16:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
                default:
                    it = new Intent(context, mHomeBaseActivity.class);
                    it.putExtra("btnnum", 1);
                    break;
            }

            if (it != null) {
                // Every target gets the same extras. For example, type "24" with CatalogType 3 and
                // catalogid "c1" sends name, an empty mes, type "3", id "c1" and key 24.
                it.putExtra("name", name);
                it.putExtra("mes", "");
                it.putExtra("type", "" + CatalogType);
                it.putExtra("id", catalogid);

                // The switch value is parsed again and sent as an int under "key", while the
                // catalog type goes under "type" as a string.
                it.putExtra("key", Integer.parseInt(type));
                context.startActivity(it);
                is = true;
            }
        }
        return is;
    }
}
