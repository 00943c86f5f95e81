package app.overlay;

import persistence.BaseDatabase;

/**
 * The DAO of table "episode_watch_history". Its query and write kinds (persistence.QueryFunction, StringQuery,
 * DaoWriteTask, ...) hold the SQL; this object is only their route to the database.
 */
public final class EpisodeDao {

    public final BaseDatabase database;

    public EpisodeDao(BaseDatabase database) {
        this.database = database;
    }
}
