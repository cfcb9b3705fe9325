/*
 * Declares the Retrofit endpoints that ApiClient.createService turns into a working client.
 * Relative paths are resolved against the base URL given to createService. Methods with a @Url
 * parameter take the full address at call time instead. Form methods send url-encoded fields,
 * @Body sends a converter-serialised object, and @QueryMap turns each map entry into a query
 * parameter.
 */
package com.melnovex.waqt_al_salaah.api_services;

import com.melnovex.waqt_al_salaah.models.ContactUsMainModel;
import com.melnovex.waqt_al_salaah.models.FAQResponse;
import com.melnovex.waqt_al_salaah.models.FCMReqBody;
import com.melnovex.waqt_al_salaah.models.FCMTokenRes;
import com.melnovex.waqt_al_salaah.models.QiblaLocatorModel;
import com.melnovex.waqt_al_salaah.models.SignUpResponse;
import com.melnovex.waqt_al_salaah.models.places_model.PlacesModel;
import com.melnovex.waqt_al_salaah.models_prayer_response.BasePrayerData;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponseShuhoorIftar;
import com.squareup.okhttp.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * The path starts with "/", so Retrofit resolves it from the host root and drops any path part
     * of the base URL.
     */
    @FormUrlEncoded
    @POST("/demo/login.php")
    Call<SignUpResponse> login(@Field("user_email") String username, @Field("user_pass") String password);

    @FormUrlEncoded
    @POST("/retrofit/register.php")
    Call<SignUpResponse> registration(@Field("name") String name, @Field("email") String email, @Field("password") String password, @Field("logintype") String logintype);

    /**
     * The path has no leading slash, so it is appended to the base URL's own path. Each argument
     * becomes one form field.
     */
    @FormUrlEncoded
    @POST("waqt-al-salaah/create_feedback")
    Call<ContactUsMainModel> submitContactApi(
            @Field("app_key") String appKey,
            @Field("app_platform") String appPlatform,
            @Field("app_version") String appVersion,
            @Field("name") String name,
            @Field("phone") String phoneNumber,
            @Field("email") String email,
            @Field("message") String message
    );

    @Streaming
    @POST
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);


    @GET
    Call<okhttp3.ResponseBody> downloadFileWithFixedUrl();

    @GET
    Call<okhttp3.ResponseBody> downloadFileWithFixedUrl2();

    /**
     * The locale is sent as the locale_code query parameter.
     */
    @GET("waqt-al-salaah/faqs")
    Call<FAQResponse> getFAQ(@Query("locale_code") String locale_code);

    /**
     * The request object is serialised by the registered converter and sent as the request body.
     */
    @POST("device-info")
    Call<FCMTokenRes> fcmTokenRegistration(@Body FCMReqBody fcmReqBody);

    /**
     * Takes a complete URL per call, bypassing the base URL.
     */
    @GET
    Call<ResponsePrayerTimes> getPrayerTimesResponse(@Url String url);

    /**
     * encoded = true inserts the coordinate strings without percent-encoding, so callers must pass
     * text that is already URL-safe, e.g. "23.81".
     */
    @GET("qibla/{lat_value}/{long_value}")
    Call<QiblaLocatorModel> getQiblaLocationValue(@Path(value = "lat_value", encoded = true) String lat_value,
                                                  @Path(value = "long_value", encoded = true) String long_value);

    /**
     * Takes a complete URL per call.
     */
    @GET
    Call<PlacesModel> getNearbyMosque(@Url String url);

    /**
     * Each map entry becomes one query parameter; for example {"city":"X"} gives
     * prayer-times?city=X.
     */
    @GET("prayer-times")
    Call<BasePrayerData> getPrayerTimes (@QueryMap Map<String, String> params);

    /**
     * The date segment is inserted as given, without encoding, and the map supplies the query
     * string.
     */
    @GET("timings/{date_or_timestamp}")
    Call<ResponsePrayerTimes> getPrayerTimesResponse2(@Path(value = "date_or_timestamp", encoded = true) String date, @QueryMap Map<String, String> params);

    /**
     * An overload of getPrayerTimesResponse that builds the request from query parameters instead
     * of a full URL.
     */
    @GET("timingsByCity")
    Call<ResponsePrayerTimes> getPrayerTimesResponse(@QueryMap Map<String, String> params);

    /**
     * Combines a per-call URL with extra query parameters from the map.
     */
    @GET
    Call<ResponseShuhoorIftar> getSehriIftarTimesResponse(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    Call<ResponsePrayerTimes> getResponse();
}
