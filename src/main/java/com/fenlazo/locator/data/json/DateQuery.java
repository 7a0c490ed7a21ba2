/*
 * Date whose text form comes from DateType's shared formatter, matching serialized JSON dates.
 */
package com.fenlazo.locator.data.json;

import java.util.Date;

public class DateQuery extends Date {

    public DateQuery(long date) {
        super(date);
    }

    @Override
    public String toString() {
        return DateType.formatter.bI(getTime());
    }
}
