/*
 * Single-method callback interface that receives a ConnectionFailure object.
 */
package unnamed;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionFailure failure);
}
