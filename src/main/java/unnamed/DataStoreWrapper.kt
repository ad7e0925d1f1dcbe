package unnamed

/**
 * DataStoreWrapper to access DataStore Preferences.
 *
 * @constructor Create Data Store with [delegate] DataStore interface.
 */

class DataStoreWrapper(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The transformed value must be a MutablePreferences, or the cast throws inside the
        // update; f() runs before the result is stored.
        return delegate.updateData { currentPreferences ->
            val updatedPreferences = transform(currentPreferences)
            (updatedPreferences as MutablePreferences).f()
            updatedPreferences
        }
    }

    override val data get() = delegate.data
}
