package com.fenlazo.locator.rx2.wrappers;

import com.fenlazo.util.java.Conf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for observer wrappers that store the subscription stack and append it to the stack trace
 * of errors passed downstream. For debug/analysis purposes.
 *
 */
class BaseWrapper {

    private StackTraceElement[] stackTrace = null;

    BaseWrapper() {
        // Capturing a stack for every wrapper is costly, so this is off unless the flag is set.
        if (Conf.getBoolean("TRACK_SIMPLEOBSERVER_CALLSTACK", false)) {
            stackTrace = new Throwable("SimpleObserver Stack Tracking").getStackTrace();
        }
    }

    /**
     * Marker frame placed between the error's own frames and the subscription frames; line 1 is a
     * placeholder.
     */
    private StackTraceElement getSeparator() {
        final String className = this.getClass().getName();
        final String simpleName = this.getClass().getSimpleName();
        return new StackTraceElement(className, "getSeparator", simpleName + ".java", 1);
    }

    /**
     * Changes and returns the same Throwable. When tracking is off there is no subscription stack
     * and the Throwable is returned as it is.
     */
    protected final Throwable attachTrace(final Throwable e) {
        if (stackTrace == null) {
            return e;
        }
        final List<StackTraceElement> stackTraceList = new ArrayList<StackTraceElement>();
        stackTraceList.addAll(Arrays.asList(e.getStackTrace()));
        stackTraceList.add(getSeparator());
        // Subscription frames go after the separator, so the original throw site stays on top.
        stackTraceList.addAll(Arrays.asList(stackTrace));
        e.setStackTrace(stackTraceList.toArray(new StackTraceElement[stackTraceList.size()]));
        return e;
    }

}
