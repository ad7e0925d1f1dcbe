/*
 * Runnable that starts a named piece of work on the processor owned by the given WorkManagerImpl,
 * passing along its runtime extras.
 */
package unnamed;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable{

    private WorkManagerImpl processor;
    private String workName;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(WorkManagerImpl processor, String workName, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.workName = workName;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        // Looks up the processor when run, not when constructed.
        processor.getProcessor().startWork(workName, runtimeExtras);
    }
}
