/* The answer to an asynchronous lookup; the SQL manager reports the SQLException that a callback throws. */
package de.ZenreVo.Friends.SQL;

import java.sql.SQLException;

public interface Callback<T> {

    void call(T result) throws SQLException;
}
