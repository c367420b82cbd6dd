/*
 * Base for native ad layouts. The constructor inflates the subclass's layout and adds it to the
 * parent, and subclasses expose the views inside it through the abstract getters. A getter may
 * return null or a shared view where the layout lacks that view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad's views: inflates getLayoutId() into rootView and shows it in the parent.
 */
public abstract class BaseNativeAdView {
    public View rootView;

    public BaseNativeAdView(Context context, ViewGroup parent) {
        // getLayoutId runs from here, before the subclass's own field initialisers, so it must not
        // rely on subclass fields. Inflating with attachToRoot false and then calling addView
        // gives the root the parent's layout params while adding it just once.
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        parent.addView(rootView);
    }

    public abstract int getLayoutId();

    public abstract ViewGroup getBannerContainer();

    public abstract View getCloseView();

    public abstract TextView getTitleView();

    public abstract ImageView getAdTagView();

    public abstract TextView getDescView();

    public abstract ImageView getIconView();

    public abstract View getMediaView();

    public abstract TextView getSubtitleView();

    public abstract ImageView getImageView();
}
