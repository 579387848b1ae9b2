package com.cynonor.carstate.ui.fragment;

/**
 * Implementers receive the clicked row's position in the business list.
 */
public interface MainInterface {
    /**
     * 点击商家列表
     *
     * @param position 商家列表中的位置
     */
    public void OnClickBusiness(int position);

}
