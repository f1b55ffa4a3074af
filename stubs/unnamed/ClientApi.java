package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Google Play services client, which can't be had here. It connects when the
 * device has the Google Play services package and fails with SERVICE_MISSING when it hasn't.
 */
public class ClientApi<T> {
    private static final String GMS_PACKAGE = "com.google.android.gms";
    private final Context context;

    public ClientApi(Context context) {
        this.context = context;
    }

    public void connect(GoogleApiClient.ConnectionCallbacks connectionListener,
            GoogleApiClient.OnConnectionFailedListener failureListener) {
        try {
            context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            failureListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
            return;
        }
        connectionListener.onConnected(null);
    }
}
