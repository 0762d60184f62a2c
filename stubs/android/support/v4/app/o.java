// Stand-in for the support library's FragmentTransaction (shrunk name o), over the platform's.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class o {
    public final FragmentTransaction transaction;

    o(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public o a(g fragment) {
        transaction.remove(fragment);
        return this;
    }
}
