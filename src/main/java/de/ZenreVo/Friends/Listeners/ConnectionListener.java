/* Records each player who joins and loads their caches from the database; marks them offline on quit. */
package de.ZenreVo.Friends.Listeners;

import de.ZenreVo.Friends.Caching.Frienddata;
import de.ZenreVo.Friends.Caching.Options;
import de.ZenreVo.Friends.Caching.Playerdata;
import de.ZenreVo.Friends.Caching.Requestdata;
import de.ZenreVo.Friends.Friends;
import de.ZenreVo.Friends.SQL.SQLManager;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Every statement here goes to the SQL manager's one worker thread, which runs them in the order
 * queued, so both inserts finish before the four selects read those rows; the select callbacks
 * also run on that worker thread, not on the server's thread.
 */
public class ConnectionListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        UUID uuid = player.getUniqueId();
        String id = uuid.toString();
        SQLManager sql = Friends.getSMgr();
        // A new uuid gets a row, with max_friends taking its column default; a known uuid keeps
        // its row and max_friends but has name, online, last_online (epoch milliseconds) and
        // server refreshed.
        sql.update("INSERT INTO players (uuid, name, online, last_online, server) VALUES (?, ?, 1, ?, ?) "
                + "ON DUPLICATE KEY UPDATE name = VALUES(name), online = 1, last_online = VALUES(last_online), server = VALUES(server)",
                id, player.getName(), System.currentTimeMillis(), Friends.getString("ServerName"));
        // Gives a first-time player an options row holding only column defaults; an existing row
        // is left as it is, so stored choices survive each join.
        sql.update("INSERT IGNORE INTO options (uuid) VALUES (?)", id);
        sql.query("SELECT name, online, last_online, server, max_friends FROM players WHERE uuid = ?", result -> {
            if (result.next()) {
                // The object is not kept here; the tests read it back through Playerdata.getData
                // after the join.
                new Playerdata(uuid, result.getString(1), result.getInt(2), result.getLong(3), result.getString(4), result.getInt(5));
            }
        }, id);
        sql.query("SELECT offline, receiveMSG, receiveRequests, sorting, status, allowJumping, wantParty, jumptpa FROM options WHERE uuid = ?", result -> {
            if (result.next()) {
                new Options(uuid, result.getInt(1), result.getInt(2), result.getInt(3), result.getInt(4), result.getString(5), result.getInt(6), result.getInt(7), result.getInt(8));
            }
        }, id);
        // The inner join skips a friend with no players row; the left join keeps a friend with no
        // options row, whose status then comes back null.
        sql.query("SELECT f.friend, f.since, p.name, f.nickname, f.favorite, p.online, p.last_online, p.server, o.status, f.can_send_messages "
                + "FROM friends f JOIN players p ON p.uuid = f.friend LEFT JOIN options o ON o.uuid = f.friend WHERE f.player = ?", result -> {
            // Made before the loop, so a player with no friends still gets an empty cache; the
            // same holds for requests below.
            Frienddata friends = new Frienddata(uuid, Friends.isBungee());
            while (result.next()) {
                // The false is because these rows just came from the database; the tests' add with
                // true is what also stores a friend.
                friends.add(new Frienddata.Friend(UUID.fromString(result.getString(1)), result.getLong(2), result.getString(3), result.getString(4), result.getInt(5),
                        result.getInt(6), result.getLong(7), result.getString(8), result.getString(9), result.getInt(10)), false);
            }
        }, id);
        sql.query("SELECT requester, name, message, time FROM requests WHERE player = ?", result -> {
            Requestdata requests = new Requestdata(uuid, Friends.isBungee());
            while (result.next()) {
                requests.add(new Requestdata.Request(UUID.fromString(result.getString(1)), result.getString(2), result.getString(3), result.getLong(4)), false);
            }
        }, id);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Only the database row changes; the caches loaded on join stay in place until the next
        // join loads them again.
        Friends.getSMgr().update("UPDATE players SET online = 0, last_online = ? WHERE uuid = ?", System.currentTimeMillis(), event.getPlayer().getUniqueId().toString());
    }
}
