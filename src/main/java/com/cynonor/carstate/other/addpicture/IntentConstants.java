/*
 * Intent extra keys kept in one place so the sender and the reader use the same string.
 */
package com.cynonor.carstate.other.addpicture;

public class IntentConstants {
    /** int extra of the image chooser: how many images may still be added. */
    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";
}
