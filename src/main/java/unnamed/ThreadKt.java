/*
 * Creates a thread that runs a given block, applying optional daemon, priority, name and class
 * loader settings before optionally starting it. A companion method fills in defaults for the
 * arguments flagged in a bit mask.
 */
package unnamed;

public final class ThreadKt {

    public static final Thread createThread(final boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Thread thread = new Thread() {
            @Override
            public void run() {
                block.invoke();
            }
        };
        // Settings are applied before start because Thread.setDaemon throws once the thread is
        // running.
        if (isDaemon) {
            thread.setDaemon(true);
        }
        // A priority of 0 or less keeps the priority the thread inherited.
        if (priority > 0) {
            thread.setPriority(priority);
        }
        if (name != null) {
            thread.setName(name);
        }
        if (contextClassLoader != null) {
            thread.setContextClassLoader(contextClassLoader);
        }
        if (start) {
            thread.start();
        }
        return thread;
    }

    /**
     * Each set mask bit replaces one argument with its default: 1 start=true, 2 daemon=false, 4
     * loader=null, 8 name=null, 16 priority=-1 (left unset). For example, mask 30 keeps only the
     * caller's start flag.
     */
    public static /* synthetic */ Thread createThreadWithDefaults
            (final boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name, int priority, Function0 block, int mask, Object obj)
    {
        return createThread(
                ((mask & 1) != 0 ? true : start),
                ((mask & 2) != 0 ? false : isDaemon),
                ((mask & 4) != 0 ? null : contextClassLoader),
                ((mask & 8) != 0 ? null : name),
                ((mask & 16) != 0 ? -1 : priority),
                block)
             ;
    }
}
