/*
 * Drives /msg through the test server and checks what sender, receiver and console see: delivery
 * to an online friend, each refusal and the BungeeCord path. Answers can come later from the SQL
 * worker, so the tests wait with await before asserting.
 */
package de.ZenreVo.Friends;

import static de.ZenreVo.Friends.TestServer.SERVER;
import static de.ZenreVo.Friends.TestServer.await;
import static de.ZenreVo.Friends.TestServer.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ZenreVo.Friends.Caching.Frienddata;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MsgCommandTest {

    private static void befriend(Player player, Player friend) {
        // favorite 0, online 1 and can_send_messages 1 in ConnectionListener's column order; true
        // also stores the friendship.
        Frienddata.getData(player.getUniqueId()).add(new Frienddata.Friend(friend.getUniqueId(), 0, friend.getName(), null, 0, 1, 0, null, null, 1), true);
    }

    @Test
    void aMessageReachesAnOnlineFriend() {
        Player ivy = join("Ivy");
        Player jon = join("Jon");
        befriend(ivy, jon);
        SERVER.dispatch(ivy, "msg Jon hi there");
        // The delivery comes later, so the test waits for Jon's copy before checking what Ivy saw.
        await(() -> jon.getMessages().contains("From Ivy: hi there"));
        assertEquals(List.of("To Jon: hi there"), ivy.getMessages());
    }

    @Test
    void eachRefusalGivesItsOwnMessage() {
        List<String> console = new CopyOnWriteArrayList<>();
        SERVER.dispatch(console::add, "msg Kim hi");
        // Checked without waiting: this refusal is sent before any database lookup.
        assertEquals(List.of("Only players can use this command."), console);

        Player kim = join("Kim");
        join("Lou");
        join("Off");
        // Off joins once so a players row exists, then quits so the row reads offline.
        SERVER.quit("Off");
        Player mia = join("Mia");
        befriend(kim, mia);
        // option_noMsg is not among the columns ConnectionListener caches, so only the database
        // holds it.
        Friends.getSMgr().update("UPDATE options SET option_noMsg = 1 WHERE uuid = ?", mia.getUniqueId().toString());
        // Map.of gives no fixed order; each line waits for its own answer, so the order does not
        // matter.
        Map.of("msg Lou", "Usage: /msg <Player> <Message>", "msg Nobody hi", "This player is unknown.", "msg Off hi", "Off is offline.",
                "msg Lou hi", "Lou is not your friend.", "msg Mia hi", "Mia does not take messages.").forEach((line, answer) -> {
            SERVER.dispatch(kim, line);
            await(() -> kim.getMessages().contains(answer));
        });
        // Exactly five messages: one per refusal and nothing else.
        assertEquals(5, kim.getMessages().size());
    }

    @Test
    void behindBungeeCordTheMessageGoesOutThroughTheSender() throws Exception {
        Player pat = join("Pat");
        Player quinn = join("Quinn");
        befriend(pat, quinn);
        // isBungee reads the config on each call, so the flag takes effect at once; it is reset
        // afterwards so later tests get direct delivery again.
        TestServer.PLUGIN.getConfig().set("BungeeCord", true);
        SERVER.dispatch(pat, "msg Quinn hi there");
        await(() -> !pat.getPluginMessages().isEmpty());
        TestServer.PLUGIN.getConfig().set("BungeeCord", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(pat.getPluginMessages().get(0)));
        // The payload is three UTF strings in order: Message, the receiver's name and the text.
        assertEquals(List.of("Message", "Quinn", "hi there"), List.of(in.readUTF(), in.readUTF(), in.readUTF()));
        // Nothing is delivered on this server itself.
        assertTrue(quinn.getMessages().isEmpty());
    }
}
