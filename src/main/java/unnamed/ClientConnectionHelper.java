package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A basic connection helper, receiving the events forwarded by {@link unnamed.ClientCallbacks}
 */
public interface ClientConnectionHelper extends GoogleApiClient.ConnectionCallbacks {
    /**
     * Delegates the handling of the connection failure to the helper
     *
     * @param connectionResult
     *         the failed connection result
     * @param client
     *         the client used to create the connection
     * @param clientId
     *         the id of the client
     */
    void reportConnectionFailure(ConnectionResult connectionResult, ClientApi<?> client, int clientId);
}
