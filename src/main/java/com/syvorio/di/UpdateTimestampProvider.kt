/*
 * Supplies the last-update value by running the service's status call synchronously each time get
 * is invoked; nothing is cached here.
 */
package com.syvorio.di

import com.byoutline.ibuscachedfield.util.RetrofitHelper
import com.syvorio.api.PromotionsService
import javax.inject.Provider
import retrofit2.Call

internal class UpdateTimestampProvider(private val service: PromotionsService) : LongProvider {

    /**
     * get() delegates to fetchLastUpdate, so both return the same getStatus result.
     */
    override fun get(): Long {
        return fetchLastUpdate()
    }

    fun fetchLastUpdate(): Long {
        // A new Call provider is built on each invocation, so every fetch issues a fresh getStatus
        // request.
        return RetrofitHelper.bodyProvider<Long>(object : Provider<Call<Long>> {
            override fun get(): Call<Long> {
                return service.getStatus()
            }
        }).get()
    }
}
