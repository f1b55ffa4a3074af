package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * The listeners that a {@link ClientApi} reports its connection events to.
 */
public interface ApiClient {
    interface ConnectionListener {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    interface FailureListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }
}
