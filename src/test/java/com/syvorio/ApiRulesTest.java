/*
 * Exercises pieces built by DataModule directly, without screens: the cache behind the new badge,
 * Gson's date format and Environment lookup by base URL.
 */
package com.syvorio;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.j256.ormlite.dao.Dao;
import com.syvorio.api.DateTimeAdapter;
import com.syvorio.api.Environment;
import com.syvorio.api.MagazineStatusCache;
import com.syvorio.api.model.Magazine;
import com.syvorio.api.model.MagazineStatus;
import com.syvorio.di.DataModule;

import org.joda.time.DateTime;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Rules of the API layer: the "new" badge, date parsing and environments. */
public class ApiRulesTest extends AppTestBase {

    @Test
    public void shouldShowMagazineUntilOpenedOrHalfOverOrSixDaysOld() {
        // A second module is built by hand so its create methods can be chained: helper, then DAO,
        // then cache.
        DataModule module = new DataModule(app, App.component.bus());
        Dao<MagazineStatus, String> dao = module.createMagazineStatusDao(module.createDbHelper());
        MagazineStatusCache cache = module.createMagazineStatusCache(dao);
        DateTime now = DateTime.now();
        // Started 1 day ago and ending in 9: within the first half of a 10-day run, so shown while
        // unopened.
        Magazine firstHalf = magazine("a", now.minusDays(1), now.plusDays(9));
        // 9 days in with 1 day left: past the half, so hidden even though never opened.
        Magazine secondHalf = magazine("b", now.minusDays(9), now.plusDays(1));
        assertTrue(cache.shouldShow(firstHalf));
        assertFalse(cache.shouldShow(secondHalf));
        // With no end date, age decides: 5 days 23 hours is under six days and shown, 6 days 1
        // hour is not.
        assertTrue(cache.shouldShow(magazine("c", now.minusDays(5).minusHours(23), null)));
        assertFalse(cache.shouldShow(magazine("d", now.minusDays(6).minusHours(1), null)));
        // With no start date, a magazine is not shown, even with an end date ahead.
        assertFalse(cache.shouldShow(magazine("e", null, now.plusDays(9))));

        cache.markOpened(firstHalf);
        cache.markOpened(secondHalf);
        assertFalse(cache.shouldShow(firstHalf));
        // A new cache over the same DAO still hides it, so the opened mark is kept in the DAO and
        // not only in the first cache.
        assertFalse(module.createMagazineStatusCache(dao).shouldShow(firstHalf));
        secondHalf.startDate = now.minusDays(8);
        assertTrue(cache.shouldShow(secondHalf));
    }

    @Test
    public void gsonReadsAndWritesDatesAsYearMonthDay() {
        // Uses the same Gson factory method that the app's components call.
        Gson gson = new DataModule(app, App.component.bus()).createGson();
        DateTime day = new DateTime(2026, 1, 5, 0, 0);
        // Dates are read and written as bare yyyy-MM-dd strings, meaning midnight of that day.
        assertEquals(day, gson.fromJson("\"2026-01-05\"", DateTime.class));
        assertEquals("\"2026-01-05\"", gson.toJson(day));
        // An empty end_date string is read as null instead of failing the parse.
        Magazine m = gson.fromJson("{\"start_date\":\"2026-01-05\",\"end_date\":\"\"}", Magazine.class);
        assertEquals(day, m.startDate);
        assertNull(m.endDate);
        // Gson writes a null itself before reaching an adapter, so the adapter is asked directly.
        assertEquals(new JsonPrimitive(""), new DateTimeAdapter().serialize(null, DateTime.class, null));
    }

    @Test
    public void environmentFromBaseUrlNeedsAnExactMatch() {
        // Every constant must map back to itself from its own baseUrl.
        for (Environment env : Environment.values()) {
            assertSame(env, Environment.fromBaseUrl(env.baseUrl));
        }
        // Unknown URLs and null return null instead of falling back to some constant.
        assertNull(Environment.fromBaseUrl("http://localhost:8099"));
        assertNull(Environment.fromBaseUrl("http://example.com/"));
        assertNull(Environment.fromBaseUrl(null));
    }

    /**
     * Only url, startDate and endDate are set. The id keeps each test magazine's url distinct.
     */
    private static Magazine magazine(String id, DateTime start, DateTime end) {
        Magazine m = new Magazine();
        m.url = "http://m.nexterio.example/gazetka/" + id;
        m.startDate = start;
        m.endDate = end;
        return m;
    }
}
