package app.support;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
    // 0 deletes the progress of one work spec, any other value deletes all progress.
    public final int variant;

    public WorkProgressDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Case 0 needs the work spec id bound as parameter 1; the default form has no parameters
        // to bind.
        switch (this.variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
