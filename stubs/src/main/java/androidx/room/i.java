// Stand-in for the obfuscated name of androidx.room.Room as the in-store map SDK calls it:
// i.a(context, class, name) = Room.databaseBuilder, .b() = fallbackToDestructiveMigration(),
// .c() = build(). Hands on to the served Room library.
package androidx.room;

import android.content.Context;

public final class i {
    private i() {
    }

    public static <T extends RoomDatabase> Builder<T> a(Context context, Class<T> klass, String name) {
        return new Builder<>(Room.databaseBuilder(context, klass, name));
    }

    public static final class Builder<T extends RoomDatabase> {
        private final RoomDatabase.Builder<T> builder;

        Builder(RoomDatabase.Builder<T> builder) {
            this.builder = builder;
        }

        public Builder<T> b() {
            builder.fallbackToDestructiveMigration();
            return this;
        }

        public T c() {
            return builder.build();
        }
    }
}
