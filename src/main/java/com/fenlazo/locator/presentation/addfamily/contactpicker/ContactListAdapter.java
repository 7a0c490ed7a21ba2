package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlazo.locator.R;
import com.fenlazo.locator.presentation.ui.BaseRecycler;

import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contacts RecyclerView Adapter
 */
public class ContactListAdapter extends BaseRecycler.Adapter {

    /** Source list */
    List<SelectableContact> items2;

    /** Selection click listener */
    ContactPickerContract.OnContactClickListener contactClickListener;

    // Methods

    @Override
    public
    final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecycler.Holder holder;
        // View type 1 is what getItemViewType returns for HeaderContact rows. Header rows get no
        // checkbox or item click handling.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_contact, parent, false);
            holder = new ContactViewHolder.Header(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contact, parent, false);
            ContactViewHolder.Item item = new ContactViewHolder.Item(view);
            holder = item;
            // toggles the selection of the contact and reports it to the listener
            item.checkBox.setOnCheckedChangeListener(() -> {
                // The position is read when the click happens, not when the holder is created,
                // because inserted headers shift contact positions.
                SelectableContact contact = (SelectableContact) getItem(item.getAdapterPosition());
                // The selection flag is flipped before the listener runs, because the presenter
                // reads the already-changed state.
                contact.setSelected(!contact.isSelected());
                notifyItemChanged(item.getAdapterPosition());
                if (contactClickListener != null) {
                    contactClickListener.onContactClicked(contact);
                }
            });
            setOnItemClickListener(holder);
        }
        return holder;
    }

    @Override
    @SuppressWarnings("MagicNumber")
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // This must agree with onCreateViewHolder: 1 means a header layout and 0 means a contact
        // layout.
        return item instanceof HeaderContact? 1 : 0;
    }

    /**
     * Sets the on contact click listener
     * @param listener click listener
     */
    public void setOnContactClickListener(ContactPickerContract.OnContactClickListener listener){
        this.contactClickListener = listener;
    }

    @Override
    public void setItems(List items) {
        // items2 keeps a copy without headers, because addHeaders inserts headers into the given
        // list itself.
        this.items2 = new ArrayList<>(items);
        addHeaders(items);
    }

    @SuppressWarnings("unchecked")
    private void addHeaders(List<SelectableContact> contacts) {
        Set<Character> letters = new HashSet<>();
        for(int i = 0; i < contacts.size(); i++){
            // Each contact needs a non-empty display name, since charAt(0) throws on an empty one.
            char first = contacts.get(i).getContact().getBestDisplayName().charAt(0);
            // All names starting with a digit share a single '#' header.
            if (Character.isDigit(first)) {
                first = '#';
            }
            // A header is added only at the first contact with a given first character. Letters
            // are compared case-sensitively, so 'a' and 'A' get separate headers. The input must
            // be sorted by name: for Ann, Bob, Al the result is A, Ann, B, Bob, Al.
            if(!letters.contains(first)){
                // add a header if there is no header with same first letter
                contacts.add(i, new HeaderContact(String.valueOf(first)));
                letters.add(first);
                // This steps past the contact that the header pushed to i + 1, so it is not
                // checked twice.
                i++;
            }
        }
        // The base adapter receives the list with the headers included.
        super.setItems(contacts);
    }

    /**
     * Shows the contacts whose number or lowercased name holds the query, under rebuilt headers.
     */
    final void filter(String query) {
        // The predicate lowercases the names, so it is given the query lowercased too.
        rebuildHeaders(s.fromIterable(items2).filter(new ContactFilterPredicate(this, query.toLowerCase())).Nc().MR());
    }

    /**
     * Recalculates headers
     * @param items current items
     */
    final void rebuildHeaders(List items) {
        addHeaders(items);
    }

}
