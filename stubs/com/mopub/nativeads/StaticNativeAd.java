// Stand-in for the MoPub ad SDK (an ad service, not rebuilt here).
package com.mopub.nativeads;

import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StaticNativeAd extends BaseNativeAd {
    private final Map<String, Object> extras = new HashMap<>();
    private String title;
    private String text;
    private boolean destroyed;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void addExtra(String key, Object value) {
        extras.put(key, value);
    }

    /** Clicks count on the "clickable_views" extra's ids, else on the whole view. */
    @SuppressWarnings("unchecked")
    public void prepare(View view) {
        // The impression fires immediately on prepare; MoPub's StaticNativeAd records it only
        // after the view has been visible.
        listener.onAdImpressed();
        View.OnClickListener click = v -> {
            if (!destroyed) {
                listener.onAdClicked();
            }
        };
        List<Integer> ids = (List<Integer>) extras.get("clickable_views");
        if (ids == null) {
            view.setOnClickListener(click);
        } else {
            for (int id : ids) {
                view.findViewById(id).setOnClickListener(click);
            }
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
