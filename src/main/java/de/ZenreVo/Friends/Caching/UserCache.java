/*
 * Shared record behind friends, requests, party invites and player data. Each short constructor
 * forwards to the eleven-argument one, passing null for the strings it does not use and -1 for the
 * numbers. Subclasses therefore carry every field, even those that have no meaning for them.
 */
package de.ZenreVo.Friends.Caching;

import java.util.UUID;

public class UserCache {

    private UUID uuid;
    private String name, nickname, server, status, message;
    private int online, favorite, canSendMessages;
    private long lastOnline, timestamp;

    public UserCache(UUID uuid, String name, int online, long lastOnline, String server) {
        // Fills name, server, online and lastOnline; favorite, canSendMessages and timestamp
        // become -1.
        this(uuid, name, null, server, null, null, online, -1, -1, lastOnline, -1);
    }

    public UserCache(UUID uuid, String name, String message, long timestamp) {
        // online, favorite, canSendMessages and lastOnline all become -1.
        this(uuid, name, null, null, null, message, -1, -1, -1, -1, timestamp);
    }

    public UserCache(UUID uuid, String name, long timestamp) {
        // Forwards with a null message, so a party invite ends up with -1 in every int field and a
        // null message.
        this(uuid, name, null, timestamp);
    }

    public UserCache(UUID uuid, long timestamp, String name, String nickname, int favorite, int online, long lastOnline, String server, String status, int canSendMessages) {
        // Here timestamp comes second; it is moved into the last position of the full
        // constructor's parameter order.
        this(uuid, name, nickname, server, status, null, online, favorite, canSendMessages, lastOnline, timestamp);
    }


    public UserCache(UUID uuid, String name, String nickname, String server, String status, String message, int online, int favorite, int canSendMessages, long lastOnline, long timestamp) {
        this.uuid = uuid;
        this.name = name;
        this.nickname = nickname;
        this.server = server;
        this.status = status;
        this.message = message;
        this.online = online;
        this.favorite = favorite;
        this.canSendMessages = canSendMessages;
        this.lastOnline = lastOnline;
        this.timestamp = timestamp;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        // A nickname is used only when non-null and longer than two characters: "Bob" is kept,
        // while "Al" falls back to getName().
        return nickname != null && nickname.length() > 2 ? nickname : this.getName();
    }

    public String getServer() {
        return server;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOnline() {
        return online;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getCanSendMessages() {
        return canSendMessages;
    }

    public long getLastOnline() {
        return lastOnline;
    }

    public long getTimestamp() {
        return timestamp;
    }


    public void setCanSendMessages(int canSendMessages) {
        this.canSendMessages = canSendMessages;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setLastOnline(long lastOnline) {
        this.lastOnline = lastOnline;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }








}
