/*
 * Caches one user's friends, keyed by each friend's UUID, with a static registry that maps every
 * owner to their Frienddata. Friend reuses UserCache's full constructor, so friendship start,
 * favorite and online flags live in the shared record.
 */
package de.ZenreVo.Friends.Caching;

import java.util.HashMap;
import java.util.UUID;

import de.ZenreVo.Friends.Friends;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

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
        private ItemStack basicItem;


        public Friend(UUID uuid, long friendsSince, String name, String nickname, int favorite, int online, long lastOnline, String server, String status, int canSendMessages) {
            // friendsSince is handed over in UserCache's timestamp slot, so getTimestamp on a
            // Friend returns it.
            super(uuid, friendsSince, name, nickname, favorite, online, lastOnline, server, status, canSendMessages);

        }

        public ItemStack getBasicHead() {
            if (basicItem == null) {
                ItemStack head = new ItemStack(Material.PLAYER_HEAD);
                SkullMeta meta = (SkullMeta) head.getItemMeta();
                meta.setOwner(this.getName());
                head.setItemMeta(meta);
                basicItem = head;
            }
            return basicItem;
        }





    }

    public Frienddata(UUID uuid, boolean isBungeeCache) {
        super(uuid, isBungeeCache);
        cfrienddata.put(uuid, this);
    }

    @Override
    public void add(Friend newFriend, boolean write) {
        this.add(newFriend.getUuid(), newFriend);
        this.addByName(newFriend.getName(), newFriend.getUuid());
        if (write) {
            Friends.getSMgr().update("REPLACE INTO friends (player, friend, since, nickname, favorite, can_send_messages) VALUES (?, ?, ?, ?, ?, ?)",
                    getUUID().toString(), newFriend.getUuid().toString(), newFriend.getTimestamp(), newFriend.getNickname(), newFriend.getFavorite(), newFriend.getCanSendMessages());
        }
    }

    @Override
    public Frienddata.Friend remove(UUID uuid) {
        Friends.getSMgr().update("DELETE FROM friends WHERE player = ? AND friend = ?", getUUID().toString(), uuid.toString());
        return this.removeData(uuid);
    }






}
