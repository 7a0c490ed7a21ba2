package com.fenlazo.locator.bizlogic.user;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;

import io.reactivex.ObservableTransformer;

/**
 * Service for sorting and filtering a list of Users.
 * 
 * 
 */

public interface FilterSortUserService {
    /**
     * Returns a transformer that filters and orders a stream of users; a non-null currentUser is
     * put first.
     */
    ObservableTransformer<User, User> filterSortUsers(Group group, User currentUser);

    /**
     * Same as filterSortUsers with no current user.
     */
    ObservableTransformer<User, User> filterSortGroupUsers(Group user);
}
