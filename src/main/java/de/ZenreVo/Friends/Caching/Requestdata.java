/*
 * Caches the friend requests a user has received, keyed by the requester's UUID, with a static
 * per-user registry. Request uses UserCache's message-and-timestamp constructor, so its online,
 * favorite and lastOnline fields stay at -1.
 */
package de.ZenreVo.Friends.Caching;

import de.ZenreVo.Friends.Friends;

import java.util.HashMap;
import java.util.UUID;

public class Requestdata extends CachedData<Requestdata.Request, UUID> {

    private static HashMap<UUID, Requestdata> cRequestdata = new HashMap<>();

    public static Requestdata getData(UUID user) {
        return cRequestdata.containsKey(user) ? cRequestdata.get(user) : null;
    }

    public static class Request extends UserCache {


        public Request(UUID uuid, String name, String message, long timestamp) {
            // Fills only the uuid, name, message and timestamp fields; the rest get UserCache
            // defaults.
            super(uuid, name, message, timestamp);
        }



    }

    public Requestdata(UUID uuid, boolean isBungeeCache) {
        super(uuid, isBungeeCache);
        cRequestdata.put(uuid, this);
    }

    public void add(Request newRequest, boolean write) {
        this.add(newRequest.getUuid(), newRequest);
        this.addByName(newRequest.getName(), newRequest.getUuid());
        if (write) {
            Friends.getSMgr().update("REPLACE INTO requests (player, requester, name, message, time) VALUES (?, ?, ?, ?, ?)",
                    getUUID().toString(), newRequest.getUuid().toString(), newRequest.getName(), newRequest.getMessage(), newRequest.getTimestamp());
        }
    }

    public Request remove(UUID uuid) {
        Friends.getSMgr().update("DELETE FROM requests WHERE player = ? AND requester = ?", getUUID().toString(), uuid.toString());
        return this.removeData(uuid);
    }

    /**
     * Delegates to removeData, so only the in-memory map changes and the removed request, or null,
     * is returned.
     */
    public Request removeNonPersistant(UUID uuid) {

        return this.removeData(uuid);
    }

    public void sendRequest(Request newRequest) {
        this.add(newRequest, true);
    }

}
