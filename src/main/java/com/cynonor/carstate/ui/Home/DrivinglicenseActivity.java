package com.cynonor.carstate.ui.Home;

/**
 * 补行驶证 (catalogue key 7): the form of mHomeBaseActivity with all three buttons.
 */
public class DrivinglicenseActivity extends mHomeBaseActivity {
}
