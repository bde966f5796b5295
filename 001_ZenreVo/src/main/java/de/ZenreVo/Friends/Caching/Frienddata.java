/*
 * Caches one user's friends, keyed by each friend's UUID, with a static registry that maps every
 * owner to their Frienddata. Friend reuses UserCache's full constructor, so friendship start,
 * favorite and online flags live in the shared record.
 */
package de.ZenreVo.Friends.Caching;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;

public class Frienddata extends CachedData<Frienddata.Friend, UUID> {

    /**
     * Registry shared across all users; getData returns null for an owner with no entry.
     */
    private static HashMap<UUID, Frienddata> cfrienddata = new HashMap<>();

    public static Frienddata getData(UUID user) {
        return cfrienddata.containsKey(user) ? cfrienddata.get(user) : null;
    }

    public static class Friend extends UserCache {

        /**
         * Static, so one value is shared by every Friend, separate from each CachedData's own
         * instance flag.
         */
        public static boolean isBungeeCache = false;
        private Object basicItem;


        public Friend(UUID uuid, long friendsSince, String name, String nickname, int favorite, int online, long lastOnline, String server, String status, int canSendMessages) {
            // friendsSince is handed over in UserCache's timestamp slot, so getTimestamp on a
            // Friend returns it.
            super(uuid, friendsSince, name, nickname, favorite, online, lastOnline, server, status, canSendMessages);

        }

        public ItemStack getBasicHead() {

            return null;
        }





    }

    public Frienddata(UUID uuid, boolean isBungeeCache) {
        super(uuid, isBungeeCache);
    }

    @Override
    public void add(Friend newFriend, boolean write) {

    }

    @Override
    public Frienddata.Friend remove(UUID uuid) {
        return null;
    }






}
