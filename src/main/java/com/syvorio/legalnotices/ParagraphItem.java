package com.syvorio.legalnotices;

/**
 * A numbered paragraph: its title and message are string resource ids.
 */
public class ParagraphItem implements ListItem {

    public final int titleRes;
    public final int messageRes;

    public ParagraphItem(int titleRes, int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    // Paragraph view type
    @Override
    public int getViewType() {
        return 1;
    }
}
