/*
 * Drives Google Fit sign-in and sign-out for one Activity and reports each outcome through toasts,
 * EventLogger and a LiveData shared by all instances. connect checks whether the last signed-in
 * account already holds the fitness permissions. If it does, connect reports success at once; if
 * not, it launches the permission flow from the given fragment, and the host must forward the
 * result to onActivityResult with request code 3. disconnect signs out through the Google sign-in
 * client. Every path ends in handleResult, which runs notifyResult for preferences, toasts and
 * logging, then publishes the code to getSyncResult observers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import calvavan.hipsworkout.bootyworkout.legworkouts.R
import java.net.HttpURLConnection

/**
 * Class to manage user login to google account and then Fit.
 *
 * Call connect() method.
 * The result will be set in livedata instance getSyncResult()
 */

class GoogleFitManager(private val activity: Activity) {
    companion object {
        private const val TAG = "Google_Fit"
        // Request code to use when launching the resolution activity
        private const val REQUEST_OAUTH_REQUEST_CODE = 3

        private var showToasts = true

        // handle result LiveData
        private val resultLiveData = SettableLiveData<Int>()
        /**
         * Read-only view of the shared result stream, carrying the codes 0 to 3 described at
         * notifyResult.
         */
        fun getSyncResult(): LiveData<Int> = resultLiveData

        /**
         * Evaluated on each access. It prefers the options from GoogleFitDataManager and falls
         * back to the built-in set when that returns null.
         */
        val defaultOptions: FitnessOptions
            get() = GoogleFitDataManager.getFitOptions() ?: defaultFitnessOptions


        /**
         * Built once on first use. It asks for read and write access to weight and height, and
         * write-only access to activity segments.
         */
        private val defaultFitnessOptions by lazy {
            FitnessOptions.builder()
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                .build()
        }

        /**
         * Any exception is logged and treated as missing permissions, which makes connect start
         * the request flow instead of reporting failure.
         */
        private fun checkPermissions(
            context: Context,
            fitnessOptions: FitnessOptions
        ) : Boolean {
            try {
                val account = GoogleSignIn.getLastSignedInAccount(context)
                return GoogleSignIn.hasPermissions(
                    account,
                    fitnessOptions
                )
            } catch (e: Exception) {
                e.printStackTrace()
                EventLogger.logEvent(context, TAG, "sync_login_fail_520 $e")
                return false
            }
        }
    }

    // result: 0 login success, 1 login error, 2 logout success, 3 logout error; gmsError -10 means no network
    fun notifyResult(result: Int, gmsError: Int) {
        // Codes 0 and 2 set the connected and sync-enabled preferences together, so they stay
        // equal. Codes 1 and 3 leave the preferences alone, and any other code does nothing. A
        // gmsError of -10 selects the "contact later" toast instead of the generic failure one.
        try {
            when (result) {
                0 -> {
                    FitPrefs.setConnected(activity, true)
                    FitPrefs.setSyncEnabled(activity, true)
                    if (showToasts) Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.tts_signin_success_txt),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Runs after the preferences are marked connected, so the login handler
                    // already sees the connected state.
                    GoogleFitDataManager.onLoginSuccess(activity)
                    EventLogger.logEvent(activity, TAG, "login_success_$gmsError")
                }

                2 -> {
                    FitPrefs.setConnected(activity, false)
                    FitPrefs.setSyncEnabled(activity, false)
                    if (showToasts) Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.tts_signout_success_txt),
                        Toast.LENGTH_SHORT
                    ).show()
                    EventLogger.logEvent(activity, TAG, "disconnect_success")
                }

                1 -> {
                    if (showToasts) {
                        if (gmsError == -10) Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.tts_fit_contact_later_txt),
                            Toast.LENGTH_SHORT
                        ).show() else Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.tts_signin_fail_txt),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    EventLogger.logEvent(activity, TAG, "login_fail_$gmsError")
                }

                3 -> {
                    EventLogger.logEvent(activity, TAG, "disconnect_fail_$gmsError")
                    if (showToasts) {
                        if (gmsError == -10) Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.tts_fit_contact_later_txt),
                            Toast.LENGTH_SHORT
                        ).show() else Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.tts_signout_failed_txt),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * fitness result handler
     */
    private fun handleResult(errorCode: Int, gmsError: Int) {
        // Preferences, toasts and logs are handled before the LiveData update, so observers
        // reacting to the code find the preferences already changed.
        notifyResult(errorCode, gmsError)
        resultLiveData.update(errorCode)
    }

    /**
     * call connect() start connecting user to google account and then Fit.
     */
    fun connect(fragment: Fragment) {
        EventLogger.logEvent(activity, TAG, "start_login")
        // Read once, so the permission check and the request use the same options even if
        // GoogleFitDataManager's options change.
        val options = defaultOptions
        if (!checkPermissions(activity, options)) {
            GoogleSignIn.requestPermissions(
                fragment,
                REQUEST_OAUTH_REQUEST_CODE,
                GoogleSignIn.getLastSignedInAccount(activity),
                options
            )
        } else handleResult(0, 601)
    }


    ///////////////// disconnect handler /////////////////

    fun disconnect() {
        try {
            val account = GoogleSignIn.getLastSignedInAccount(activity)
            // With no signed-in account, the code reports sign-out success immediately. Otherwise
            // the result arrives later through the task listeners.
            if (account != null) GoogleSignIn.getClient(activity, GoogleSignInOptions.Builder().build()).signOut()
                .addOnSuccessListener { handleResult(2, -1) }
                .addOnFailureListener {
                    // A failed sign-out while a network is connected reports 3 with 502
                    // (HTTP_BAD_GATEWAY). Without a network, it reports 3 with -10, which picks
                    // the "contact later" toast.
                    if (isNetworkAvailable(activity)) {
                        handleResult(3, HttpURLConnection.HTTP_BAD_GATEWAY)
                    } else handleResult(3, -10)
                }
            else handleResult(2, -1) // if disconnect when not sign-in, success..
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception here is only logged, so no result code is published and LiveData
            // observers are not told.
            EventLogger.logEvent(activity, TAG, "syn_disconnect_fail_${HttpURLConnection.HTTP_NOT_IMPLEMENTED} $e")
        }
    }

    /**
     * Result returned from the login intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        try {
            when (requestCode) {
                REQUEST_OAUTH_REQUEST_CODE -> {
                    // Request codes other than 3 are ignored. On success, the resultCode itself
                    // (RESULT_OK, -1) goes in as gmsError and is logged as "login_success_-1". A
                    // cancel with a network reports 1 with resultCode 0, and without a network it
                    // reports 1 with -10.
                    if (resultCode == Activity.RESULT_OK) handleResult(0, resultCode)
                    else {
                        if (isNetworkAvailable(activity)) handleResult(1, resultCode)
                        else handleResult(1, -10)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Returns true at the first network whose NetworkInfo says it is connected. No
            // networks, or an exception, gives false.
            val netInfo = connectivityManager.allNetworks
            for (network in netInfo) {
                val networkInfo = connectivityManager.getNetworkInfo(network)
                if (networkInfo != null) {
                    if (networkInfo.isConnected) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
