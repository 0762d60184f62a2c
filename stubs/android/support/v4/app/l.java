// Stand-in for the support library's FragmentManager (shrunk name l), over the platform's.
package android.support.v4.app;

import android.app.FragmentManager;

public class l {
    private final FragmentManager manager;

    public l(FragmentManager manager) {
        this.manager = manager;
    }

    public o a() {
        return new o(manager.beginTransaction());
    }

    public g a(String tag) {
        return (g) manager.findFragmentByTag(tag);
    }
}
