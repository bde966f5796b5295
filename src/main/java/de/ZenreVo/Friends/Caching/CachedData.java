/*
 * Keeps one owner's cached entries of type T keyed by U, plus a name-to-key index filled through
 * addByName. Subclasses supply the add and remove that take a database flag, while removeData and
 * add(U, T) change only the in-memory map.
 */
package de.ZenreVo.Friends.Caching;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public abstract class CachedData<T, U> {

    private U uuid;
    private boolean isBungeeCache;
    /**
     * One value per key: putting an existing key replaces the earlier value.
     */
    private HashMap<U, T> data;
    /**
     * Keyed by the exact name string, so lookups are case-sensitive, and a repeated name
     * overwrites its earlier key.
     */
    private HashMap<String, U> uuidByName;

    public abstract void add(T newInstance, boolean database);
    public abstract T remove(U uuid);
    public T remove(String name) {
        return this.uuidByName.containsKey(name) ? this.remove(this.uuidByName.get(name)) : null;
    }
    /**
     * Touches only the in-memory map and returns the removed value, or null when the key was
     * absent.
     */
    public T removeData(U uuid) {
        return data.remove(uuid);
    }


    public CachedData(U uuid, boolean isBungeeCache) {
        this.uuid = uuid;
        this.isBungeeCache = isBungeeCache;
        this.data = new HashMap<>();
        this.uuidByName = new HashMap<>();
    }


    public T getSingle(U uuid) {
        // Yields null for an unknown key, so callers must null-check the result.
        return this.data.containsKey(uuid) ? this.data.get(uuid) : null;
    }

    public T getSingle(String name) {
        return this.uuidByName.containsKey(name) ? this.getSingle(this.uuidByName.get(name)) : null;
    }

    public List<T> getAll() {
        // Returns a new list each call, in HashMap iteration order rather than insertion order;
        // changing the list does not change the cache.
        return this.data.values().stream().collect(Collectors.toList());
    }

    public int getSize() {
        return this.data.size();
    }

    public boolean isBungeeCache() {
        return this.isBungeeCache;
    }

    public U getUUID() {
        return this.uuid;
    }

    public boolean contains(U uuid) {
        return this.data.containsKey(uuid);
    }

    public void addByName(String name, U uuid) {
        this.uuidByName.put(name, uuid);
    }

    /**
     * Overwrites any entry already stored under the same key.
     */
    public void add(U uuid, T newInstance) {
        this.data.put(uuid, newInstance);
    }






}
