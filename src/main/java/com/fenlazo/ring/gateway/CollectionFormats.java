/*
 * Wraps a list of strings so that toString joins them with a fixed separator, ready to be passed
 * as a single request value such as a query parameter. CSVParams joins with commas. Each subclass
 * shares its params list and constructors and only overrides toString with its own separator.
 */
package com.fenlazo.ring.gateway;

import java.util.Arrays;
import java.util.List;

public class CollectionFormats {

    /**
     * Comma Separated
     */
    public static class CSVParams {

        /**
         * Protected so the subclasses' toString methods can read it; the no-argument constructors
         * leave it null, so setParams must be called before toString.
         */
        protected List<String> params;

        public CSVParams() {}

        public CSVParams(List<String> params) {
            this.params = params;
        }

        /**
         * Arrays.asList returns a fixed-size list backed by the varargs array, so adding to or
         * removing from getParams() throws UnsupportedOperationException.
         */
        public CSVParams(String... params) {
            this.params = Arrays.asList(params);
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            // For example, ["a","b","c"] gives "a,b,c", a single "a" gives "a" with no separator,
            // and an empty list gives "".
            return StringUtil.join(params.toArray(new String[0]), ",");
        }
    }

    /**
     * Space Separated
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

        @Override
        public String toString() {
            // For example, ["a","b"] gives "a b".
            return StringUtil.join(params.toArray(new String[0]), " ");
        }
    }

    /**
     * Tab Separated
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

        @Override
        public String toString() {
            // For example, ["a","b"] gives "a", a tab, then "b".
            return StringUtil.join(params.toArray(new String[0]), "\t");
        }
    }

    /**
     * Pipe Separated
     */
    public static class PIPESParams extends CSVParams {
        public PIPESParams() {}

        public PIPESParams(List<String> params) {
            super(params);
        }

        public PIPESParams(String... params) {
            super(params);
        }

        @Override
        public String toString() {
            // For example, ["x","y"] gives "x|y".
            return StringUtil.join(params.toArray(new String[0]), "|");
        }
    }

}
