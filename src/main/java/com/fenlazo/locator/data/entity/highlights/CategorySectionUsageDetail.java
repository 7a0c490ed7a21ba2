/*
 * Holds one category section's share of usage, as a count and a fraction of the total, keyed by a
 * string id. Public accessors delegate to the realmGet$/realmSet$ overrides, boxing the primitive
 * count and fraction on read and unboxing them on write. compareTo lets a list of these be sorted,
 * and the nested Type enum maps a category name to a drawable resource for its icon.
 */
package com.fenlazo.locator.data.entity.highlights;

import com.fenlazo.locator.data.entity.Entity;

import io.realm.ad;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Category section usage detail entity
 */
public class CategorySectionUsageDetail implements Entity, ad, Comparable<CategorySectionUsageDetail> {

    @PrimaryKey
    private String id;

    private String categorySection;

    /**
     * Primitive int and float fields default to 0 and 0.0 on a new object, so getCount and
     * getFractionOfTotal never return null.
     */
    private int count;

    private float fractionOfTotal;

    public CategorySectionUsageDetail() {
        // Realm proxies set up their object context before any field access
        if (this instanceof l) {
            ((l) this).Ok();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public CategorySectionUsageDetail setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getCategorySection() {
        return realmGet$categorySection();
    }

    public CategorySectionUsageDetail setCategorySection(String categorySection) {
        realmSet$categorySection(categorySection);
        return this;
    }

    public Integer getCount() {
        return realmGet$count();
    }

    /**
     * Unboxes count when passing it on, so a null argument throws NullPointerException;
     * setFractionOfTotal behaves the same way.
     */
    public CategorySectionUsageDetail setCount(Integer count) {
        realmSet$count(count);
        return this;
    }

    public Float getFractionOfTotal() {
        return realmGet$fractionOfTotal();
    }

    public CategorySectionUsageDetail setFractionOfTotal(Float fractionOfTotal) {
        realmSet$fractionOfTotal(fractionOfTotal);
        return this;
    }

    /**
     * Ignores this object's own fields and looks up only the given name, so
     * getImageResource("GAMES") returns the games drawable and an unknown name returns 0.
     */
    public int getImageResource(String categoryName) {
        return CategorySectionUsageDetail.Type.valueFor(categoryName);
    }

    @Override
    public int compareTo(CategorySectionUsageDetail another) {
        // Trace: fractions 0.4 and 0.2 give -1, putting 0.4 first; two entries tied at 0.3 named
        // "GAMES" and "VIDEOS" fall through to String.compareTo, which gives a negative value, so
        // "GAMES" comes first. A tie needs a non-null categorySection.
        return getFractionOfTotal() > another.getFractionOfTotal() ? -1 : (getFractionOfTotal() < another.getFractionOfTotal() ? 1 : getCategorySection().compareTo(another.getCategorySection()));
        // Sort decreasing by fraction, increasing on category-name
    }

    @Override
    public String realmGet$categorySection() {
        return categorySection;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public float realmGet$fractionOfTotal() {
        return fractionOfTotal;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$categorySection(String categorySection) {
        this.categorySection = categorySection;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$fractionOfTotal(float fractionOfTotal) {
        this.fractionOfTotal = fractionOfTotal;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * Category section types and their icons
     */
    public enum Type {

        SOCIAL("SOCIAL", com.fenlazo.locator.R.drawable.ic_social_media),
        MESSAGING("MESSAGING", com.fenlazo.locator.R.drawable.ic_messaging),
        GAMES("GAMES", com.fenlazo.locator.R.drawable.ic_games),
        DOWNLOADS("DOWNLOADS", com.fenlazo.locator.R.drawable.ic_downloads),
        VIDEOS("VIDEOS", com.fenlazo.locator.R.drawable.ic_video),
        OBJECTIONABLE("OBJECTIONABLE", com.fenlazo.locator.R.drawable.ic_objectionable),
        MALWARE("MALWARE", com.fenlazo.locator.R.drawable.ic_malware),
        MORE("MORE", com.fenlazo.locator.R.drawable.ic_more);

        /**
         * Filled once by the static block below, which runs after every constant has been
         * constructed, and keyed by category name.
         */
        private static final Map<String,Integer> CATEGORY_MAP = new HashMap<>();

        static {
            for (Type type: Type.values()) {
                CATEGORY_MAP.put(type.getCategoryName(),type.getIcon());
            }
        }

        private String categoryName;

        private int icon;


        private Type(String categoryName, int icon) {
            this.categoryName = categoryName;
            this.icon = icon;
        }

        public final String getCategoryName() {
            return categoryName;
        }

        public final int getIcon() {
            return icon;
        }

        /**
         * Returns the icon only for an exact, case-sensitive match, so "MORE" gives ic_more;
         * "more", any other name and null all give 0, since HashMap accepts null in containsKey.
         */
        public static int valueFor(String categoryName){
            return CATEGORY_MAP.containsKey(categoryName) ? CATEGORY_MAP.get(categoryName) : 0;
        }
    }

}
