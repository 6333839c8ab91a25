/*
 * Model of one promotional magazine of a shop, with its date range and products, shown as a list
 * item of type 3. Its minimum price is that of its cheapest product, found by sorting a copy of
 * the products with ProductPriceComparator. It also counts its products, formats its period and
 * measures the time left until the day after its end date.
 */
package com.syvorio.api.model;

import com.syvorio.allshops.ListItem;
import com.syvorio.utils.DateRangeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class Magazine implements ListItem, Serializable {

    public String category;
    public String title;
    public String shortDesc;
    public String coverUrl;
    public String url;
    public DateTime startDate;
    public DateTime endDate;
    public List<Product> products;


    @Override
    public int getType() {
        return 3;
    }

    @Override
    public float getMinPrice() {
        // With no products the result is 0, so an empty magazine comes first under
        // MagazinePriceComparator.
        float minPrice = 0;
        if (products != null && products.size() > 0) {
            // Sorting a copy leaves the order of products unchanged.
            ArrayList<Product> productsCopy = new ArrayList<Product>(products);
            Collections.sort(productsCopy, new Product.ProductPriceComparator());
            minPrice = productsCopy.get(0).getMinPrice();
        }
        return minPrice;
    }

    public float getPercentageDiscount() {
        return 0;
    }

    @Override
    public float getPriceDiscount() {
        return 0;
    }

    public String getPromoPeriod() {
        return DateRangeFormatter.formatRange(startDate, endDate);
    }

    public Period getRemainingTime() {
        // One day is added so the countdown covers the whole end date: an end of midnight on the
        // 10th runs to midnight on the 11th. endDate must be non-null here, because plusDays on
        // null throws. The dayTime period type expresses the result in days, hours, minutes,
        // seconds and millis, never months.
        DateTime end = new DateTime(endDate.plusDays(1), DateTimeZone.UTC);
        return new Period(DateTime.now(), end, PeriodType.dayTime());
    }

    public boolean isUnlimitedTime() {
        // An endDate of 0 ms counts as unlimited, just like a missing one.
        return endDate == null || endDate.getMillis() == 0L;
    }

    public int getPromosNumber() {
        return products != null ? products.size() : 0;
    }

    public boolean isEmpty() {
        return getPromosNumber() == 0;
    }

    public static class MagazinePriceComparator implements Serializable, Comparator<Magazine> {
        @Override
        public int compare(Magazine me, Magazine he) {
            return Float.compare(me.getMinPrice(), he.getMinPrice());
        }
    }
}
