package com.fenlazo.util.java;

import java.util.concurrent.Semaphore;

public interface BlockingOperation {
  public void perform();

  void perform(Semaphore doLast);
}
