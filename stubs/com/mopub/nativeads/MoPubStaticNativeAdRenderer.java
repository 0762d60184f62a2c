// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here).
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MoPubStaticNativeAdRenderer {
    private final ViewBinder binder;

    public MoPubStaticNativeAdRenderer(ViewBinder binder) {
        this.binder = binder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    /**
     * Fills only title and text; MoPub's renderer also fills images and call-to-action.
     */
    public void renderAdView(View view, StaticNativeAd ad) {
        ((TextView) view.findViewById(binder.titleId)).setText(ad.getTitle());
        ((TextView) view.findViewById(binder.textId)).setText(ad.getText());
    }
}
