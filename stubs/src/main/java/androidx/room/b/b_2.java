// Stand-in for the obfuscated name of androidx.room.util.CursorUtil (in-store map SDK):
// b(cursor, name) = getColumnIndexOrThrow.
package androidx.room.b;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
