// Stand-in for the obfuscated name of androidx.room.RoomDatabase (in-store map SDK); it is the
// served RoomDatabase.
package androidx.room;

public abstract class j extends RoomDatabase {
}
