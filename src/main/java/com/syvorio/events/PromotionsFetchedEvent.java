/*
 * Typed response event carrying AllPromotions with a Long argument, adding nothing else.
 */
package com.syvorio.events;

import com.syvorio.api.model.AllPromotions;

public class PromotionsFetchedEvent extends com.byoutline.ibuscachedfield.events.ResponseEventWithArgImpl<AllPromotions, Long> {

}
