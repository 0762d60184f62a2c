/*
 * Bottom-sheet dialog that shows an optional native ad, called the result page. showResultPage
 * replaces any earlier fragment under the same tag and hands the new one its ad. setupDialog
 * inflates the layout, renders the ad into it and logs impressions and clicks. onStart sizes the
 * window, and onDestroy destroys the ad.
 */
package co.jalvanor.ll.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import co.jalvanor.ll.Analytics;
import co.jalvanor.ll.EasyApp;
import co.hydra.freevpn.third.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.NativeAd;

public final class ResultDialogFragment extends BottomSheetDialogFragment {
    Handler handler = new Handler();

    public static void showResultPage(FragmentManager fm, NativeAd ad) {
        FragmentTransaction tx = fm.beginTransaction();
        // Removing the earlier tagged fragment in the same transaction that shows the new one
        // means repeated calls replace result pages instead of stacking them.
        Fragment prev = fm.findFragmentByTag("result_page");
        if (prev != null) {
            tx.remove(prev);
        }
        ResultDialogFragment f = new ResultDialogFragment();
        // The ad is set on the instance itself, not passed as an argument. An instance recreated
        // by the system starts with ad null, so setupDialog skips the ad block.
        f.ad = ad;
        f.show(tx, "result_page");
    }

    /**
     * Owned by this fragment from showResultPage on, and destroyed in onDestroy().
     */
    private NativeAd ad;
    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        ViewGroup root = (ViewGroup) View.inflate(getContext(), R.layout.fragment_result_page, null);

        // Without an ad, the sheet shows the bare layout. With one, the steps run in this order:
        // create the view, attach it, set the listener, render the ad, then prepare the view for
        // impression and click tracking.
        if (ad != null) {
            View adView = ad.createAdView(getContext(), root);
            root.addView(adView);
            ad.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(View view) {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_imp");
                }

                @Override
                public void onClick(View view) {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_click");
                }
            });
            ad.renderAdView(adView);
            ad.prepare(adView);
        }

        dialog.setContentView(root);
        // The remote config flag an_connected_expand makes the sheet open fully expanded. The
        // state is set once the dialog is shown, through its design_bottom_sheet view.
        if (FirebaseRemoteConfig.getInstance().getBoolean("an_connected_expand")) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialog) {
                    BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
                    View bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);

                    if (bottomSheet != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Resources resources = getContext().getResources();
        int width = resources.getDimensionPixelSize(R.dimen.bottom_sheet_width);

        // A positive bottom_sheet_width caps the width, so 600 px gives a 600-px-wide window. A
        // value of 0 or less falls back to full width, and the height always matches the parent.
        getDialog().getWindow().setLayout(
                width > 0 ? width: ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
