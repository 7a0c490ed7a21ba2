package com.fenlazo.locator.bizlogic.user.impl;

import com.fenlazo.locator.bizlogic.location.LocateAbilityService;
import com.fenlazo.locator.bizlogic.user.FilterSortUserService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.CurrentGroupDataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Utility class for filtering and sorting a list of Users.
 */
public class FilterSortUserServiceImpl implements FilterSortUserService {
    /**
     * Holds the per-user flags the pipeline fills in. The wrapped User is not changed and is
     * unwrapped again at the end.
     */
    static class UserMetaData {
        final User user;
        boolean payingParent;
        boolean groupOwner;
        boolean networkLocatable;

        private UserMetaData(final User user) {
            this.user = user;
        }
    }

    /**
     * Read each time a user reaches the filter, so a change also affects transformers that were
     * created earlier. With the default of true, owners of the current group are dropped.
     */
    boolean hidePayingParent = true;
    private boolean showDeviceLocatableUser = false;
    private boolean showNetworkLocatableUser = true;
    private boolean enableNetworkLocateFeature = false;

    final LocateAbilityService locateAbilityService;
    final CurrentGroupDataManager currentGroupDataManager;

    @Inject
    public FilterSortUserServiceImpl(final LocateAbilityService locateAbilityService, 
                              final CurrentGroupDataManager currentGroupDataManager) {
        this.locateAbilityService = locateAbilityService;
        this.currentGroupDataManager = currentGroupDataManager;
    }

    void setHidePayingParent(boolean hidePayingParent) {
        this.hidePayingParent = hidePayingParent;
    }

    void setShowDeviceLocatableUser(boolean showLocatableUser) {
        this.showDeviceLocatableUser = showLocatableUser;
    }

    void setShowNetworkLocatableUser(boolean showNetworkLocatableUser) {
        this.showNetworkLocatableUser = showNetworkLocatableUser;
    }
    
    void setEnableNetworkLocateFeature(boolean enableNetworkLocateFeature) {
        this.enableNetworkLocateFeature = enableNetworkLocateFeature;
    }

    /**
     * Filters and sorts the users like {@link #filterSortUsers(Group, User)} without a current user.
     * 
     * @param group the group
     * @return the transformer
     */
    @Override
    public final ObservableTransformer<User, User> filterSortGroupUsers(final Group group) {
        // With a null current user, no one is pinned to the front.
        return filterSortUsers(group, null);
    }

    /**
     * Marks each user with its meta data, filters out paying parents (owners of the current group)
     * when {@code hidePayingParent} is set and sorts the rest:
     * <ol>
     *     <li>the current user first
     *     <li>paying parents last
     *     <li>all others in the users' natural order
     * </ol>
     * 
     * @param group the group
     * @param currentUser the current user, may be null
     * @return the transformer
     */
    @Override
    public final ObservableTransformer<User, User> filterSortUsers(final Group group, final User currentUser) {
        return users -> {
            // The current group and the locate ability are fetched separately for each user, not
            // once per stream.
            final Observable<User> userData = users
                    .l(FilterSortUserServiceImpl::newUserMetaData)
                    // find admins (current group owner)
                    .a(metaData -> currentGroupDataManager.getCurrentGroup()
                                    .f((io.reactivex.c.g<Group, Boolean>) g -> isGroupOwner(metaData, g))
                                    .f((io.reactivex.c.g<Boolean, UserMetaData>) b -> setPayingParentFlag(metaData, b))
                                    .MN().e(Observable.bf(metaData)),
                            Integer.MAX_VALUE
                    )
                    // find locatable users
                    .a(metaData -> locateAbilityService.checkLocateAbility()
                            .p(b -> setGroupOwnerFlag(metaData, b))
                            .MN().e(Observable.bf(metaData)),
                            Integer.MAX_VALUE)
                    // find network locatable users
                    .a(metaData -> locateAbilityService.hasLocateAbility(metaData.user)
                                    .p(b -> setNetworkLocatableFlag(metaData, b))
                                    .MN().e(Observable.bf(metaData)),
                            Integer.MAX_VALUE
                    )
                    // filter data
                    .b(metaData -> !this.hidePayingParent || !metaData.payingParent)// NOT hide OR NOT paying parent
                    // sort data - sequence matters
                    .a((java.util.Comparator<UserMetaData>) new UserMetaDataComparator(currentUser))
                    .b((io.reactivex.c.g<List<UserMetaData>, Iterable<UserMetaData>>) FilterSortUserServiceImpl::listAsIterable)
                    .l(FilterSortUserServiceImpl::getUser) // convert back to a user stream
                    ;

            return userData;
        };
    }

    /**
     * Factory method to create UserMetaData
     * @param user The source user
     * @return The UserMetaData
     */
    static final UserMetaData newUserMetaData(User user) throws Exception {
        return new UserMetaData(user);
    }

    /**
     * Raw types let the sorted list be passed on as an Iterable of meta data.
     */
    static final Iterable listAsIterable(List list) throws Exception {
        return list;
    }

    /**
     * Comparator that puts the current user first, paying parents last and the rest in the users' natural order
     */
    static class UserMetaDataComparator implements Comparator {
        private final User currentUser;
        @Override
        public int compare(Object o1, Object o2) {
            final UserMetaData m1 = (UserMetaData)o1;
            final UserMetaData m2 = (UserMetaData) o2;

            // The current-user check comes before the paying-parent check, so a current user who
            // owns the group still sorts first. Example: with current user u1 and users A (paying
            // parent), u1 and B, the order is u1, B, A. This holds only when hidePayingParent is
            // false; otherwise A is filtered out.
            if (currentUser != null) {
                if (m1.user.getId().equals(currentUser.getId())) {
                    return -1;
                } else if (m2.user.getId().equals(currentUser.getId())) {
                    return 1;
                }
            }

            if (m1.payingParent) {
                return 1;
            } else if (m2.payingParent) {
                return -1;
            }

            // Anyone who is neither the current user nor a paying parent is ordered by User's own
            // compareTo.
            return m1.user.compareTo(m2.user);
        }

        UserMetaDataComparator(final User currentUser) {
            this.currentUser = currentUser;
        }
    }

    static final User getUser(UserMetaData userMetaData) throws Exception {
        return userMetaData.user;
    }


    static final UserMetaData setGroupOwnerFlag(UserMetaData userMetaData, Boolean locatable) throws Exception {
        userMetaData.groupOwner = locatable;
        return userMetaData;
    }

    static final Boolean isGroupOwner(UserMetaData userMetaData, Group currentGroup) throws Exception {
        // A paying parent is the user whose id equals the current group's owner id. That owner id
        // must be non-null.
        return currentGroup.getOwnerUserId().equals(userMetaData.user.getId());
    }

    static final UserMetaData setPayingParentFlag(UserMetaData userMetaData, Boolean payingParent) throws Exception {
        userMetaData.payingParent = payingParent;
        return userMetaData;
    }

    static final UserMetaData setNetworkLocatableFlag(UserMetaData userMetaData, Boolean locatable) throws Exception {
        userMetaData.networkLocatable = locatable;
        return userMetaData;
    }
}
