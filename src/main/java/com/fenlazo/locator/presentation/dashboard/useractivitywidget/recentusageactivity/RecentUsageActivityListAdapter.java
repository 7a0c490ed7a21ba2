/*
 * Shows RecentUsageActivityItems in a RecyclerView, each row with an icon, a title, a bar scaled
 * against the largest percentage, and the percentage as a whole number. The constructor sorts the
 * given list in place with RecentUsageActivityItemComparator, so position 0 holds the highest
 * percentage, which getMax relies on. onCreateViewHolder inflates one row layout, and
 * onBindViewHolder fills it through the holder's cached views.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget.recentusageactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlazo.locator.R;

import java.util.Collections;
import java.util.List;

/**
 * Highlights Adapter
 */
public class RecentUsageActivityListAdapter extends RecyclerView.Adapter {



    final Context context;
    List<RecentUsageActivityItem> items;

    public RecentUsageActivityListAdapter(Context context, List<RecentUsageActivityItem> items) {
        this.context = context;
        setItems(items);
    }

    private void setItems(List<RecentUsageActivityItem> items) {
        this.items = items;
        // Sorts the caller's list itself, not a copy, so the caller sees the new order; a null
        // list throws NullPointerException here.
        Collections.sort(this.items, new RecentUsageActivityItemComparator());
    }

    private RecentUsageActivityItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private float getMax() {
        // Reads the first item as the maximum because setItems sorted the list descending. An
        // empty list gives 0, but then no row is bound; if the top percentage is itself 0, every
        // ratio is 0/0 = NaN, which the int cast turns into a zero-width bar.
        return getItemCount() > 0 ? items.get(0).getPercentage() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @SuppressWarnings("unused") int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_phone_activity_highlights, parent, false);
        return new PhoneActivityItemViewHolder(context, view);
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhoneActivityItemViewHolder holder = (PhoneActivityItemViewHolder) viewHolder;
        RecentUsageActivityItem item = getItem(position);
        float max = getMax();
        holder.iconView.setImageResource(item.getResourceId());
        holder.iconView.getLayoutParams().height = holder.getPxValue(R.dimen.max_icon_size);
        holder.iconView.getLayoutParams().width = holder.getPxValue(R.dimen.max_icon_size);

        holder.titleView.setText(item.getTitle());
        // Ratio against the top item: with max 0.5 and an item at 0.25 the ratio is 0.5, so a
        // 200px maximum bar becomes 100px.
        float percentage = item.getPercentage() / max;
        int maxBarLength = holder.getPxValue(R.dimen.max_phone_activity_bar_length);
        holder.barView.getLayoutParams().width = (int)(percentage * maxBarLength);
        // Percentages are fractions; 0.374 becomes (int) 37.4 = 37, truncated rather than rounded,
        // before it is formatted.
        String percentageDisplay = holder.context.getResources().getString(R.string.recent_usage_percentage, (int)(item.getPercentage() * 100));
        holder.percentageView.setText(percentageDisplay);
    }

    /**
     * Looks up the row's four views once per inflated row so each bind reuses them; getPxValue
     * turns a dimension resource into whole pixels through the adapter's context.
     */
    class PhoneActivityItemViewHolder extends RecyclerView.ViewHolder {
        final Context context;
        final ImageView iconView;
        final TextView titleView;
        final View barView;
        final TextView percentageView;

        PhoneActivityItemViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            this.iconView = (ImageView)itemView.findViewById(R.id.activity_item_icon);
            this.titleView = (TextView)itemView.findViewById(R.id.activity_item_title);
            this.barView = itemView.findViewById(R.id.activity_item_bar);
            this.percentageView = (TextView)itemView.findViewById(R.id.activity_item_percentage);

        }


        int getPxValue(int resource) {
            return context.getResources().getDimensionPixelSize(resource);
        }
    }

}
