package com.google.android.filter

import androidx.annotation.Keep
import unnamed.mq2

/**
 * Kept so the names given to mq2 stay bound to these properties when the build shrinks or renames
 * code.
 */
@Keep
data class TTSFilterItem(
    @mq2("TTS_NAMES") val name: String,
    @mq2("languages") val languages: List<String>
)
