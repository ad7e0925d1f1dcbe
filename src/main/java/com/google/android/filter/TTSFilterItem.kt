package com.google.android.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so the names given to SerializedName stay bound to these properties when the build shrinks or renames
 * code.
 */
@Keep
data class TTSFilterItem(
    @SerializedName("TTS_NAMES") val name: String,
    @SerializedName("languages") val languages: List<String>
)
