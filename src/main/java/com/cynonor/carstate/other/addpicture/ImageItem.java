/*
 * Plain data holder whose public fields are read and written directly; isImage tells an image
 * entry from a video one, and only a video uses UID and bitmap.
 */
package com.cynonor.carstate.other.addpicture;

import android.graphics.Bitmap;

import com.cynonor.carstate.bean.ImagesBean;

import java.io.Serializable;

/**
 * A picked image or video (local path) and, once uploaded, its server record (null until then).
 * A video entry carries its own name (UID) and a first-frame thumbnail, which is not serialised.
 */
public class ImageItem implements Serializable {
    public String sourcePath;
    public boolean isImage;
    public ImagesBean item;
    public String UID;
    public transient Bitmap bitmap;
}
