/*
 * Holds one party's members keyed by member UUID, its numeric id and its server. Two static
 * registries find a party either by member UUID or by party id. Leadership is stored as an int
 * flag on each Member, where 1 marks the leader.
 */
package de.ZenreVo.Party.Caching;

import de.ZenreVo.Friends.Caching.CachedData;
import de.ZenreVo.Friends.Friends;

import java.util.HashMap;
import java.util.UUID;

public class Partydata extends CachedData<Partydata.Member, UUID> {

    /**
     * Maps each member's UUID to their party; getData returns null for a player in no party.
     */
    private static HashMap<UUID, Partydata> cPartydata = new HashMap<>();
    /**
     * Maps party id to party; getByID returns null for an unknown id.
     */
    private static HashMap<Integer, Partydata> byID = new HashMap<>();

    public static Partydata getData(UUID user) {
        return cPartydata.containsKey(user) ? cPartydata.get(user) : null;
    }

    public static Partydata getByID(int id) {
        return byID.containsKey(id) ? byID.get(id) : null;
    }

    private int party_id;
    private String server;

    public static class Member {

        private UUID uuid;
        private String name;
        /**
         * 1 marks the leader; isLeader and hasLeader test for exactly 1.
         */
        private int leader;
        private int party_id;

        public Member(UUID uuid, String name, int leader, int party_id) {
            this.uuid = uuid;
            this.name = name;
            this.leader = leader;
            this.party_id = party_id;
        }

        public int getParty_id() {
            return party_id;
        }

        public int getLeader() {
            return leader;
        }

        public String getName() {
            return name;
        }

        public UUID getUuid() {
            return uuid;
        }


    }

    public Partydata(UUID uuid, String name, String server) {
        this(Friends.getSMgr().insert("INSERT INTO parties (server) VALUES (?)", server), uuid, name, server);
        this.add(new Member(uuid, name, 1, this.party_id), true);
    }

    public Partydata(int id, UUID uuid, String name, String server) {
        super(uuid, true);
        this.party_id = id;
        this.server = server;
        byID.put(id, this);
    }

    public void add(Member newMember, boolean write) {
        this.add(newMember.getUuid(), newMember);
        this.addByName(newMember.getName(), newMember.getUuid());
        cPartydata.put(newMember.getUuid(), this);
        if (write) {
            Friends.getSMgr().update("REPLACE INTO party_members (uuid, name, leader, party_id) VALUES (?, ?, ?, ?)",
                    newMember.getUuid().toString(), newMember.getName(), newMember.getLeader(), newMember.getParty_id());
        }
    }

    public Member remove(UUID uuid) {
        cPartydata.remove(uuid, this);
        Friends.getSMgr().update("DELETE FROM party_members WHERE uuid = ?", uuid.toString());
        return this.removeData(uuid);
    }

    public boolean isLeader(Member member) {
        // Both conditions must hold: a member with leader 1 whose party_id differs from this
        // party's id yields false.
        return member.getParty_id() == this.party_id && member.getLeader() == 1;
    }

    public void promote(Member member) {
        setLeader(member, 1);
    }

    public void demote(Member member) {
        setLeader(member, 0);
    }

    private void setLeader(Member member, int leader) {
        member.leader = leader;
        Friends.getSMgr().update("UPDATE party_members SET leader = ? WHERE uuid = ?", leader, member.getUuid().toString());
    }

    public boolean hasLeader() {

        // Scans every member and returns on the first flagged leader, so an empty party yields
        // false.
        for (Member member : this.getAll()) {
            if(member.getLeader() == 1) {
                return true;
            }
        }

        return false;
    }


    public void changeServer(String server) {
        // Assigns the same field as setServer.
        this.server = server;


    }

    public String getServer() {
        return server;
    }

    public int getParty_id() {
        return party_id;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    public void setServer(String server) {
        this.server = server;
    }
}
