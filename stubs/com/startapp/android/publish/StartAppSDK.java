package com.startapp.android.publish;

import android.content.Context;

/** Stand-in for the StartApp ad SDK's start-up, with no ad network behind it. */
public class StartAppSDK {
    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
