package co.jalvanor.ll.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.d;
import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.o;
import android.view.View;
import android.view.ViewGroup;

import co.jalvanor.ll.Analytics;
import co.jalvanor.ll.EasyApp;
import co.hydra.freevpn.third.R;

import com.mopub.nativeads.NativeAd;

public final class ResultDialogFragment extends d {
    Handler handler = new Handler();

    /**
     * Shows a single result sheet: any fragment already tagged "result_page" is removed in the
     * same transaction first.
     */
    public static void showResultPage(l fm, NativeAd ad) {
        o tx = fm.a();
        g prev = fm.a("result_page");
        if (prev != null) {
            tx.a(prev);
        }
        ResultDialogFragment f = new ResultDialogFragment();
        // The ad must be set before showing; without one the sheet shows only the page layout.
        f.ad = ad;
        f.a(tx, "result_page");
    }

    /**
     * Owned by this fragment from showResultPage on, and destroyed in t().
     */
    private NativeAd ad;
    @Override
    public final void a(Dialog dialog, int style) {
        super.a(dialog, style);
        ViewGroup root = (ViewGroup) View.inflate(i(), R.layout.fragment_result_page, null);

        if (ad != null) {
            NativeAd nativeAd = ad;
            Context c = i();

            // Order matters: create the view, attach the listener, render, then prepare for
            // impression and click tracking.
            View adView = nativeAd.createAdView(c, root);
            root.addView(adView);
            nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(View view) {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_imp");
                }

                @Override
                public void onClick(View view) {
                    Analytics.logEvent(EasyApp.getAppContext(), "cb_click");
                }
            });
            nativeAd.renderAdView(adView);
            nativeAd.prepare(adView);
        }

        dialog.setContentView(root);
        // A remote flag decides whether the sheet opens fully expanded instead of at its default
        // height.
        if (com.google.firebase.a.a_2.a().c("an_connected_expand")) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialog) {
                    android.support.design.widget.c_2 sheetDialog = (android.support.design.widget.c_2) dialog;
                    View bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);

                    // If the design-library sheet view is not found, the sheet keeps its default
                    // state.
                    if (bottomSheet != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.b(bottomSheet);
                        behavior.b(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });
        }
    }

    @Override
    public final void e() {
        super.e();
        Resources resources = i().getResources();
        // A positive dimension fixes the sheet width; 0 or less falls back to full width.
        int width = resources.getDimensionPixelSize(R.dimen.bottom_sheet_width);

        c().getWindow().setLayout(
                width > 0 ? width: ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public final void t() {
        super.t();

        // Setting ad to null makes a repeated call a no-op.
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
