/*
 * Empty abstract base type for application preference storage.
 */
package com.fenlazo.util.persistence;

public abstract class AppPreferences {
}
