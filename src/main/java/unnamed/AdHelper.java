package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.revmob.RevMob;

/**
 * Banners, full screen ads and store links for every screen, and the helper that receives the
 * Google Play services connection events started by {@link #init(Activity, int)}.
 */
public class AdHelper implements ClientConnectionHelper {
	private static final String TAG = "AdHelper";
	private static final String BANNER_ID = "YOUR_BANNER_ID";
	private static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
	private static final String PUBLISHER = "Fenbenix";

	public InterstitialAd page2Interstitial;
	public InterstitialAd page4Interstitial;
	public InterstitialAd page5Interstitial;
	public String page2InterstitialId = "YOUR_PAGE2_INTERSTITIAL_ID";
	public String page4InterstitialId = "YOUR_PAGE4_INTERSTITIAL_ID";
	public String page5InterstitialId = "YOUR_PAGE5_INTERSTITIAL_ID";
	public RevMob revMob;
	public View revMobBanner;
	/** The layout made by the last createBannerView call. */
	public LinearLayout bannerLayout;

	private Activity activity;
	private ClientCallbacks callbacks;

	/**
	 * Connects the Google Play services client, with a new helper attached to its callbacks.
	 */
	public static ClientCallbacks init(Activity activity, int clientId) {
		ClientApi<Object> client = new ClientApi<Object>(activity);
		ClientCallbacks callbacks = new ClientCallbacks(client, clientId);
		AdHelper helper = new AdHelper();
		helper.activity = activity;
		helper.callbacks = callbacks;
		callbacks.helper = helper;
		client.connect(callbacks, callbacks);
		return callbacks;
	}

	/** A new layout holding an AdMob banner with an ad requested. */
	public View createBannerView(Context context) {
		bannerLayout = new LinearLayout(context);
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(BANNER_ID);
		bannerLayout.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
		return bannerLayout;
	}

	/** Loads an interstitial and shows it once it has loaded. */
	public void showFullScreenAd(Context context) {
		final InterstitialAd interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(INTERSTITIAL_ID);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/** Opens this app's page in the store. */
	public static void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	/** Opens the store's list of the publisher's apps. */
	public static void moreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + PUBLISHER)));
	}

	@Override
	public void onConnected(Bundle bundle) {
		showFullScreenAd(activity);
	}

	@Override
	public void onConnectionSuspended(int cause) {
		callbacks.client.connect(callbacks, callbacks);
	}

	@Override
	public void reportConnectionFailure(ConnectionResult connectionResult, ClientApi<?> client, int clientId) {
		Log.w(TAG, "Connection failed with error " + connectionResult.getErrorCode() + " for client " + clientId);
	}
}
