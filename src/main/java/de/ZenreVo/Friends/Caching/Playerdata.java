/*
 * Per-player record built on UserCache's five-argument constructor, which leaves nickname, status
 * and message null and favorite, canSendMessages and timestamp at -1. It adds a friend limit and
 * keeps a static registry keyed by player UUID.
 */
package de.ZenreVo.Friends.Caching;

import java.util.HashMap;
import java.util.UUID;

public class Playerdata extends UserCache {

    private static HashMap<UUID, Playerdata> playerData = new HashMap<>();

    public static Playerdata getData(UUID uuid) {
        return playerData.containsKey(uuid) ? playerData.get(uuid) : null;
    }

    private int maxFriends;

    public Playerdata(UUID uuid, String name, int online, long lastOnline, String server, int maxFriends) {
        super(uuid, name, online, lastOnline, server);
        this.maxFriends = maxFriends;
        playerData.put(uuid, this);
    }

    /**
     * No bound is checked; zero or negative values are stored as given.
     */
    public void setMaxFriends(int max) {
        this.maxFriends = max;
    }

    public int getMaxFriends() {
        return maxFriends;
    }

}
