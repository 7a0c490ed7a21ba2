package com.fenlazo.locator.util
