/*
 * Stores a block type and its values as a Realm object, keeping the enum as its name and the
 * values sorted.
 */
package com.fenlazo.cni.contentfiltering.models

import io.realm.RealmList
import io.realm.RealmObject

open class BlockAttribute() : RealmObject() {

    constructor(dto: BlockAttribute) : this() {
        blockType = dto.blockType
        blockValues = dto.blockValues
    }

    private var blockTypeRepresentation: String = BlockType.BLOCKLIST_URL.name
    private var blockValuesRepresentation: RealmList<String> = RealmList()

    var blockType: BlockType
        get() = BlockType.valueOf(blockTypeRepresentation)
        set(value) {
            blockTypeRepresentation = value.name
        }

    var blockValues: List<String>
        get() = blockValuesRepresentation
        set(value) {
            blockValuesRepresentation.clear()
            // Values are saved sorted, so their order is lost: setting ["b", "a"] reads back as
            // ["a", "b"].
            blockValuesRepresentation.addAll(value.sorted())
        }
}
