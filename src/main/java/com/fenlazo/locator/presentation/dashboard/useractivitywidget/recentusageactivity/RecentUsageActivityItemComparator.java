/*
 * Orders RecentUsageActivityItem objects by percentage from highest to lowest, and breaks ties by
 * comparing titles in natural String order. Objects of any other type make the casts throw
 * ClassCastException.
 */
package com.fenlazo.locator.presentation.dashboard.useractivitywidget.recentusageactivity;

import java.util.Comparator;

public class RecentUsageActivityItemComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        RecentUsageActivityItem item1 = (RecentUsageActivityItem)obj1;
        RecentUsageActivityItem item2 = (RecentUsageActivityItem)obj2;
        return item1.getPercentage() > item2.getPercentage() ? -1 :
                (item1.getPercentage() < item2.getPercentage()) ? 1 : item1.getTitle().compareTo(item2.getTitle());
    }
}
