/*
 * Builds Splash, whose setup is expected to start one client connection with client id 1, and
 * counts what AdHelper logs. While the services package is absent, the failure is logged. Once the
 * package is installed, the connection shows the generic interstitial, and a later suspension
 * reconnects and fails again after the package is removed. ClientCallbacks must refuse all three
 * events while no helper is attached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.fenbenix.freemovie.prank.Splash;
import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * The failure line for client id 1 with SERVICE_MISSING, which ClientApi.connect reports when
     * the services package is absent.
     */
    private static final String FAILED = "Connection failed with error " + ConnectionResult.SERVICE_MISSING + " for client 1";

    private static int logged(String tag, String message) {
        // Idles first, so interstitials posted by a successful connect have shown before counting.
        shadowOf(Looper.getMainLooper()).idle();
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void startReportsEachConnectionEventToTheHelper() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // No services package is installed yet, so the first connection fails once.
        assertEquals(1, logged("AdHelper", FAILED));

        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(packageManager).installPackage(gms);
        // A second Splash finds the package, connects and shows exactly one interstitial.
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(1, logged("InterstitialAd", "Showing interstitial YOUR_INTERSTITIAL_ID"));

        // This init connects while the package is still installed; its ad is not counted again.
        ClientCallbacks callbacks = AdHelper.init(splash, 1);
        shadowOf(packageManager).removePackage(gms.packageName);
        // The helper reconnects on suspension; with the package gone that attempt logs the
        // failure, bringing the count to 2.
        callbacks.onConnectionSuspended(1);
        assertEquals(2, logged("AdHelper", FAILED));
    }

    @Test
    public void callbacksWithoutHelperThrow() {
        ClientCallbacks callbacks = new ClientCallbacks(new ClientApi<Object>(RuntimeEnvironment.getApplication()), 1);
        // Each event must throw NullPointerException carrying the attach message when no helper is
        // set.
        Runnable[] events = {
            () -> callbacks.onConnected(null),
            () -> callbacks.onConnectionSuspended(1),
            () -> callbacks.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING)),
        };
        for (Runnable event : events) {
            try {
                event.run();
                // fail() throws AssertionError, which the catch below does not catch, so an event
                // that returns normally fails the test.
                fail();
            } catch (NullPointerException e) {
                assertEquals("Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.", e.getMessage());
            }
        }
    }
}
