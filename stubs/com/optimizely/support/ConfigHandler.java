// Stand-in for Optimizely's ConfigHandler: told the data file that ConfigLoader loaded.
package com.optimizely.support;

public interface ConfigHandler {
    void handleConfig(String dataFile);
}
