/*
 * Realm record of system settings, holding a cloud name, two PubNub key sets linked as nested
 * records, and a policies modification date.
 */
package com.fenlazo.locator.data.entity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class SystemInfo : Entity, RealmModel {

    @PrimaryKey
    private var id: String

    var cloudinaryCloudName: String? = null

    var pubnubAdminKeySet: PubNubKeyInfo? = null
        private set

    var pubnubManagedKeySet: PubNubKeyInfo? = null

    var categoriesPoliciesLastModified: Date? = null

    /**
     * Every instance shares this fixed primary key, so only one such row can exist.
     */
    init {
        this.id = "system-info_id"
    }

    override fun getId() = this.id

    override fun setId(id: String): SystemInfo {
        this.id = id
        return this
    }
}
