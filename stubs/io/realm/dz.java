// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.ScheduleCheck, written from the accessors the entity implements.
package io.realm;

public interface dz {
    String realmGet$condition();
    dg realmGet$daysOfWeek();
    boolean realmGet$email();
    boolean realmGet$enabled();
    String realmGet$groupId();
    String realmGet$id();
    boolean realmGet$inApp();
    String realmGet$placeId();
    int realmGet$secondInDay();
    String realmGet$timezone();
    boolean realmGet$txtMessage();
    String realmGet$userId();
    void realmSet$condition(String value);
    void realmSet$daysOfWeek(dg value);
    void realmSet$email(boolean value);
    void realmSet$enabled(boolean value);
    void realmSet$groupId(String value);
    void realmSet$id(String value);
    void realmSet$inApp(boolean value);
    void realmSet$placeId(String value);
    void realmSet$secondInDay(int value);
    void realmSet$timezone(String value);
    void realmSet$txtMessage(boolean value);
    void realmSet$userId(String value);
}
