// Stand-in for the obfuscated name of androidx.room.EntityInsertionAdapter (in-store map SDK):
// bind(f_2, T) receives the statement through the f_2 stand-in of SupportSQLiteStatement.
package androidx.room;

import androidx.h.a.f_2;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class c_2<T> extends EntityInsertionAdapter<T> {
    public c_2(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(f_2 statement, T entity);

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        bind(new f_2(statement), entity);
    }
}
