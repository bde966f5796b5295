/*
 * Holds one user's settings as int flags plus a status string, registered in a static map keyed by
 * user UUID. Getters and setters read and write fields directly, with no range checks, so any int
 * is accepted.
 */
package de.ZenreVo.Friends.Caching;

import java.util.HashMap;
import java.util.UUID;

public class Options {

    /**
     * Shared by all users; getOptions returns null for a UUID that has no entry.
     */
    private static HashMap<UUID, Options> OPTIONS = new HashMap<>();

    public static Options getOptions(UUID user) {
        return OPTIONS.containsKey(user) ? OPTIONS.get(user) : null;
    }

    private UUID uuid;
    private int offline;
    private int receiveMSG;
    private int receiveRequests;
    private int sorting;
    private int jumptpa;
    private int allowJumping;
    private int wantParty;
    private String status;

    /**
     * Parameter order differs from field order: status comes sixth, followed by allowJumping,
     * wantParty and jumptpa. Callers must follow this order, since swapped int arguments still
     * compile.
     */
    public Options(UUID uuid, int offline, int receiveMSG, int receiveRequests, int sorting,String status, int allowJumping, int wantParty, int jumptpa) {
        this.uuid = uuid;
        this.offline = offline;
        this.receiveMSG = receiveMSG;
        this.receiveRequests = receiveRequests;
        this.sorting = sorting;
        this.status = status;
        this.allowJumping = allowJumping;
        this.wantParty = wantParty;
        this.jumptpa = jumptpa;
        OPTIONS.put(uuid, this);
    }

    public int getAllowJumping() {
        return allowJumping;
    }

    public int getJumptpa() {
        return jumptpa;
    }

    public int getOffline() {
        return offline;
    }

    public int getReceiveMSG() {
        return receiveMSG;
    }

    public int getReceiveRequests() {
        return receiveRequests;
    }

    public int getSorting() {
        return sorting;
    }

    public String getStatus() {
        return status;
    }

    public UUID getUUID() {
        return uuid;
    }

    public int getWantParty() {
        return wantParty;
    }

    public void setAllowJumping(int allowJumping) {
        this.allowJumping = allowJumping;
    }

    public void setJumptpa(int jumptpa) {
        this.jumptpa = jumptpa;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setReceiveMSG(int receiveMSG) {
        this.receiveMSG = receiveMSG;
    }

    public void setReceiveRequests(int receiveRequests) {
        this.receiveRequests = receiveRequests;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public void setWantParty(int wantParty) {
        this.wantParty = wantParty;
    }
}
