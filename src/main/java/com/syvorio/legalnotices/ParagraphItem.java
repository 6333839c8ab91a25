package com.syvorio.legalnotices;

/**
 * A numbered paragraph: its title and message are string resource ids.
 */
public class ParagraphItem implements ListItem {

    public final int titleRes;
    public final int message;

    public ParagraphItem(int titleRes, int message) {
        this.titleRes = titleRes;
        this.message = message;
    }

    // Paragraph view type
    @Override
    public int getViewType() {
        return 1;
    }
}
