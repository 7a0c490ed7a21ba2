/*
 * Immutable value holding a tile's title, with equality decided by that title alone.
 */
package com.fenlazo.cni.contentfiltering.screens.dashboard.epoxy.model;

/**
 * What one restriction tile shows: its title.
 */
public class RestrictionTileInfo {
    private final String title;

    public RestrictionTileInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestrictionTileInfo)) return false;
        RestrictionTileInfo that = (RestrictionTileInfo) o;
        // Two infos with null titles are equal; otherwise titles compare with String.equals.
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // A null title maps to 0, consistent with equals treating null titles as equal.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RestrictionTileInfo{title=" + title + "}";
    }
}
