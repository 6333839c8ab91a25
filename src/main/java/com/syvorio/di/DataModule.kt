/*
 * Builds the app's dependencies. A Gson instance feeds a Retrofit PromotionsService whose base URL
 * comes from shared preferences. That service backs two cached fields: one for promotions keyed by
 * timestamp and one for the last-update status. Each cached field posts Otto bus events on success
 * and on error, and a watcher tracks both. The module also supplies ORMLite DAO and
 * MagazineStatusCache wiring, the stored update timestamp, the Environment, a date format and a
 * screen-width helper.
 */
package com.syvorio.di

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.view.WindowManager
import com.byoutline.ibuscachedfield.util.RetrofitHelper
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.j256.ormlite.dao.Dao
import com.syvorio.App
import com.syvorio.api.DateTimeAdapter
import com.syvorio.api.Environment
import com.syvorio.api.MagazineStatusCache
import com.syvorio.api.PromotionsService
import com.syvorio.api.database.DatabaseHelper
import com.syvorio.api.model.AllPromotions
import com.syvorio.api.model.MagazineStatus
import com.syvorio.events.PromotionsFetchErrorEvent
import com.syvorio.events.PromotionsFetchedEvent
import com.syvorio.events.StatusFetchErrorEvent
import com.syvorio.events.StatusFetchedEvent
import com.squareup.otto.Bus
import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class DataModule(private val app: App, val bus: Bus) {

    fun createApiService(gson: Gson, sharedPrefs: SharedPreferences): PromotionsService {
        // Uses the same key and default as createEnvironment, so the service URL and the reported
        // Environment agree.
        val endpointUrl = sharedPrefs.getString("endopoint_key_arg",
                Environment.defaultEnvironment().baseUrl)
        // getString falls back to the default base URL when the key is absent; the !! assertion
        // turns a null result into an exception.
        return createRetrofitService(endpointUrl!!, PromotionsService::class.java, gson)
    }

    private fun <T> createRetrofitService(baseUrl: String, serviceClass: Class<T>, gson: Gson): T {
        val clientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE this interceptor logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
        val retrofit = Retrofit.Builder()
        // the second client() call replaces the logging client set before it
        retrofit.baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).client(clientBuilder.build())
        return retrofit.build().create(serviceClass)
    }

    fun createGson(): Gson {
        // Maps Kotlin field names to snake_case JSON keys, so lastUpdate reads the key
        // last_update.
        val builder = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        // Every DateTime field is converted through DateTimeAdapter instead of Gson's reflective
        // handling.
        builder.registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
        return builder.create()
    }

    open fun createAllPromotionsValueProvider(service: PromotionsService): com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long> {
        // Wraps the Call factory so the provider hands out AllPromotions values for the same Long
        // argument the factory receives.
        return RetrofitHelper.bodyProvider(AllPromotionsCallFactory(service))
    }

    fun createAllPromotionsCache(valueProv: com.byoutline.cachedfield.ProviderWithArg<AllPromotions, Long>): com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long> {
        // Success and failure of each fetch are announced on the bus with PromotionsFetchedEvent
        // or PromotionsFetchErrorEvent.
        return com.byoutline.ottocachedfield.OttoCachedFieldBuilder().withValueProvider(valueProv).withSuccessEvent(PromotionsFetchedEvent()).withErrorEvent(PromotionsFetchErrorEvent()).build()
    }

    open fun createUpdateTimestampProvider(service: PromotionsService): LongProvider {
        return UpdateTimestampProvider(service)
    }

    fun createLastUpdateCache(valueProv: LongProvider): com.byoutline.cachedfield.CachedField<Long> {
        // The same builder pattern as createAllPromotionsCache, but with no argument; results are
        // announced through StatusFetchedEvent or StatusFetchErrorEvent.
        return com.byoutline.ottocachedfield.OttoCachedFieldBuilder().withValueProvider(valueProv).withSuccessEvent(StatusFetchedEvent()).withErrorEvent(StatusFetchErrorEvent()).build()
    }

    fun createCombinedCache(allPromotions: com.byoutline.cachedfield.CachedFieldWithArg<AllPromotions, Long>, status: com.byoutline.cachedfield.CachedField<Long>): com.byoutline.cachedfield.utils.CachedFieldsWatcher {
        // The status field goes in the no-argument list and allPromotions in the argument list;
        // the third list is left empty.
        val combinedCache = com.byoutline.cachedfield.utils.CachedFieldsWatcher.from(listOf(status), listOf(allPromotions), emptyList())
        // Watching starts here, so callers receive a watcher that is already active.
        combinedCache.startWatching()
        return combinedCache
    }

    fun createDateFormat(): SimpleDateFormat {
        // Two-digit day, month and year separated by slashes, under the device's default locale.
        return SimpleDateFormat("dd/MM/yy", Locale.getDefault())
    }

    protected open fun getSharedPreferences(): SharedPreferences {
        return app.sharedPrefs
    }

    fun createLastUpdateTimestamp(sharedPreferences: SharedPreferences): AtomicLong {
        // Starts at 0 when no timestamp has been stored yet; AtomicLong allows the value to be
        // read and replaced safely from several threads.
        return AtomicLong(sharedPreferences.getLong("last_update_timestamp", 0L))
    }

    fun createEnvironment(sharedPreferences: SharedPreferences): Environment {
        // Uses the same key and default as createApiService, so the Environment matches the URL
        // the service was built with.
        return Environment.fromBaseUrl(sharedPreferences.getString("endopoint_key_arg",
                Environment.defaultEnvironment().baseUrl))
    }

    fun getWindowManager(): WindowManager {
        return app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    fun getScreenWidth(windowManager: WindowManager): Int {
        val display = windowManager.defaultDisplay
        var screenWidth = 0
        // Display.getSize is available from API 13 on; older devices fall back to the
        // Display.width property.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            val size = Point()
            display.getSize(size)
            screenWidth = size.x
        } else {
            screenWidth = display.width
        }
        return screenWidth
    }

    fun createDbHelper(): DatabaseHelper {
        return DatabaseHelper(app)
    }

    fun createMagazineStatusDao(dbHelper: DatabaseHelper): Dao<MagazineStatus, String> {
        return createDao(MagazineStatus::class.java, dbHelper)
    }

    fun createMagazineStatusCache(dao: Dao<MagazineStatus, String>): MagazineStatusCache {
        return MagazineStatusCache(dao)
    }

    fun getApp(): App {
        return app
    }

    private fun <D : Dao<T, *>, T> createDao(clazz: Class<T>, dbHelper: DatabaseHelper): D {
        try {
            // The cast is unchecked, so the caller's expected Dao type decides D.
            return dbHelper.getDao(clazz) as D
        } catch (e: SQLException) {
            // Converts the checked SQLException into an unchecked exception and names the failing
            // class.
            throw IllegalStateException("Unable to create Dao for class:" + clazz, e)
        }

    }
}
