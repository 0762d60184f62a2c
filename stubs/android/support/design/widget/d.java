// Stand-in for the design library's BottomSheetDialogFragment (shrunk name d).
package android.support.design.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.g;
import android.support.v4.app.o;

public class d extends g {
    private Dialog dialog;

    /** Sets up the dialog once, when the fragment is created. */
    public void a(Dialog dialog, int style) {
    }

    public final Dialog c() {
        return dialog;
    }

    public int a(o tx, String tag) {
        return tx.transaction.add(this, tag).commit();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        dialog = new c_2(i());
        dialog.setOnCancelListener(di -> getFragmentManager().beginTransaction().remove(this).commit());
        a(dialog, 0);
    }

    @Override
    public void e() {
        super.e();
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dialog.dismiss();
    }
}
