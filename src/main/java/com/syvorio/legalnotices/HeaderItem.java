/*
 * Header row of the legal-notices list, reporting view type zero.
 */
package com.syvorio.legalnotices;

public class HeaderItem implements ListItem {

    // Header view type
    @Override
    public int getViewType() {
        return 0;
    }
}
