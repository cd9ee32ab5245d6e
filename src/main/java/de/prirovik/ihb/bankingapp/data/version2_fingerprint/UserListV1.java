/*
 * Keeps a list of UserV1 entries plus the UUID of the active one, and finds the active user by
 * searching the list for that id.
 */
package de.prirovik.ihb.bankingapp.data.version2_fingerprint;

import de.prirovik.ihb.bankingapp.util.ArrayUtils;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class UserListV1 implements Serializable {
    private UUID activeUserId;
    private List<UserV1> userList;

    public UserListV1(UserV1 firstUser) {
        this(firstUser.getId(), ArrayUtils.asList(new UserV1[]{firstUser}));
    }

    public UserListV1(UUID activeUserId, List<UserV1> userList) {
        this.activeUserId = activeUserId;
        this.userList = userList;
    }

    /**
     * Scans the list in order comparing ids and returns the first match, or null when none
     * matches.
     */
    private UserV1 getUser(UUID uuid) {
        for (UserV1 userV1 : userList) {
            if (userV1.getId().equals(uuid)) {
                return userV1;
            }
        }
        return null;
    }

    /**
     * If the stored id matches no entry, this falls back to the first element, so an empty list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    public UserV1 getActiveUser() {
        UserV1 user = getUser(activeUserId);
        return user == null ? userList.get(0) : user;
    }

    public List<UserV1> getUserList() {
        return userList;
    }

    /**
     * Stores only the id and does not check that the user is in the list; for an unlisted user,
     * getActiveUser returns the first entry instead.
     */
    public void setActiveUser(UserV1 activeUser) {
        this.activeUserId = activeUser.getId();
    }

    public void setUserList(List<UserV1> userList) {
        this.userList = userList;
    }
}
