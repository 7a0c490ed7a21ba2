/*
 * Immutable event that carries the integer action id of a floating action button click.
 */
package com.fenlazo.locator.events;

public class OnFabClickEvent {
    private final int actionId;

    public OnFabClickEvent(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return actionId;
    }
}
