/*
 * Stands for pl.droidsonroids.gif.GifImageView (android-gif-drawable), whose native decoder
 * cannot load on this host. A plain stand-in written from the app's calls: an ImageView.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
