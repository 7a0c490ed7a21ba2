// Stand-in for SectionedRecyclerViewAdapter's Section under its obfuscated name io.a.a.a.c (bC/bD = header/item holder, E/d = bind header/item).
package io.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class c {

    final int headerResourceId;
    final int itemResourceId;

    /** A section with a header row above its items. */
    public c(int headerResourceId, int itemResourceId) {
        // A header id of 0 means no header here. The library's two-id constructor always gives the
        // section a header.
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public RecyclerView.ViewHolder bC(View view) {
        throw new UnsupportedOperationException("Section " + getClass().getName() + " has a header layout but makes no header holder");
    }

    public abstract RecyclerView.ViewHolder bD(View view);

    public void E(RecyclerView.ViewHolder holder) {
    }

    public abstract void d(RecyclerView.ViewHolder holder, int position);

    public abstract int getContentItemsTotal();

    /** Rows this section takes: its header and its items. */
    final int getSectionItemsTotal() {
        return (headerResourceId != 0 ? 1 : 0) + getContentItemsTotal();
    }
}
