/*
 * One shared IntentFilter that matches only connectivity-change broadcasts.
 */
package co.jalvanor.ll.ui;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class NetworkFilters {
    public static final IntentFilter connectivityFilter =
            new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
}
