package com.fenlazo.util;

public final class BuildConfig {
}
