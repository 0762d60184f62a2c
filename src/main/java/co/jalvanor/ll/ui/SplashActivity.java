/*
 * Shows the splash screen by placing a SplashFragment in the activity's content view.
 */
package co.jalvanor.ll.ui;

import android.os.Bundle;

import co.jalvanor.ll.ui.fragment.SplashFragment;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SplashFragment.newInstance())
                    .commit();
        }
    }
}
