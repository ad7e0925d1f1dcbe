/*
 * Groups stateless Android helpers on the companion object of AppUtils: screen-size and locale
 * checks, content and file URIs, cache and log directories, keyboard and status-bar control,
 * permission requests and package-manager queries. Each helper takes the Context or Activity it
 * works on, so nothing is kept between calls. Several of them catch every exception, print the
 * stack trace and return a fallback such as false, 0 or an empty string. Others, such as
 * getFileUri, setStatusBarColor and openAppSettings, let exceptions reach the caller.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.Properties

class AppUtils {

    companion object Helper {
        /**
         * Returns the companion object itself, so AppUtils.instance and AppUtils.Helper name the
         * same object.
         */
        val instance: Helper get() = this

        /**
         * smallestScreenWidthDp does not change on rotation, so a device with a 720dp smallest
         * width counts as a tablet in both orientations, while 411dp never does.
         */
        fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600

        /** A tablet-sized device currently showing a phone-width window (folded or split). */
        fun isFolded(context: Context) = context.resources.configuration.screenWidthDp < 600

        /**
         * Reports InputStream.available(), which can be less than the full content length. Any
         * failure to open or read, including a null stream, yields 0. The stream is closed after
         * reading.
         */
        private fun getStreamSize(context: Context, uri: Uri): Int {
            var length = 0
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                if (inputStream != null) {
                    length = inputStream.use { it.available() }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return length
        }

        /**
         * Returns true if the summed stream sizes of [list] and [newUri] stay below [buffer].
         */
        fun hasEnoughSpace(context: Context, list: ArrayList<Uri>, newUri: Uri, buffer: Int): Boolean {
            var requiredFreeSpace = 0
            for (uri in list) {
                requiredFreeSpace += getStreamSize(context, uri)
            }
            requiredFreeSpace += getStreamSize(context, newUri)
            // The comparison is strict. For example, sizes of 3000 and 4000 in the list plus 2000
            // for the new URI give 9000, which is true for a buffer of 10000 but false for a
            // buffer of 9000.
            return requiredFreeSpace < buffer
        }

        /**
         * Returns an app version with a build number
         */
        fun getAppVersion(context: Context): String {
            // Stays empty when config.properties is missing, lacks a "version" key, or the package
            // lookup fails.
            var fullVersionName = ""
            try {
                val configProperties = Properties()
                context.assets.open("config.properties").use { configProperties.load(it) }
                if (configProperties.containsKey("version")) {
                    // The package versionName and the property value are joined with no separator.
                    // A versionName of "2.1" and a property of "(45)" give "v2.1(45)".
                    fullVersionName = "v" + context.packageManager.getPackageInfo(context.packageName, 0).versionName + configProperties.getProperty("version")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            }
            return fullVersionName
        }

        /**
         * Returns null when the file does not exist. Otherwise it returns a FileProvider content
         * URI. The authority must match a provider declared in the manifest, and the file must sit
         * under one of its configured paths, or getUriForFile throws out of this method.
         */
        fun getFileUri(context: Context, file: File, authority: String): Uri? {
            var fileUri: Uri? = null
            val exists = file.exists()
            if (exists) fileUri = if (exists) FileProvider.getUriForFile(context, authority, file)
            else
                Uri.fromFile(file)
            return fileUri
        }

        fun hideKeyboard(context: Context, view: View?) {
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // A null view passes a null window token.
                imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getImageCacheDir(context: Context): String {
            // Sits under internal storage. mkdirs is tried a second time if the path is still not
            // a directory. The path is returned whether or not creation succeeded.
            val directory = File(context.filesDir.absolutePath + "/fb_image_cache/")
            if (!directory.exists()) {
                directory.mkdirs()
                if (!directory.isDirectory) directory.mkdirs()
            }
            return directory.absolutePath
        }

        fun getCrashLogPath(context: Context): String {
            // The folder lives in cacheDir, which the system may clear. Only the folder is
            // created, and the returned "crash_log" path inside it may not exist yet.
            val directory = File(context.cacheDir.absolutePath + "/feedback_zip")
            if (!directory.exists()) {
                directory.mkdirs()
                if (!directory.isDirectory) directory.mkdirs()
            }
            return directory.absolutePath + "/crash_log"
        }

        fun isRtlLanguage(context: Context): Boolean {
            var isRtl = false
            try {
                // Lowercases the primary locale's language and matches it against the codes for
                // Persian, Urdu, Arabic and Hebrew, where Java uses the legacy code "iw".
                val language = context.resources.configuration.locale.language
                    when (language.lowercase(Locale.getDefault())) {
                        "fa", "ur", "ar", "iw" -> isRtl = true
                    }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return isRtl
        }

        fun isAppFlagSet(context: Context): Boolean {
            val applicationInfo = context.applicationInfo
            // Reads the manifest's supportsRtl flag, not the current layout direction.
            return (applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL == ApplicationInfo.FLAG_SUPPORTS_RTL)
        }

        fun isAppInstalled(context: Context, checkInstalledApp: InstalledAppInfo): Boolean {
            var installed = false
            try {
                // getLaunchIntentForPackage is non-null only for an installed package that has a
                // launcher activity. On newer Android versions, the package must also be visible
                // to this app.
                val pkManager = context.packageManager.getLaunchIntentForPackage(checkInstalledApp.getPackageName())
                if (pkManager != null) installed = true
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return installed
        }

        @Throws(IOException::class)
        fun writeLogFile(content: String, logFilePlusPath: String) {
            // logFilePlusPath is treated as a folder that holds a single file named "fbT".
            // Deleting it first means each call replaces the earlier content, even though the
            // stream opens in append mode.
            var outputStream: FileOutputStream? = null
            try {
                val folder = File(logFilePlusPath)
                if (!folder.exists()) folder.mkdirs()
                val file = File(folder.absolutePath + File.separator + "fbT")
                if (file.exists()) file.delete()
                file.createNewFile()
                if (!file.exists()) return
                outputStream = FileOutputStream(file, true)
                outputStream.write(content.toByteArray())
                outputStream.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Error) {
                e.printStackTrace()
            } finally {
                outputStream?.close()
            }
        }

        fun requestPermission(activity: Activity?, permission: String, requestCode: Int): Boolean {
            // hasPermissions is true when the permission is not granted. The method then starts a
            // request and returns true, and it returns false when the permission is already held.
            // A null activity throws at the !! before the try block.
            val hasPermissions = PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity!!, permission)
            if (hasPermissions) {
                try {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return hasPermissions
        }

        fun setStatusBarColor(activity: Activity?, color: Int, hasLightStatusBar: Boolean) {
            if (activity == null) return
            val window = activity.window
            // The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag is needed for statusBarColor to take
            // effect. The assignments below replace every systemUiVisibility flag rather than
            // adding to them.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
            if (hasLightStatusBar) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }

        fun openAppSettings(activity: Context) {
            // NEW_TASK lets a plain Context start the screen. NO_HISTORY and EXCLUDE_FROM_RECENTS
            // keep the settings page out of the back stack and the recents list.
            val settingsIntent = Intent()
            settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            settingsIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_HISTORY)
            settingsIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
            activity.startActivity(settingsIntent)
        }

        fun isInstalledFromPlayStore(context: Context): Boolean {
            var hasAppInstalledFromPlayStore = false
            // The installer name is null for apps installed outside a store, which returns false.
            val list = ArrayList(listOf("com.android.vending", "com.google.android.feedback"))
            try {
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null && list.contains(installerPackageName)) {
                    hasAppInstalledFromPlayStore = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return hasAppInstalledFromPlayStore
        }
    }
}
