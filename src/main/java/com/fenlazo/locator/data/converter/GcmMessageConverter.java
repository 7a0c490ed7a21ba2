/*
 * Turns a push message's data map into an entity. The constructor keeps the "mediatype" and
 * "event" entries. getEvent maps the media type to a DTO class through EventMapping, parses the
 * event JSON into that class with Gson, and converts the result with ConverterFactory. An unknown
 * media type, or any failure along the way, gives null instead of an exception.
 */
package com.fenlazo.locator.data.converter;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.dto.EventMapping;
import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.json.Json;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Event converter from GcmMessage Object to Model.
 */
@SuppressWarnings({"unchecked", "PMD.EmptyCatchBlock"})
public class GcmMessageConverter {

    @Inject
    ConverterFactory converterFactory;

    private final EventMapping eventMapping = new EventMapping();

    private final String mediaType;
    private final String event;

    /* package */ GcmMessageConverter(final Map<String, String> dataMap) {
        this.mediaType = dataMap.get("mediatype");
        this.event = dataMap.get("event");
    }

    public GcmMessageConverter(final RemoteMessage gcmMessage) {
        this(gcmMessage.getData());
    }

    @Nullable
    public Entity getEvent() {
        try {
            final DaggerGcmMessageConverter_Injector.Builder builder = DaggerGcmMessageConverter_Injector.builder();
            // ServicesComponent must be set up before getEvent is called; otherwise checkNotNull
            // throws and the catch below turns that into a null result.
            builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
            if (builder.servicesComponent == null) {
                throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
            }
            // Injection fills converterFactory, though the conversion below builds its own
            // ConverterFactory. Both dispatch identically because the converter tables are static.
            new DaggerGcmMessageConverter_Injector(builder).inject(this);

            Entity entity = null;

            // An unrecognized or missing media type yields no class, so the method returns null
            // without parsing anything.
            final Class<?> eventClazz = eventMapping.getEventClass(mediaType);
            if (eventClazz != null) {
                final Gson gson = Json.getInstance().getGson();
                // A null or empty event string makes Gson return null, and toEntity then throws on
                // getClass, which also ends in null.
                final Object fromResponse = gson.fromJson(event, eventClazz);
                entity = new ConverterFactory().toEntity(fromResponse);
            }
            return entity;

        } catch (final Exception exception) {
            // exceptions are ignored
        }

        // no event when an exception happens
        return null;
    }

    @ActivityScope
    interface Injector {
        void inject(final GcmMessageConverter gcmMessageConverter);
    }
}
