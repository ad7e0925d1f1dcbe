package unnamed;

public interface TaskController {
    boolean isStarted();

    void clear();

    boolean matches(TaskController taskController);

    void start();

    boolean isCancelled();

    boolean isRunning();

    void pause();

    boolean isFinished();
}
