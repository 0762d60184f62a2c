/*
 * Share screen with two public handlers that take a View, the shape of a click handler. urlShare
 * sends a plain-text message built around the app's store listing URL. apkShare sends the
 * installed package file itself as a file URI. Both go through the system chooser.
 */
package co.jalvanor.ll.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import co.hydra.freevpn.third.R;

public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
    }

    public void urlShare(View view){
        StringBuilder builder = new StringBuilder();
        String appName = "Maxify VPN";
        // The store URL is derived from the package name, so it always points at this app's own
        // listing.
        String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        // The message is the intro line naming the app, the URL, a blank line, and then a note on
        // which store app to open the link with. The text is hard-coded here, not taken from
        // resources.
        builder.append("از لینک زیر فیلتر شکن ").append(appName).append(" را دریافت کنید :");
        builder.append("\n");
        builder.append(url);
        builder.append("\n");
        builder.append("\n");
        builder.append("* لینک فوق را با نرم افزار پلی استور (فروشگاه play) باز کنید ، در " +
                "صورتی که با کافه بازار باز شد ، کافه بازار را پاک کرده و پس از دانلود فیلتر شکن ، " +
                "مجددا نصب کنید.");


        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری فیلتر شکن");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
        startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری با : "));
    }

    public void apkShare(View view){
        PackageManager pm = getPackageManager();
        try {
            // NameNotFoundException is checked but only raised for a missing package; here the
            // lookup is for this app's own package, and the catch just logs.
            ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + ai.publicSourceDir));
            startActivity(Intent.createChooser(i, "اشتراک گذاری با :"));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
