package com.fenlazo.locator.events;

/**
 * Posted when the user asks to invite family members.
 */
public class InviteFamilyMembersClickedEvent {
}
