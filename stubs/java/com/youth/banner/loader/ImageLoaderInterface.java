// Stand-in for youth Banner 1.x (not served by any registry): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Banner's version also extends Serializable, but this one does not.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
