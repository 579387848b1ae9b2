/*
 * Holds one static screen reference shared between the chooser classes.
 */
package com.cynonor.carstate.other.addpicture;

import android.app.Activity;

public class CustomConstants {
    /** The screen that opens the image chooser, set before it starts. */
    public static Activity context;
}
