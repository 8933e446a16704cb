package app.database;

import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;

import java.io.File;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * A {@link SupportSQLiteOpenHelper} implementation that retries to open the database on error.
 *
 * This also has an option to delete the database if opening fails.
 */
public class RetryingOpenHelper implements SupportSQLiteOpenHelper {

    private final SupportSQLiteOpenHelper delegate;
    private final boolean retryOnError;
    /**
     * Guards every open attempt, so retries and the file delete never run on two threads at once.
     */
    private final Object lock = new Object();

    /**
     * Constructor.
     *
     * @param delegate The actual {@link SupportSQLiteOpenHelper} to delegate to.
     * @param retryOnError Whether to delete the database file on error. Use this
     *                     option to delete a corrupt database file.
     */
    public RetryingOpenHelper(final SupportSQLiteOpenHelper delegate, final boolean retryOnError) {
        this.delegate = delegate;
        this.retryOnError = retryOnError;
    }

    /**
     * Opens the database depending on the delegate.
     */
    private SupportSQLiteDatabase openDatabase(final boolean isWritable) {
        if (isWritable) {
            return delegate.getWritableDatabase();
        } else {
            return delegate.getReadableDatabase();
        }
    }

    /**
     * Makes up to five plain attempts, sleeping 350 ms after each of the first four failures,
     * about 1.4 s in all. If retryOnError is set and the database has a name, it may then delete
     * the file and make one last attempt.
     */
    private SupportSQLiteDatabase openDatabaseWithRetry(final boolean isWritable) {
        // Java monitors are reentrant, so taking the lock again when getReadableDatabase or getWritableDatabase already holds it
        // does not block.
        synchronized (lock) {
            final String databaseName = getDatabaseName();

            // Create the parent folder if it does not exist.
            if (databaseName != null) {
                // A bare file name has no parent, so getParentFile returns null and no folder is
                // created. A failed mkdirs is ignored and shows up later as failed open attempts.
                final File parentFolder = new File(getDatabaseName()).getParentFile();

                if (parentFolder != null && !parentFolder.exists()) {
                    parentFolder.mkdirs();
                }
            }

            // Try to open the database 5 times.
            for (int i = 0; i < 4; i++) {
                // Any exception from these first four attempts is swallowed, so only the final
                // attempt decides the outcome.
                try {
                    return openDatabase(isWritable);
                } catch (final Exception ex) {
                    // Close the database if the connection was open.
                    closeQuietly();
                    // Wait a moment.
                    SystemClock.sleep(350);
                }
            }

            // The fifth attempt. Its failure either leads to the delete path or is rethrown.
            try {
                return openDatabase(isWritable);
            } catch (final Exception ex) {
                // Close the database if the connection was open.
                closeQuietly();

                // A null database name or a false retryOnError wraps the failure in
                // RuntimeException with no deletion.
                if (databaseName != null && this.retryOnError) {
                    // Any other SQLite error leaves the file in place, but the last attempt still
                    // runs. An exception from that attempt is not caught here.
                    final SQLiteException sqliteException = findSqliteException(ex);
                    // Only delete the database if it could not be opened or was locked.
                    if (sqliteException != null) {
                        deleteCorruptDatabase();
                    }

                    // Try once more. If the database was deleted, it should be recreated.
                    return openDatabase(isWritable);
                } else {
                    throw new RuntimeException(ex);
                }
            }
        }
    }

    /**
     * Look for {@link SQLiteCantOpenDatabaseException} or {@link SQLiteDatabaseLockedException}
     * in cause of the given {@link Exception}.
     *
     * @param ex {@link Exception} to investigate.
     */
    private static SQLiteException findSqliteException(final Exception ex) {
        // Only the exception itself and its direct cause are checked, with the cause checked
        // first. A matching exception nested deeper yields null.
        if (ex.getCause() instanceof SQLiteCantOpenDatabaseException) {
            return (SQLiteCantOpenDatabaseException) ex.getCause();
        } else if (ex instanceof SQLiteCantOpenDatabaseException) {
            return (SQLiteCantOpenDatabaseException) ex;
        } else if (ex.getCause() instanceof SQLiteDatabaseLockedException) {
            return (SQLiteDatabaseLockedException) ex.getCause();
        } else if (ex instanceof SQLiteDatabaseLockedException) {
            return (SQLiteDatabaseLockedException) ex;
        } else {
            return null;
        }
    }

    /**
     * Close the delegate database if it is open.
     */
    private void closeQuietly() {
        try {
            // Close failures are ignored, so a broken connection cannot stop the retry sequence.
            this.close();
        } catch (Exception ex) {
            // Ignore.
        }
    }

    /**
     * Delete the delegate database file.
     */
    private void deleteCorruptDatabase() {
        final String databaseName = getDatabaseName();

        if (databaseName != null) {
            final File databaseFile = new File(databaseName);

            try {
                // The result of delete is ignored. If the file stays, the last open attempt runs
                // against it anyway.
                databaseFile.delete();
            } catch (Exception ex) {
                // Ignore.
            }
        }
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public String getDatabaseName() {
        return this.delegate.getDatabaseName();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        // getReadableDatabase opens for reading and getWritableDatabase for writing, both through the same retry path.
        synchronized (lock) {
            return this.openDatabaseWithRetry(false);
        }
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        synchronized (lock) {
            return this.openDatabaseWithRetry(true);
        }
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        // Passed straight to the delegate, outside the lock.
        this.delegate.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * Factory.
     */
    public static class RetryingOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

        private final SupportSQLiteOpenHelper.Factory delegateFactory;
        private final boolean retryOnError;

        public RetryingOpenHelperFactory(final SupportSQLiteOpenHelper.Factory delegateFactory, final boolean retryOnError) {
            this.delegateFactory = delegateFactory;
            this.retryOnError = retryOnError;
        }

        @Override
        public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
            // Wraps every helper made by the delegate factory, with the same retryOnError setting
            // for all of them.
            return new RetryingOpenHelper(delegateFactory.create(configuration), retryOnError);
        }
    }
}
