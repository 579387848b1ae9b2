package com.cynonor.carstate.ui.Home;

/**
 * 异地委托 (catalogue key 9): the form of mHomeBaseActivity with all three buttons.
 */
public class ForeigndelegateActivity extends mHomeBaseActivity {
}
