package com.fenlazo.locator.presentation.viewmodels.comparator;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.presentation.maintabs.places.PlaceViewModel;

import java.text.Collator;
import java.util.Comparator;

public class PlaceNameComparator implements Comparator {

    /**
     * Compares two place by name.</br>
     * The rules are
     * 1) Use Collator to compare by name take into account non US characters sort correctly.<br/>
     *
     * @param object1 - Something to be compared.
     * @param object2 - Something to compare with.
     * @return the value 0 if both places have the same name.
     * a value less than 0 if this place sorts before the second
     * a value greater than 0 if this place sorts after the second
     */
    @Override
    public int compare(Object object1, Object object2) {
        int result;
        PlaceViewModel viewModel1 = (PlaceViewModel)object1;
        PlaceViewModel viewModel2 = (PlaceViewModel)object2;

        // Null view models sort before non-null ones. Only the sign of MIN_VALUE or MAX_VALUE
        // carries meaning, so callers must compare against zero and not negate the result.
        if (null == viewModel1) {
            result = (null == viewModel2) ? 0 : Integer.MIN_VALUE;
        } else if (null == viewModel2) {
            result = Integer.MAX_VALUE;
        } else {
            Place place1 = viewModel1.getPlace();
            Place place2 = viewModel2.getPlace();
            // Uses the default locale's Collator, so non-US characters sort by local rules. Both
            // places and their names are used without a null check.
            Collator collatorParam = Collator.getInstance();
            result = collatorParam.compare(place1.getName(), place2.getName());
        }

        return result;
    }
}
