package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Connection and connection-failure listener that forwards every event to an attached
 * {@link ClientConnectionHelper}.
 */
public final class ClientCallbacks
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Left unset by the constructor and assigned from within the package. Every callback checks it
     * first, so it must be attached before the client connects.
     */
    ClientConnectionHelper helper;
    public final ClientApi<?> client;
    private final int clientId;

    /**
     * Creates a {@code ClientCallbacks} instance
     *
     * @param client
     *         the client whose events are forwarded
     * @param clientId
     *         the id of the client, passed on to the helper when the connection fails
     */
    public ClientCallbacks(ClientApi<?> client, int clientId) {
        this.client = client;
        this.clientId = clientId;
    }

    /**
     * Ensure that {@code helper} has been set.
     */
    private void checkHelperAttached() {
        Preconditions.checkNotNull(helper, "Callbacks must be " +
                "attached to a ClientConnectionHelper instance before connecting the client.");
    }

    /**
     * Notifies the helper that the client connection has been suspended
     */
    @Override
    public final void onConnectionSuspended(int cause) {
        // Checked before delegating, so a missing helper fails with the attach message rather than
        // on the call itself.
        checkHelperAttached();
        helper.onConnectionSuspended(cause);
    }

    /**
     * Notifies the helper that the client has successfully connected
     */
    @Override
    public final void onConnected(Bundle bundle) {
        checkHelperAttached();
        helper.onConnected(bundle);
    }

    /**
     * Notifies the helper that the connection has failed, together with the client and its id
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        checkHelperAttached();
        // Only failures carry the client and its id, so the helper can tell which client failed.
        helper.reportConnectionFailure(connectionResult, client, clientId);
    }
}
