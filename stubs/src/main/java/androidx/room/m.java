// Stand-in for the obfuscated name of androidx.room.RoomSQLiteQuery (in-store map SDK):
// m.a(sql, count) = acquire, a(index) = bindNull, a(index, String) = bindString,
// a(index, long) = bindLong, a() = release. Hands on to the served RoomSQLiteQuery.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class m implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private m(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m a(String sql, int argumentCount) {
        return new m(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void a(int index) {
        query.bindNull(index);
    }

    public void a(int index, String value) {
        query.bindString(index, value);
    }

    public void a(int index, long value) {
        query.bindLong(index, value);
    }

    public void a() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
