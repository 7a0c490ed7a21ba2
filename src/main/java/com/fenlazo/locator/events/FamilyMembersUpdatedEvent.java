package com.fenlazo.locator.events;

/**
 * Posted when the family members have changed.
 */
public class FamilyMembersUpdatedEvent {
}
