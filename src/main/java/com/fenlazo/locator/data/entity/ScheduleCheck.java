/*
 * Stores one scheduled check: the days of the week and the second of the day it applies to, its
 * time zone, a condition relative to a place, and which notification channels (in-app, text
 * message, email) are on. Typed getters and setters convert to storable forms: the condition as
 * its enum name, the time zone as its ID string, and the days as a dg list of RealmInteger holding
 * day numbers 1 to 7. Each public accessor passes through the realmGet$/realmSet$ pair for its
 * field, and most setters return this so calls can be chained. A new instance starts enabled with
 * an empty day list.
 */
package com.fenlazo.locator.data.entity;

import io.reactivex.s;
import io.realm.dg;
import io.realm.dz;
import io.realm.internal.l;
import io.realm.annotations.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ScheduleCheck implements Entity, dz {

    public enum DaysOfWeekEnum {
        /**
         * These numbers are the same as java.util.Calendar's DAY_OF_WEEK constants, SUNDAY 1
         * through SATURDAY 7, which getDisplayName relies on.
         */
        SUN(1),
        MON(2),
        TUE(3),
        WED(4),
        THU(5),
        FRI(6),
        SAT(7);

        private final int value;

        /**
         * Overloads the built-in valueOf(String) with a lookup by number; it scans the seven
         * constants and returns null, not an exception, for an unmatched number such as 0 or 8.
         */
        public static DaysOfWeekEnum valueOf(final int value) {
            DaysOfWeekEnum dowe = null;
            for (DaysOfWeekEnum day : DaysOfWeekEnum.values()) {
                if (day.getValue() == value) {
                    dowe = day;
                    break;
                }
            }
            return dowe;
        }

        private DaysOfWeekEnum(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final String getDisplayName(TextStyle textStyle) {
            // "EEEE" formats the full weekday name and "EEE" the abbreviated one, both in the
            // default locale.
            SimpleDateFormat sdf = new SimpleDateFormat(textStyle == TextStyle.FULL ? "EEEE" : "EEE");
            Calendar calendar = Calendar.getInstance();
            // Only the weekday of the current date is changed, so the calendar resolves to that
            // weekday and the format prints its name.
            calendar.set(Calendar.DAY_OF_WEEK, this.value);
            return sdf.format(calendar.getTimeInMillis());
        }

        public final String toString() {
            // Gives the localized full name, e.g. "Monday" in English, rather than the constant
            // name MON.
            return this.getDisplayName(TextStyle.FULL);
        }
    }

    public enum TextStyle {
        /**
         * Full style, for example "Monday".
         */
        FULL,

        /**
         * Short style, for example "Mon".
         */
        SHORT;
    }

    public enum ConditionEnum {
        ALWAYS("ALWAYS"),
        NEVER("NEVER"),
        AT_PLACE("AT_PLACE"),
        NOT_AT_PLACE("NOT_AT_PLACE");

        private final String value;

        ConditionEnum(String value) {
            this.value = value;
        }

        /**
         * The stored text is the same as name(), so the ConditionEnum.valueOf(String) call in
         * getCondition reads back what setCondition writes.
         */
        public final String toString() {
            return String.valueOf(this.value);
        }
    }

    @PrimaryKey
    private String id;
    private String groupId;
    private String userId;
    private String timezone;
    /**
     * Holds a ConditionEnum name such as "AT_PLACE", or null when no condition has been set.
     */
    private String condition;
    private String placeId;

    /**
     * Each element holds a DaysOfWeekEnum number; add and remove keep it free of duplicates.
     */
    private dg<RealmInteger> daysOfWeek;
    private int secondInDay;
    private boolean enabled;

    private boolean inApp;
    private boolean txtMessage;
    private boolean email;

    public ScheduleCheck() {
        if (this instanceof l) {
            ((l) this).Ok();
        }
        setEnabled(true);
        // The list has to exist before add, remove or setDaysOfWeek run, since they call methods
        // on it without a null check.
        realmSet$daysOfWeek(new dg<>());
    }

    @Override
    public ScheduleCheck setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public ScheduleCheck setGroupId(String groupId) {
        realmSet$groupId(groupId);
        return this;
    }

    public TimeZone getTimezone() {
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise.
        return TimeZone.getTimeZone(realmGet$timezone());
    }

    public ScheduleCheck setTimezone(TimeZone timeZone) {
        // Only the ID is stored, e.g. "Europe/Paris", and getTimezone rebuilds the TimeZone from
        // it.
        realmSet$timezone(timeZone.getID());
        return this;
    }

    public ConditionEnum getCondition() {
        // An unset condition reads as null, while stored text that names no constant makes valueOf
        // throw IllegalArgumentException.
        return realmGet$condition() != null ? ConditionEnum.valueOf(realmGet$condition()) : null;
    }

    public ScheduleCheck setCondition(ConditionEnum condition) {
        // Passing null throws NullPointerException here, because name() is called on the argument.
        realmSet$condition(condition.name());
        return this;
    }

    public String getPlaceId() {
        return realmGet$placeId();
    }

    public ScheduleCheck setPlaceId(String placeId) {
        realmSet$placeId(placeId);
        return this;
    }

    public List<DaysOfWeekEnum> getDaysOfWeek() {
        // Each stored number goes back through DaysOfWeekEnum.valueOf(int), so 2 becomes MON and a
        // number outside 1 to 7 would come back as null.
        return (List<DaysOfWeekEnum>) s.c(realmGet$daysOfWeek())
                .l(integer -> DaysOfWeekEnum.valueOf(((RealmInteger) integer).getValue()))
                .Nc().MR();
    }

    public ScheduleCheck setDaysOfWeek(List<DaysOfWeekEnum> daysOfWeek) {
        // Clearing first makes the call replace the stored days rather than merge with them; each
        // day is then stored as a RealmInteger holding its number.
        realmGet$daysOfWeek().clear();
        realmGet$daysOfWeek().addAll(s.c(daysOfWeek)
                .l(dowe -> new RealmInteger(dowe.getValue()))
                .d(dg::new)
                .MR());
        return this;
    }

    public ScheduleCheck add(DaysOfWeekEnum dowe) {
        RealmInteger value = new RealmInteger(dowe.getValue());
        // contains works with a fresh wrapper because RealmInteger.equals compares values, so
        // adding MON twice leaves a single entry for 2.
        if (!realmGet$daysOfWeek().contains(value)) {
            realmGet$daysOfWeek().add(value);
        }
        return this;
    }

    public ScheduleCheck remove(DaysOfWeekEnum dowe) {
        RealmInteger value = new RealmInteger(dowe.getValue());
        // Removal also matches by value, and removing a day that is not present leaves the list
        // unchanged.
        if (realmGet$daysOfWeek().contains(value)) {
            realmGet$daysOfWeek().remove(value);
        }
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public ScheduleCheck setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public int getSecondInDay() {
        return realmGet$secondInDay();
    }

    public ScheduleCheck setSecondInDay(int secondInDay) {
        realmSet$secondInDay(secondInDay);
        return this;
    }

    public boolean isEnabled() {
        return realmGet$enabled();
    }

    public ScheduleCheck setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
        return this;
    }

    public boolean isInApp() {
        return realmGet$inApp();
    }

    public ScheduleCheck setInApp(boolean inApp) {
        realmSet$inApp(inApp);
        return this;
    }

    public boolean isTxtMessage() {
        return realmGet$txtMessage();
    }

    public ScheduleCheck setTxtMessage(boolean txtMessage) {
        realmSet$txtMessage(txtMessage);
        return this;
    }

    public boolean isEmail() {
        return realmGet$email();
    }

    public ScheduleCheck setEmail(boolean email) {
        realmSet$email(email);
        return this;
    }

    public String realmGet$condition() {
        return this.condition;
    }

    public dg realmGet$daysOfWeek() {
        return this.daysOfWeek;
    }

    public boolean realmGet$email() {
        return this.email;
    }

    public boolean realmGet$enabled() {
        return this.enabled;
    }

    public String realmGet$groupId() {
        return this.groupId;
    }

    public String realmGet$id() {
        return this.id;
    }

    public boolean realmGet$inApp() {
        return this.inApp;
    }

    public String realmGet$placeId() {
        return this.placeId;
    }

    public int realmGet$secondInDay() {
        return this.secondInDay;
    }

    public String realmGet$timezone() {
        return this.timezone;
    }

    public boolean realmGet$txtMessage() {
        return this.txtMessage;
    }

    public String realmGet$userId() {
        return this.userId;
    }

    public void realmSet$condition(String value) {
        this.condition = value;
    }

    public void realmSet$daysOfWeek(dg value) {
        this.daysOfWeek = value;
    }

    public void realmSet$email(boolean value) {
        this.email = value;
    }

    public void realmSet$enabled(boolean value) {
        this.enabled = value;
    }

    public void realmSet$groupId(String value) {
        this.groupId = value;
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public void realmSet$inApp(boolean value) {
        this.inApp = value;
    }

    public void realmSet$placeId(String value) {
        this.placeId = value;
    }

    public void realmSet$secondInDay(int value) {
        this.secondInDay = value;
    }

    public void realmSet$timezone(String value) {
        this.timezone = value;
    }

    public void realmSet$txtMessage(boolean value) {
        this.txtMessage = value;
    }

    public void realmSet$userId(String value) {
        this.userId = value;
    }
}
