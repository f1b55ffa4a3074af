package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for the StartApp ad SDK's ad. */
public class StartAppAd {
    public StartAppAd(Context context) {
    }
}
