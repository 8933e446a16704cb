package app.task;

public abstract class ExecutorUtils {

    /**
     * Executes the given {@link Runnable} on the serial executor of the given {@link
     * ThreadExecutor}.
     */
    public static void executeOn(ThreadExecutor executor, Runnable task) {
        // Tasks go to the serial executor, not to getMainExecutor().
        executor.getSerialExecutor().execute(task);
    }
}
