// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final MoPubStaticNativeAdRenderer renderer;
    private final StaticNativeAd ad;
    private View view;

    public NativeAd(MoPubStaticNativeAdRenderer renderer, StaticNativeAd ad) {
        this.renderer = renderer;
        this.ad = ad;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view, ad);
    }

    /**
     * Reports the impression at once through the ad's prepare, whereas MoPub waits until the view
     * is actually shown.
     */
    public void prepare(View view) {
        this.view = view;
        ad.prepare(view);
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        ad.setNativeEventListener(new BaseNativeAd.NativeEventListener() {
            @Override
            public void onAdImpressed() {
                listener.onImpression(view);
            }

            @Override
            public void onAdClicked() {
                listener.onClick(view);
            }
        });
    }

    public void destroy() {
        ad.destroy();
    }
}
