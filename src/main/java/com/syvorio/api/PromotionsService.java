/*
 * Retrofit declaration of two GET endpoints relative to the base URL: the full promotions payload
 * for a timestamp, and a status value as a Long.
 */
package com.syvorio.api;

import com.syvorio.api.model.AllPromotions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PromotionsService {

    @GET("v1/all/{timestamp}.json")
    Call<AllPromotions> getPromotions(@Path("timestamp") long timestamp);

    @GET("v1/status")
    Call<Long> getStatus();

}
