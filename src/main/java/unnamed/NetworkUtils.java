package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Provides two static connectivity checks over ConnectivityManager. isAnyNetworkConnected scans
 * every reported network for a connected Wi-Fi or mobile entry. isWifiConnected looks only at the
 * active network. Both return false instead of throwing when the service is missing or any
 * exception occurs.
 */
public class NetworkUtils {
    /**
     * Only Wi-Fi and mobile types count, so a connected network of any other type gives false.
     * Null entries in the array are skipped.
     */
    public static boolean isAnyNetworkConnected(Context context) {
        // Stays false; the true case returns directly from inside the loop.
        boolean result = false;
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivity != null) {
                NetworkInfo[] networkInfo = mConnectivity.getAllNetworkInfo();

                if (networkInfo != null) {
                    for (int i = 0; i < networkInfo.length; i++) {
                        if (networkInfo[i] == null) {
                            continue;
                        }
                        if (networkInfo[i].getType() == ConnectivityManager.TYPE_WIFI
                                || networkInfo[i].getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (networkInfo[i].isConnected()) {
                                return true;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * return true when Wi-Fi is connected
     * return false otherwise
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (manager != null) {
                info = manager.getActiveNetworkInfo();
                // The active network must be available, of Wi-Fi type and connected; an available
                // Wi-Fi network that is not yet connected gives false.
                if (info != null && info.isAvailable()) {
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    if (networkInfo != null
                            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        // Wi-Fi
                        if (networkInfo.isConnected()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
