/*
 * Holds per-user usage counters and engagement flags as a Realm object. Its id defaults to a fixed
 * string, so instances made by the no-arg constructor share one primary key. Every public getter,
 * incrementer and setter goes through the matching realmGet$/realmSet$ pair rather than the field.
 * Each mutator returns this, so updates can be chained, as in
 * incrementDashboardViews().incrementCallCount(). getPropertiesMapped instead reads the fields by
 * reflection and returns a map of field name to current value.
 */
package com.fenlazo.locator.data.entity;

import com.fenlazo.util.debug.Log;

import io.realm.al;
import io.realm.dg;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CurrentUserProperties implements Entity, al {

    /**
     * Primary key. The constructor sets it to "user_properties", so every instance left at that
     * default targets the same stored record.
     */
    @PrimaryKey
    private String id;

    /**
     * Plain counters start at 0 and change only through their increment or addTo methods or a raw
     * realmSet$ call. They use Java int arithmetic, so they wrap to negative past
     * Integer.MAX_VALUE.
     */
    private int dashboardViews;

    private int pauseInternetCount;
    /**
     * Engagement flags start false. Their public setters take no argument and can only turn a flag
     * on, so clearing one needs a direct realmSet$ call.
     */
    private boolean pauseInternetEngagement;

    private int callCount;
    private boolean addPhotoEngagement;

    /**
     * Both of these grow by a caller-given amount. A negative amount lowers them, and there is no
     * lower bound.
     */
    private int linesAdded;
    private int linesNamed;

    /**
     * lineCount is the only line counter that can also drop by one. decrementLineCount has no
     * floor.
     */
    private int lineCount;

    private int settingsAddLines;
    private int settingsRemoveLines;

    /**
     * Unlike the other counters, locAlertCount is never incremented. It is overwritten by
     * setLocationAlertCount and lowered by decrementLocationAlertCount.
     */
    private int locAlertCount;
    private boolean locAlertEngagement;
    private int locAlertAdds;

    private boolean filtersContentEngagement;
    private int filtersDashboardViews;
    private int filterEditCount;

    private boolean allowWebsiteEngagement;
    private int allowedWebsites;
    private boolean blockWebsiteEngagement;
    private int blockedWebsites;

    /**
     * Ok() runs first, and only on instances that are also l. The default id is applied after it
     * through realmSet$.
     */
    public CurrentUserProperties() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id("user_properties");
    }

    @Override
    public CurrentUserProperties setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public int getDashboardViews() {
        return realmGet$dashboardViews();
    }

    /**
     * Reads then writes through the accessors. A fresh object incremented twice goes 0, 1, 2, and
     * at Integer.MAX_VALUE the next call wraps to Integer.MIN_VALUE.
     */
    public CurrentUserProperties incrementDashboardViews() {
        realmSet$dashboardViews(realmGet$dashboardViews() + 1);
        return this;
    }

    public int getPauseInternetCount() {
        return realmGet$pauseInternetCount();
    }

    public CurrentUserProperties incrementPauseInternetCount() {
        realmSet$pauseInternetCount(realmGet$pauseInternetCount() + 1);
        return this;
    }

    public boolean isPauseInternetEngagement() {
        return realmGet$pauseInternetEngagement();
    }

    /**
     * Takes no value, so the flag can only become true. Repeat calls leave it true.
     */
    public CurrentUserProperties setPauseInternetEngagement() {
        realmSet$pauseInternetEngagement(true);
        return this;
    }

    public int getCallCount() {
        return realmGet$callCount();
    }

    public CurrentUserProperties incrementCallCount() {
        realmSet$callCount(realmGet$callCount() + 1);
        return this;
    }

    public boolean isAddPhotoEngagement() {
        return realmGet$addPhotoEngagement();
    }

    public CurrentUserProperties setAddPhotoEngagement() {
        realmSet$addPhotoEngagement(true);
        return this;
    }

    public int getLinesAdded() {
        return realmGet$linesAdded();
    }

    /**
     * amount is added unchecked, so addToLinesAdded(3) on 5 gives 8 and addToLinesAdded(-2) on 5
     * gives 3.
     */
    public CurrentUserProperties addToLinesAdded(int amount) {
        realmSet$linesAdded(realmGet$linesAdded() + amount);
        return this;
    }

    public int getLinesNamed() {
        return realmGet$linesNamed();
    }

    public CurrentUserProperties addToLinesNamed(int amount) {
        realmSet$linesNamed(realmGet$linesNamed() + amount);
        return this;
    }

    public int getLineCount() {
        return realmGet$lineCount();
    }

    /**
     * The only way to raise lineCount. decrementLineCount below is the only method that lowers it
     * by exactly one.
     */
    public CurrentUserProperties addToLineCount(int amount) {
        realmSet$lineCount(realmGet$lineCount() + amount);
        return this;
    }

    /**
     * Lowers by one with no floor, so calling it at 0 stores -1.
     */
    public CurrentUserProperties decrementLineCount() {
        realmSet$lineCount(realmGet$lineCount() - 1);
        return this;
    }

    public int getSettingsAddLines() {
        return realmGet$settingsAddLines();
    }

    public CurrentUserProperties addToSettingsAddLines(int amount) {
        realmSet$settingsAddLines(realmGet$settingsAddLines() + amount);
        return this;
    }

    public int getSettingsRemoveLines() {
        return realmGet$settingsRemoveLines();
    }

    public CurrentUserProperties incrementSettingsRemoveLines() {
        realmSet$settingsRemoveLines(realmGet$settingsRemoveLines() + 1);
        return this;
    }

    public int getLocAlertCount() {
        return realmGet$locAlertCount();
    }

    /**
     * Replaces the count outright instead of adding, so callers pass the full total.
     */
    public CurrentUserProperties setLocationAlertCount(int count) {
        realmSet$locAlertCount(count);
        return this;
    }

    /**
     * Mirrors decrementLineCount: no floor, so 0 becomes -1.
     */
    public CurrentUserProperties decrementLocationAlertCount() {
        realmSet$locAlertCount(realmGet$locAlertCount() - 1);
        return this;
    }

    public boolean isLocAlertEngagement() {
        return realmGet$locAlertEngagement();
    }

    public CurrentUserProperties setLocationAlertEngagement() {
        realmSet$locAlertEngagement(true);
        return this;
    }

    public int getLocAlertAdds() {
        return realmGet$locAlertAdds();
    }

    public CurrentUserProperties incrementLocationAlertAdds() {
        realmSet$locAlertAdds(realmGet$locAlertAdds() + 1);
        return this;
    }

    public boolean isFiltersContentEngagement() {
        return realmGet$filtersContentEngagement();
    }

    public CurrentUserProperties setFiltersContentEngagement() {
        realmSet$filtersContentEngagement(true);
        return this;
    }

    public int getFiltersDashboardViews() {
        return realmGet$filtersDashboardViews();
    }

    public CurrentUserProperties incrementFiltersDashboardViews() {
        realmSet$filtersDashboardViews(realmGet$filtersDashboardViews() + 1);
        return this;
    }

    public int getFilterEditCount() {
        return realmGet$filterEditCount();
    }

    public CurrentUserProperties incrementFilterEditCount() {
        realmSet$filterEditCount(realmGet$filterEditCount() + 1);
        return this;
    }

    public boolean isAllowWebsiteEngagement() {
        return realmGet$allowWebsiteEngagement();
    }

    public CurrentUserProperties setAllowWebsiteEngagement() {
        realmSet$allowWebsiteEngagement(true);
        return this;
    }

    public int getAllowedWebsites() {
        return realmGet$allowedWebsites();
    }

    public CurrentUserProperties incrementAllowedWebsites() {
        realmSet$allowedWebsites(realmGet$allowedWebsites() + 1);
        return this;
    }

    public boolean isBlockWebsiteEngagement() {
        return realmGet$blockWebsiteEngagement();
    }

    public CurrentUserProperties setBlockWebsiteEngagement() {
        realmSet$blockWebsiteEngagement(true);
        return this;
    }

    public int getBlockedWebsites() {
        return realmGet$blockedWebsites();
    }

    public CurrentUserProperties incrementBlockedWebsites() {
        realmSet$blockedWebsites(realmGet$blockedWebsites() + 1);
        return this;
    }

    /**
     * Builds a fresh map keyed by Java field name, not getter name, so the value from
     * getLocAlertCount appears under "locAlertCount". For a new plain instance it holds "id" ->
     * "user_properties", with each counter as Integer 0 and each flag as Boolean false.
     */
    public Map<String, Object> getPropertiesMapped() {
        // A HashMap, so the order of entries carries no meaning.
        Map<String, Object> properties = new HashMap<>();

        // getClass() is the runtime class, and getDeclaredFields lists only fields declared on
        // that exact class, not inherited ones.
        for (Field field : getClass().getDeclaredFields()) {
            // Skips any field whose declared type can hold a dg, meaning dg itself or one of its
            // supertypes.
            if (!field.getType().isAssignableFrom(dg.class)) {
                try {
                    // Primitive fields come back boxed, so they are never null. Among this class's
                    // fields only the String id can be null.
                    Object value = field.get(this);

                    // Null values are left out rather than stored, so a null id produces no "id"
                    // key at all.
                    if (value != null) {
                        properties.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // A field that cannot be read is handed to Log.c and left out of the map. The
                    // loop goes on with the remaining fields.
                    Log.c(e);
                }
            }
        }

        return properties;
    }

    /**
     * The raw accessor pairs below read and write the backing fields directly. Every public method
     * above goes through them, and apart from getPropertiesMapped's reflection they are the only
     * code that touches the fields.
     */
    @Override
    public boolean realmGet$addPhotoEngagement() {
        return addPhotoEngagement;
    }

    @Override
    public boolean realmGet$allowWebsiteEngagement() {
        return allowWebsiteEngagement;
    }

    @Override
    public int realmGet$allowedWebsites() {
        return allowedWebsites;
    }

    @Override
    public boolean realmGet$blockWebsiteEngagement() {
        return blockWebsiteEngagement;
    }

    @Override
    public int realmGet$blockedWebsites() {
        return blockedWebsites;
    }

    @Override
    public int realmGet$callCount() {
        return callCount;
    }

    @Override
    public int realmGet$dashboardViews() {
        return dashboardViews;
    }

    @Override
    public int realmGet$filterEditCount() {
        return filterEditCount;
    }

    @Override
    public boolean realmGet$filtersContentEngagement() {
        return filtersContentEngagement;
    }

    @Override
    public int realmGet$filtersDashboardViews() {
        return filtersDashboardViews;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$lineCount() {
        return lineCount;
    }

    @Override
    public int realmGet$linesAdded() {
        return linesAdded;
    }

    @Override
    public int realmGet$linesNamed() {
        return linesNamed;
    }

    @Override
    public int realmGet$locAlertAdds() {
        return locAlertAdds;
    }

    @Override
    public int realmGet$locAlertCount() {
        return locAlertCount;
    }

    @Override
    public boolean realmGet$locAlertEngagement() {
        return locAlertEngagement;
    }

    @Override
    public int realmGet$pauseInternetCount() {
        return pauseInternetCount;
    }

    @Override
    public boolean realmGet$pauseInternetEngagement() {
        return pauseInternetEngagement;
    }

    @Override
    public int realmGet$settingsAddLines() {
        return settingsAddLines;
    }

    @Override
    public int realmGet$settingsRemoveLines() {
        return settingsRemoveLines;
    }

    @Override
    public void realmSet$addPhotoEngagement(boolean addPhotoEngagement) {
        this.addPhotoEngagement = addPhotoEngagement;
    }

    @Override
    public void realmSet$allowWebsiteEngagement(boolean allowWebsiteEngagement) {
        this.allowWebsiteEngagement = allowWebsiteEngagement;
    }

    @Override
    public void realmSet$allowedWebsites(int allowedWebsites) {
        this.allowedWebsites = allowedWebsites;
    }

    @Override
    public void realmSet$blockWebsiteEngagement(boolean blockWebsiteEngagement) {
        this.blockWebsiteEngagement = blockWebsiteEngagement;
    }

    @Override
    public void realmSet$blockedWebsites(int blockedWebsites) {
        this.blockedWebsites = blockedWebsites;
    }

    @Override
    public void realmSet$callCount(int callCount) {
        this.callCount = callCount;
    }

    @Override
    public void realmSet$dashboardViews(int dashboardViews) {
        this.dashboardViews = dashboardViews;
    }

    @Override
    public void realmSet$filterEditCount(int filterEditCount) {
        this.filterEditCount = filterEditCount;
    }

    @Override
    public void realmSet$filtersContentEngagement(boolean filtersContentEngagement) {
        this.filtersContentEngagement = filtersContentEngagement;
    }

    @Override
    public void realmSet$filtersDashboardViews(int filtersDashboardViews) {
        this.filtersDashboardViews = filtersDashboardViews;
    }

    /**
     * Accepts any value, including null. Nothing here checks the primary key before storing it.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * Shared by addToLineCount and decrementLineCount. There is no range check, so negative totals
     * are stored as given.
     */
    @Override
    public void realmSet$lineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    @Override
    public void realmSet$linesAdded(int linesAdded) {
        this.linesAdded = linesAdded;
    }

    @Override
    public void realmSet$linesNamed(int linesNamed) {
        this.linesNamed = linesNamed;
    }

    @Override
    public void realmSet$locAlertAdds(int locAlertAdds) {
        this.locAlertAdds = locAlertAdds;
    }

    /**
     * Shared by setLocationAlertCount and decrementLocationAlertCount. Like the other setters, it
     * stores negative values unchanged.
     */
    @Override
    public void realmSet$locAlertCount(int locAlertCount) {
        this.locAlertCount = locAlertCount;
    }

    @Override
    public void realmSet$locAlertEngagement(boolean locAlertEngagement) {
        this.locAlertEngagement = locAlertEngagement;
    }

    @Override
    public void realmSet$pauseInternetCount(int pauseInternetCount) {
        this.pauseInternetCount = pauseInternetCount;
    }

    @Override
    public void realmSet$pauseInternetEngagement(boolean pauseInternetEngagement) {
        this.pauseInternetEngagement = pauseInternetEngagement;
    }

    @Override
    public void realmSet$settingsAddLines(int settingsAddLines) {
        this.settingsAddLines = settingsAddLines;
    }

    @Override
    public void realmSet$settingsRemoveLines(int settingsRemoveLines) {
        this.settingsRemoveLines = settingsRemoveLines;
    }
}
