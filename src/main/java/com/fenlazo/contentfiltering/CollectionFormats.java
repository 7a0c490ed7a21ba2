package com.fenlazo.contentfiltering;

import java.util.Arrays;
import java.util.List;

/**
 * Utility class containing the different collection formats
 */
public class CollectionFormats {

    /**
     * Base collection format Info
     */
    public static class CSVParams {

        /**
         * Shared by every subclass, which differ only in the delimiter used in toString. May be
         * null after the no-arg constructor until setParams is called.
         */
        protected List<String> params;

        public CSVParams() {
        }

        /**
         * Create a comma separated params object
         *
         * @param params list of all the params
         */
        public CSVParams(List<String> params) {
            this.params = params;
        }

        public CSVParams(String... params) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove
            // on getParams() throws.
            this.params = Arrays.asList(params);
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        /**
         * Joins the params into a comma separated list
         *
         * @return comma separated list of the params
         */
        @Override
        public String toString() {
            // Needs params set; with the no-arg constructor and no setParams this throws. An empty
            // list gives "", and ["a","b"] gives "a,b".
            return StringUtil.join(params.toArray(new String[0]), ",");
        }
    }

    /**
     * Collection format info for space separated properties
     */
    public static class SSVParams extends CSVParams {

        public SSVParams() {
        }

        public SSVParams(List<String> params) {
            super(params);
        }

        public SSVParams(String... params) {
            super(params);
        }

        /**
         * Joins the params into a space separated list
         *
         * @return space separated list of the params
         */
        @Override
        public String toString() {
            // ["a","b"] becomes "a b". Elements are not quoted, so a value that contains a space
            // cannot be told apart from two values.
            return StringUtil.join(params.toArray(new String[0]), " ");
        }
    }

    /**
     * Collection format info for tab separated properties
     */
    public static class TSVParams extends CSVParams {

        public TSVParams() {
        }

        public TSVParams(List<String> params) {
            super(params);
        }

        public TSVParams(String... params) {
            super(params);
        }

        /**
         * Joins the params into a tab separated list
         *
         * @return tab separated list of the params
         */
        @Override
        public String toString() {
            // ["a","b"] becomes "a", then a tab, then "b".
            return StringUtil.join(params.toArray(new String[0]), "\t");
        }
    }

    /**
     * Collection format info for pipe separated properties
     */
    public static class PIPESParams extends CSVParams {

        public PIPESParams() {
        }

        public PIPESParams(List<String> params) {
            super(params);
        }

        public PIPESParams(String... params) {
            super(params);
        }

        /**
         * Joins the params into a pipe separated list
         *
         * @return pipe separated list of the params
         */
        @Override
        public String toString() {
            // ["a","b"] becomes "a|b".
            return StringUtil.join(params.toArray(new String[0]), "|");
        }
    }
}
