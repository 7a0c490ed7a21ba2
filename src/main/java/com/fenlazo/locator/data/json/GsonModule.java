/*
 * Provides the Gson held by the Json singleton to the injection graph.
 */
package com.fenlazo.locator.data.json;

import com.google.gson.Gson;

import javax.inject.Singleton;

public class GsonModule {

    @Singleton
    Gson getGson() {
       return Json.getInstance()
               .getGson();
    }
}
