/*
 * Retrofit declarations for four server endpoints, resolved against the client's base URL. Each
 * returns a Call that does nothing until it is executed or enqueued.
 */
package com.zaltedex.general_science.retrofitapi;

import com.zaltedex.general_science.alerts.AlertsListModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * FormUrlEncoded sends the fields as a form body, and the response is converted to a list of
     * AlertsListModel.
     */
    @FormUrlEncoded
    @POST("apps_noti_api.php")
    Call<List<AlertsListModel>> getAlertsData(
            @Field("apipin") String apipin,
            @Field("applink") String applink
    );
    /**
     * The token and key travel in the URL query string.
     */
    @GET("firebasetoken_api.php")
    Call<ResponseBody> firebaseTokenUpdate(
            @Query("fbtoken") String fbtoken,
            @Query("userkey") String userkey
    );
    @FormUrlEncoded
    @POST("activeusers_api.php")
    Call<ResponseBody> activeUserapi(
            @Field("userid") String userid
    );

    @FormUrlEncoded
    @POST("reported_api.php")
    Call<ResponseBody> reporteddata(
            @Field("userid") String userid,
            @Field("contype") String contype,
            @Field("report_num") String report_num,
            @Field("detail") String detail
    );

}
