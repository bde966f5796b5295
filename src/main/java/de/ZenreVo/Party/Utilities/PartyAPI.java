/*
 * Static lookups over Partydata.getData that return a UUID's party, its member list, or only the
 * members flagged as leaders.
 */
package de.ZenreVo.Party.Utilities;

import de.ZenreVo.Party.Caching.Partydata;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class PartyAPI {

    public PartyAPI(){}
    public static Partydata getParty(UUID uuid){
        return Partydata.getData(uuid);
    }

    public static List<Partydata.Member> getMembers(UUID uuid){
        // Null here means no party was found, and getLeader-based callers rely on that.
        return getParty(uuid) != null ? getParty(uuid).getAll() : null;
    }

    public static List<Partydata.Member> getPartyLeaders(UUID uuid){
        List<Partydata.Member> members = getMembers(uuid);
        if (members == null) {
            return null;
        }
        // Only a getLeader value of exactly 1 counts, so a party without one yields an empty list
        // rather than null.
        return members.stream().filter(m-> m.getLeader() == 1).collect(Collectors.toList());
    }
}
