/*
 * Turns a gateway overview response into an Overview entity. Each nested object (me, group, system
 * info, users, places, last-known infos, controls settings) goes through the factory, and the
 * result is cast to the matching entity type. Lists are rebuilt as RealmLists in the order the
 * response gives them.
 */
package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.data.entity.ControlsSettings;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.LastKnownInfo;
import com.fenlazo.locator.data.entity.Me;
import com.fenlazo.locator.data.entity.Overview;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.SystemInfo;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.OverviewResponse;

import io.realm.RealmList;

public class OverviewResponseConverter implements DtoConverter {
    @Override
    public final Entity toEntity(Object dto, ConverterFactory factory,
                                 final Object[] params) throws Exception {
        OverviewResponse overviewResponse = (OverviewResponse) dto;
        Overview entity = new Overview();
        // Each cast assumes the factory returns the entity class for that gateway type; any other
        // type fails with ClassCastException.
        entity.setMe((Me) factory.toEntity(overviewResponse.getMe()));
        entity.setGroup((Group) factory.toEntity(overviewResponse.getGroup()));
        entity.setSystemInfo((SystemInfo) factory.toEntity(overviewResponse.getSystemInfo()));

        RealmList<User> users = new RealmList<>();
        // Users and places are iterated without a null check, so the response must supply both
        // lists, though they may be empty.
        for (com.fenlazo.ring.gateway.model.User user: overviewResponse.getUsers()) {
            users.add((User) factory.toEntity(user));
        }
        entity.setUsers(users);

        RealmList<Place> places = new RealmList<>();
        for (com.fenlazo.ring.gateway.model.Place place: overviewResponse.getPlaces()) {
            places.add((Place) factory.toEntity(place));
        }
        entity.setPlaces(places);

        // Last-known infos and controls settings are optional: when the response list is null, the
        // entity's list is left unset rather than set to an empty list.
        if (overviewResponse.getLastKnowns() != null) {
            RealmList<LastKnownInfo> lastKnownInfos = new RealmList<>();
            for (com.fenlazo.ring.gateway.model.LastKnownInfo lastKnownInfo : overviewResponse.getLastKnowns()) {
                lastKnownInfos.add((LastKnownInfo) factory.toEntity(lastKnownInfo));
            }
            entity.setLastKnowns(lastKnownInfos);
        }

        if (overviewResponse.getControlsSettingsList() != null) {
            RealmList<ControlsSettings> controlsSettingsList = new RealmList<>();
            for (com.fenlazo.ring.gateway.model.ControlsSettings controlsSettings : overviewResponse.getControlsSettingsList()) {
                controlsSettingsList.add((ControlsSettings) factory.toEntity(controlsSettings));
            }
            entity.setControlsSettingsList(controlsSettingsList);
        }
        return entity;
    }
}
