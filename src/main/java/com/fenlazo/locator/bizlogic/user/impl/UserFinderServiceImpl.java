/*
 * Looks up users in a data store in relation to a group. listGroupUsers collects the group's
 * member user ids and queries the store by the id field. findUsersInGroup scans the member list
 * before it touches the store. findUserByEmail and findUserByName both start from the group
 * supplied by CurrentGroupDataManager: the first delegates to findUsersInGroup, and the second
 * compares formatted phone numbers across all stored users.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.GroupMember;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.util.FinderPhoneNumberUtil;

import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;

import java.util.List;

import javax.inject.Inject;

public class UserFinderServiceImpl implements UserFinderService {
    private final CurrentGroupDataManager currentGroupDataManager;
    final IDataStore dataStore;

    @Inject
    public UserFinderServiceImpl(CurrentGroupDataManager currentGroupDataManager,
                                 IDataStore dataStore) {
        this.currentGroupDataManager = currentGroupDataManager;
        this.dataStore = dataStore;
    }

    @Override
    public final z<List<User>> listGroupUsers(Group group) {
        // Member ids are collected into a list and copied into a String array sized to that list,
        // which becomes the varargs of findFirst on "id"; a group with no members gives an empty
        // array.
        return s.c(group.getMembers()).l(GroupMember::getUserId).Nc()
                .p(ids -> ids.toArray(new String[ids.size()]))
                .c(ids -> dataStore.findFirst(User.class, "id", (String[]) ids))
                .Nc();
    }


    @Override
    public final m<User> findUsersInGroup(Group group, String userId) {
        // This is a linear scan with equals on each stored id, so a member whose user id is null
        // throws a NullPointerException here; the store is read only after a match.
        for(GroupMember groupMember : group.getMembers())
        {
            if(groupMember.getUserId().equals(userId))
            {
                return dataStore.findFirst(User.class, "id", userId).MX();
            }
        }
        String.format("userId %s doesn't exist in group %s", userId, group.getId());
        // No member id matched, so the store is never queried for this id.
        return m.MQ();
    }

    @Override
    public final m<User> findUserByEmail(String email) {
        return currentGroupDataManager.getCurrentGroup()
                .a((Group group) -> findUsersInGroup((Group) group,email));
    }


    @Override
    public final m<User> findUserByName(String name) {
        // Both the input and each stored mdn go through parseAndFormatNumber, so two differently
        // written forms of the same number compare equal.
        return currentGroupDataManager.getCurrentGroup().a((Group currentGroup) -> {
            // first stored user whose formatted number matches the formatted input
            String formattedNum = FinderPhoneNumberUtil.parseAndFormatNumber(name);
            // Users without an mdn are dropped before formatting, so parseAndFormatNumber is never
            // called with a null stored number.
            return dataStore.getAll(User.class).MX()
                    .b(users -> users)
                    .b(user -> user.getMdn() != null)
                    .b(user -> FinderPhoneNumberUtil.parseAndFormatNumber(user.getMdn()).equals(formattedNum)).MX();
        });
    }

}
