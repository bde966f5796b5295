/*
 * Caches the party invites a user has received, each carrying the id of the inviting party. The
 * base cache is always built with the bungee flag true, and sendRequest stores through add with
 * write set.
 */
package de.ZenreVo.Party.Caching;

import de.ZenreVo.Friends.Caching.CachedData;
import de.ZenreVo.Friends.Caching.UserCache;
import de.ZenreVo.Friends.Friends;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class PRequestdata extends CachedData<PRequestdata.PRequest, UUID> {

    /**
     * Static registry from user UUID to that user's invite cache; getData returns null when
     * absent.
     */
    private static HashMap<UUID, PRequestdata> cPRequestData = new HashMap<>();

    public static PRequestdata getData(UUID user) {
        return cPRequestData.containsKey(user) ? cPRequestData.get(user) : null;
    }

    public static class PRequest extends UserCache {

        /**
         * Identifies the party the invite is for; it is set only in the constructor.
         */
        private int party_id;

        public PRequest(UUID uuid, String name, long timestamp, int party_id) {
            super(uuid, name, timestamp);
            this.party_id = party_id;
        }

        public int getParty_id() {
            return party_id;
        }
    }

    public PRequestdata(UUID uuid) {
        super(uuid, true);
        cPRequestData.put(uuid, this);
    }

    public void add(PRequest newRequest, boolean write) {
        this.add(newRequest.getUuid(), newRequest);
        this.addByName(newRequest.getName(), newRequest.getUuid());
        if (write) {
            Friends.getSMgr().update("REPLACE INTO party_invites (player, inviter, name, time, party_id) VALUES (?, ?, ?, ?, ?)",
                    getUUID().toString(), newRequest.getUuid().toString(), newRequest.getName(), newRequest.getTimestamp(), newRequest.getParty_id());
        }
    }

    public PRequest remove(UUID uuid) {
        Friends.getSMgr().update("DELETE FROM party_invites WHERE player = ? AND inviter = ?", getUUID().toString(), uuid.toString());
        return this.removeData(uuid);
    }

    public PRequest getLatest() {

        List<PRequest> requests = this.getAll();

        // "Latest" means the last item in getAll's HashMap iteration order, not the newest
        // timestamp. An empty cache yields null.
        return requests.isEmpty() ? null : requests.get(requests.size() - 1);
    }

    public void sendRequest(PRequest newRequest) {
        // Passes write as true, unlike a plain in-memory add.
        this.add(newRequest, true);
    }

}
