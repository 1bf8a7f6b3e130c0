/*
 * Declares the backend HTTP API for Retrofit. Each method maps one verb and path to a call: {vin}
 * or {nid} is filled from the @Path argument, query strings come from @Query, and the @Body object
 * is serialized as the request body. Methods that return a plain type block the calling thread
 * until the response is parsed, so UserManager calls login, socialLogin, register and getUser from
 * callables on the io scheduler. Observable methods leave composing and subscribing to the caller.
 * Most resources sit under /v2, account calls under /auth, waiting under /v1 and versions at the
 * root.
 */
package tw.alnonia.ai.data.api;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

import tw.alnonia.ai.data.api.auth.AuthResponse;
import tw.alnonia.ai.data.api.auth.EmailAuthData;
import tw.alnonia.ai.data.api.auth.ResetData;
import tw.alnonia.ai.data.api.auth.SocialAuthData;
import tw.alnonia.ai.data.api.auth.User;
import tw.alnonia.ai.data.api.model.Attributes;
import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReportCreation;
import tw.alnonia.ai.data.api.model.AutoReports;
import tw.alnonia.ai.data.api.model.Charge;
import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.DtcRecords;
import tw.alnonia.ai.data.api.model.Edmunds;
import tw.alnonia.ai.data.api.model.Feedback;
import tw.alnonia.ai.data.api.model.GcmRegData;
import tw.alnonia.ai.data.api.model.GcmRegResponse;
import tw.alnonia.ai.data.api.model.Notification;
import tw.alnonia.ai.data.api.model.NotificationRead;
import tw.alnonia.ai.data.api.model.Notifications;
import tw.alnonia.ai.data.api.model.ObdAvgRecord;
import tw.alnonia.ai.data.api.model.ObdRecords;
import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.data.api.model.ObdVin;
import tw.alnonia.ai.data.api.model.OwnershipCost;
import tw.alnonia.ai.data.api.model.Patch;
import tw.alnonia.ai.data.api.model.Products;
import tw.alnonia.ai.data.api.model.Purchase;
import tw.alnonia.ai.data.api.model.Redemption;
import tw.alnonia.ai.data.api.model.SampleReport;
import tw.alnonia.ai.data.api.model.Seller;
import tw.alnonia.ai.data.api.model.UserName;
import tw.alnonia.ai.data.api.model.Version;
import tw.alnonia.ai.data.api.model.VinAudit;
import tw.alnonia.ai.data.api.model.WaitingResponse;
import tw.alnonia.ai.data.api.model.WaitingType;

public interface BackendService {

    @GET("/v2/obd_tests/{vin}")
    ObdTest obdTests(@Path("vin") String vin);

    @GET("/v2/obd_codes/{vin}")
    DtcRecord dtcCodes(@Path("vin") String vin);

    @GET("/v2/costs/{vin}")
    OwnershipCost costs(@Path("vin") String vin);

    @GET("/v2/reviews/{vin}")
    Edmunds getReviews(@Path("vin") String vin);

    @GET("/v2/histories/{vin}")
    VinAudit getHistories(@Path("vin") String vin);

    @GET("/v2/reports/{vin}")
    AutoReport getReports(@Path("vin") String vin);

    /**
     * Same path as the call above but without the VIN segment, and it returns the collection type
     * instead of one report.
     */
    @GET("/v2/reports")
    AutoReports getReports();

    /**
     * Posts the same creation body as createReports below; the two differ only in being deferred
     * through an Observable or run blocking.
     */
    @POST("/v2/reports")
    Observable<AutoReport> asyncCreateReports(@Body AutoReportCreation data);

    /**
     * The body is a list of Patch entries, so several changes to one VIN's report travel in one
     * request.
     */
    @PATCH("/v2/reports/{vin}")
    Observable<AutoReport> asyncPatchReports(@Path("vin") String vin, @Body List<Patch> requests);

    @POST("/v2/reports")
    AutoReport createReports(@Body AutoReportCreation data);

    /**
     * PUT targets a known VIN in the path; the POST overload below sends the same records to the
     * collection path when no VIN is in the URL.
     */
    @PUT("/v2/obd_codes/{vin}")
    DtcRecord uploadDtcCodes(@Path("vin") String vin, @Body DtcRecords records);

    @POST("/v2/obd_codes")
    DtcRecord uploadDtcCodes(@Body DtcRecords records);

    /**
     * The response body is read as a bare int rather than a model object.
     */
    @PUT("/v2/obd_tests/{vin}")
    int uploadObdTests(@Path("vin") String vin, @Body ObdTest data);

    @POST("/v2/obd_records")
    int uploadObdRecords(@Body ObdRecords data);

    @GET("/v2/obd_records")
    ObdAvgRecord odbRecords(@Query("vin") String vin);

    /**
     * GET reads the waiting status; the POST overload sends a WaitingType body and returns its
     * response through an Observable.
     */
    @GET("/v1/waiting")
    WaitingResponse waiting();

    @POST("/v1/waiting")
    Observable<WaitingResponse> waiting(@Body WaitingType type);

    @PUT("/v2/obd_vin/{vin}")
    AutoReport uploadObdVin(@Path("vin") String vin, @Body ObdVin data);

    /**
     * Three overloads share this path: page_num and page_size are always sent, the second and
     * third add cursor, and the third also sends reverse set to the value of ascending.
     */
    @GET("/v2/notifications")
    Observable<Notifications> notificaions(@Query("page_num") int pageNum, @Query("page_size") int pageSize);

    @GET("/v2/notifications")
    Observable<Notifications> notificaions(@Query("page_num") int pageNum, @Query("page_size") int pageSize, @Query("cursor") long cursor);

    @GET("/v2/notifications")
    Observable<Notifications> notificaions(@Query("page_num") int pageNum, @Query("page_size") int pageSize,
                                           @Query("cursor") long cursor, @Query("reverse") boolean ascending);

    @POST("/v2/feedbacks")
    Observable<Integer> feedbacks(@Body Feedback feedback);

    @POST("/v2/gcmdevices")
    Observable<GcmRegResponse> registerGcm(@Body GcmRegData data);

    @PATCH("/v2/notifications/{nid}")
    Observable<Notification> notified(@Path("nid") long nid, @Body List<NotificationRead> data);

    @POST("/v2/charges")
    Observable<Purchase> asyncCharges(@Body Charge charge);

    @GET("/v2/products")
    Observable<Products> products();

    @GET("/versions")
    Observable<Version> versions();

    @GET("/v2/samples/{vin}")
    Observable<SampleReport> samples(@Path("vin") String vin);

    @POST("/v2/redemption")
    Observable<User> redemption(@Body Redemption redemption);

    @GET("/v2/sellers/{vin}")
    Seller seller(@Path("vin") String vin);

    /**
     * GET /v2/user exists twice, as this Observable and as the blocking getUser below, which the
     * login and profile callables use.
     */
    @GET("/v2/user")
    Observable<User> user();

    @GET("/v2/user")
    User getUser();

    /**
     * UserManager.updateUserName maps the user returned here into the stored profile.
     */
    @PUT("/v2/user")
    Observable<User> user(@Body UserName userName);

    @PUT("/v2/sellers/{vin}")
    Observable<Seller> updateSeller(@Path("vin") String vin, @Body Seller seller);

    @GET("/v2/basic_spec/{vin}")
    Observable<Attributes> asyncGetBasicSpec(@Path(value = "vin") String vin);

    /**
     * register and login share the EmailAuthData body and the AuthResponse result, which carries
     * either a user with a token or field errors.
     */
    @POST("/auth/register")
    AuthResponse register(@Body EmailAuthData request);

    @POST("/auth/login")
    AuthResponse login(@Body EmailAuthData request);

    @POST("/auth/reset")
    Observable<Void> reset(@Body ResetData request);

    /**
     * Sends the same email body as reset, but it blocks and returns Void, so only success or a
     * thrown error reaches the caller.
     */
    @POST("/auth/confirm")
    Void resend(@Body ResetData request);

    /**
     * Social sign-in posts to /v2/connections rather than under /auth, yet returns the same
     * AuthResponse as login.
     */
    @POST("/v2/connections")
    AuthResponse socialLogin(@Body SocialAuthData request);

}
