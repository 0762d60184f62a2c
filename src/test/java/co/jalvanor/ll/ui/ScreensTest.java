/*
 * Robolectric tests of the screens: the splash ad countdown, the offline wait screen, the share
 * screen and the home result sheet. Remote config values are fed in as system properties, which
 * the Firebase stub reads. The splash ad is planted in the shared SplashAdHolder before each
 * splash starts. Analytics events are checked by reading the Analytics log tag back from
 * ShadowLog. Time moves only when a test idles the main looper for a set span, so each countdown
 * step happens where the test asks for it.
 */
package co.jalvanor.ll.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.hydra.freevpn.third.R;
import co.jalvanor.ll.ad.SplashAdHolder;
import co.jalvanor.ll.ui.fragment.ResultDialogFragment;

import com.mopub.nativeads.*;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void splashWithoutLoadedAdGoesHomeAtOnce() {
        // loadedTime 0 marks the holder empty.
        SplashAdHolder.getInstance().nativeAd = new StaticNativeAd();
        SplashAdHolder.getInstance().loadedTime = 0L;
        // The ad is non-null, so loadedTime alone must make the splash skip; setupActivity has
        // already run create, start and resume, so the home intent must be queued by then.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertTrue(wentHome(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void waitNetworkOffersSettingsOfflineAndClosesOnceOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Robolectric's default active network is connected; it is kept here so the test can go
        // back online later.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // While online, the settings button stays hidden.
        assertEquals(View.GONE, Robolectric.setupActivity(WaitNetworkActivity.class).settingsButton.getVisibility());

        // A null active network makes the next screen start offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        WaitNetworkActivity activity = Robolectric.setupActivity(WaitNetworkActivity.class);
        assertEquals(activity.getString(R.string.wait_inet), activity.reasonText.getText().toString());
        // Clicking settings must start the Wi-Fi settings action, read from the shadow's started
        // queue.
        activity.settingsButton.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast to the screen's receiver before the check;
        // still offline, the screen must stay open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Restoring the connected network and broadcasting again must finish the screen.
        shadowOf(cm).setActiveNetworkInfo(connected);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** Taps the share screen's button at that index; returns the intent its chooser offers. */
    private static Intent share(ShareActivity activity, int button) {
        // Assumes the layout root is the content frame's first child, with the buttons as its
        // direct children indexed from 0.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
        // The started activity is a chooser; the actual send intent rides in its EXTRA_INTENT
        // extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void urlShareSendsStoreLink() {
        Intent send = share(Robolectric.setupActivity(ShareActivity.class), 0);
        assertEquals("text/plain", send.getType());
        // The store link must sit on its own line, with a newline on each side, inside the shared
        // text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("\nhttps://play.google.com/store/apps/details?id=co.hydra.freevpn.third\n"));
    }

    @Test
    public void apkShareSendsInstalledPackage() throws Exception {
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        Intent send = share(activity, 1);
        assertEquals("*/*", send.getType());
        // The apk is shared as a file URI to the installed package's publicSourceDir, with the
        // wildcard type.
        String apk = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).publicSourceDir;
        assertEquals(Uri.parse("file://" + apk), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static List<String> events() {
        // Messages logged under tag Analytics, oldest first; Robolectric clears ShadowLog between
        // tests, so each test sees only its own events.
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    // Not made visible: that would move the clock past the countdown's start.
    private static ActivityController<SplashActivity> start(long clickArea) {
        // Through the stub these become a 1000 ms maximum show time and the chosen click area,
        // read as longs.
        System.setProperty("splash_an_max_show_time", "1000");
        System.setProperty("splash_ad_click_area", String.valueOf(clickArea));
        StaticNativeAd ad = new StaticNativeAd();
        ad.setTitle("Fast servers");
        ad.setText("Connect in one tap");
        SplashAdHolder.getInstance().nativeAd = ad;
        // 1 is simply non-zero, so the holder counts as filled.
        SplashAdHolder.getInstance().loadedTime = 1L;
        return Robolectric.buildActivity(SplashActivity.class).create().start().resume();
    }

    private static boolean wentHome(Activity activity) {
        // getNextStartedActivity also removes the intent it returns, so each check consumes one
        // start; filterEquals gives false when nothing was started (null).
        return new Intent(activity, HomeActivity.class).filterEquals(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countsDownThenGoesHomeAndReleasesAd() {
        ActivityController<SplashActivity> controller = start(0);
        Activity activity = controller.get();
        // The body view must show the text set on the ad.
        assertEquals("Connect in one tap", ((TextView) activity.findViewById(R.id.native_ad_body)).getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ProgressWheel wheel = activity.findViewById(R.id.progress_cancel);
        // 500 of 1000 ms gone means half of 360 degrees: 500 / 1000 × 360 = 180; the wheel reads
        // X.
        assertEquals(180, wheel.getProgress());
        assertEquals("X", wheel.getText());
        assertFalse(wentHome(activity));
        // 600 ms more makes 1100, past the 1000 ms limit, so home must be started now.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(wentHome(activity));
        // Exactly one impression at show time and ad_done at the end.
        assertEquals(List.of("cb_imp", "ad_done"), events());

        View action = activity.findViewById(R.id.native_ad_call_to_action);
        // Destroying the screen must empty the holder and destroy the ad, so a later click on the
        // kept call-to-action view logs nothing.
        controller.pause().stop().destroy();
        assertEquals(0L, SplashAdHolder.getInstance().loadedTime);
        assertNull(SplashAdHolder.getInstance().nativeAd);
        action.performClick();
        assertEquals(2, events().size());
    }

    @Test
    public void tappingWheelSkipsAd() {
        Activity activity = start(0).get();
        // Tapping the wheel before time runs out goes home at once and logs ad_cancel instead of
        // ad_done.
        activity.findViewById(R.id.progress_cancel).performClick();
        assertTrue(wentHome(activity));
        assertEquals(List.of("cb_imp", "ad_cancel"), events());
    }

    @Test
    public void clickAreaFollowsRemoteValue() {
        Activity wide = start(1).get();
        assertEquals("Fast servers", ((TextView) wide.findViewById(R.id.native_ad_title)).getText().toString());
        // With click area 1 the title is clickable, so one tap logs cb_click.
        wide.findViewById(R.id.native_ad_title).performClick();
        assertEquals(List.of("cb_imp", "cb_click"), events());

        Activity narrow = start(2).get();
        // With area 2 a title tap adds nothing: 3 events, namely two impressions and one click.
        narrow.findViewById(R.id.native_ad_title).performClick();
        assertEquals(3, events().size());
        // The call-to-action still counts a click in area 2, giving the fourth event.
        narrow.findViewById(R.id.native_ad_call_to_action).performClick();
        assertEquals(List.of("cb_imp", "cb_click", "cb_imp", "cb_click"), events());
    }

    @Test
    public void pauseStopsCountdownAndGoesHomeOnResume() {
        ActivityController<SplashActivity> controller = start(0);
        controller.pause();
        // While paused, two seconds pass, far beyond the 1000 ms limit, yet home must not be
        // started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(wentHome(controller.get()));
        // Resuming after time has run out goes home at once, with no ad_done logged.
        controller.resume();
        assertTrue(wentHome(controller.get()));
        assertEquals(List.of("cb_imp"), events());
    }

    /**
     * Builds an ad bound to card_native_splash with only title and body ids, or passes null for a
     * page without an ad, then returns the sheet's dialog.
     */
    private static Dialog show(HomeActivity activity, String adTitle) {
        NativeAd ad = null;
        if (adTitle != null) {
            StaticNativeAd staticAd = new StaticNativeAd();
            staticAd.setTitle(adTitle);
            ad = new NativeAd(new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.card_native_splash)
                    .titleId(R.id.native_ad_title).textId(R.id.native_ad_body).build()), staticAd);
        }
        ResultDialogFragment.showResultPage(activity.getSupportFragmentManager(), ad);
        // Idling lets the fragment transaction commit, so the fragment can be found under the
        // result_page tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((BottomSheetDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("result_page")).getDialog();
    }

    @Test
    public void showsOneSheetAndDestroysTheAdItReplaces() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        Dialog first = show(activity, "Fast servers");
        // The sheet's window must span the full width.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, first.getWindow().getAttributes().width);
        assertEquals("Fast servers", ((TextView) first.findViewById(R.id.native_ad_title)).getText().toString());
        View firstCard = first.findViewById(R.id.native_ad_container);
        // A click on the card container yields the first ad's click after its impression.
        firstCard.performClick();
        assertEquals(List.of("cb_imp", "cb_click"), events());

        // A second sheet must replace the first: one fragment left, first dialog closed.
        show(activity, "Second");
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(first.isShowing());
        // The replaced ad is destroyed, so its old card's click adds nothing and only the new
        // impression appears.
        firstCard.performClick();
        assertEquals(List.of("cb_imp", "cb_click", "cb_imp"), events());
    }

    @Test
    public void sheetExpandsOnRemoteFlagAndHoldsOnlyThePageWithoutAd() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // With the flag false the sheet stays collapsed, and without an ad its first child holds
        // no views.
        System.setProperty("an_connected_expand", "false");
        ViewGroup sheet = show(activity, null).findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(sheet).getState());
        assertEquals(0, ((ViewGroup) sheet.getChildAt(0)).getChildCount());
        // With the flag true the new sheet opens expanded.
        System.setProperty("an_connected_expand", "true");
        sheet = show(activity, "A").findViewById(R.id.design_bottom_sheet);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
    }
}
