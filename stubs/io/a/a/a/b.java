// Stand-in for SectionedRecyclerViewAdapter under its obfuscated name io.a.a.a.b, written from the app's calls.
package io.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * dHR = sections by key, dHS = first view type of each section, dHT = next free view type, TU.notifyChanged() = data changed.
 */
public class b extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View types of a section, counted from its first view type. */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPES_PER_SECTION = 5;

    public final LinkedHashMap<String, c> dHR = new LinkedHashMap<>();
    public final Map<String, Integer> dHS = new LinkedHashMap<>();
    public int dHT = 0;

    /** Tells the RecyclerView that the sections changed. */
    public final Observer TU = new Observer();

    public final class Observer {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Every section counts here and none has footer rows. SectionedRecyclerViewAdapter leaves
        // out sections made invisible and adds a row for each footer.
        int count = 0;
        for (c section : dHR.values()) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (Map.Entry<String, c> entry : dHR.entrySet()) {
            c section = entry.getValue();
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int firstViewType = viewTypeOf(entry.getKey());
                boolean header = section.headerResourceId != 0 && position == start;
                return firstViewType + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (Map.Entry<String, c> entry : dHR.entrySet()) {
            int firstViewType = viewTypeOf(entry.getKey());
            if (viewType >= firstViewType && viewType < firstViewType + VIEW_TYPES_PER_SECTION) {
                c section = entry.getValue();
                if (viewType - firstViewType == VIEW_TYPE_HEADER) {
                    View view = inflater.inflate(section.headerResourceId, parent, false);
                    return section.bC(view);
                }
                // Any other type in the section's range makes an item holder here. The library
                // gives footer, loading and failed types their own holders.
                View view = inflater.inflate(section.itemResourceId, parent, false);
                return section.bD(view);
            }
        }
        throw new IllegalArgumentException("Invalid view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (c section : dHR.values()) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.headerResourceId != 0) {
                    if (offset == 0) {
                        section.E(holder);
                        return;
                    }
                    offset--;
                }
                section.d(holder, offset);
                return;
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    private int viewTypeOf(String key) {
        Integer firstViewType = dHS.get(key);
        if (firstViewType == null) {
            throw new IllegalStateException("Section " + key + " has no view types");
        }
        return firstViewType;
    }
}
