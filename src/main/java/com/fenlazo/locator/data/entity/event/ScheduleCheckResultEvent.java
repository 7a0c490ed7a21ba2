/*
 * Adds a schedule check id, a place and a result string to every field of LocationEvent. The
 * inherited setters return LocationEvent, so a chain must call this class's setters before the
 * inherited ones, or cast back.
 */
package com.fenlazo.locator.data.entity.event;

import com.fenlazo.locator.data.entity.Place;

/**
 * Schedule Check Result event entity.
 */
public class ScheduleCheckResultEvent extends LocationEvent {

    private String scheduleCheckId;

    private Place place;

    /**
     * Free text; nothing here restricts its values.
     */
    private String result;

    public String getScheduleCheckId() {
        return scheduleCheckId;
    }

    public ScheduleCheckResultEvent setScheduleCheckId(String scheduleCheckId) {
        this.scheduleCheckId = scheduleCheckId;
        return this;
    }

    public Place getPlace() {
        return place;
    }

    public ScheduleCheckResultEvent setPlace(Place place) {
        this.place = place;
        return this;
    }

    public String getResult() {
        return result;
    }

    public ScheduleCheckResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

}
