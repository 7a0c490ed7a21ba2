/*
 * Receives each finished line, with its level and tag, from Log.dispatch.
 */
package com.fenlazo.util.debug;

public interface LogHandler {
  public void publish(int level, String scope, final String msg);
}
