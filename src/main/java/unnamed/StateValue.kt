package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class StateValue<T>(initial: Any) : AbstractSharedFlow<StateSlot>(), MutableStateFlow<T> {
    // odd while an update is being delivered to the slots
    private var sequence = 0

    @Volatile
    private var _state: Any = initial // T | NULL

    override var value: T
        get() = NULL.unbox(_state)

        set(value) {
            // _state never holds null, so null is boxed as NULL. A null expectedState means an
            // unconditional set.
            updateState(null, value ?: NULL)
        }

    override val replayCache: List<T>
        get() = listOf(value)

    override fun compareAndSet(expect: T, update: T): Boolean = updateState(expect ?: NULL, update ?: NULL)

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun resetReplayCache() {
        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
    }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val slot = allocateSlot()
        try {
            if (collector is SubscribedFlowCollector) collector.onSubscription()
            val collectorJob = currentCoroutineContext()[Job]
            var oldState: Any? = null // previously emitted T | NULL
            while (true) {
                val newState = _state // atomic read
                collectorJob?.ensureActive()
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(NULL.unbox(newState))
                    oldState = newState
                }
                // Note: if awaitPending is cancelled, then it bails out of this loop and calls freeSlot
                if (!slot.takePending()) { // try fast-path without suspending
                    slot.awaitPending() // only suspend for new values when needed
                }
            }
        } finally {
            // The slot is released on cancellation and on any exception from the collector.
            freeSlot(slot)
        }
    }

    override fun createSlot() = unnamed.StateSlot()

    override fun createSlotArray(size: Int): Array<unnamed.StateSlot?> = arrayOfNulls(size)

    private fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<unnamed.StateSlot?>? // benign race, we will not use it
        synchronized(this) {
            val oldState = _state
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An unchanged value notifies no one, but it still counts as success for
            // compare-and-set.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true
            _state = newState
            curSequence = sequence
            // Even means no thread is delivering; the thread that makes it odd delivers this and
            // any later updates.
            if (curSequence and 1 == 0) { // even sequence means quiescent state flow (no ongoing update)
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in progress, we need to use slow-path to update
                // sequence to avoid races with already sleeping threads
                sequence = curSequence + 2
                // Another thread is delivering. Adding 2 keeps the value odd and makes that
                // thread's check at the end fail, so it marks the slots pending again for this
                // value.
                return true // updated
            }
            curSlots = slots // read current reference to collectors under lock
        }
        /*
           Fire value updates outside of the lock to avoid deadlocks with unconfined coroutines.
           Loop until we're done firing all the changes. This is a sort of simple flat combining that
           ensures sequential firing of concurrent updates and avoids the storm of collector resumes
           when updates happen concurrently from many threads.
         */
        while (true) {
            // Benign race on element read from array
            curSlots?.forEach {
                // Runs outside the lock so that resumed unconfined collectors cannot deadlock on
                // it.
                it?.makePending()
            }
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true // done, updated
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
                curSlots = slots
            }
        }
    }
}
