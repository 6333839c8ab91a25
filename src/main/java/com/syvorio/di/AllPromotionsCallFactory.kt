package com.syvorio.di

import com.syvorio.api.PromotionsService
import com.syvorio.api.model.AllPromotions
import retrofit2.Call

internal class AllPromotionsCallFactory(private val service: PromotionsService) : com.byoutline.b.i<Call<AllPromotions>, Long> {

    /**
     * Only builds the Call for the given Long; nothing is sent here.
     */
    override fun a(`val`: Long): Call<AllPromotions> {
        return service.getPromotions(`val`)
    }
}
