/*
 * Immutable value holding a reaction tile's title, equal to another only when the titles match.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.model;

/**
 * What one reaction tile shows: its title.
 */
public class ReactionTileInfo {
    private final String title;

    public ReactionTileInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReactionTileInfo)) return false;
        ReactionTileInfo that = (ReactionTileInfo) o;
        // Null titles count as equal; otherwise String.equals decides.
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0, matching equals on null titles.
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ReactionTileInfo{title=" + title + "}";
    }
}
