/*
 * Checks three helpers. PeriodFormatUtils prints only the largest nonzero unit of a period, in
 * Polish with the matching plural form, and "Koniec" for a zero or negative period.
 * DateRangeFormatter prints dd/MM/yy on both sides, gives an empty string when either date is
 * null, and blanks a side at or before the epoch. ProxyDetector counts only a localhost
 * http.proxyHost as interception. The proxy test changes a JVM-wide system property, so it
 * restores the saved value in finally.
 */
package com.syvorio;

import com.syvorio.utils.DateRangeFormatter;
import com.syvorio.utils.PeriodFormatUtils;
import com.syvorio.utils.ProxyDetector;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the helpers behind the magazine card and the ad-block check. */
public class UtilsRulesTest extends AppTestBase {

    @Test
    public void periodPrintsOnlyItsLargestPositiveUnitOrKoniec() {
        // Lower units are dropped, not rounded: 1 day 5 hours prints as "1 dzień", and 1 hour 30
        // minutes as "1 godzina".
        assertEquals("1 dzień", PeriodFormatUtils.format(Period.days(1).withHours(5)));
        assertEquals("3 dni", PeriodFormatUtils.format(Period.days(3)));
        assertEquals("1 godzina", PeriodFormatUtils.format(Period.hours(1).withMinutes(30)));
        assertEquals("5 godzin", PeriodFormatUtils.format(Period.hours(5)));
        assertEquals("1 minuta", PeriodFormatUtils.format(Period.minutes(1).withSeconds(9)));
        assertEquals("5 minut", PeriodFormatUtils.format(Period.minutes(5)));
        assertEquals("1 sekunda", PeriodFormatUtils.format(Period.seconds(1)));
        assertEquals("30 sekund", PeriodFormatUtils.format(Period.seconds(30)));
        assertEquals("Koniec", PeriodFormatUtils.format(Period.ZERO));
        // A negative period counts as ended, the same as zero.
        assertEquals("Koniec", PeriodFormatUtils.format(Period.hours(-2)));
    }

    @Test
    public void dateRangeIsBlankWithoutADateAndBlanksEpochSides() {
        DateTime start = new DateTime(2026, 1, 5, 0, 0);
        DateTime end = new DateTime(2099, 12, 31, 0, 0);
        // Only two digits of the year are printed, so 2099 shows as 99.
        assertEquals("05/01/26 - 31/12/99", DateRangeFormatter.formatRange(start, end));
        assertEquals("", DateRangeFormatter.formatRange(null, end));
        assertEquals("", DateRangeFormatter.formatRange(start, null));
        // The epoch itself, 0 ms, is blanked on its own side, while the separator stays.
        assertEquals(" - 31/12/99", DateRangeFormatter.formatRange(new DateTime(0L), end));
        assertEquals("05/01/26 - ", DateRangeFormatter.formatRange(start, new DateTime(-1000L)));
    }

    @Test
    public void onlyALocalhostProxyCountsAsInterception() {
        String saved = System.getProperty("http.proxyHost");
        try {
            System.clearProperty("http.proxyHost");
            assertFalse(ProxyDetector.isLocalhostProxy(app));
            // With no proxy set, network interception must equal the hosts-file check, whatever
            // that check returns on the machine running the test.
            assertEquals(ProxyDetector.isHostsFileIntercepted(), ProxyDetector.isNetworkIntercepted(app));
            System.setProperty("http.proxyHost", "proxy.example.com");
            assertFalse(ProxyDetector.isLocalhostProxy(app));
            System.setProperty("http.proxyHost", "localhost");
            assertTrue(ProxyDetector.isLocalhostProxy(app));
            // A localhost proxy is enough on its own to report interception.
            assertTrue(ProxyDetector.isNetworkIntercepted(app));
        } finally {
            // Restoring the old value keeps this test's proxy setting from reaching later tests in
            // the same JVM.
            if (saved == null) {
                System.clearProperty("http.proxyHost");
            } else {
                System.setProperty("http.proxyHost", saved);
            }
        }
    }
}
