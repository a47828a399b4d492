/*
 * Declares the customer app's HTTP contract as a Retrofit service interface, where each method
 * maps to one POST endpoint and Retrofit generates the code that turns the arguments into a
 * request. Most methods send an application/x-www-form-urlencoded body built from @Field
 * parameters, a few send a JSON RequestBody the caller builds, and one sends multipart data. The
 * interface keeps no state: the session travels only through the explicit cookie header parameter,
 * and calls are linked only by the ids the caller passes back in, such as customerId,
 * customerWalletId and orderId.
 */
package com.cynevia.zhuanche.customer;

import com.cynevia.zhuanche.customer.bean.AdInfo;
import com.cynevia.zhuanche.customer.bean.AipaySignDetial;
import com.cynevia.zhuanche.customer.bean.AipaySignInfo;
import com.cynevia.zhuanche.customer.bean.AirportInfo;
import com.cynevia.zhuanche.customer.bean.AppVersionInfo;
import com.cynevia.zhuanche.customer.bean.ApplyRecordDetail;
import com.cynevia.zhuanche.customer.bean.CancelOrderReasonInfo;
import com.cynevia.zhuanche.customer.bean.CarIconInfo;
import com.cynevia.zhuanche.customer.bean.ChooseSchoolInfo;
import com.cynevia.zhuanche.customer.bean.CityInfo;
import com.cynevia.zhuanche.customer.bean.CommonAddressInfo;
import com.cynevia.zhuanche.customer.bean.ConfigInfo;
import com.cynevia.zhuanche.customer.bean.ContactsInfo;
import com.cynevia.zhuanche.customer.bean.CouponInfo;
import com.cynevia.zhuanche.customer.bean.CustomerInfo;
import com.cynevia.zhuanche.customer.bean.DictionaryInfo;
import com.cynevia.zhuanche.customer.bean.ExchangeCodeInfo;
import com.cynevia.zhuanche.customer.bean.HSApplyRecord;
import com.cynevia.zhuanche.customer.bean.LoginType;
import com.cynevia.zhuanche.customer.bean.Message;
import com.cynevia.zhuanche.customer.bean.OrderAreaInfo;
import com.cynevia.zhuanche.customer.bean.OrderCountInfo;
import com.cynevia.zhuanche.customer.bean.PayChannel;
import com.cynevia.zhuanche.customer.bean.PaymentInfo;
import com.cynevia.zhuanche.customer.bean.PlaneNumber;
import com.cynevia.zhuanche.customer.bean.PrePayInfo;
import com.cynevia.zhuanche.customer.bean.PrepaymentInfo;
import com.cynevia.zhuanche.customer.bean.QueryResult;
import com.cynevia.zhuanche.customer.bean.RechargeActivityInfo;
import com.cynevia.zhuanche.customer.bean.WalletAccount;
import com.cynevia.zhuanche.customer.bean.taxi.Invoice;
import com.cynevia.zhuanche.customer.bean.taxi.NearbyCarInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiCarType;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiExpectCostInfo;
import com.cynevia.zhuanche.customer.bean.taxi.TaxiOrderInfo;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordIn;
import com.cynevia.zhuanche.customer.bean.taxi.WalletRecordOut;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CustomerApi {


    // 个人信息访问，设置，登录

    @FormUrlEncoded
    @POST("customerLoginCertificate/semiLogin/loginTypeList")
    QueryCallback<QueryResult<List<LoginType>>> listLoginTypes(@Field("customerPhone") String phone);

    /**
     * Sends only the account field and takes no cookie parameter. It has the same shape as
     * requestLoginSmsCode below, and the two differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("customerLoginCertificate/semiLogin/getVmsCode")
    QueryCallback<QueryResult> requestLoginVmsCode(@Field("customerLoginAccount") String customerLoginAccount);

    /**
     * Same single field as requestLoginVmsCode; only the path differs, so choosing between them is
     * a matter of which method is called.
     */
    @FormUrlEncoded
    @POST("customerLoginCertificate/semiLogin/getSmsCode")
    QueryCallback<QueryResult> requestLoginSmsCode(@Field("customerLoginAccount") String customerLoginAccount);

    /**
     * Eleven positional parameters, with longitude before latitude and both typed int, so swapping
     * them still compiles. Each int is sent as decimal text, e.g. 121 becomes "121". No cookie
     * parameter exists here, so the request carries no session header from this interface.
     */
    @FormUrlEncoded
    @POST("customerLoginCertificate/semiLogin/login")
    QueryCallback<QueryResult<CustomerInfo>> loginCustomer(@Field("customerLoginAccount") String customerLoginAccount,
                                                           @Field("customerLoginPassword") String customerLoginPassword,
                                                           @Field("customerLoginType") String customerLoginType,
                                                           @Field("customerLoginDeviceId") String customerLoginDeviceId,
                                                           @Field("deviceChannelType") String deviceChannelType,
                                                           @Field("deviceChannelVersion") String deviceChannelVersion,
                                                           @Field("loginLongitude") int loginLongitude,
                                                           @Field("loginLatitude") int loginLatitude,
                                                           @Field("loginAddress") String loginAddress,
                                                           @Field("loginAddressDetail") String loginAddressDetail,
                                                           @Field("loginCityAdministrativeDivisionCode") String loginCityAdministrativeDivisionCode);

    /**
     * Sends the cookie and customerId only. The raw QueryResult type means any payload comes back
     * untyped.
     */
    @FormUrlEncoded
    @POST("customerLoginCertificate/updateLoginEffTime")
    QueryCallback<QueryResult> updateLoginEffectiveTime(@Header("cookie") String authorization,
                                                        @Field("customerId") String customerId);

    /**
     * The new password, the phone and the smsCode all travel in the same form together with
     * customerId. A null smsCode would simply drop that field rather than send an empty one.
     */
    @FormUrlEncoded
    @POST("customerLoginCertificate/semiLogin/setPassword")
    QueryCallback<QueryResult> setLoginPassword(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                @Field("customerPhone") String customerPhone, @Field("customerLoginPassword") String customerLoginPassword,
                                                @Field("smsCode") String smsCode);

    /**
     * Checks a reset code using only the phone and the code; unlike the request methods beside it,
     * no customerId is sent.
     */
    @FormUrlEncoded
    @POST("customerPasswordResetSmsCodeCertificate/semiLogin/checkCode")
    QueryCallback<QueryResult> checkPasswordResetSmsCode(@Header("cookie") String authorization, @Field("customerPhone") String customerPhone, @Field("smsCode") String smsCode);

    /**
     * The three reset-code requests here and below share one signature of cookie, customerId and
     * phone, and differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("customerPasswordResetSmsCodeCertificate/semiLogin/getSmsCode")
    QueryCallback<QueryResult> requestPasswordResetSmsCode(@Header("cookie") String authorization, @Field("customerId") String customerId, @Field("customerPhone") String customerPhone);

    /**
     * Same fields as requestPasswordResetVmsCode below; the only difference is the semiLogin
     * segment in this path.
     */
    @FormUrlEncoded
    @POST("customerPasswordResetSmsCodeCertificate/semiLogin/getVmsCode")
    QueryCallback<QueryResult> requestPasswordResetVmsCodeSemiLogin(@Header("cookie") String authorization, @Field("customerId") String customerId, @Field("customerPhone") String customerPhone);

    /**
     * Identical parameters to the method above, posted to the path without the semiLogin segment.
     */
    @FormUrlEncoded
    @POST("customerPasswordResetSmsCodeCertificate/getVmsCode")
    QueryCallback<QueryResult> requestPasswordResetVmsCode(@Header("cookie") String authorization, @Field("customerId") String customerId, @Field("customerPhone") String customerPhone);

    /**
     * Sends cookie and customerId, and the response is typed as a list of LoginType.
     */
    @FormUrlEncoded
    @POST("customer/logoutAccount")
    QueryCallback<QueryResult<List<LoginType>>> logoutAccount(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Returns a typed CustomerInfo for the given customerId, using the same cookie-plus-id pattern
     * as most calls below.
     */
    @FormUrlEncoded
    @POST("customer/detail")
    QueryCallback<QueryResult<CustomerInfo>> getCustomerDetail(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Paging is caller-driven: pageIndex and pageSize go out as integer text, and whether the
     * first page is 0 or 1 is decided by the server.
     */
    @FormUrlEncoded
    @POST("orderWaitPay/list")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listOrdersWaitingPay(@Header("cookie") String authorization, @Field("customerId") String CustomerId,
                                                                         @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Same paging fields as the waiting-pay list; only the path and the set of orders differ.
     */
    @FormUrlEncoded
    @POST("orderInService/list")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listOrdersInService(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                        @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Takes no paging fields, so the whole wallet list comes back in one response.
     */
    @FormUrlEncoded
    @POST("customerWallet/list")
    QueryCallback<QueryResult<List<WalletAccount>>> listWallets(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Returns a single OrderCountInfo rather than a list, sent with just cookie and customerId.
     */
    @FormUrlEncoded
    @POST("orderInService/count")
    QueryCallback<QueryResult<OrderCountInfo>> getOrderInServiceCount(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Paged like the order lists; listUnusableCoupons further down has the identical signature on
     * its own path.
     */
    @FormUrlEncoded
    @POST("customerCoupon/listUsable")
    QueryCallback<QueryResult<List<CouponInfo>>> listUsableCoupons(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                   @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * The estimate is a float sent via Float.toString, e.g. 35.5f becomes "35.5", while values of
     * 10^7 or more switch to exponent form such as "1.0E7". cityAdministrativeDivisionCodes is a
     * single string, so the caller joins any several codes before the call.
     */
    @FormUrlEncoded
    @POST("customerCoupon/usableCoupon")
    QueryCallback<QueryResult<List<CouponInfo>>> listUsableCouponsForOrder(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                           @Field("orderEstimateTotalCost") float orderEstimateTotalCost,
                                                                           @Field("orderType") String orderType,
                                                                           @Field("orderVehicleTypeId") String orderVehicleTypeId,
                                                                           @Field("useVehicleTime") String useVehicleTime,
                                                                           @Field("cityAdministrativeDivisionCodes") String cityAdministrativeDivisionCodes,
                                                                           @Field("customerWalletId") String customerWalletId);

    /**
     * Looks coupons up by orderId alone, with no customerId field.
     */
    @FormUrlEncoded
    @POST("customerCoupon/listByOrderId")
    QueryCallback<QueryResult<List<CouponInfo>>> listCouponsByOrder(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * Submits one exchange code string for the customer; the untyped result carries no parsed
     * payload.
     */
    @FormUrlEncoded
    @POST("customerExchangeCode/exchange")
    QueryCallback<QueryResult> exchangeCode(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                            @Field("exchangeCode") String exchangeCode);

    /**
     * Paged list of exchange codes, using the same pageIndex and pageSize pair as the other list
     * calls.
     */
    @FormUrlEncoded
    @POST("customerExchangeCode/list")
    QueryCallback<QueryResult<List<ExchangeCodeInfo>>> listExchangeCodes(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                         @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Keyed by customerWalletId only, so the caller needs a wallet id, for example one from
     * listWallets.
     */
    @FormUrlEncoded
    @POST("customerWallet/detail")
    QueryCallback<QueryResult<WalletAccount>> getWalletDetail(@Header("cookie") String authorization, @Field("customerWalletId") String walletId);

    /**
     * Wallet inflows, filtered by both customer and wallet ids and paged.
     */
    @FormUrlEncoded
    @POST("customerWallet/flowIn")
    QueryCallback<QueryResult<List<WalletRecordIn>>> listWalletFlowIn(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                      @Field("customerWalletId") String customerWalletId,
                                                                      @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Adds a startTime/endTime window to the flowOut paging. Both are plain strings, so their
     * format is whatever the server parses, and a null bound is simply not sent.
     */
    @FormUrlEncoded
    @POST("customerWallet/flowOut")
    QueryCallback<QueryResult<List<WalletRecordOut>>> listWalletFlowOut(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                        @Field("customerWalletId") String customerWalletId,
                                                                        @Field("startTime") String startTime, @Field("endTime") String endTime,
                                                                        @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Requests a wallet refund with a contact phone; the result payload is typed as a String.
     */
    @FormUrlEncoded
    @POST("customerWallet/refundApply")
    QueryCallback<QueryResult<String>> applyWalletRefund(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                         @Field("contactPhone") String contactPhone);

    /**
     * The same endpoint both adds and edits, with customerEmergencyContactId naming the record. A
     * null id omits the field entirely, which differs from sending an empty value.
     */
    @FormUrlEncoded
    @POST("customerEmergencyContact/save")
    QueryCallback<QueryResult> saveEmergencyContact(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                    @Field("customerEmergencyContactId") String customerEmergencyContactId,
                                                    @Field("emergencyContactName") String emergencyContactName,
                                                    @Field("emergencyContactPhone") String emergencyContactPhone);

    /**
     * Deletes a contact by customerEmergencyContactId, sent together with customerId.
     */
    @FormUrlEncoded
    @POST("customerEmergencyContact/delete")
    QueryCallback<QueryResult> deleteEmergencyContact(@Header("cookie") String authorization,
                                                      @Field("customerId") String customerId, @Field("customerEmergencyContactId") String emergencyContactId);

    /**
     * Returns every emergency contact for the customer in one response, with no paging fields.
     */
    @FormUrlEncoded
    @POST("customerEmergencyContact/list")
    QueryCallback<QueryResult<List<ContactsInfo>>> listEmergencyContacts(@Header("cookie") String authorization,
                                                                         @Field("customerId") String customerId);

    /**
     * Latitude comes before longitude here, which is the reverse of loginCustomer, so arguments
     * must follow each method's own order. Both are ints sent as decimal text.
     */
    @FormUrlEncoded
    @POST("customerEmergencyHelpPlatform/save")
    QueryCallback<QueryResult> saveEmergencyHelpPlatform(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                         @Field("latitude") int latitude,
                                                         @Field("longitude") int longitude,
                                                         @Field("emergencyHelpAddress") String emergencyHelpAddress,
                                                         @Field("emergencyHelpAddressDetail") String emergencyHelpAddressDetail);

    /**
     * Same fields as saveEmergencyHelpPlatform plus orderId, again latitude first. It posts to a
     * separate path, so the two help targets are separate calls.
     */
    @FormUrlEncoded
    @POST("customerEmergencyHelpOperationCompany/save")
    QueryCallback<QueryResult> saveEmergencyHelpOperationCompany(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                 @Field("orderId") String orderId,
                                                                 @Field("latitude") int latitude,
                                                                 @Field("longitude") int longitude,
                                                                 @Field("emergencyHelpAddress") String emergencyHelpAddress,
                                                                 @Field("emergencyHelpAddressDetail") String emergencyHelpAddressDetail);

    /**
     * The username parameter is what goes out as customerId, and phone goes out as customerPhone.
     */
    @FormUrlEncoded
    @POST("customerChangedPhoneSmsCodeCertificate/getSmsCode")
    QueryCallback<QueryResult> requestChangedPhoneSmsCode(@Header("cookie") String authorization,
                                                          @Field("customerId") String username,
                                                          @Field("customerPhone") String phone);

    /**
     * Sends the new phone with its smsCode in the same form; a null smsCode would leave that field
     * out.
     */
    @FormUrlEncoded
    @POST("customer/changePhone")
    QueryCallback<QueryResult> changePhone(@Header("cookie") String authorization,
                                           @Field("customerId") String customerId,
                                           @Field("customerPhone") String phone,
                                           @Field("smsCode") String smsCode);

    /**
     * One-field profile update, following the same cookie-plus-customerId pattern as the other
     * profile setters.
     */
    @FormUrlEncoded
    @POST("customer/updateNickname")
    QueryCallback<QueryResult> updateNickname(@Header("cookie") String authorization,
                                              @Field("customerId") String customerId,
                                              @Field("customerNickname") String nickname);

    /**
     * Gender is sent as int text, e.g. 1 becomes "1"; the parameter value is what becomes
     * customerGender.
     */
    @FormUrlEncoded
    @POST("customer/updateGender")
    QueryCallback<QueryResult> updateGender(@Header("cookie") String authorization,
                                            @Field("customerId") String customerId,
                                            @Field("customerGender") int male);

    /**
     * Multipart rather than form-encoded: customerId is a RequestBody part named customerId, while
     * the image part carries its own form name, filename and type from however the caller built
     * the MultipartBody.Part.
     */
    @Multipart
    @POST("customer/uploadHeaderImg")
    QueryCallback<QueryResult> uploadHeaderImage(@Header("cookie") String authorization,
                                                 @Part("customerId") RequestBody customerId,
                                                 @Part MultipartBody.Part imgHeaderFile);


    /**
     * The birthday is a plain string, so its date format is set by the caller and accepted or
     * refused by the server.
     */
    @FormUrlEncoded
    @POST("customer/updatecBirthday")
    QueryCallback<QueryResult> updateBirthday(@Header("cookie") String authorization,
                                              @Field("customerId") String customerId,
                                              @Field("customerBirthday") String birthday);

    /**
     * The email goes out unchecked as customerEmail; any validation happens elsewhere.
     */
    @FormUrlEncoded
    @POST("customer/updatecEmail")
    QueryCallback<QueryResult> updateEmail(@Header("cookie") String authorization,
                                           @Field("customerId") String customerId,
                                           @Field("customerEmail") String email);


    /**
     * The single argument is sent as the orderId form field; no other state is included.
     */
    @FormUrlEncoded
    @POST("orderWaitDispath/updateOrderExpendState")
    QueryCallback<QueryResult> updateOrderExpendState(@Header("cookie") String authorization,
                                                      @Field("orderId") String orderExpendState);


    /**
     * Posts free-text opinion content with the customerId and returns an untyped result.
     */
    @FormUrlEncoded
    @POST("customerOpinion/save")
    QueryCallback<QueryResult> saveOpinion(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                           @Field("customerOpinionContent") String content);

    /**
     * A POST with no parameters at all, so Retrofit sends an empty body and no cookie header.
     */
    @POST("openCity/semiLogin/list")
    QueryCallback<QueryResult<List<CityInfo>>> listOpenCities();


    /**
     * No cookie header; the city is identified only by the cityCode field.
     */
    @FormUrlEncoded
    @POST("openCityAdvertisement/semiLogin/list")
    QueryCallback<QueryResult<List<AdInfo>>> listCityAdvertisements(@Field("cityCode") String openCityCode);

    /**
     * The static Content-Type header replaces whatever media type the RequestBody was built with,
     * so the bytes must already be JSON. This call has no cookie parameter, unlike
     * listDriverLocationsByIds.
     */
    @Headers("Content-Type: application/json")
    @POST("location/getNearDriverLocationsForCustomer")
    QueryCallback<QueryResult<List<NearbyCarInfo>>> listNearbyDriversForCustomer(@Body RequestBody body);

    /**
     * No form body, only the cookie header, so the POST carries an empty body.
     */
    @POST("openCityAirport/semiLogin/cityList")
    QueryCallback<QueryResult<List<CityInfo>>> listAirportCities(@Header("cookie") String authorization);


    /**
     * Lists airports for one cityCode; the cookie header is sent when non-null even though the
     * path has a semiLogin segment.
     */
    @FormUrlEncoded
    @POST("openCityAirport/semiLogin/list")
    QueryCallback<QueryResult<List<AirportInfo>>> listAirports(@Header("cookie") String authorization, @Field("cityCode") String airportCityCode);


    /**
     * Coordinates here are doubles, sent via Double.toString, e.g. 31.23 becomes "31.23", unlike
     * the int coordinates used elsewhere. No cookie is sent.
     */
    @FormUrlEncoded
    @POST("openBusiness/semiLogin/orderTypeList")
    QueryCallback<QueryResult<OrderAreaInfo>> listOrderTypes(@Field("latitude") double latitude, @Field("longitude") double longitude);

    /**
     * Looks up car icons by business type with a single field and no cookie.
     */
    @FormUrlEncoded
    @POST("vehicleType/semiLogin/listByOrderBusinessType")
    QueryCallback<QueryResult<List<CarIconInfo>>> listCarIconsByBusinessType(@Field("orderBusinessType") String businessType);

    /**
     * Vehicle types depend on both areaCode and orderType, and both are sent as given.
     */
    @FormUrlEncoded
    @POST("vehicleType/list")
    QueryCallback<QueryResult<List<TaxiCarType>>> listVehicleTypes(@Header("cookie") String authorization, @Field("areaCode") String areaCode, @Field("orderType") String orderType);

    /**
     * Fetches one config entry by its code string; the response is a single ConfigInfo.
     */
    @FormUrlEncoded
    @POST("sysConfig/semiLogin/getByCode")
    QueryCallback<QueryResult<ConfigInfo>> getConfigByCode(@Header("cookie") String authorization, @Field("code") String code);

    /**
     * JSON body with an overriding Content-Type like listNearbyDriversForCustomer, but this call
     * also sends the cookie. The list of driver ids must be serialized into the body by the
     * caller.
     */
    @Headers("Content-Type: application/json")
    @POST("location/getDriverLocationsByDriverIds")
    QueryCallback<QueryResult<List<NearbyCarInfo>>> listDriverLocationsByIds(@Header("cookie") String authorization,
                                                                             @Body RequestBody instantList);

    /**
     * Paged list using the same pageIndex and pageSize pair.
     */
    @FormUrlEncoded
    @POST("customerCommonAddress/list")
    QueryCallback<QueryResult<List<CommonAddressInfo>>> listCommonAddresses(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                            @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * The same endpoint adds or edits depending on customerCommonAddressId. Longitude precedes
     * latitude, both ints, and administrativeDivisionCode travels with the address.
     */
    @FormUrlEncoded
    @POST("customerCommonAddress/save")
//    (用于常用地址)
    QueryCallback<QueryResult> saveCommonAddress(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                 @Field("customerCommonAddressId") String customerCommonAddressId,
                                                 @Field("commonAddressLabelName") String commonAddressLabelName,
                                                 @Field("commonAddressLongitude") int commonAddressLongitude,
                                                 @Field("commonAddressLatitude") int commonAddressLatitude,
                                                 @Field("commonAddress") String commonAddress,
                                                 @Field("commonAddressDetail") String commonAddressDetail,
                                                 @Field("administrativeDivisionCode") String administrativeDivisionCode);

    /**
     * Deletes a saved address by customerCommonAddressId, sent together with customerId.
     */
    @FormUrlEncoded
    @POST("customerCommonAddress/delete")
    QueryCallback<QueryResult> deleteCommonAddress(@Header("cookie") String authorization,
                                                   @Field("customerId") String customerId, @Field("customerCommonAddressId") String commonAddressId);

    /**
     * Returns ContactsInfo, the same element type as listEmergencyContacts, but paged.
     */
    @FormUrlEncoded
    @POST("customerCommonPassenger/list")
    QueryCallback<QueryResult<List<ContactsInfo>>> listCommonPassengers(@Header("cookie") String authorization,
                                                                        @Field("customerId") String customerId,
                                                                        @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * The same endpoint adds or edits depending on customerCommonPassengerId; passengerGender goes
     * out as int text.
     */
    @FormUrlEncoded
    @POST("customerCommonPassenger/save")
    //(用于常用乘客)
    QueryCallback<QueryResult> saveCommonPassenger(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                   @Field("customerCommonPassengerId") String customerCommonPassengerId,
                                                   @Field("passengerName") String passengerName,
                                                   @Field("passengerPhone") String passengerPhone,
                                                   @Field("passengerGender") int passengerGender);

    /**
     * Deletes a passenger by customerCommonPassengerId, sent together with customerId.
     */
    @FormUrlEncoded
    @POST("customerCommonPassenger/delete")
    QueryCallback<QueryResult> deleteCommonPassenger(@Header("cookie") String authorization,
                                                     @Field("customerId") String customerId, @Field("customerCommonPassengerId") String commonPassengerId);

    /**
     * A parameterless POST with an empty body and no cookie.
     */
    @POST("dictionary/semiLogin/list")
    QueryCallback<QueryResult<List<DictionaryInfo>>> listDictionaries();

    /**
     * Creates an order from nineteen positional fields, so argument order must match exactly. The
     * address longitude precedes latitude, and orderWalletBalanceDeduction is an int sent as text.
     * Null strings such as flightNumber or customerCouponId are dropped from the form, not sent
     * empty. The response is a typed TaxiOrderInfo.
     */
    @FormUrlEncoded
    @POST("order/save")
    QueryCallback<QueryResult<TaxiOrderInfo>> saveOrder(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                        @Field("customerWalletId") String customerWalletId,
                                                        @Field("passengerName") String passengerName,
                                                        @Field("passengerPhone") String passengerPhone,
                                                        @Field("passengerGender") int passengerGender,
                                                        @Field("orderMessage") String orderMessage,
                                                        @Field("flightNumber") String flightNumber,
                                                        @Field("customerCreateOrderAddressLongitude") int customerCreateOrderAddressLongitude,
                                                        @Field("customerCreateOrderAddressLatitude") int customerCreateOrderAddressLatitude,
                                                        @Field("customerCreateOrderAddress") String customerCreateOrderAddress,
                                                        @Field("customerCreateOrderAddressDetail") String customerCreateOrderAddressDetail,
                                                        @Field("deviceChannelType") String deviceChannelType,
                                                        @Field("deviceChannelVersion") String deviceChannelVersion,
                                                        @Field("customerCouponId") String customerCouponId,
                                                        @Field("useVehicleTime") String useVehicleTime,
                                                        @Field("orderMarks") String orderMarks,
                                                        @Field("orderWalletBalanceDeduction") int orderWalletBalanceDeduction,
                                                        @Field("orderCreateEntrance") String orderCreateEntrance);

    /**
     * Takes only an orderId, so it acts on an order that already exists; the payload is untyped.
     */
    @FormUrlEncoded
    @POST("order/callCar")
    QueryCallback<QueryResult> callCar(@Header("cookie") String authorization, @Field("orderId") String orderId);


    /**
     * Detail lookup by orderId, with the response typed as TaxiOrderInfo.
     */
    @FormUrlEncoded
    @POST("orderWaitPay/detail")
    QueryCallback<QueryResult<TaxiOrderInfo>> getOrderWaitPayDetail(@Header("cookie") String authorization,
                                                                    @Field("orderId") String orderId);

    /**
     * Wallet payment sends orderId, channel type and coupon id; leaving customerCouponId null
     * omits the coupon field.
     */
    @FormUrlEncoded
    @POST("orderWaitPay/walletPay")
    QueryCallback<QueryResult> payOrderWithWallet(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                  @Field("deviceChannelType") String deviceChannelType,
                                                  @Field("customerCouponId") String customerCouponId);

    /**
     * Differs from payOrderWithWallet by its path and by sending no deviceChannelType.
     */
    @FormUrlEncoded
    @POST("orderWaitPay/walletPayZero")
    QueryCallback<QueryResult> payZeroAmountOrder(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                  @Field("customerCouponId") String customerCouponId);


    /**
     * Returns the full list with no paging fields, unlike the other order lists.
     */
    @FormUrlEncoded
    @POST("orderWaitDispath/listAll")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listAllOrdersWaitingDispatch(@Header("cookie") String authorization,
                                                                                 @Field("customerId") String customerId);

    /**
     * General order detail; the cancelled and finished variants below post the same orderId to
     * their own paths.
     */
    @FormUrlEncoded
    @POST("order/detail")
    QueryCallback<QueryResult<TaxiOrderInfo>> getOrderDetail(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * Payment records for one order, returned as a list of PaymentInfo.
     */
    @FormUrlEncoded
    @POST("order/payInfoList")
    QueryCallback<QueryResult<List<PaymentInfo>>> listOrderPayInfo(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * Advance payment records for one order, returned as a list of PrepaymentInfo.
     */
    @FormUrlEncoded
    @POST("order/advanceList")
    QueryCallback<QueryResult<List<PrepaymentInfo>>> listOrderAdvancePayments(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * Same orderId field as getOrderDetail, posted to the cancelled-order path.
     */
    @FormUrlEncoded
    @POST("orderCancelled/detail")
    QueryCallback<QueryResult<TaxiOrderInfo>> getCancelledOrderDetail(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * Same orderId field as getOrderDetail, posted to the finished-order path.
     */
    @FormUrlEncoded
    @POST("orderFinished/detail")
    QueryCallback<QueryResult<TaxiOrderInfo>> getFinishedOrderDetail(@Header("cookie") String authorization, @Field("orderId") String orderId);

    /**
     * A time window plus paging; startTime and endTime are strings whose format the server
     * defines, and a null bound is not sent.
     */
    @FormUrlEncoded
    @POST("orderFinished/listByUseVehicleTime")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listFinishedOrdersByUseVehicleTime(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                                       @Field("startTime") String startTime, @Field("endTime") String endTime,
                                                                                       @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Same fields as the finished-order variant, posted to the cancelled path.
     */
    @FormUrlEncoded
    @POST("orderCancelled/listByUseVehicleTime")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listCancelledOrdersByUseVehicleTime(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                                        @Field("startTime") String startTime, @Field("endTime") String endTime,
                                                                                        @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * A List field is encoded as the key repeated once per element, e.g. ids a and b give
     * orderIds=a&orderIds=b, and an empty list sends no orderIds field at all.
     */
    @FormUrlEncoded
    @POST("orderFinished/delete")
    QueryCallback<QueryResult<String>> deleteFinishedOrders(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                            @Field("orderIds") List<String> orderIds);

    /**
     * Same repeated-field encoding of orderIds as deleteFinishedOrders, but the result is left
     * untyped.
     */
    @FormUrlEncoded
    @POST("orderCancelled/delete")
    QueryCallback<QueryResult> deleteCancelledOrders(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                     @Field("orderIds") List<String> orderIds);

    /**
     * The reason argument goes out under the field name orderReturnReson, spelled as in the
     * annotation.
     */
    @FormUrlEncoded
    @POST("orderCancelled/cancel")
    QueryCallback<QueryResult<String>> cancelOrder(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                   @Field("orderReturnReson") String reason);

    /**
     * Returns one CancelOrderReasonInfo, depending on both the order and the device channel type.
     */
    @FormUrlEncoded
    @POST("orderCancelReason/list")
    QueryCallback<QueryResult<CancelOrderReasonInfo>> getCancelReasons(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                                       @Field("deviceChannelType") String deviceChannelType);

    /**
     * Unlike the delete calls, orderIds here is a single string, so the caller joins multiple ids
     * before the call.
     */
    @FormUrlEncoded
    @POST("orderFinished/itineraryApply")
    QueryCallback<QueryResult<String>> applyItinerary(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                      @Field("orderIds") String orderIds, @Field("sendEmail") String sendEmail);

    /**
     * Needs only customerId; returns the PlaneNumber entries from earlier orders.
     */
    @FormUrlEncoded
    @POST("orderFinished/historyFlightNumber")
    QueryCallback<QueryResult<List<PlaneNumber>>> listHistoryFlightNumbers(@Header("cookie") String authorization, @Field("customerId") String customerId);


    /**
     * Common phrases are selected by business type and order type together.
     */
    @FormUrlEncoded
    @POST("orderMessageCommonPhrase/list")
    QueryCallback<QueryResult<List<Message>>> listOrderMessagePhrases(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                      @Field("orderBusinessType") String orderBusinessType, @Field("orderType") String orderType);


    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, which matters only when the base URL has a path. serviceStar goes
     * out as int text.
     */
    @FormUrlEncoded
    @POST("/orderEvaluation/save")
    QueryCallback<QueryResult> saveOrderEvaluation(@Header("cookie") String authorization,
                                                   @Field("orderId") String orderId,
                                                   @Field("customerId") String customerId,
                                                   @Field("orderNo") String orderNo,
                                                   @Field("operationCompanyId") String operationCompanyId,
                                                   @Field("operationCompanyDriverId") String operationCompanyDriverId,
                                                   @Field("serviceStar") int serviceStar,
                                                   @Field("evaluationContent") String evaluationContent);

    /**
     * Same signature as listUsableCoupons, posted to the unusable-coupon path.
     */
    @FormUrlEncoded
    @POST("customerCoupon/listUnusable")
    QueryCallback<QueryResult<List<CouponInfo>>> listUnusableCoupons(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                     @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Only a cookie and no fields, so the body is empty. The element type is PayChannel, the same
     * as the channel lists.
     */
    @POST("customerWalletRechargeRate/list")
    QueryCallback<QueryResult<List<PayChannel>>> listRechargeRates(@Header("cookie") String authorization);

    /**
     * Recharge channels are filtered by deviceChannelType.
     */
    @FormUrlEncoded
    @POST("customerWalletRechargeChannel/list")
    QueryCallback<QueryResult<List<PayChannel>>> listRechargeChannels(@Header("cookie") String authorization, @Field("deviceChannelType") String deviceChannelType);

    /**
     * Recharge activities depend on the wallet and the device channel type.
     */
    @FormUrlEncoded
    @POST("customerWalletRechargeActivity/list")
    QueryCallback<QueryResult<List<RechargeActivityInfo>>> listRechargeActivities(@Header("cookie") String authorization, @Field("customerWalletId") String walletId,
                                                                                  @Field("deviceChannelType") String deviceChannelType);

    /**
     * Pay channels are shown per order and per device channel type.
     */
    @FormUrlEncoded
    @POST("orderPayChannelTypeShow/list")
    QueryCallback<QueryResult<List<PayChannel>>> listOrderPayChannels(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                                      @Field("deviceChannelType") String deviceChannelType);

    /**
     * Same fields as listOrderPayChannels, for the advance payment path.
     */
    @FormUrlEncoded
    @POST("orderAdvancePayChannelTypeShow/list")
    QueryCallback<QueryResult<List<PayChannel>>> listOrderAdvancePayChannels(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                                             @Field("deviceChannelType") String deviceChannelType);

    /**
     * The amount is a String, so unlike the float fields its formatting is exact and fully under
     * the caller's control. isAppPay goes out as "true" or "false". The result is a PrePayInfo.
     */
    @FormUrlEncoded
    @POST("networkPaymentCallback/walletRecharge")
    QueryCallback<QueryResult<PrePayInfo>> rechargeWallet(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                          @Field("customerWalletId") String customerWalletId,
                                                          @Field("networkPaymentAmount") String networkPaymentAmount,
                                                          @Field("deviceChannelType") String deviceChannelType,
                                                          @Field("paymentChannelType") String paymentChannelType,
                                                          @Field("isAppPay") boolean isAppPay);

    /**
     * Pays for an order through a network channel; a null customerCouponId omits the coupon field.
     * The result is a PrePayInfo.
     */
    @FormUrlEncoded
    @POST("networkPaymentCallback/orderPay")
    QueryCallback<QueryResult<PrePayInfo>> payOrder(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                    @Field("customerCouponId") String customerCouponId,
                                                    @Field("deviceChannelType") String deviceChannelType,
                                                    @Field("paymentChannelType") String paymentChannelType,
                                                    @Field("isAppPay") boolean isAppPay);

    /**
     * Same as payOrder minus the coupon field, posted to the advance-pay path.
     */
    @FormUrlEncoded
    @POST("networkPaymentCallback/orderAdvancePay")
    QueryCallback<QueryResult<PrePayInfo>> payOrderAdvance(@Header("cookie") String authorization, @Field("orderId") String orderId,
                                                           @Field("deviceChannelType") String deviceChannelType,
                                                           @Field("paymentChannelType") String paymentChannelType,
                                                           @Field("isAppPay") boolean isAppPay);


    /**
     * Leading slash, so the path resolves from the host root. It looks a payment up by its
     * networkPaymentNo string alone.
     */
    @FormUrlEncoded
    @POST("/networkPaymentCallback/getPayState")
    QueryCallback<QueryResult<PrePayInfo>> getPaymentState(@Header("cookie") String authorization, @Field("networkPaymentNo") String networkPaymentNo);


    /**
     * No cookie; the integer version code goes as text, e.g. 42 becomes "42", together with the
     * device channel type.
     */
    @FormUrlEncoded
    @POST("deviceChannelVersionInfo/semiLogin/updateInfo")
    QueryCallback<QueryResult<AppVersionInfo>> getAppVersionUpdate(@Field("deviceChannelType") String deviceChannelType, @Field("deviceChannelVersionCode") int versionCode);

    /**
     * Fourteen positional parameters where latitude precedes longitude for both ends, which is the
     * reverse of saveOrder, so argument order must be checked per method. vehicleTypeIds is one
     * string the caller joins.
     */
    @FormUrlEncoded
    @POST("openBusinessChargeRule/estimateCost")
    QueryCallback<QueryResult<TaxiExpectCostInfo>> estimateCost(@Header("cookie") String authorization, @Field("areaCode") String areaCode,
                                                                @Field("orderType") String orderType,
                                                                @Field("vehicleTypeIds") String vehicleTypeIds,
                                                                @Field("orderBeginAddressLatitude") int orderBeginAddressLatitude,
                                                                @Field("orderBeginAddressLongitude") int orderBeginAddressLongitude,
                                                                @Field("orderBeginAddress") String orderBeginAddress,
                                                                @Field("orderBeginAddressDetail") String orderBeginAddressDetail,
                                                                @Field("orderEndAddressLatitude") int orderEndAddressLatitude,
                                                                @Field("orderEndAddressLongitude") int orderEndAddressLongitude,
                                                                @Field("orderEndAddress") String orderEndAddress,
                                                                @Field("orderEndAddressDetail") String orderEndAddressDetail,
                                                                @Field("useVehicleTime") String useVehicleTime,
                                                                @Field("customerWalletId") String customerWalletId);


    /**
     * Sends pageIndex but no pageSize, so the page length is whatever the server applies.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/list")
    QueryCallback<QueryResult<List<Invoice>>> listInvoiceApplications(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                      @Field("pageIndex") int pageIndex);

    /**
     * Detail lookup by customerInvoiceApplicationId alone, with no customerId.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/detail")
    QueryCallback<QueryResult<Invoice>> getInvoiceApplicationDetail(@Header("cookie") String authorization,
                                                                    @Field("customerInvoiceApplicationId") String customerInvoiceApplicationId);

    /**
     * Lists orders for invoicing with the usual pageIndex and pageSize pair.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/orderList")
    QueryCallback<QueryResult<List<TaxiOrderInfo>>> listInvoiceableOrders(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                          @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);

    /**
     * Takes only customerId and returns the balance as a single Invoice object.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/applicationBalance")
    QueryCallback<QueryResult<Invoice>> getInvoiceApplicationBalance(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Sends customer and application ids only, with no reason field, unlike
     * cancelInvoiceApplication below.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/abolish")
    QueryCallback<QueryResult<Invoice>> abolishInvoiceApplication(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                  @Field("customerInvoiceApplicationId") String customerInvoiceApplicationId);

    /**
     * Same ids as abolishInvoiceApplication plus a cancel reason string.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/cancel")
    QueryCallback<QueryResult<Invoice>> cancelInvoiceApplication(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                 @Field("customerInvoiceApplicationId") String customerInvoiceApplicationId,
                                                                 @Field("invoiceApplicationCancelReason") String invoiceApplicationCancelReason);

    /**
     * Nineteen positional fields ending with pages. invoiceAmount uses Float.toString, e.g. 99.5f
     * becomes "99.5", and null company or contact fields are omitted from the form.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/applyByMoney")
    QueryCallback<QueryResult> applyInvoiceByMoney(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                   @Field("invoiceApplicationType") String invoiceApplicationType,
                                                   @Field("invoiceWay") int invoiceWay,
                                                   @Field("invoiceType") int invoiceType,
                                                   @Field("invoiceAmount") float invoiceAmount,
                                                   @Field("invoiceTitle") String invoiceTitle,
                                                   @Field("invoiceContent") String invoiceContent,
                                                   @Field("taxpayerIdentificationNumber") String taxpayerIdentificationNumber,
                                                   @Field("companyRegistrationAddress") String companyRegistrationAddress,
                                                   @Field("companyRegistrationPhone") String companyRegistrationPhone,
                                                   @Field("companyAccountBankName") String companyAccountBankName,
                                                   @Field("companyAccountBankNumber") String companyAccountBankNumber,
                                                   @Field("contactName") String contactName,
                                                   @Field("contactPhone") String contactPhone,
                                                   @Field("contactAddress") String contactAddress,
                                                   @Field("contactMail") String contactMail,
                                                   @Field("invoiceApplicationNote") String invoiceApplicationNote,
                                                   @Field("pages") int pages);

    /**
     * Shares its first eighteen fields with applyInvoiceByMoney but ends with orderIds as one
     * joined string instead of pages.
     */
    @FormUrlEncoded
    @POST("customerInvoiceApplication/applyByOrder")
    QueryCallback<QueryResult> applyInvoiceByOrder(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                   @Field("invoiceApplicationType") String invoiceApplicationType,
                                                   @Field("invoiceWay") int invoiceWay,
                                                   @Field("invoiceType") int invoiceType,
                                                   @Field("invoiceAmount") float invoiceAmount,
                                                   @Field("invoiceTitle") String invoiceTitle,
                                                   @Field("invoiceContent") String invoiceContent,
                                                   @Field("taxpayerIdentificationNumber") String taxpayerIdentificationNumber,
                                                   @Field("companyRegistrationAddress") String companyRegistrationAddress,
                                                   @Field("companyRegistrationPhone") String companyRegistrationPhone,
                                                   @Field("companyAccountBankName") String companyAccountBankName,
                                                   @Field("companyAccountBankNumber") String companyAccountBankNumber,
                                                   @Field("contactName") String contactName,
                                                   @Field("contactPhone") String contactPhone,
                                                   @Field("contactAddress") String contactAddress,
                                                   @Field("contactMail") String contactMail,
                                                   @Field("invoiceApplicationNote") String invoiceApplicationNote,
                                                   @Field("orderIds") String orderIds);

    /**
     * Returns every preset for the customer in one response, with no paging fields.
     */
    @FormUrlEncoded
    @POST("customerInvoicePreset/list")
    QueryCallback<QueryResult<List<Invoice>>> listInvoicePresets(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Fetches one preset by customerInvoicePresetId alone.
     */
    @FormUrlEncoded
    @POST("customerInvoicePreset/detail")
    QueryCallback<QueryResult<Invoice>> getInvoicePresetDetail(@Header("cookie") String authorization,
                                                               @Field("customerInvoicePresetId") String customerInvoicePresetId);

    /**
     * Uses the same add-or-edit-by-id pattern as the other save calls, keyed on
     * customerInvoicePresetId; invoiceType is sent as int text.
     */
    @FormUrlEncoded
    @POST("customerInvoicePreset/save")
    QueryCallback<QueryResult> saveInvoicePreset(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                 @Field("customerInvoicePresetId") String customerInvoicePresetId,
                                                 @Field("invoiceType") int invoiceType,
                                                 @Field("invoiceTitle") String invoiceTitle,
                                                 @Field("invoiceContent") String invoiceContent,
                                                 @Field("taxpayerIdentificationNumber") String taxpayerIdentificationNumber,
                                                 @Field("companyRegistrationAddress") String companyRegistrationAddress,
                                                 @Field("companyRegistrationPhone") String companyRegistrationPhone,
                                                 @Field("companyAccountBankName") String companyAccountBankName,
                                                 @Field("companyAccountBankNumber") String companyAccountBankNumber,
                                                 @Field("contactName") String contactName,
                                                 @Field("contactPhone") String contactPhone,
                                                 @Field("contactAddress") String contactAddress,
                                                 @Field("contactMail") String contactMail);


    /**
     * Detail lookup by customerId alone, typed as AipaySignDetial as the class is named.
     */
    @FormUrlEncoded
    @POST("customerAlipaySign/detail")
    QueryCallback<QueryResult<AipaySignDetial>> getAlipaySignDetail(@Header("cookie") String authorization, @Field("customerId") String customerId);


    /**
     * Returns an AipaySignInfo for the customer from the pageSign path.
     */
    @FormUrlEncoded
    @POST("networkCustomerAlipaySign/pageSign")
    QueryCallback<QueryResult<AipaySignInfo>> getSignPage(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * The unsign result is typed as a plain String.
     */
    @FormUrlEncoded
    @POST("networkCustomerAlipaySign/pageUnSign")
    QueryCallback<QueryResult<String>> getUnsignPage(@Header("cookie") String authorization, @Field("customerId") String customerId);


    /**
     * The overriding JSON Content-Type applies here as well; the whole application, including any
     * customer id, must sit inside the body.
     */
    @Headers("Content-Type: application/json")
    @POST("homeSchoolLine/apply")
    QueryCallback<QueryResult<String>> applyHomeSchoolLine(@Header("cookie") String authorization, @Body RequestBody body);

    /**
     * Leading slash, so the path resolves from the host root. It sends pageIndex without pageSize.
     */
    @FormUrlEncoded
    @POST("/homeSchoolLine/list")
    QueryCallback<QueryResult<List<HSApplyRecord>>> listHomeSchoolApplications(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                               @Field("pageIndex") int pageIndex);

    /**
     * Returns a single ApplyRecordDetail for the customer, taking only customerId.
     */
    @FormUrlEncoded
    @POST("homeSchoolLine/getLatestApplication")
    QueryCallback<QueryResult<ApplyRecordDetail>> getLatestHomeSchoolApplication(@Header("cookie") String authorization, @Field("customerId") String customerId);

    /**
     * Same result type as getLatestHomeSchoolApplication, selected by an explicit applicationId.
     */
    @FormUrlEncoded
    @POST("homeSchoolLine/detail")
    QueryCallback<QueryResult<ApplyRecordDetail>> getHomeSchoolApplicationDetail(@Header("cookie") String authorization, @Field("customerId") String customerId,
                                                                                 @Field("applicationId") String applicationId);

    /**
     * Returns the school choices for one cityCode, sent together with the cookie.
     */
    @FormUrlEncoded
    @POST("homeSchoolLine/getOpenCitySchoolList")
    QueryCallback<QueryResult<List<ChooseSchoolInfo>>> listOpenCitySchools(@Header("cookie") String authorization, @Field("cityCode") String cityCode);
}
