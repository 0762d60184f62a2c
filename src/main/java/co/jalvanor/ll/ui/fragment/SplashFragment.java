/*
 * Splash screen that shows a preloaded native ad from the shared SplashAdHolder with a countdown
 * wheel, then moves on to HomeActivity. onCreateView takes the ad only if the holder has one,
 * renders it and makes the wheel a skip button; with no ad it goes home at once. onViewCreated
 * runs a remote-config timer that fills the wheel and then goes home. onDestroy destroys the ad
 * and empties the holder.
 */
package co.jalvanor.ll.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.jalvanor.lib.util.AppUtils;
import co.jalvanor.ll.Analytics;
import co.jalvanor.ll.EasyApp;
import co.jalvanor.ll.ad.SplashAdHolder;
import co.jalvanor.ll.ui.HomeActivity;
import co.hydra.freevpn.third.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.ViewBinder;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.Arrays;

public class SplashFragment extends Fragment {
    private static final String TAG = SplashFragment.class.getSimpleName();

    private ProgressWheel progressWheel;

    /**
     * Only ever set to true, in onPause(); once set, the countdown stops and onResume() sends the
     * user home.
     */
    private boolean paused;

    private StaticNativeAd nativeAd;

    public SplashFragment() {
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    /**
     * Starts HomeActivity and finishes the host so the splash does not stay behind it. Does
     * nothing once the fragment is detached and getActivity returns null.
     */
    final void goHome() {
        Activity act = getActivity();
        if (act != null) {
            AppUtils.startActivity(act, new Intent(EasyApp.getAppContext(), HomeActivity.class));
            act.finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_splash, container, false);

        SplashAdHolder holder = SplashAdHolder.getInstance();
        StaticNativeAd nativeAd = null;
        // A loadedTime of 0 marks the shared holder as empty, matching the reset in onDestroy().
        if (holder.loadedTime > 0L) {
            nativeAd = holder.nativeAd;
        }

        if (nativeAd != null) {
            // Only an ad taken from the holder is kept in the field, so onDestroy clears the
            // holder only when this fragment used that ad.
            this.nativeAd = nativeAd;
            nativeAd.setNativeEventListener(new BaseNativeAd.NativeEventListener() {
                @Override
                public void onAdClicked() {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_click");
                }

                @Override
                public void onAdImpressed() {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_imp");
                }
            });

            // Maps the card_native_splash views to the ad's image, icon, title, body,
            // call-to-action and privacy icon for the renderer.
            final ViewBinder vb = new ViewBinder.Builder(R.layout.card_native_splash)
                    .mainImageId(R.id.native_ad_image)
                    .iconImageId(R.id.native_ad_icon)
                    .titleId(R.id.native_ad_title)
                    .textId(R.id.native_ad_body)
                    .callToActionId(R.id.native_ad_call_to_action)
                    .privacyInformationIconImageId(R.id.native_ad_tag).build();
            final MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(vb);

            View adView = renderer.createAdView(getContext(), root);
            // The countdown wheel sits inside the ad card. progressWheel stays null when no ad is
            // shown, and onViewCreated checks that before starting the timer.
            progressWheel = adView.findViewById(R.id.progress_cancel);
            progressWheel.setOnClickListener(v -> {
                goHome();
                Analytics.logEvent(EasyApp.getAppContext(), "ad_cancel");
            });

            root.addView(adView);

            renderer.renderAdView(adView, nativeAd);


            // The remote config value splash_ad_click_area sets what can be clicked. 1 makes the
            // image, icon, title, body and button clickable; any other value, including the unset
            // default 0, allows only the call-to-action. Both branches prepare the same container.
            long clickArea = FirebaseRemoteConfig.getInstance().getLong("splash_ad_click_area");
            if (clickArea == 1L) {
                nativeAd.addExtra("clickable_views",
                                Arrays.asList(
                                        R.id.native_ad_image,
                                        R.id.native_ad_icon,
                                        R.id.native_ad_title,
                                        R.id.native_ad_body,
                                        R.id.native_ad_call_to_action
                                )
                        );
                nativeAd.prepare(adView.findViewById(R.id.native_ad_container));
            }
            else {
                nativeAd.addExtra("clickable_views",
                                Arrays.asList(
                                        R.id.native_ad_call_to_action
                                )
                                );
                nativeAd.prepare(adView.findViewById(R.id.native_ad_container));
            }
        }
        else {
            // With no stored ad there is nothing to show, so the splash is skipped, but the empty
            // root is still returned.
            goHome();
            //Error.
        }
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (progressWheel != null) {
            // The value is in milliseconds, as CountDownTimer expects, and the timer ticks every
            // 100 ms.
            final long duration = FirebaseRemoteConfig.getInstance().getLong("splash_an_max_show_time");

            new CountDownTimer(duration, 100) {
                public void onTick(long millisUntilFinished) {
                    // Cancelling stops later ticks and keeps onFinish from running; after a pause,
                    // onResume does the navigation instead.
                    if (paused) {
                        cancel();
                    }
                    // Maps elapsed time onto the wheel's 0 to 360 range. For example, a duration
                    // of 5000 with 2000 ms left gives (3000 * 360) / 5000 = 216.
                    int progress = (int) (((duration - millisUntilFinished) * 360) / duration);
                    progressWheel.setProgress(
                            progress
                    );
                    progressWheel.setText("X");
                }

                public void onFinish() {
                    // Skips going home when the host is already finishing and the fragment was not
                    // paused, for example after the wheel was tapped.
                    if (!paused && getActivity().isFinishing()) {
                        //Do nothing.
                    }
                    else {
                        goHome();
                        Analytics.logEvent(EasyApp.getAppContext(), "ad_done");
                    }
                }
            }.start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume sees false and stays on the splash. A later resume, for example after
        // the app was backgrounded, goes home.
        if (paused) {
            goHome();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (nativeAd != null) {
            // Resetting loadedTime to 0 empties the holder, so a later splash does not reuse this
            // destroyed ad and goes straight home.
            SplashAdHolder h = SplashAdHolder.getInstance();
            h.nativeAd = null;
            h.loadedTime = 0L;
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
