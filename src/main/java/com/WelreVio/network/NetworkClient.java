/*
 * Builds a Retrofit proxy for the backend's endpoints over an OkHttp client with 60-second
 * connect, read and write timeouts. Endpoint paths resolve against the base URL given to the
 * constructor, except the two place lookups, which name their own host. Every request passes one
 * interceptor that first moves requests for the maps host to a stored scheme, host and port when
 * that preference is set, and then adds an Authtoken header. Every endpoint returns an Observable
 * of the raw Response, leaving status checks and JSON parsing to the caller, and nothing is sent
 * until that Observable is subscribed.
 */
package com.WelreVio.network;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.WelreVio.application.FeastooApplication;
import com.WelreVio.prefs.FeastoSharedPrefUtils;
import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class NetworkClient {

    /**
     * Created once in the constructor and handed out by getAPI; the proxy keeps no per-call state,
     * so one instance serves every request.
     */
    private NetworkAPI retrofitAPIInterface;
    /**
     * Seconds, used for each of the connect, read and write timeouts.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Field initializers run before the constructor body, so this client exists when the builder
     * below uses it; each NetworkClient gets its own client because getOkhttpClient builds a fresh
     * one on every call.
     */
    private OkHttpClient okHttpClient = getOkhttpClient();

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, throwing
     * IllegalArgumentException from baseUrl. Relative paths then resolve against it: with a base
     * path ending in /api/, getCategoryApi becomes /api/getCategoryApi on the same host.
     */
    public NetworkClient(String baseUrl) {

        // Gson turns Map bodies into JSON objects, while ResponseBody results bypass Gson and
        // arrive unparsed. The RxJava2 adapter is what lets the interface return Observable.
        retrofitAPIInterface = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build().create(NetworkAPI.class);
    }

    /**
     * Static and building a new client on each call, so every caller gets a separate connection
     * pool and interceptor chain.
     */
    public static OkHttpClient getOkhttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                // Attaches the API auth token to every request
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request newRequest;

                    // The "maps_url" preference points Google's web services at another server.
                    String mapsUrl = FeastoSharedPrefUtils.getPrefValue(FeastooApplication.getInstance(), "maps_url");
                    // Only an exact host match is rewritten, so subdomains and other hosts, the
                    // backend included, pass through unchanged; an empty preference turns the
                    // rewrite off.
                    if (!mapsUrl.isEmpty() && request.url().host().equals("maps.googleapis.com")) {
                        // HttpUrl.get throws IllegalArgumentException for text that is not an http
                        // or https URL, which fails the request.
                        HttpUrl base = HttpUrl.get(mapsUrl);
                        // Only scheme, host and port are copied; the path and query, including the
                        // key parameter, stay as built. A preference with scheme http, host
                        // localhost and port 8080 sends an autocomplete lookup to that host at the
                        // same /maps/api/place/autocomplete/json path, and any path in the
                        // preference is ignored.
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
                    }

                    // Built from the possibly rewritten request, so the header also goes to the
                    // redirected host; addHeader appends, so a request that already carried
                    // Authtoken would send two values.
                    newRequest = request.newBuilder()
                            .addHeader("Authtoken", "YOUR_AUTH_TOKEN")
                            .build();
                    // Hands the altered request to the rest of the chain and returns its response
                    // unchanged.
                    return chain.proceed(newRequest);
                })
                .build();

        return httpClient;
    }

    public NetworkAPI getAPI() {
        return retrofitAPIInterface;
    }

    /**
     * With Response as the item type, the RxJava2 adapter emits HTTP error codes as normal items;
     * only I/O and conversion failures reach onError, so callers must check isSuccessful or code.
     */
    public interface NetworkAPI {
        /**
         * Gson serializes the Map as a JSON object, with nested maps and lists as nested JSON; by
         * default Gson drops entries whose value is null.
         */
        @POST("getCategoryApi")
        Observable<Response<ResponseBody>> getCategoryMenu(
                @Body Map<String, Object> fields);

        /**
         * The caller builds the RequestBody, so its bytes go out as given, and this header labels
         * them as JSON.
         */
        @Headers("Content-Type: application/json")
        @POST("getProductsApi")
        Observable<Response<ResponseBody>> getCategoryMenuList(
                @Body RequestBody body);

        @POST("deleteaddressApi")
        Observable<Response<ResponseBody>> deleteUserAddress(@Body Map<String, String> stringStringMap);

        @POST("walletamountApi")
        Observable<Response<ResponseBody>> getWalletAmount(@Body Map<String, String> stringStringMap);

        @POST("notificationApi")
        Observable<Response<ResponseBody>> getNotification(@Body Map<String, String> stringStringMap);

        /**
         * A GET with no parameters; the path resolves against the base URL like the POST paths do.
         */
        @GET("androidorganic/Filter")
        Observable<Response<ResponseBody>> orgFilter();


        // Google Places lookups use absolute URLs, bypassing the base URL
        @GET("https://maps.googleapis.com/maps/api/place/autocomplete/json?")
        Observable<Response<ResponseBody>> getFirstAddressApiList(
                @Query("input") String input, @Query("key") String key);

        @GET("https://maps.googleapis.com/maps/api/place/textsearch/json?")
        Observable<Response<ResponseBody>> getSecondAddressApiList(
                @Query("query") String query, @Query("key") String key);


        @POST("productfilterlistApi")
        Observable<Response<ResponseBody>> normalFilter(
                @Body Map<String, String> fields);


        @POST("mobileotpApi")
        Observable<Response<ResponseBody>> mobileotpApi(
                @Body Map<String, String> fields);

        @POST("newmobileotpApi")
        Observable<Response<ResponseBody>> newmobileotpApi(
                @Body Map<String, String> fields);

        @POST("newotpverifyApi")
        Observable<Response<ResponseBody>> newotpverifyApi(
                @Body Map<String, String> fields);

        @POST("registerApi")
        Observable<Response<ResponseBody>> registerApi(
                @Body Map<String, String> fields);


        @POST("accountinfoApi")
        Observable<Response<ResponseBody>> accountinfoApi(
                @Body Map<String, String> fields);


        @POST("orderhistoryApi")
        Observable<Response<ResponseBody>> orderhistoryApi(
                @Body Map<String, String> fields);


        @POST("tokenupdateApi")
        Observable<Response<ResponseBody>> tokenupdateApi(
                @Body Map<String, String> fields);


        @POST("orderdetailApi")
        Observable<Response<ResponseBody>> orderdetailApi(
                @Body Map<String, String> fields);


        @POST("todayorderApi")
        Observable<Response<ResponseBody>> todayorderApi(
                @Body Map<String, String> fields);

        /**
         * Shares its path with the POST overload below; this GET sends no body, while the overload
         * sends its map as JSON.
         */
        @GET("scheduleorderpgcontentApi")
        Observable<Response<ResponseBody>> scheduleorderpgcontentApi();

        @POST("scheduleorderpgcontentApi")
        Observable<Response<ResponseBody>> scheduleorderpgcontentApi(
                @Body Map<String, String> fields);

        @POST("addextracartApi")
        Observable<Response<ResponseBody>> addExtraCart(
                @Body Map<String, String> fields);


        @POST("removecartApi")
        Observable<Response<ResponseBody>> removeCart(
                @Body Map<String, String> fields);


        @POST("addcartApi")
        Observable<Response<ResponseBody>> addToCart(
                @Body Map<String, String> fields);


        @POST("addressListApi")
        Observable<Response<ResponseBody>> getUserAddress(
                @Body Map<String, String> fields);


        @POST("addaddressApi")
        Observable<Response<ResponseBody>> addUserAddress(
                @Body Map<String, String> fields);


        @POST("getzoneApi")
        Observable<Response<ResponseBody>> getZoneID(
                @Body Map<String, String> fields);


        @POST("offersApi")
        Observable<Response<ResponseBody>> requestUserOffers(
                @Body Map<String, String> fields);


        @POST("applycouponApi")
        Observable<Response<ResponseBody>> applycouponApi(
                @Body Map<String, String> fields);


        @POST("getreferralcodeApi")
        Observable<Response<ResponseBody>> getreferralcodeApi(
                @Body Map<String, String> fields);


        @POST("productavailabilityApi")
        Observable<Response<ResponseBody>> productavailabilityApi(
                @Body Map<String, String> fields);


        @POST("addmoneyApi")
        Observable<Response<ResponseBody>> addmoneyApi(
                @Body Map<String, String> fields);


        @POST("changepasswordApi")
        Observable<Response<ResponseBody>> changepasswordApi(
                @Body Map<String, String> fields);


        @POST("gettransactionidApi")
        Observable<Response<ResponseBody>> gettransactionidApi(@Body Map<String, String> stringStringMap);


        @POST("setdeliveryfeeApi")
        Observable<Response<ResponseBody>> setdeliveryfeeApi(@Body Map<String, String> stringStringMap);

        @POST("otpverifyApi")
        Observable<Response<ResponseBody>> verifyOTP(@Body Map<String, String> stringStringMap);


        @Headers("Content-Type: application/json")
        @POST("orderpaymentApi")
        Observable<Response<ResponseBody>> orderpaymentApi(@Body RequestBody body);

        /**
         * Sent as a form-encoded body of key=value pairs rather than JSON; Retrofit throws
         * IllegalArgumentException if the map holds a null key or value.
         */
        @FormUrlEncoded
        @POST("paytm_mobile/generateChecksum.php")
        Observable<Response<ResponseBody>> generateCheckSumNew(@FieldMap Map<String, String> stringStringMap);

        @POST("paytmchecksumApi")
        Observable<Response<ResponseBody>> generateCheckSum(@Body Map<String, String> stringStringMap);

        @POST("productdetailsApi")
        Observable<Response<ResponseBody>> getParticularMenuInfo(@Body Map<String, Object> fields);

        @POST("googlesuccessApi")
        Observable<Response<ResponseBody>> googlesuccessApi(@Body Map<String, String> stringStringMap);

        @POST("facebooksuccessApi")
        Observable<Response<ResponseBody>> facebooksuccessApi(@Body Map<String, String> stringStringMap);

        @POST("profileuploadApi")
        Observable<Response<ResponseBody>> profileUpload(@Body Map<String, String> stringStringMap);

        @POST("updateprofileApi")
        Observable<Response<ResponseBody>> updateprofileApi(@Body Map<String, String> stringStringMap);

        @POST("updatepinApi")
        Observable<Response<ResponseBody>> updatePasscode(@Body Map<String, String> stringStringMap);

        @POST("updatepaymentApi")
        Observable<Response<ResponseBody>> updatePaymentApi(@Body Map<String, String> stringStringMap);

        @POST("setdefaultaddressApi")
        Observable<Response<ResponseBody>> setdefaultaddressApi(@Body Map<String, String> stringStringMap);

        /**
         * No Content-Type annotation here, so the media type is whatever the caller set when
         * building the RequestBody.
         */
        @POST("savepartyenqApi")
        Observable<Response<ResponseBody>> savepartyenqApi(@Body RequestBody body);

        @POST("scheduleproductApi")
        Observable<Response<ResponseBody>> scheduleproductApi(@Body RequestBody body);

        @POST("contactusApi")
        Observable<Response<ResponseBody>> contactUs(@Body Map<String, String> stringStringMap);

        @POST("partyorderhistoryApi")
        Observable<Response<ResponseBody>> partyorderhistoryApi(@Body Map<String, String> stringStringMap);

        @POST("partymenusApi")
        Observable<Response<ResponseBody>> partymenusApi(@Body Map<String, String> stringStringMap);

        @POST("savepartyorderApi")
        Observable<Response<ResponseBody>> savepartyorderApi(@Body RequestBody body);

        @POST("getpartyproductsApi")
        Observable<Response<ResponseBody>> getpartyproductsApi(@Body Map<String, String> stringStringMap);

        @POST("accessoriesApi")
        Observable<Response<ResponseBody>> accessoriesApi(@Body Map<String, String> stringStringMap);

        @POST("scheduleorderhistoryApi")
        Observable<Response<ResponseBody>> scheduleorderhistoryApi(@Body Map<String, String> stringStringMap);

        @POST("savescheduleorderApi")
        Observable<Response<ResponseBody>> savescheduleorderApi(@Body RequestBody body);

        @POST("getscheduleordermenusApi")
        Observable<Response<ResponseBody>> getscheduleordermenusApi(@Body Map<String, String> stringStringMap);

        @POST("getscheduleorderproductsApi")
        Observable<Response<ResponseBody>> getscheduleorderproductsApi(@Body RequestBody body);

        @POST("reorderproductApi")
        Observable<Response<ResponseBody>> reorderproductApi(@Body Map<String, String> stringStringMap);

        @POST("installationreferrelcreditApi")
        Observable<Response<ResponseBody>> installationreferrelcreditApi(@Body Map<String, String> stringStringMap);

        @POST("getcartdetailsApi")
        Observable<Response<ResponseBody>> getCartDetails(@Body Map<String, String> stringStringMap);

        @POST("saveratingApi")
        Observable<Response<ResponseBody>> saveratingApi(@Body Map<String, String> stringStringMap);


        @POST("deletecartitemApi")
        Observable<Response<ResponseBody>> deletecartitemApi(@Body Map<String, String> stringStringMap);

        @POST("versioncheckApi")
        Observable<Response<ResponseBody>> getMobileVersion(@Body Map<String, String> stringStringMap);
    }


}
