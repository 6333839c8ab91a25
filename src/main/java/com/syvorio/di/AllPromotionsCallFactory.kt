/*
 * Adapts PromotionsService into a provider that builds a promotions Call for a given Long
 * timestamp.
 */
package com.syvorio.di

import com.syvorio.api.PromotionsService
import com.syvorio.api.model.AllPromotions
import retrofit2.Call

internal class AllPromotionsCallFactory(private val service: PromotionsService) : com.byoutline.cachedfield.ProviderWithArg<Call<AllPromotions>, Long> {

    override fun get(timestamp: Long): Call<AllPromotions> {
        return service.getPromotions(timestamp)
    }
}
