/*
 * Holds per-key retry settings. Each BackoffInfo carries a base delay in milliseconds, a retry
 * limit, two flags and a retry counter that starts at zero. Its no-argument constructor reads
 * these settings from Conf, falling back to 30000, 8, true and true, and instances live in a
 * static map keyed by string.
 */
package com.fenlazo.util.java;

import java.util.HashMap;
import java.util.Map;

public class Backoff {
  private static class BackoffInfo {
    final int baseTimeMs;
    final int maxRetries;
    final boolean firstRetryMinTime;
    final boolean absoluteMaxRetries;

    int retryCount;

    public BackoffInfo(int _baseTimeMs, int _maxRetries,
        boolean _firstRetryMinTime, boolean _absoluteMaxRetries) {
      baseTimeMs = _baseTimeMs;
      maxRetries = _maxRetries;
      firstRetryMinTime = _firstRetryMinTime;
      absoluteMaxRetries = _absoluteMaxRetries;

      retryCount = 0;
    }

    public BackoffInfo() {
      this(Conf.getInt("RETRY_TIME_BASE_MS", 30000),
          Conf.getInt("MAX_EFFECTIVE_RETRIES", 8),
          Conf.getBoolean("FIRST_RETRY_MIN_TIME", true),
          Conf.getBoolean("ABSOLUTE_MAX_RETRIES", true));
    }
  }

  private static Map<String, BackoffInfo> backoffInfos = new HashMap<String, Backoff.BackoffInfo>();
}
