/*
 * Contract with execute to run the operation and shutdown, which is handed a Semaphore.
 */
package com.fenlazo.util.java;

import java.util.concurrent.Semaphore;

public interface BlockingOperation {
  public void execute();

  void shutdown(Semaphore doLast);
}
