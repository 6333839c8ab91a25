/*
 * Turns a Joda Period into a short Polish phrase using only its largest positive unit among days,
 * hours, minutes and seconds. When none of these is positive, it returns the word Koniec.
 */
package com.syvorio.utils;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class PeriodFormatUtils {

    /**
     * appendSuffix uses the first text when the value is 1 and the second text for any other
     * value.
     */
    private static final PeriodFormatter dayFormatter = new PeriodFormatterBuilder()
            .appendDays().appendSuffix(" dzień", " dni")
            .toFormatter();
    private static final PeriodFormatter hourFormatter = new PeriodFormatterBuilder()
            .appendHours().appendSuffix(" godzina", " godzin")
            .toFormatter();
    private static final PeriodFormatter minuteFormatter = new PeriodFormatterBuilder()
            .appendMinutes().appendSuffix(" minuta", " minut")
            .toFormatter();
    private static final PeriodFormatter secondFormatter = new PeriodFormatterBuilder()
            .appendSeconds().appendSuffix(" sekunda", " sekund")
            .toFormatter();

    public static String format(Period period) {
        PeriodFormatter formatter = selectFormatter(period);
        return formatter == null ? "Koniec" : formatter.print(period);
    }

    /**
     * Fields are checked from days down, and lower fields are dropped: 2 days 5 hours prints "2
     * dni", and 0 days 1 hour prints "1 godzina". The Period is not normalized, so 90 minutes
     * stays "90 minut". Zero or negative fields all fall through to null.
     */
    private static PeriodFormatter selectFormatter(Period period) {
        return period.getDays() > 0 ? dayFormatter :
                period.getHours() > 0 ? hourFormatter :
                        period.getMinutes() > 0 ? minuteFormatter :
                                period.getSeconds() > 0 ? secondFormatter :
                                        null;
    }
}
