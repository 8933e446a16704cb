// Stands in for the serial executor of the task executor bundled with the Dynatrace agent
// (WorkManager's SerialExecutor); the served WorkManager SerialExecutorImpl runs the tasks.
package executors;

import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;
import app.task.MainThreadExecutor;

public class SerialExecutor extends SerialExecutorImpl implements MainThreadExecutor {

    public SerialExecutor(Executor executor) {
        super(executor);
    }

    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
