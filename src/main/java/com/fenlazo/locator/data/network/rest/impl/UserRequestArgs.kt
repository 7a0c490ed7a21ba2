/*
 * Carries the token, the user id, the profile fields and the UpdateUserRequest body for a user
 * update. The secondary constructors build the body from the name, mdn and image id.
 */
package com.fenlazo.locator.data.network.rest.impl

import com.fenlazo.locator.data.entity.User
import com.fenlazo.ring.gateway.model.UpdateUserRequest

/**
 * The fields are var, but body is stored separately, so changing userName, userMdn or userImage
 * later does not change body.
 */
data class UserRequestArgs(
        var accessToken: String,
        var userId: String,
        var userName: String?,
        var userMdn: String?,
        var userImage: String?,
        var body: UpdateUserRequest
) {
    constructor(
            accessToken: String,
            userId: String,
            userName: String?,
            userMdn: String?,
            userImage: String?
    ) : this(accessToken, userId, userName, userMdn, userImage,
            UpdateUserRequest().name(userName).mdn(userMdn).cloudinaryImageId(userImage))

    /**
     * Takes the id, name, mdn and iconCloudinaryId from the User entity.
     */
    constructor(
        accessToken: String,
        user: User
    ) : this(/*accessToken*/ accessToken, /*userId*/ user.id, /*userName*/ user.name,
        /*userMdn*/ user.mdn, /*userImage*/ user.iconCloudinaryId)
}
