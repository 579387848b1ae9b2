/*
 * Turns the shared booking form into a yearly-inspection request. It flags the form as a station
 * booking and changes the shop row's hint to match.
 */
package com.cynonor.carstate.ui.Home;

/**
 * 车辆年检 (homeShowIntent.showCarYearlyInspection, no key or catalogue id): the form of
 * mHomeBaseActivity where the shop row picks an inspection station (YearlyCarActivity, which also
 * gives the station's yearly-inspection catalogue id) instead of loading a default shop.
 */
public class NianjIANActivity extends mHomeBaseActivity {

    @Override
    void init() {
        form.station = true;
        mMhomeBaseMdian.setHint("请选择检测站");
    }
}
