/*
 * Supplies the base class with the views of a native banner ad layout, looking each one up by id
 * in rootView. The subtitle reuses the description view, and the media view is whatever
 * getImageView returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rab.tbrc.R;

public class NativeBannerAdView extends BaseNativeAdView {
    public NativeBannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
        this.context = context;
    }

    /**
     * Set only after the super constructor returns, so it is still null while that constructor
     * runs.
     */
    public Context context;

    @Override
    public ViewGroup getBannerContainer() {
        // Each getter searches rootView again on every call instead of caching the view.
        return rootView.findViewById(R.id.cl_banner_container);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.iv_close);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_title);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.iv_ad_tag);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_desc);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @NonNull
    @Override
    public View getMediaView() {
        return getImageView();
    }

    @Override
    public TextView getSubtitleView() {
        return getDescView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.native_banner_ad_style_layout;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }
}
