/*
 * Declares the Retrofit endpoints in three groups, told apart by parameter type. HashMap and Map
 * bodies go to the clients from RetrofitUtil, ready-encrypted String bodies go to HttpRequest's
 * Retrofit, and plain GET, query, RequestBody and multipart calls go there too. Every method
 * returns an RxJava Observable<String>, so each caller parses the text itself. With HttpRequest,
 * the Scalars converter keeps String bodies and answers as they are instead of turning them into
 * JSON strings.
 */
package cn.pelravex.credit.base;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every endpoint of the app. The relative path is the method name, and every answer is the raw
 * response text.
 */
public interface ApiManager {

    // Called through RetrofitUtil.createApiManager()/createApiManagerV2(). The map goes out as a
    // JSON body, which the RSA interceptor of that client encrypts.
    @POST("buyCreditProtect")
    Observable<String> buyCreditProtect(@Body HashMap<String, Object> params);

    /**
     * Called by XYZDPayDialogActivity's WeChat path with userId, riskId and payNum; that caller
     * parses the answer as CreditProtectionPayEntity, whose fields fill the WeChat PayReq.
     */
    @POST("buyCreditDiagnose")
    Observable<String> buyCreditDiagnose(@Body HashMap<String, Object> params);

    @POST("checkReferrer")
    Observable<String> checkReferrer(@Body HashMap<String, Object> params);

    /**
     * Methods typed Map accept any map, while those typed HashMap need a HashMap such as the ones
     * ApiParameter returns.
     */
    @POST("commitOcrResult")
    Observable<String> commitOcrResult(@Body Map<String, Object> params);

    @POST("createCreditProtect")
    Observable<String> createCreditProtect(@Body HashMap<String, Object> params);

    @POST("createIdByUserId")
    Observable<String> createIdByUserId(@Body HashMap<String, Object> params);

    @POST("getVerifyCode")
    Observable<String> getVerifyCode(@Body Map<String, Object> params);

    @POST("initLogin")
    Observable<String> initLogin(@Body Map<String, Object> params);

    @POST("initQueryIdenStatus")
    Observable<String> initQueryIdenStatus(@Body Map<String, Object> params);

    @POST("initQueryOcrInfo")
    Observable<String> initQueryOcrInfo(@Body HashMap<String, Object> params);

    @POST("initQueryOperatorNum")
    Observable<String> initQueryOperatorNum(@Body HashMap<String, Object> params);

    @POST("initQueryRisks")
    Observable<String> initQueryRisks(@Body Map<String, Object> params);

    @POST("initQueryScore")
    Observable<String> initQueryScore(@Body Map<String, Object> params);

    @POST("initSaveBaseInfo")
    Observable<String> initSaveBaseInfo(@Body Map<String, Object> params);

    @POST("inputCheckNo")
    Observable<String> inputCheckNo(@Body Map<String, Object> params);

    @POST("isIdeCompletely")
    Observable<String> isIdeCompletely(@Body Map<String, Object> params);

    @POST("judgeAge")
    Observable<String> judgeAge(@Body HashMap<String, Object> params);

    @POST("needReIdentification")
    Observable<String> needReIdentification(@Body Map<String, Object> params);

    @POST("queryAuthOrgInfo")
    Observable<String> queryAuthOrgInfo(@Body HashMap<String, Object> params);

    @POST("queryCreditProtect")
    Observable<String> queryCreditProtect(@Body HashMap<String, Object> params);

    @POST("queryCreditReport")
    Observable<String> queryCreditReport(@Body HashMap<String, Object> params);

    @POST("queryIdentifyStatusV2")
    Observable<String> queryIdentifyStatusV2(@Body HashMap<String, Object> params);

    @POST("queryInvitationCode")
    Observable<String> queryInvitationCode(@Body HashMap<String, Object> params);

    @POST("queryMagicPem")
    Observable<String> queryMagicPem(@Body Map<String, Object> params);

    @POST("queryOperatorStatus")
    Observable<String> queryOperatorStatus(@Body Map<String, Object> params);

    @POST("queryOrderStatus")
    Observable<String> queryOrderStatus(@Body HashMap<String, Object> params);

    @POST("queryPemRecord")
    Observable<String> queryPemRecord(@Body HashMap<String, Object> params);

    @POST("queryTaskDetail")
    Observable<String> queryTaskDetail(@Body HashMap<String, Object> params);

    @POST("queryUserId")
    Observable<String> queryUserId(@Body Map<String, Object> params);

    @POST("reSendCheckNo")
    Observable<String> reSendCheckNo(@Body Map<String, Object> params);

    @POST("relieveCreditProtect")
    Observable<String> relieveCreditProtect(@Body HashMap<String, Object> params);

    @POST("relieveOrgAuth")
    Observable<String> relieveOrgAuth(@Body HashMap<String, Object> params);

    @POST("saveRegisterID")
    Observable<String> saveRegisterID(@Body HashMap<String, Object> params);

    @POST("submitOperatorAuth")
    Observable<String> submitOperatorAuth(@Body Map<String, Object> params);

    @POST("updateCreditProtect")
    Observable<String> updateCreditProtect(@Body HashMap<String, Object> params);

    @POST("updateLastLogin")
    Observable<String> updateLastLogin(@Body HashMap<String, Object> params);

    /**
     * Takes no parameters, so the POST carries no body fields.
     */
    @POST("queryProtectionPrice")
    Observable<String> queryProtectionPrice();

    // Called through HttpRequest.getRetrofit(url). The body is a String the caller has already
    // RSA-encrypted.
    @POST("addAuthorization")
    Observable<String> addAuthorization(@Body String enc);

    @POST("checkUpgrade")
    Observable<String> checkUpgrade(@Body String enc);

    @POST("getCreditCardStatus")
    Observable<String> getCreditCardStatus(@Body String enc);

    @POST("getFundStatus")
    Observable<String> getFundStatus(@Body String enc);

    @POST("initAddGpsHistory")
    Observable<String> initAddGpsHistory(@Body String enc);

    @POST("initCheckisIdeCompletely")
    Observable<String> initCheckisIdeCompletely(@Body String enc);

    @POST("initQueryBaseInfo")
    Observable<String> initQueryBaseInfo(@Body String enc);

    @POST("initQueryHistoryOrder")
    Observable<String> initQueryHistoryOrder(@Body String enc);

    @POST("initQueryRiskHit")
    Observable<String> initQueryRiskHit(@Body String enc);

    /**
     * Same path as the Map version above; Java picks the overload by argument type. A Map goes out
     * as a JSON body through the RetrofitUtil client, while a String is sent as text the caller
     * has already encrypted.
     */
    @POST("initQueryRisks")
    Observable<String> initQueryRisks(@Body String enc);

    @POST("initQueryUserInfo")
    Observable<String> initQueryUserInfo(@Body String enc);

    @POST("loadRobust")
    Observable<String> loadRobust(@Body String enc);

    @POST("needReIdentEmail")
    Observable<String> needReIdentEmail(@Body String enc);

    @POST("needReIdentFund")
    Observable<String> needReIdentFund(@Body String enc);

    @POST("queryCreditCardBill")
    Observable<String> queryCreditCardBill(@Body String enc);

    @POST("queryOrg")
    Observable<String> queryOrg(@Body String enc);

    @POST("queryReplaceList")
    Observable<String> queryReplaceList(@Body String enc);

    @POST("taskCreateSuccess")
    Observable<String> taskCreateSuccess(@Body String enc);

    // Called through HttpRequest.getRetrofit(url); not encrypted.
    @GET("initQureyRiskSL")
    Observable<String> initQureyRiskSL();

    @GET("getFoundCity")
    Observable<String> getFoundCity();

    /**
     * areaCode is added to the URL as the query parameter areaCode; a null value leaves the
     * parameter out.
     */
    @GET("getLoginUIType")
    Observable<String> getLoginUIType(@Query("areaCode") String areaCode);

    /**
     * The body goes out exactly as the caller built it, with its own content type.
     */
    @POST("getTaskId")
    Observable<String> getTaskId(@Body RequestBody body);

    /**
     * Each map entry becomes one query parameter; Retrofit throws on a null key or value.
     */
    @GET("getAccessToken")
    Observable<String> getAccessToken(@QueryMap Map<String, String> params);

    @GET("getTicket")
    Observable<String> getTicket(@QueryMap Map<String, String> params);

    /**
     * Each PartMap entry becomes a form part named by its key, and the file part carries its own
     * name and file name.
     */
    @Multipart
    @POST("initUploadPicture")
    Observable<String> initUploadPicture(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);
}
