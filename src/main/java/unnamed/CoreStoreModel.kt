/*
 * Reads and stores a user id in a Preferences DataStore kept in device-protected storage on
 * Android N and later, and in the normal files directory otherwise. getUserId blocks while it
 * reads the new store. If the migration flag there is missing or false, it reads the old
 * "alpha_core_store" store instead and calls saveUserId. saveUserId then writes, in the
 * background, the install id and the flag set to true. Read errors become empty preferences, so
 * the result can be "".
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * 全局数据缓存（DataSource）
 */
object CoreStoreModel {

    /**
     * Both stores use this key name, so the old store's value is read under the same name.
     */
    private val userIdKey = stringPreferencesKey("userId")
    /**
     * Only saveUserId sets this to true; while it is absent or false, getUserId reads the old
     * store.
     */
    private val migrateKey = booleanPreferencesKey("hasMigrate")

    // 旧的存储，未迁移时从这里读取 userId
    private val Context.coreDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "alpha_core_store"
    )

    /**
     * Device-protected storage stays readable before the user unlocks the device, so the id can be
     * read during direct boot.
     */
    private val coreStoreFlow: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File(
                        AppContextHolder.context.createDeviceProtectedStorageContext().filesDir,
                        "datastore/alpha_core_store_new.preferences_pb"
                    )
                } else {
                    File(
                        AppContextHolder.context.filesDir,
                        "datastore/alpha_core_store_new.preferences_pb"
                    )
                }
            }
        )

    fun saveUserId() {
        // The launch returns at once without waiting for the write, so an immediate getUserId may
        // still read the old store.
        AppContextHolder.scope.launch {
            try {
                coreStoreFlow.edit {
                    // The value written is the install id, not the id read from the old store.
                    it[userIdKey] = InstallIdHelper.getInstallId()
                    it[migrateKey] = true
                }
            } catch (e: Exception) {
                // Errors are logged and recorded, never rethrown to the caller.
                AppLog.logger("CoreStoreModel").d(e, "saveUserId error")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
    }


    fun getUserId(): String {
        var cachedUserId = ""
        // runBlocking blocks the calling thread until both reads finish.
        runBlocking {
            coreStoreFlow.data
                .catch {
                    AppLog.logger("CoreStoreModel").d(it, "get UserId error")
                    // An empty emission lets first complete, and a missing key then yields "".
                    emit(emptyPreferences())
                }
                .first { preferences ->

                    cachedUserId = preferences[userIdKey] ?: ""
                    // 判断是否已经迁移
                    val migrate = preferences[migrateKey]
                    // For example, if the new store holds "a" with no flag, the result is whatever
                    // the old store holds, or "".
                    if(migrate == null || !migrate) {
                        AppContextHolder.context
                            .coreDataStore
                            .data
                            .catch {
                                AppLog.logger("CoreStoreModel").d(it, "get UserId error")
                                emit(emptyPreferences())
                            }.first { preferences ->
                                cachedUserId = preferences[userIdKey] ?: ""
                                saveUserId()
                                true
                            }
                    }

                    AppLog.logger("CoreStoreModel").i("get userId success $cachedUserId")
                    true
                }
        }

        return cachedUserId
    }
}
