/* A player as the database knows them, by UUID string; lookups answer through a Callback. */
package de.ZenreVo.Friends.Utilities;

import de.ZenreVo.Friends.Friends;
import de.ZenreVo.Friends.SQL.Callback;

public class FriendPlayer {

    private final String uuid;

    private FriendPlayer(String uuid) {
        this.uuid = uuid;
    }

    public static FriendPlayer getPlayer(String uuid) {
        return new FriendPlayer(uuid);
    }

    public static void exists(String name, Callback<Boolean> callback) {
        getUUID(name, uuid -> callback.call(uuid != null));
    }

    /** Answers null for a name that never joined. */
    public static void getUUID(String name, Callback<String> callback) {
        Friends.getSMgr().query("SELECT uuid FROM players WHERE name = ?", result -> callback.call(result.next() ? result.getString(1) : null), name);
    }

    public void isOnline(Callback<Boolean> callback) {
        ask("SELECT 1 FROM players WHERE uuid = ? AND online = 1", callback, uuid);
    }

    public void isFriend(String uuid, Callback<Boolean> callback) {
        ask("SELECT 1 FROM friends WHERE player = ? AND friend = ?", callback, this.uuid, uuid);
    }

    /** The option is a column of the options table; it is set when it holds 1. */
    public void hasOption(String option, Callback<Boolean> callback) {
        ask("SELECT 1 FROM options WHERE uuid = ? AND " + option + " = 1", callback, uuid);
    }

    private static void ask(String sql, Callback<Boolean> callback, Object... values) {
        Friends.getSMgr().query(sql, result -> callback.call(result.next()), values);
    }
}
