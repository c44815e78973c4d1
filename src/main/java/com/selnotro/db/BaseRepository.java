/*
 * Base of the repositories: each one names the database it works on, and the helpers here build
 * the parts of its SQL that callers share.
 */
package com.selnotro.db;

import java.util.Collection;
import java.util.Collections;

public abstract class BaseRepository {

    public abstract SQLiteDatabase getWritableDatabaseCore();

    public abstract SQLiteDatabase getReadableDatabaseCore();

    public abstract String getDbNameCore();

    /**
     * The values as a list of SQL string literals for an "in (...)" clause, each quoted with its
     * single quotes doubled: ["a", "b'c"] gives 'a','b''c'.
     */
    public static String getInStringParams(Collection<String> values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("'").append(value == null ? "" : value.replace("'", "''")).append("'");
        }
        return sb.toString();
    }

    /** Deletes every row of the table; true once the delete has run. */
    public boolean removeAll(String table) {
        return 0 <= getWritableDatabaseCore().delete(table, null, null);
    }

    public static String getInStringParams(String value) {
        return getInStringParams(Collections.singletonList(value));
    }
}
