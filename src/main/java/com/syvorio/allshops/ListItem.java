/*
 * Rows the shops screen can list: each exposes a view type and the two prices that the nested
 * comparators sort by.
 */
package com.syvorio.allshops;

import com.syvorio.api.model.Magazine;

import java.io.Serializable;
import java.util.Comparator;

public interface ListItem {

    int getType();

    float getMinPrice();

    float getPriceDiscount();

    public class MinPriceComparator implements Serializable, Comparator {

        /**
         * Ascending by minimum price, so 5 comes before 12. If either side is a Magazine the
         * result is 1, whichever order the two are passed in.
         */
        public int compareByMinPrice(ListItem lhs, ListItem rhs) {
            if (lhs instanceof Magazine || rhs instanceof Magazine) {
                return 1;
            }
            return Float.compare(lhs.getMinPrice(), rhs.getMinPrice());
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByMinPrice((ListItem) lhs, (ListItem) rhs);
        }

    }

    public class DiscountComparator implements Serializable, Comparator {

        /**
         * The arguments are swapped so the higher discount comes first: 30 against 10 gives a
         * negative result for 30. Magazines compare as equal to everything.
         */
        public int compareByDiscount(ListItem lhs, ListItem rhs) {
            if (lhs instanceof Magazine || rhs instanceof Magazine) {
                return 0;
            }
            return Float.compare(rhs.getPriceDiscount(), lhs.getPriceDiscount());
        }

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByDiscount((ListItem) lhs, (ListItem) rhs);
        }

    }
}
