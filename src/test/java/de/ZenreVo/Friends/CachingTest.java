/*
 * Checks that player, option, friend and request caches are filled from the database when a player
 * joins the test server, and that cache-only changes disappear on rejoin. Most tests change data
 * through the caches or FriendsAPI, then call rejoin, which quits and joins again so
 * ConnectionListener reloads everything; join waits for those loads before returning. Players who
 * never join, such as Dan, Gus and Hal, are random UUIDs with no players row.
 */
package de.ZenreVo.Friends;

import static de.ZenreVo.Friends.TestServer.join;
import static de.ZenreVo.Friends.TestServer.rejoin;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.ZenreVo.Friends.Caching.Frienddata;
import de.ZenreVo.Friends.Caching.Frienddata.Friend;
import de.ZenreVo.Friends.Caching.FriendsAPI;
import de.ZenreVo.Friends.Caching.Playerdata;
import de.ZenreVo.Friends.Caching.Requestdata;

import java.util.List;
import java.util.UUID;

import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class CachingTest {

    @Test
    void storedFriendsComeBackWhenThePlayerJoinsAgain() {
        UUID ann = join("Ann").getUniqueId();
        UUID ben = join("Ben").getUniqueId();
        // Arguments follow ConnectionListener's column order: since 5, favorite 1, online 0; add
        // with true also stores the row.
        Frienddata.getData(ann).add(new Friend(ben, 5, "Ben", null, 1, 0, 0, null, null, 1), true);
        rejoin("Ann");
        Friend friend = FriendsAPI.getFriend(ann, ben);
        assertEquals(List.of(friend), FriendsAPI.getFriends(ann));
        assertEquals(5, friend.getTimestamp());
        // Stored as online 0 above, but the reload reads online from Ben's players row, where Ben
        // is joined, so it gives 1.
        assertEquals(1, friend.getOnline());
        assertEquals("Ben", ((SkullMeta) friend.getBasicHead().getItemMeta()).getOwner());
    }

    @Test
    void sentRequestsComeBackWhenThePlayerJoinsAgain() {
        UUID cat = join("Cat").getUniqueId();
        UUID dan = UUID.randomUUID();
        // The reload finds this request under Cat, with Dan as requester; the requests select
        // joins no other table, so Dan needs no players row.
        FriendsAPI.sendRequest(cat, dan, "Dan", "hi");
        rejoin("Cat");
        assertEquals(dan, FriendsAPI.getRequests(cat).get(0).getUuid());
        assertEquals("hi", FriendsAPI.getRequest(cat, "Dan").getMessage());
    }

    @Test
    void optionsAndPlayerDataAreLoadedOnJoin() {
        UUID eve = join("Eve").getUniqueId();
        // Eve's options row holds only column defaults; offline has none, so it is NULL and getInt
        // reads it as 0.
        assertEquals(0, FriendsAPI.getOptions(eve).getOffline());
        assertEquals("Eve", Playerdata.getData(eve).getName());
        assertEquals(1, Playerdata.getData(eve).getOnline());
        // 50 is the max_friends column default in the players table.
        assertEquals(50, Playerdata.getData(eve).getMaxFriends());
    }

    @Test
    void filtersTakeOnlyTheirExactFlagAndNamesMatchExactly() {
        // No player joins here; FriendsAPI finds this Frienddata by its UUID alone, so the lookups
        // below read only the cache.
        Frienddata data = new Frienddata(UUID.randomUUID(), false);
        Friend on = new Friend(UUID.randomUUID(), 0, "On", null, 0, 1, 0, null, null, 1);
        Friend off = new Friend(UUID.randomUUID(), 0, "Off", null, 1, 0, 0, null, null, 1);
        data.add(on, false);
        data.add(off, false);
        // Favorite and online both -1: neither filter takes it, so the filters match exactly 1
        // rather than any nonzero value.
        data.add(new Friend(UUID.randomUUID(), 0, "Unset", null, -1, -1, 0, null, null, 1), false);
        assertEquals(List.of(on), FriendsAPI.getOnlineFriends(data.getUUID()));
        assertEquals(List.of(off), FriendsAPI.getOfflineFriends(data.getUUID()));
        assertEquals(List.of(off), FriendsAPI.getFavoriteFriends(data.getUUID()));
        assertEquals(on, FriendsAPI.getFriend(data.getUUID(), "On"));
        // Name lookup is case-sensitive: "on" does not find "On".
        assertNull(FriendsAPI.getFriend(data.getUUID(), "on"));
    }

    @Test
    void removeLeavesTheDatabaseButRemoveNonPersistantOnlyTheCache() {
        UUID fay = join("Fay").getUniqueId();
        UUID gus = UUID.randomUUID();
        UUID hal = UUID.randomUUID();
        FriendsAPI.sendRequest(fay, gus, "Gus", "a");
        FriendsAPI.sendRequest(fay, hal, "Hal", "b");
        assertEquals("a", Requestdata.getData(fay).remove("Gus").getMessage());
        // Hal's request leaves only the cache, so after the rejoin it is loaded again, while Gus's
        // is gone from the database too.
        assertEquals("b", Requestdata.getData(fay).removeNonPersistant(hal).getMessage());
        assertNull(FriendsAPI.getRequest(fay, "Hal"));
        rejoin("Fay");
        assertNull(FriendsAPI.getRequest(fay, gus));
        assertEquals("b", FriendsAPI.getRequest(fay, hal).getMessage());
    }
}
