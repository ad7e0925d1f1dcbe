/*
 * Abstract BaseTask that forces subclasses to implement both start and stop.
 */
package unnamed;

public abstract class Task extends BaseTask {

    public Task() {}

    public abstract void start();

    public abstract void stop();
}
