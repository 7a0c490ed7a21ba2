/*
 * Loads place notification settings from the client-settings JSON of the user profile that meApi
 * returns, and saves changes by writing that JSON back. Reads go through getSettingsBlob, which
 * gets an access token, fetches the profile, parses and converts the JSON, stores the blob locally
 * and caches it in the settingsBlob field. saveAll starts from that cached blob, merges the given
 * settings into it by place id plus user id, and serializes it. It then uploads the JSON with
 * updateMe, caches the result and stores it through the data store.
 */
package com.fenlazo.locator.data.network.rest.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;
import com.fenlazo.locator.data.entity.SettingsBlob;
import com.fenlazo.locator.data.network.rest.PlaceNotificationSettingsNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.ring.gateway.api.MeApi;
import com.fenlazo.ring.gateway.model.UpdateMeRequest;

import io.reactivex.b_2;
import io.reactivex.m;
import io.reactivex.s;
import io.reactivex.z;
import io.realm.dg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PlaceNotificationSettingsNetworkingImpl
        implements PlaceNotificationSettingsNetworking {
    final AccessTokenValidator accessTokenValidator;
    final IDataStore dataStore;
    final ConverterFactory converterFactory;
    final Gson gson;
    final MeApi meApi;

    /**
     * Cached blob, assigned after each fetch in getSettingsBlob and after each update in saveAll;
     * saveAll reads its settings and writes the merged list back into it.
     */
    SettingsBlob settingsBlob;

    @Inject
    public PlaceNotificationSettingsNetworkingImpl(AccessTokenValidator accessTokenValidator,
                                                   IDataStore dataStore,
                                                   Gson gson,
                                                   ConverterFactory converterFactory,
                                                   MeApi meApi) {
        this.accessTokenValidator = accessTokenValidator;
        this.dataStore = dataStore;
        this.converterFactory = converterFactory;
        this.gson = gson;
        this.meApi = meApi;
    }

    /**
     * Each call fetches the whole blob from the server, so a lookup also refreshes the local store
     * and the cached field; a setting matches only when both its place id and user id equal the
     * arguments.
     */
    @Override
    public final m<PlaceNotificationSetting> getSetting(final String placeId,
                                                              final String userId) {
        return getAllNotificationSettings()
                .h(settings -> settings)
                .b(setting -> setting.getPlaceId().equals(placeId)
                        && setting.getUserId().equals(userId))
                .MX();
    }

    @Override
    public final b_2 saveAll(final List<PlaceNotificationSetting> settings) {
        // Settings are keyed by place id + user id, so new ones replace existing entries
        return s.bf(settingsBlob)
                .h(SettingsBlob::getPlaceNotificationSettings)
                .Nc()
                .p(notificationSettings -> {
                    // Existing settings are keyed by place id concatenated with user id, e.g.
                    // place "p1" and user "u2" give key "p1u2"; if two existing entries share a
                    // key, the later one in the list is kept.
                    Map<String, PlaceNotificationSetting> map = new HashMap<>();
                    for (PlaceNotificationSetting settingModel : notificationSettings) {
                        map.put(settingModel.getPlaceId() + settingModel.getUserId(), settingModel);
                    }
                    return map;
                })
                .p(stringPlaceNotificationSettingMap -> {
                    // Incoming settings overwrite existing entries with the same key and are added
                    // otherwise, so saving "p1u2" replaces the old "p1u2" entry and leaves "p3u2"
                    // untouched.
                    for (PlaceNotificationSetting placeNotificationSetting : settings) {
                        stringPlaceNotificationSettingMap.put(placeNotificationSetting.getPlaceId()
                                + placeNotificationSetting.getUserId(), placeNotificationSetting);
                    }

                    // HashMap values come back in no particular order, so the merged list does not
                    // keep the order of the stored or the incoming settings.
                    return stringPlaceNotificationSettingMap.values();
                })
                .p(ArrayList::new)
                .MN()
                .h(placeNotificationSettings -> placeNotificationSettings)
                .d(dg::new)
                .p(mergedSettings -> settingsBlob.setPlaceNotificationSettings(mergedSettings))
                .n(settingsBlob -> {
                    // This lambda parameter shadows the field; a null blob is turned into an
                    // IllegalArgumentException error instead of being serialized.
                    return settingsBlob == null
                            ? z.ac(new IllegalArgumentException(
                                    "Settings blob cannot be null"))
                            : z.bk(settingsBlob)
                            .p(o -> ConverterFactory.toDto(settingsBlob))
                            .p(gson::toJson)
                            .n(result -> {
                                final String clientSettings = result;
                                // The update request sets only clientSettings, sending the whole
                                // serialized blob with the fresh access token.
                                return this.accessTokenValidator
                                        .getOrError()
                                        .n((io.reactivex.c.g<String, z<SettingsBlob>>) accessToken -> this.meApi.updateMe(accessToken,
                                                new UpdateMeRequest()
                                                        .clientSettings(clientSettings))
                                                .ba(settingsBlob));
                            });
                })
                .p(settingsBlob -> this.settingsBlob = settingsBlob)
                .e(settingsBlob -> dataStore.saveAll(settingsBlob).MZ());
    }

    private s<dg<PlaceNotificationSetting>> getAllNotificationSettings() {
        return getSettingsBlob().l(SettingsBlob::getPlaceNotificationSettings);
    }

    private s<SettingsBlob> getSettingsBlob() {
        return accessTokenValidator.getOrError()
                .c(accessToken -> meApi.getMe(accessToken).toObservable())
                .l(me -> TextUtils.isEmpty(me.getClientSettings()) ? "{}" : me.getClientSettings())
                .l(clientSettings -> gson.fromJson(clientSettings, com.fenlazo.locator.data.dto.v1.SettingsBlob.class))
                .l(converterFactory::toEntity)
                .J(SettingsBlob.class)
                // Store the blob locally, then pass the blob itself on
                .b(dataStore::saveAll, (settingsBlob, saved) -> settingsBlob)
                .l(settingsBlob -> this.settingsBlob = settingsBlob);
    }
}
