/*
 * Blocker screen that waits for connectivity and closes itself once the network is back. onCreate
 * sets the reason text and builds the receiver. onResume registers it for the NetworkFilters
 * connectivity broadcasts and onPause unregisters it, so it listens only while the screen is in
 * the foreground. Each broadcast rechecks AppUtils.
 */
package co.jalvanor.ll.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.jalvanor.lib.util.AppUtils;
import co.hydra.freevpn.third.R;

public class WaitNetworkActivity extends BlockerActivity {

    private BroadcastReceiver networkReceiver;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception from unregistering is swallowed so that it does not propagate out of
        // onPause.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {}
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, NetworkFilters.connectivityFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reasonText is already set here because BlockerActivity.onCreate, run by super, looks it
        // up.
        reasonText.setText(R.string.wait_inet);

        networkReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (AppUtils.isNetworkAvailable(context)) {
                    // Network available
                    finish();
                }
            }
        };
    }
}
