package com.brabelia.mobilesdk.database.providers.room.dao;

import com.brabelia.mobilesdk.database.providers.room.RoomTriggerDatabase;
import com.brabelia.mobilesdk.database.providers.room.model.ProgramPrefModel;

/**
 * INSERT OR REPLACE: a row that conflicts on a unique constraint is deleted and this row inserted,
 * so value is overwritten instead of the statement failing.
 */
public final class ProgramPrefReplaceAdapter extends androidx.room.k_2 {

    public ProgramPrefReplaceAdapter(final RoomTriggerDatabase database) {
        super(database);
    }

    @Override
    public String e() {
        return "INSERT OR REPLACE INTO `programPref` (`programKey`,`key`,`value`) VALUES (?,?,?)";
    }

    @Override
    public void i(final w0.k_2 statement, final Object object) {
        final ProgramPrefModel entity = (ProgramPrefModel) object;
        // Bind positions follow the column list: programKey, key, value. Each field that is null
        // binds NULL.
        if (entity.getProgramKey() == null) {
            statement.x0(1);
        } else {
            statement.b0(1, entity.getProgramKey());
        }
        if (entity.getKey() == null) {
            statement.x0(2);
        } else {
            statement.b0(2, entity.getKey());
        }
        if (entity.getValue() == null) {
            statement.x0(3);
        } else {
            statement.b0(3, entity.getValue());
        }
    }
}
