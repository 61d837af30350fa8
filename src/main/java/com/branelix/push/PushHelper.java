package com.branelix.push;

/**
 * Keeps the push alias bound to the logged-in user: login sets it to the user id, logout removes
 * it. Both calls accept a null id; deleteAlias runs on an io thread.
 */
public class PushHelper {
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile PushHelper instance;

    /**
     * Volatile because getAlias reads it without the lock that the two setters hold.
     */
    private volatile Integer alias;

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Binds the alias to this user id; a null id leaves no alias bound.
     */
    public synchronized void setAlias(Integer userId) {
        alias = userId;
    }

    /**
     * Removes the alias of this user id, or whatever is bound when the id is null (user info
     * not loaded); an alias bound to another user stays.
     */
    public synchronized void deleteAlias(Integer userId) {
        if (userId == null || userId.equals(alias)) {
            alias = null;
        }
    }

    /**
     * The user id the alias is bound to, null when none is.
     */
    public Integer getAlias() {
        return alias;
    }
}
