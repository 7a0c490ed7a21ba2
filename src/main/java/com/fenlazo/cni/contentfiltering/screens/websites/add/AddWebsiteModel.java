package com.fenlazo.cni.contentfiltering.screens.websites.add;

import com.fenlazo.locator.R;

/**
 * Data model for the Add Website screen
 *
 */
public class AddWebsiteModel {

    /**
     * The type is fixed at construction, but the restriction count can change afterwards.
     */
    private final Type modelType;
    private int numRestrictions;

    /**
     * Constructor
     * @param modelType The website type this model will reference
     */
    public AddWebsiteModel(Type modelType) {
        this.modelType = modelType;
        // Every model starts at zero restrictions and only incrementRestrictions raises the count.
        this.numRestrictions = 0;
    }

    /**
     * Retrieves the website type associated with this model
     * @return The website type
     */
    public Type getModelType() {
        return modelType;
    }

    /**
     * Retrieves the number of associated restrictions for this screen
     * @return The number of Restrictions for this screen
     */
    public int getNumRestrictions() {
        return numRestrictions;
    }

    /**
     * Increases the number of restrictions we keep track of
     */
    public final void incrementRestrictions() {
        // There is no decrement or reset, so the count only grows and would wrap negative after
        // Integer.MAX_VALUE calls.
        numRestrictions++;
    }

    @Override
    public String toString() {
        return "AddWebsiteModel{" +
                "modelType=" + modelType +
                ", numRestrictions=" + numRestrictions +
                '}';
    }

    /**
     * Enum for the two different types of Websites ("Trusted" and "Blocked")
     */
    public enum  Type {
        /**
         * Each constant holds resource ids for a label, a description and an icon, not the text
         * itself.
         */
        BLOCKED(R.string.cf_blocked, R.string.cf_website_blocked_description, R.drawable.ic_add_website_blocked),
        TRUSTED(R.string.cf_trusted, R.string.cf_website_trusted_description, R.drawable.ic_add_website_trusted);

        private final int name;
        private final int description;
        private final int image;

        Type(int name, int description, int image) {
            this.name = name;
            this.description = description;
            this.image = image;
        }

        public final int getName() {
            return name;
        }

        public final int getDescription() {
            return description;
        }

        public final int getImage() {
            return image;
        }
    }
}
