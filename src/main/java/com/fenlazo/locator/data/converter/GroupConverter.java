/*
 * Converts a gateway Group into the entity Group in two steps. A JSON copy through Gson fills the
 * scalar fields, then the member list is rebuilt by passing each gateway GroupMember back through
 * the factory. The factory has no dedicated entry for GroupMember, so GenericJsonConverter maps it
 * to the entity GroupMember.
 */
package com.fenlazo.locator.data.converter;

import com.google.gson.Gson;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.GroupMember;
import com.fenlazo.locator.data.json.Json;
import com.fenlazo.ring.gateway.model.Group;

import io.realm.RealmList;

/**
 * Converter to transform {@link Group} to {@link com.fenlazo.locator.data.entity.Group} entity
 */
public class GroupConverter implements DtoConverter {

    @Override
    public final Entity toEntity(final Object v,
                                 final ConverterFactory factory,
                                 final Object... params) throws Exception {
        final Group group = (Group) v;
        final Gson gson = Json.getInstance().getGson();
        final String string = gson.toJson(group);
        final com.fenlazo.locator.data.entity.Group dbgroup
                = gson.fromJson(string, com.fenlazo.locator.data.entity.Group.class);

        final RealmList<GroupMember> members = new RealmList<>();
        // A null member list throws NullPointerException here, and the whole conversion fails.
        for (com.fenlazo.ring.gateway.model.GroupMember gm : group.getMembers()) {
            members.add((GroupMember) factory.toEntity(gm));
        }
        // Replaces whatever members the JSON copy produced with the list rebuilt through the
        // factory.
        dbgroup.setMembers(members);

        return dbgroup;
    }
}
