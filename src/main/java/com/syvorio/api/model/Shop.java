/*
 * Model of a shop with its magazines, shown as a list item of type 0 and ordered among shops by
 * its order field. Its aggregate values come from its magazines: the minimum price is that of the
 * cheapest magazine, the promo count sums their products, and the promo period runs from the
 * earliest start date to the latest end date in the app-wide date format. The coverColor string is
 * parsed into an int once and then cached.
 */
package com.syvorio.api.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.syvorio.App;
import com.syvorio.allshops.ListItem;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

public class Shop implements ListItem, Serializable {

    public int order;
    public String name;
    public String logoUrl;
    public String coverUrl;
    public String coverColor;
    public List<Magazine> magazines;

    /**
     * 0 means not parsed yet. A colour string that parses to 0, such as "#00000000", is therefore
     * parsed again on every call.
     */
    private int intColor;

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Same approach as Magazine.getMinPrice, one level up. A magazine with no products reports 0
     * and so becomes the minimum: magazines at 0 and 3.5 give 0.
     */
    @Override
    public float getMinPrice() {
        float minPrice = 0;
        if (magazines != null && magazines.size() > 0) {
            ArrayList<Magazine> magazinesCopy = new ArrayList<Magazine>(this.magazines);
            Collections.sort(magazinesCopy, new Magazine.MagazinePriceComparator());
            minPrice = magazinesCopy.get(0).getMinPrice();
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

    public int getPromosNumber() {
        int value = 0;
        if (magazines != null) {
            for (Magazine magazine: magazines) {
                value += magazine.getPromosNumber();
            }
        }
        return value;
    }

    public int getMagazinesCount() {
        return magazines != null ? magazines.size() : 0;
    }

    public boolean isEmpty() {
        return magazines == null || magazines.size() == 0;
    }

    public boolean hasOnlyOneMagazine() {
        return magazines != null && magazines.size() == 1;
    }

    public String getPromoPeriod() {
        DateTime startDate = null;
        DateTime endDate = null;

        // If the date format is null, the method returns an empty string.
        SimpleDateFormat dateFormat = App.component.dateFormat();
        if (magazines != null) {
            for (Magazine magazine : magazines) {
                // The first magazine's start date is taken even when it is null, and a null is
                // replaced by the next magazine's value. For example, starts of null, then d2,
                // then an earlier d1 end as d1.
                if (startDate == null) {
                    startDate = magazine.startDate;
                } else {
                    if (magazine.startDate != null && magazine.startDate.compareTo(startDate) < 0) {
                        startDate = magazine.startDate;
                    }
                }

                if (endDate == null) {
                    endDate = magazine.endDate;
                } else {
                    if (magazine.endDate != null && magazine.endDate.compareTo(endDate) > 0) {
                        endDate = magazine.endDate;
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (dateFormat != null) {
            // Missing dates, or dates at 0 ms, are left blank, but " - " is always written once a
            // format exists, so only an end date gives " - " followed by that end date.
            if (startDate != null && startDate.getMillis() > 0) {
                sb.append(dateFormat.format(startDate.getMillis()));
            }

            sb.append(" - ");

            if (endDate != null && endDate.getMillis() > 0) {
                sb.append(dateFormat.format(endDate.getMillis()));
            }
        }

        return sb.toString();
    }

    public int getIntColor() {
        // Parsed only while the cache is 0 and a colour string is present. A string that
        // Color.parseColor rejects is logged and replaced by gray, which is then cached.
        if (intColor == 0 && !TextUtils.isEmpty(coverColor)) {
            try {
                intColor = Color.parseColor(coverColor);
            } catch (IllegalArgumentException e) {
                Log.e("Shop", "Wrong color " + coverColor, e);
                intColor = Color.GRAY;
            }
        }
        return intColor;
    }

    public static class ShopComparator implements Serializable, Comparator<Shop> {
        @SuppressFBWarnings({"DM_BOXED_PRIMITIVE_FOR_COMPARE"})
        @Override
        public int compare(Shop me, Shop he) {
            // Ascending by order, with the same result as Integer.compare on the two values.
            return Integer.valueOf(me.order).compareTo(Integer.valueOf(he.order));
        }
    }
}
