/*
 * Declares two callbacks, one taking a ConnectionResultCallback result and one signalling
 * disconnection.
 */
package unnamed;

public interface ClientConnectionListener
        extends com.google.android.gms.common.api.a.f {

    void onResult(ConnectionResultCallback result);

    void onDisconnected();
}
