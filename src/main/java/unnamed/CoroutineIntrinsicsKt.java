/*
 * Returns the shared marker value that signals a suspended coroutine.
 */
package unnamed;

class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {

    public static Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
