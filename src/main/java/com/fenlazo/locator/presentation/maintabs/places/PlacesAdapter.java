/*
 * Shows a list of places followed by one footer row for adding a place. setItems replaces the data
 * and refreshes the whole list. The position decides the row type, which picks the layout in
 * onCreateViewHolder and decides whether onBindViewHolder fills anything in. Clicks go to the
 * OnPlaceClickListener given at construction, either with the clicked Place or as an add-place
 * request.
 */
package com.fenlazo.locator.presentation.maintabs.places;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlazo.locator.R;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.PlaceNotificationSetting;

import java.util.ArrayList;
import java.util.List;

public class PlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    PlacesTabContract.OnPlaceClickListener onPlaceClickListener;

    /**
     * Fixed at construction. It only sets the footer view's visibility when that view is inflated,
     * and the footer still counts as an item when hidden.
     */
    private boolean showAddPlaceFooter;
    private List<PlaceViewModel> places = new ArrayList<>();

    public PlacesAdapter(PlacesTabContract.OnPlaceClickListener onPlaceClickListener, boolean showAddPlaceFooter) {
        this.onPlaceClickListener = onPlaceClickListener;
        this.showAddPlaceFooter = showAddPlaceFooter;
    }

    public void setItems(List<PlaceViewModel> places) {
        // Copies the list, so later changes to the caller's list are not seen until setItems runs
        // again. A null list throws here.
        this.places = new ArrayList<>(places);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer. With 3 places the count is 4: positions 0 to 2 have type 0
        // (place) and position 3 has type 1 (footer). An empty list still yields the one footer
        // row.
        return places.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < places.size() ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 1:
                view = inflateView(parent, R.layout.list_footer_add_place);
                view.setVisibility(showAddPlaceFooter ? View.VISIBLE : View.GONE);
                break;
            default:
                view = inflateView(parent, R.layout.list_item_place);
                break;
        }

        final ViewHolder holder = new ViewHolder(view);

        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because holders
            // are reused for other positions as the list scrolls.
            final int position = holder.getLayoutPosition();

            // Without a listener, clicks do nothing.
            if (onPlaceClickListener == null) {
                return;
            }

            if (getItemViewType(position) == 0) {
                onPlaceClickListener.onPlaceClicked(getItem(position).getPlace());
            } else {
                onPlaceClickListener.onAddPlaceClicked();
            }
        });

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Footer rows need no binding, because their only state, visibility, was set when they
        // were inflated.
        if (getItemViewType(position) == 0) {
            final PlaceViewModel placeViewModel = getItem(position);
            final Place place = placeViewModel.getPlace();
            final PlaceNotificationSetting setting = placeViewModel.getSetting();

            viewHolder.name.setText(place.getName());
            viewHolder.address.setText(place.getAddress());
            viewHolder.icon.setImageResource(place.getPlaceType(viewHolder.icon.getContext()).getIcon());

            // The indicator reads "on" when either entering or exiting the place triggers a
            // notification. setSelected gives the view the same state.
            boolean geofenceEnterOn = setting.isNotifyOnEnter() || setting.isNotifyOnExit();

            viewHolder.geofenceIndicator.setText(geofenceEnterOn ? R.string.on : R.string.off);
            viewHolder.geofenceIndicator.setSelected(geofenceEnterOn);
        }
    }

    private static View inflateView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    PlaceViewModel getItem(int index) {
        return places.get(index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.place_name) TextView name;
        @BindView(R.id.place_address) TextView address;
        @BindView(R.id.place_icon) ImageView icon;
        @BindView(R.id.on_off_text_indicator) TextView geofenceIndicator;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
