package com.fenlazo.locator.presentation.viewmodels.comparator;

import com.fenlazo.locator.presentation.viewmodels.ChildViewModel;
import com.fenlazo.util.android.FormatUtil;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator Class for ChildViewModels
 */
public class ChildViewModelComparator implements Comparator {

    /**
     * Id of the model that always sorts first. It must not be null, because matchesTargetId calls
     * equals on it.
     */
    private final String targetId;

    public ChildViewModelComparator(String targetId) {
        this.targetId = targetId;
    }

    /**
     * If one of the compared models has the targetId then return a value that ensures that this
     * model comes first.
     * 1) Both models have a name: the names are compared alphabetically with a Collator.
     * 2) Neither model has a name.
     * a) Both MDNs are special: their sort keys are compared.
     * b) Only one MDN is special: that model goes last.
     * c) Neither MDN is special: at the first position where only one MDN has a letter,
     * the MDN with the letter goes last; otherwise the MDNs are compared.
     * 3) Only one model has a name: the model with the name goes first.
     *
     * @param object1 - Something to be compared.
     * @param object2 - Something to compare with.
     * @return the value 0 if both models compare equal.
     * a value less than 0 if this model sorts before the second
     * a value greater than 0 if this model sorts after the second
     */
    @Override
    public int compare(Object object1, Object object2) {
        int result;
        ChildViewModel viewModel1 = (ChildViewModel)object1;
        ChildViewModel viewModel2 = (ChildViewModel)object2;

        // The first argument is checked first, so when both models match the target id, the first
        // one sorts first.
        if (matchesTargetId(viewModel1)) {
            result = -1;
        } else if (matchesTargetId(viewModel2)) {
            result = 1;
        } else {
            String name1 = viewModel1.getName();
            String name2 = viewModel2.getName();
            // MDNs are compared only when both names are null. In that case the plain branch below
            // reads the MDNs without a null check.
            if (name1 == null && name2 == null) {
                String mdn1 = viewModel1.getMdn();
                String mdn2 = viewModel2.getMdn();
                boolean isSpecial1 = FormatUtil.isSpecialMdn(mdn1);
                boolean isSpecial2 = FormatUtil.isSpecialMdn(mdn2);
                if (isSpecial1 && isSpecial2) {
                    String sortKey1 = FormatUtil.toSortKey(mdn1);
                    String sortKey2 = FormatUtil.toSortKey(mdn2);
                    result = sortKey1.compareTo(sortKey2);
                } else if (isSpecial1) {
                    result = 1; // Put special MDNs last.
                } else if (isSpecial2) {
                    result = -1; // Put special MDNs last.
                } else {
                    // At the first position where only one MDN has a letter, put that MDN second
                    for (int i = 0; i < Math.min(mdn1.length(), mdn2.length()); i++) {
                        final char ch1 = mdn1.charAt(i);
                        final char ch2 = mdn2.charAt(i);
                        if (Character.isLetter(ch1) && !Character.isLetter(ch2)) {    // Put letter second
                            return 1;
                        } else if (!Character.isLetter(ch1) && Character.isLetter(ch2)) {    // Put letter second
                            return -1;
                        }
                    }
                    // Then compare characters
                    result = mdn1.compareTo(mdn2);
                }
            } else {
                // A model without a name sorts after a named one.
                if (name1 == null) {
                    result = 1;
                } else if (name2 == null) {
                    result = -1;
                } else {
                    // The Collator follows the default locale, so accented names sort by that
                    // locale's rules.
                    Collator collatorParam = Collator.getInstance();
                    result = collatorParam.compare(name1, name2);
                }
            }
        }

        return result;
    }

    /**
     * @param model - the model from which we will extract its id
     * @return true if the id is equal with the targetId
     */
    private boolean matchesTargetId(ChildViewModel model) {
        // A null model gives a null id, which never equals targetId, so it gets no priority.
        String id = null;
        if (model != null) {
            id = model.getId();
        }
        return targetId.equals(id);
    }
}
