// Stand-in for the ad SDK's banner view: an empty view that logs what is asked of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's AdView would fetch and display a banner here; this one only logs.
     */
    public void loadAd(AdRequest request) {
        Log.d(TAG, "Banner loaded");
    }

    public void pause() {
        Log.d(TAG, "Banner paused");
    }

    public void resume() {
        Log.d(TAG, "Banner resumed");
    }

    public void destroy() {
        Log.d(TAG, "Banner destroyed");
    }
}
