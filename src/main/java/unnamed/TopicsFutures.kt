/*
 * Exposes a suspending topics request as a ListenableFuture. create asks
 * RecommendationManager.obtain for a manager and returns null when it gets none. Otherwise
 * Api33Impl runs each request in a new coroutine on Dispatchers.Default and converts the resulting
 * Deferred into a future.
 */
package unnamed

import android.content.Context

/** Future-based access to the topics of a [RecommendationManager]. */
public abstract class TopicsFutures {

    public abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class Api33Impl(
        private val mTopicsManager: RecommendationManager,
    ) : TopicsFutures() {
        override fun getTopicsAsync(
            request: GetTopicsRequest,
        ): ListenableFuture<GetTopicsResponse> {
            return CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    public companion object {
        /** Returns null when no manager can be obtained for [context]. */
        @JvmStatic
        public fun create(context: Context): TopicsFutures? {
            val topicsManager: RecommendationManager? = RecommendationManager.obtain(context)
            if (topicsManager != null) return Api33Impl(topicsManager)
            return null
        }
    }
}
