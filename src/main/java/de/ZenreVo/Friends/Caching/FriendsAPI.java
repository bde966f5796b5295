/*
 * Static entry point that looks up a user's friend, request or option cache and reads from it.
 * Each lookup first asserts that the user's cache exists. Assertions run only with -ea enabled, so
 * otherwise a missing user surfaces as a NullPointerException on the next call instead.
 */
package de.ZenreVo.Friends.Caching;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class FriendsAPI {

    public static List<Frienddata.Friend> getFriends(UUID user) {
        // With assertions disabled, an unknown user fails on the getAll call below instead.
        assert Frienddata.getData(user) != null;
        return Frienddata.getData(user).getAll();
    }

    public static List<Frienddata.Friend> getOnlineFriends(UUID user) {
        // Keeps only online == 1, so a friend whose flag is -1 (the UserCache default) appears in
        // neither this list nor the offline one.
        return getFriends(user).stream().filter(f -> f.getOnline() == 1).collect(Collectors.toList());
    }

    public static List<Frienddata.Friend> getOfflineFriends(UUID user) {
        // Matches exactly 0; other values are left out.
        return getFriends(user).stream().filter(f -> f.getOnline() == 0).collect(Collectors.toList());
    }

    public static List<Frienddata.Friend> getFavoriteFriends(UUID user) {
        // Favorite is an int flag where 1 marks a favorite.
        return getFriends(user).stream().filter(f -> f.getFavorite() == 1).collect(Collectors.toList());
    }

    public static Frienddata.Friend getFriend(UUID user, UUID friend) {
        assert Frienddata.getData(user) != null;
        return Frienddata.getData(user).getSingle(friend);
    }

    public static Frienddata.Friend getFriend(UUID user, String friend) {
        assert Frienddata.getData(user) != null;
        // The name lookup goes through CachedData.getSingle(String).
        return Frienddata.getData(user).getSingle(friend);
    }

    public static Options getOptions(UUID user) {
        assert Options.getOptions(user) != null;
        return Options.getOptions(user);
    }

    public static List<Requestdata.Request> getRequests(UUID user) {
        assert Requestdata.getData(user) != null;
        return Requestdata.getData(user).getAll();
    }

    public static Requestdata.Request getRequest(UUID user, UUID request) {
        assert Requestdata.getData(user) != null;
        return Requestdata.getData(user).getSingle(request);
    }

    public static Requestdata.Request getRequest(UUID user, String request) {
        assert Requestdata.getData(user) != null;
        return Requestdata.getData(user).getSingle(request);
    }

    public static void sendRequest(UUID sendRequestTo, UUID requester, String nameRequester, String message) {
        assert Requestdata.getData(sendRequestTo) != null;
        // The request is stamped with the current wall-clock millis and filed in the recipient's
        // cache, not the sender's.
        Requestdata.getData(sendRequestTo).sendRequest(new Requestdata.Request(requester, nameRequester, message, System.currentTimeMillis()));
    }




}
