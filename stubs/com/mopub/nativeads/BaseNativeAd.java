// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here).
package com.mopub.nativeads;

public abstract class BaseNativeAd {

    public interface NativeEventListener {
        void onAdImpressed();

        void onAdClicked();
    }

    NativeEventListener listener;

    public final void setNativeEventListener(NativeEventListener listener) {
        this.listener = listener;
    }
}
