package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the AdMob SDK's banner: a plain view with no ad network behind it. */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
