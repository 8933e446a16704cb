// Stand-in for the obfuscated name of androidx.room.util.DBUtil (in-store map SDK):
// a(db, query, maybeCopy, signal) = DBUtil.query.
package androidx.room.b;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {
    }

    public static Cursor a(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy,
                           CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }
}
