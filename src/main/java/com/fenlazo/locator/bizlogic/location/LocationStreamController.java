/*
 * Declares start, stop, pause and resume controls and a publish duration in milliseconds.
 */
package com.fenlazo.locator.bizlogic.location;

public interface LocationStreamController {

    public void pauseStreaming();

    public void resumeStreaming();

    public long getPublishDurationMillis();

    public void start();

    public void stop();
}
