/*
 * Base blocking screen for subclasses. onCreate inflates the shared blocker layout, stores the
 * reason text and settings button in protected fields that subclasses fill after calling super,
 * and sends the button's clicks back to this activity. The button is shown only when AppUtils
 * reports no network, and it opens the system Wi-Fi settings.
 */
package co.jalvanor.ll.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import co.jalvanor.lib.util.AppUtils;
import co.hydra.freevpn.third.R;

public abstract class BlockerActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_network_settings) {
            // Any exception from launching the settings screen is swallowed, so a tap with no
            // matching settings activity does nothing.
            try {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e) {}
        }
    }

    protected TextView reasonText;
    protected Button settingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocker);

        reasonText = findViewById(R.id.text_block_reason);
        settingsButton =  findViewById(R.id.btn_network_settings);
        settingsButton.setOnClickListener(this);

        if (AppUtils.isNetworkAvailable(this)) {
            settingsButton.setVisibility(View.GONE);
        } else {
            settingsButton.setVisibility(View.VISIBLE);
        }
    }
}
