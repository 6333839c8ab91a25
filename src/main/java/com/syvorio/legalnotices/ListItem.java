/*
 * Each list row reports the view type the adapter switches on.
 */
package com.syvorio.legalnotices;

public interface ListItem {
    int getViewType();
}
