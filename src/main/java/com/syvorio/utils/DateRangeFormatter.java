package com.syvorio.utils;

import com.syvorio.App;

import java.text.SimpleDateFormat;

import org.joda.time.DateTime;

public class DateRangeFormatter {
    /**
     * Returns "" when the format or either date is null. A date at or before the epoch prints as
     * blank, so such a start gives " - " followed by the end date.
     */
    public static String formatRange(DateTime startD, DateTime endD) {
        String datesRange = "";
        SimpleDateFormat format = App.component.dateFormat();
        if (format != null && startD != null && endD != null) {
            long startMillis = startD.getMillis();
            long endMillis = endD.getMillis();
            String start = startMillis > 0 ? format.format(startD.getMillis()) : "";
            String end = endMillis > 0 ? format.format(endD.getMillis()) : "";
            datesRange = start + " - " + end;
        }
        return datesRange;
    }
}
