// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.CurrentUserProperties, written from the accessors the entity implements.
package io.realm;

public interface al {
    boolean realmGet$addPhotoEngagement();
    boolean realmGet$allowWebsiteEngagement();
    int realmGet$allowedWebsites();
    boolean realmGet$blockWebsiteEngagement();
    int realmGet$blockedWebsites();
    int realmGet$callCount();
    int realmGet$dashboardViews();
    int realmGet$filterEditCount();
    boolean realmGet$filtersContentEngagement();
    int realmGet$filtersDashboardViews();
    String realmGet$id();
    int realmGet$lineCount();
    int realmGet$linesAdded();
    int realmGet$linesNamed();
    int realmGet$locAlertAdds();
    int realmGet$locAlertCount();
    boolean realmGet$locAlertEngagement();
    int realmGet$pauseInternetCount();
    boolean realmGet$pauseInternetEngagement();
    int realmGet$settingsAddLines();
    int realmGet$settingsRemoveLines();
    void realmSet$addPhotoEngagement(boolean addPhotoEngagement);
    void realmSet$allowWebsiteEngagement(boolean allowWebsiteEngagement);
    void realmSet$allowedWebsites(int allowedWebsites);
    void realmSet$blockWebsiteEngagement(boolean blockWebsiteEngagement);
    void realmSet$blockedWebsites(int blockedWebsites);
    void realmSet$callCount(int callCount);
    void realmSet$dashboardViews(int dashboardViews);
    void realmSet$filterEditCount(int filterEditCount);
    void realmSet$filtersContentEngagement(boolean filtersContentEngagement);
    void realmSet$filtersDashboardViews(int filtersDashboardViews);
    void realmSet$id(String id);
    void realmSet$lineCount(int lineCount);
    void realmSet$linesAdded(int linesAdded);
    void realmSet$linesNamed(int linesNamed);
    void realmSet$locAlertAdds(int locAlertAdds);
    void realmSet$locAlertCount(int locAlertCount);
    void realmSet$locAlertEngagement(boolean locAlertEngagement);
    void realmSet$pauseInternetCount(int pauseInternetCount);
    void realmSet$pauseInternetEngagement(boolean pauseInternetEngagement);
    void realmSet$settingsAddLines(int settingsAddLines);
    void realmSet$settingsRemoveLines(int settingsRemoveLines);
}
