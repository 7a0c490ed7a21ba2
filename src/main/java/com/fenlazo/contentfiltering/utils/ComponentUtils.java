package com.fenlazo.contentfiltering.utils;

import android.content.ComponentName;
import android.view.accessibility.AccessibilityEvent;

import com.fenlazo.contentfiltering.model.WindowComponent;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ComponentUtils {
    private ComponentUtils() {
        // Util class
    }

    /**
     * Creates a {@link WindowComponent} from an {@link AccessibilityEvent}.
     * An {@link IllegalArgumentException} will be thrown if event is not a
     * window event.
     *
     * @param event The event
     * @return The WindowComponent
     */
    public static WindowComponent createWindowComponent(final AccessibilityEvent event) {
        Objects.requireNonNull(event);

        // Non-window events are rejected before any field is read.
        if (!WindowComponent.isWindowStateChanged(event)) {
            String message = String.format(Locale.ENGLISH,
                    "Cannot get WindowComponent if event is not a window. Type is a %s.\n%s",
                    AccessibilityEvent.eventTypeToString(event.getEventType()), event);
            throw new IllegalArgumentException(message);
        }

        // String.valueOf turns a null package or class into the text "null", so the result never
        // holds null names.
        String packageName = String.valueOf(event.getPackageName());
        String className = String.valueOf(event.getClassName());
        List<CharSequence> texts = event.getText();
        // Only the first text entry is kept; an empty list gives "".
        String mainText = String.valueOf(texts.isEmpty() ? "" : texts.get(0));

        return new WindowComponent(packageName, className, mainText);
    }

    /**
     * Creates a {@link ComponentName} from an {@link AccessibilityEvent}.
     *
     * @param event the event that contains information used to create the ComponentName
     * @return a ComponentName
     */
    public static ComponentName createComponentName(final AccessibilityEvent event) {
        // Unlike createWindowComponent, this accepts any event type.
        Objects.requireNonNull(event);

        String packageName = String.valueOf(event.getPackageName());
        String className = String.valueOf(event.getClassName());
        return new ComponentName(packageName, className);
    }
}
