// Stand-in for the obfuscated name of androidx.sqlite.db.SupportSQLiteStatement (in-store map
// SDK): a(index) = bindNull, a(index, String) = bindString, a(index, long) = bindLong.
package androidx.h.a;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    private final SupportSQLiteStatement statement;

    public f_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }
}
