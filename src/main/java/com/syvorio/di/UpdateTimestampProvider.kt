package com.syvorio.di

import com.byoutline.ibuscachedfield.util.RetrofitHelper
import com.syvorio.api.PromotionsService
import retrofit2.Call

internal class UpdateTimestampProvider(private val service: PromotionsService) : LongProvider {

    /**
     * a() delegates to fetchLastUpdate, so both return the same getStatus result.
     */
    override fun a(): Long {
        return fetchLastUpdate()
    }

    fun fetchLastUpdate(): Long {
        return RetrofitHelper.a<Long>(object : b.a.a_2<Call<Long>> {
            override fun a(): Call<Long> {
                return service.getStatus()
            }
        }).a()
    }
}
