/*
 * Shows one geocoded Address as a two-line list row and reports taps to the adapter's listener.
 * onSetListeners adds a click handler only when that listener is an OnAddressClickListener.
 * onSetValues fills the text from the address lines.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.location.Address;
import android.view.View;
import android.widget.TextView;

import com.fenlazo.locator.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.list_item_address)
public class SearchResultViewHolder extends ItemViewHolder {

    @ViewId(R.id.text_address_line1)
    TextView addressLine1Text;

    @ViewId(R.id.text_address_line2)
    TextView addressLine2Text;

    public SearchResultViewHolder(View view, Address address) {
        super(view, address);
    }

    public SearchResultViewHolder(View view) {
        super(view);
    }

    @Override
    public void onSetListeners() {
        if (getListener() instanceof SearchAddressContract.OnAddressClickListener) {
            final SearchAddressContract.OnAddressClickListener listener = (SearchAddressContract.OnAddressClickListener) getListener();
            getView().setOnClickListener(v -> {
                // The item is read when the click happens, so a reused holder reports the address
                // it shows at that moment.
                listener.onAddressClick((Address) getItem());
            });
        }
    }

    @Override
    public void onSetValues(Object itemData, PositionInfo positionInfo) {
        Address address = (Address) itemData;

        // First line on top, the following lines (all but the last) joined below it
        addressLine1Text.setText(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
        StringBuilder addressBuilder = new StringBuilder();
        for (int i = 1; i < address.getMaxAddressLineIndex(); i++) {
            if (i > 1) {
                addressBuilder.append("\n");
            }
            addressBuilder.append(address.getAddressLine(i));
        }
        addressLine2Text.setText(address.getMaxAddressLineIndex() > 1 ? addressBuilder.toString() : "");
    }
}
