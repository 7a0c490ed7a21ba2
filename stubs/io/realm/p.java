// Stand-in for Realm's generated proxy interface of com.fenlazo.locator.data.entity.AppInfo, written from the accessors the entity implements.
package io.realm;

public interface p {
    String realmGet$cloudinaryCloudName();
    String realmGet$id();
    String realmGet$noCategoryCloudinaryIconId();
    String realmGet$pubnubPublishKey();
    String realmGet$pubnubSubscribeKey();
    void realmSet$cloudinaryCloudName(String cloudinaryCloudName);
    void realmSet$id(String id);
    void realmSet$noCategoryCloudinaryIconId(String noCategoryCloudinaryIconId);
    void realmSet$pubnubPublishKey(String pubnubPublishKey);
    void realmSet$pubnubSubscribeKey(String pubnubSubscribeKey);
}
