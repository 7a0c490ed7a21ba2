package com.fenlazo.locator.events;

/**
 * Posted when the system is running low on memory.
 */
public class LowMemoryEvent {
}
