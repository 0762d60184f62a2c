/*
 * One process-wide slot for the splash screen's preloaded ad and its load time; callers read and
 * write the public fields directly, with no locking.
 */
package co.jalvanor.ll.ad;

import com.mopub.nativeads.StaticNativeAd;

/** The preloaded splash ad; what loads it (the ad network's part) fills it in. */
public final class SplashAdHolder {
    private static final SplashAdHolder instance = new SplashAdHolder();

    public StaticNativeAd nativeAd;
    /** 0 means empty. */
    public long loadedTime;

    public static SplashAdHolder getInstance() {
        return instance;
    }
}
