/*
 * Answer to an asynchronous lookup. call may throw SQLException, so a callback that reads a ResultSet needs no
 * try block of its own; the SQL manager reports what it throws.
 */
package de.ZenreVo.Friends.SQL;

import java.sql.SQLException;

public interface Callback<T> {

    void call(T result) throws SQLException;
}
