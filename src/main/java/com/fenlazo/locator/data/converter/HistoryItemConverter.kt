/*
 * Converts a history DTO to a HistoryItem by round-tripping it through Gson JSON, then fills a
 * missing ID from an embedded record.
 */
package com.fenlazo.locator.data.converter

import com.fenlazo.locator.data.entity.Entity
import com.fenlazo.locator.data.entity.history.HistoryItem
import com.fenlazo.locator.data.json.Json

/**
 * History Item Converter to the Data Layer.
 *
 */
class HistoryItemConverter : DtoConverter<Entity> {

    /**
     * Map HistoryItem DTO to data layer HistoryItem
     */
    override fun toEntity(dto: Any, converterFactory: ConverterFactory, vararg args: Any): Entity {
        val gson = Json.getInstance().gson
        val item = gson.fromJson(gson.toJson(dto), HistoryItem::class.java)
        // The item's own ID wins, then the geofence record's, then the device locate record's; if
        // all are null the ID stays null.
        var historyId = item.id
        historyId = historyId ?: item.getGeofenceRecord()?.id
        historyId = historyId ?: item.getDeviceLocateRecord()?.id

        item.id = historyId

        return item
    }
}
