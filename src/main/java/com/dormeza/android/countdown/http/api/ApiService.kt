/*
 * Declares the app's server calls as Retrofit suspend functions, covering account sign-in and
 * binding, WeChat and Alipay payment, orders, reminder sync, notifications, festivals, history,
 * holidays and almanac data. Callers reach it through ServiceCreator.apiService and must call from
 * a coroutine. Every call returns an ApiResponse, which the caller unwraps with data(),
 * data(clazz) or dataOrNull(). Any status other than "1", "2" or "3" then turns into an
 * ApiException. Calls typed ApiResponse<Any> matter only for their status, and data(clazz) fills
 * in a payload the server may leave out.
 */
package com.dormeza.android.countdown.http.api

import com.google.gson.JsonObject
import com.dormeza.android.countdown.http.ApiResponse
import com.dormeza.android.countdown.http.bean.req.BindPhoneReqBean
import com.dormeza.android.countdown.http.bean.req.CodeReqBean
import com.dormeza.android.countdown.http.bean.req.DateReqBean
import com.dormeza.android.countdown.http.bean.req.FestivalListReqBean
import com.dormeza.android.countdown.http.bean.req.JiGuangLoginReqBean
import com.dormeza.android.countdown.http.bean.req.MarketReqBean
import com.dormeza.android.countdown.http.bean.req.ModifyAccountInfoReqBean
import com.dormeza.android.countdown.http.bean.req.PayByWechatReqBean
import com.dormeza.android.countdown.http.bean.req.Reminder
import com.dormeza.android.countdown.http.bean.req.ReminderListReqBean
import com.dormeza.android.countdown.http.bean.req.SearchReminderReqBean
import com.dormeza.android.countdown.http.bean.req.SignCodeLoginBean
import com.dormeza.android.countdown.http.bean.req.WxLoginReqBean
import com.dormeza.android.countdown.http.bean.resp.AlmanceRespBean
import com.dormeza.android.countdown.http.bean.resp.CheckVersionRespBean
import com.dormeza.android.countdown.http.bean.resp.CheckWxPayBean
import com.dormeza.android.countdown.http.bean.resp.FestivalBean
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean
import com.dormeza.android.countdown.http.bean.resp.MarketHotRespBean
import com.dormeza.android.countdown.http.bean.resp.MarketRespBean
import com.dormeza.android.countdown.http.bean.resp.OrderRecordRespBean
import com.dormeza.android.countdown.http.bean.resp.PopupRespBean
import com.dormeza.android.countdown.http.bean.resp.ScheduleRespBean
import com.dormeza.android.countdown.http.bean.resp.SystemMessageBean
import com.dormeza.android.countdown.http.bean.resp.TodayHistoryBean
import com.dormeza.android.countdown.http.bean.resp.VipMemberPriceRespBean
import com.dormeza.android.countdown.http.bean.resp.WorkAndHolidayRespBean
import com.dormeza.android.countdown.http.bean.resp.WorldFestival
import com.dormeza.android.countdown.http.bean.resp.WxPayResultBean
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    /**
     * 请求验证码
     */
    @POST("api/account/send-code")
    suspend fun requestCode(@Body codeReqBean: CodeReqBean): ApiResponse<String>

    /**
     * 用户注册/登录
     */
    @POST("api/account/sign-code")
    suspend fun signCodeLogin(@Body signCodeLoginBean: SignCodeLoginBean): ApiResponse<LoginRespBean>

    /**
     * 修改账户信息
     */
    @POST("api/account/set-info")
    suspend fun modifyAccountInfo(@Body modifyAccountInfoReqBean: ModifyAccountInfoReqBean): ApiResponse<Any>

    /**
     * 绑定手机号
     */
    @POST("api/account/bind-phone")
    suspend fun bindPhone(@Body bindPhoneReqBean: BindPhoneReqBean): ApiResponse<Any>

    /**
     * 微信登录
     */
    @POST("api/account/sign-wx")
    suspend fun loginByWx(@Body data: WxLoginReqBean): ApiResponse<LoginRespBean>

    /**
     * 微信支付会员
     */
    @POST("app/user/pay/wx")
    suspend fun payByWechat(@Body req: PayByWechatReqBean): ApiResponse<WxPayResultBean>

    /**
     * 查询微信支付结果
     */
    @GET("app/user/query/wx/{id}")
    suspend fun verifyWxPayResult(@Path("id") id: String) : ApiResponse<CheckWxPayBean>

    /**
     * 用户登出
     */
    @GET("api/account/logout")
    suspend fun logout(): ApiResponse<Any>

    /**
     * 刷新账户信息
     */
    @GET("api/account/refresh")
    suspend fun refreshAccount(): ApiResponse<LoginRespBean>

    /**
     * 检查版本
     */
    @GET("app/version/check/{systemType}/{versionNumber}")
    suspend fun checkVersion(
        @Path("systemType") systemType: String,
        @Path("versionNumber") versionNumber: String
    ): ApiResponse<CheckVersionRespBean>

    /**
     * 获取弹窗
     */
    @GET("home/page/get/popUp")
    suspend fun getPopup(@Query("showPlace") showPlace: Int): ApiResponse<PopupRespBean>

    /**
     * 获取系统消息列表
     */
    @GET("home/page/user/notify")
    suspend fun searchNotifyMessage(): ApiResponse<List<SystemMessageBean>>

    /**
     * 注销账号
     */
    @GET("api/account/cancel/account")
    suspend fun deleteAccount(): ApiResponse<Any>

    /**
     * 搜索订单
     */
    @POST("app/user/order/search")
    suspend fun searchOrderList(@Body json: JsonObject): ApiResponse<OrderRecordRespBean>

    /**
     * 取消订单
     */
    @GET("app/user/order/cancel/{id}")
    suspend fun cancelOrder(@Path("id") id: String): ApiResponse<Any>

    /**
     * 极光登录
     */
    @POST("api/account/sign-token")
    suspend fun loginByJiGuangSign(@Body jiGuangLoginReqBean: JiGuangLoginReqBean): ApiResponse<LoginRespBean>

    /**
     * 同步日程
     */
    @POST("home/page/reminder/update")
    suspend fun uploadReminder(@Body reminder: Reminder): ApiResponse<Any>

    /**
     * 批量更新日程
     */
    @POST("home/page/reminder/savaBatch")
    suspend fun saveBatch(@Body reminderListReqBean: ReminderListReqBean): ApiResponse<List<ScheduleRespBean>>

    /**
     * 删除日程
     */
    @GET("home/page/reminder/delete/{id}")
    suspend fun deleteReminder(@Path("id") id: String): ApiResponse<Any>

    /**
     * 查询日程
     */
    @POST("home/page/reminder/search")
    suspend fun searchReminder(@Body searchReminderReqBean: SearchReminderReqBean): ApiResponse<ArrayList<ScheduleRespBean>>

    /**
     * 消息通知已读
     */
    @POST("home/page/read/notify")
    suspend fun notifySystemMessage(@Body list: Array<String>): ApiResponse<Any>

    /**
     * 获取系统公告和新闻
     */
    @POST("home/page/market/search")
    suspend fun searchMarket(@Body marketReqBean: MarketReqBean): ApiResponse<List<MarketRespBean>>

    /**
     * 搜索节日
     */
    @POST("home/page/festival/search")
    suspend fun searchFestivalList(@Body festivalListReqBean: FestivalListReqBean): ApiResponse<List<FestivalBean>>


    /**
     * 会员价格
     */
    @GET("/app/user/member/price")
    suspend fun getMemberPrice(): ApiResponse<List<VipMemberPriceRespBean>>

    /**
     * 支付宝支付
     */
    @POST("app/user/pay/zfb")
    suspend fun payByAli(
        @Query("memberType") memberType: Int,
        @Query("phone") phone: String,
        @Query("price") price: String,
        @Query("orderId")  orderId: String? = null
    ): ApiResponse<String>

    /**
     * 搜索当日历史事件
     */
    @POST("home/page/history/today")
    suspend fun searchHistoryToday(@Body dateReqBean: DateReqBean): ApiResponse<List<TodayHistoryBean>>

    /**
     * 搜索最近节日
     */
    @GET("home/page/hot/marketing/search")
    suspend fun searchHotMarket(): ApiResponse<List<MarketHotRespBean>>

    /**
     * 查询假日和工作日接口
     */
    @GET("home/page/holiday/workday/{year}")
    suspend fun searchWorkAndHolidayList(@Path("year") year: Int): ApiResponse<WorkAndHolidayRespBean>

    /**
     * 查询黄历
     */
    @GET("home/page/almanac/search/{year}")
    suspend fun searchAlmanac(@Path("year") year: Int): ApiResponse<List<AlmanceRespBean>>

    /**
     * 查询外世界链接
     */
    @GET("http://ext-api.example/app/ext/link/search/{belong}")
    suspend fun searchExtLink(@Path("belong") belong: Int): ApiResponse<JsonObject>

    /**
     * 查询外部世界节日
     */
    @GET("http://ext-api.example/app/ext/world/festival/search")
    suspend fun searchWorldFestival(): ApiResponse<List<WorldFestival>>
}
