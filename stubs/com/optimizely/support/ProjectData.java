// Stand-in for Optimizely's ProjectData: the project's data file, experiments and event groups.
package com.optimizely.support;

import com.optimizely.JSON.OptimizelyConfig;
import com.optimizely.JSON.OptimizelyExperiment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ProjectData {
    public DataFile dataFile;
    public String accountId;
    public final Map<String, String> customTags = new HashMap<>();
    public final Map<String, OptimizelyExperiment> experiments = new LinkedHashMap<>();
    public final Map<String, Set<String>> eventGroupExperiments = new HashMap<>();

    /** The downloaded data file. */
    public static class DataFile {
        public String codeRevision;
        public OptimizelyConfig config;
        public final Map<String, String> forcedVariations = new HashMap<>();

        public String getCodeRevision() {
            return codeRevision;
        }

        public OptimizelyConfig getConfig() {
            return config;
        }
    }
}
