// Stand-in for the support library's Fragment (shrunk name g): a platform fragment whose
// callbacks run the shrunk methods, which call the platform's own.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    public final Context i() {
        return getContext();
    }

    public final Activity j() {
        return getActivity();
    }

    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void a(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void e() {
        super.onStart();
    }

    public void r() {
        super.onResume();
    }

    public void s() {
        super.onPause();
    }

    public void t() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return a(inflater, container);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        a(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        e();
    }

    @Override
    public final void onResume() {
        r();
    }

    @Override
    public final void onPause() {
        s();
    }

    @Override
    public final void onDestroy() {
        t();
    }
}
