/*
 * Checks party and party-invite caches and their rows in party_members and party_invites, building
 * them directly without any player joining. Each test creates data through Partydata or
 * PRequestdata, reads it back through PartyAPI or the static lookups, and compares with counts
 * from the shared test database, which count reads only after earlier statements have run.
 */
package de.ZenreVo.Friends;

import static de.ZenreVo.Friends.TestServer.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ZenreVo.Party.Caching.PRequestdata;
import de.ZenreVo.Party.Caching.Partydata;
import de.ZenreVo.Party.Caching.Partydata.Member;
import de.ZenreVo.Party.Utilities.PartyAPI;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class PartyTest {

    private static final Friends PLUGIN = TestServer.PLUGIN;

    @Test
    void aNewPartyIsFilledPromotedAndSeenThroughPartyAPIAndTheDatabase() {
        UUID lea = UUID.randomUUID();
        UUID max = UUID.randomUUID();
        // The constructor makes Lea the first member and a leader, as the leader lookup below
        // shows.
        Partydata party = new Partydata(lea, "Lea", "lobby");
        // Leader flag 0; true also writes Max's row, which the counts below see.
        party.add(new Member(max, "Max", 0, party.getParty_id()), true);
        // assertSame: every lookup returns the cached object itself.
        assertSame(party, PartyAPI.getParty(max));
        assertSame(party, Partydata.getByID(party.getParty_id()));
        assertEquals("lobby", party.getServer());
        assertEquals(2, PartyAPI.getMembers(max).size());
        assertEquals(lea, PartyAPI.getPartyLeaders(max).get(0).getUuid());
        // Max gets the flag while Lea keeps hers, so 1 + 1 = 2 leaders, both in the cache and in
        // SUM(leader).
        party.promote(party.getSingle("Max"));
        assertEquals(2, PartyAPI.getPartyLeaders(lea).size());
        assertEquals(2, count("SELECT SUM(leader) FROM party_members WHERE party_id = ?", party.getParty_id()));
        assertEquals(max, party.remove(max).getUuid());
        assertNull(PartyAPI.getParty(max));
        // Only Lea's row is left; remove also deleted Max's row.
        assertEquals(1, count("SELECT COUNT(*) FROM party_members WHERE party_id = ?", party.getParty_id()));
    }

    @Test
    void anInviteIsStoredFoundAsTheLatestAndRemoved() {
        UUID guest = UUID.randomUUID();
        UUID host = UUID.randomUUID();
        PRequestdata invites = new PRequestdata(guest);
        invites.sendRequest(new PRequestdata.PRequest(host, "Host", 1, 7));
        assertSame(invites, PRequestdata.getData(guest));
        // The party id 7 given to the invite comes back through getLatest.
        assertEquals(7, invites.getLatest().getParty_id());
        assertEquals(1, count("SELECT COUNT(*) FROM party_invites WHERE player = ?", guest.toString()));
        assertEquals(host, invites.remove(host).getUuid());
        // With its only invite removed, getLatest gives null.
        assertNull(invites.getLatest());
        assertEquals(0, count("SELECT COUNT(*) FROM party_invites WHERE player = ?", guest.toString()));
    }

    @Test
    void leadershipNeedsTheFlagAndTheSamePartyId() {
        Partydata party = new Partydata(UUID.randomUUID(), "Ned", "lobby");
        Member ned = party.getAll().get(0);
        assertTrue(party.isLeader(ned));
        // The leader flag is 1 but the party id is off by one, and isLeader needs both.
        assertFalse(party.isLeader(new Member(UUID.randomUUID(), "Odd", 1, party.getParty_id() + 1)));
        party.demote(ned);
        // Demoting the only leader leaves the party with none.
        assertFalse(party.hasLeader());
        // No party has id -1, so the lookup gives null.
        assertNull(Partydata.getByID(-1));
    }
}
