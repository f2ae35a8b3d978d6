/*
 * Declares the app's HTTP endpoints as a Retrofit interface in which each method returns an RxJava
 * Observable of HttpResult wrapping the decoded payload, so no request is sent until something
 * subscribes. Relative paths such as "UserLanding" resolve against the base URL of the Retrofit
 * instance that creates this interface. An absolute URL replaces that base entirely, whether it is
 * an ApiConstants value inside an annotation or a string passed through @Url. Most methods take
 * one String map: @QueryMap puts it in the query string even on POST, @FieldMap sends it as a form
 * body, and @PartMap sends it as multipart parts.
 */
package com.priverex.railway.app.net.api

import com.priverex.railway.app.bean.AboutInfoBean
import com.priverex.railway.app.bean.AiCheckCountInfoBean
import com.priverex.railway.app.bean.AiCheckDeviceBean
import com.priverex.railway.app.bean.AiCheckHistoryBean
import com.priverex.railway.app.bean.AiCheckQuestionListBean
import com.priverex.railway.app.bean.AiCheckTodayBean
import com.priverex.railway.app.bean.AppUpdateBean
import com.priverex.railway.app.bean.BannerBean
import com.priverex.railway.app.bean.BridgeItemBean
import com.priverex.railway.app.bean.CarItemBean
import com.priverex.railway.app.bean.DailyInfoBean
import com.priverex.railway.app.bean.DailyInputInfoBean
import com.priverex.railway.app.bean.DailyListItemBean
import com.priverex.railway.app.bean.DailyNewsBean
import com.priverex.railway.app.bean.ExamItemBean
import com.priverex.railway.app.bean.HistoryTrackBean
import com.priverex.railway.app.bean.HomeBean
import com.priverex.railway.app.bean.HomeQuestionBean
import com.priverex.railway.app.bean.LoginBean
import com.priverex.railway.app.bean.MessageBean
import com.priverex.railway.app.bean.MonthPeopleNumberBean
import com.priverex.railway.app.bean.NotifyBean
import com.priverex.railway.app.bean.PeopleFaceDetailBean
import com.priverex.railway.app.bean.PersonDetailBean
import com.priverex.railway.app.bean.PersonItemBean
import com.priverex.railway.app.bean.PersonStaffBean
import com.priverex.railway.app.bean.ProgressBean
import com.priverex.railway.app.bean.ProgressItemBean
import com.priverex.railway.app.bean.ProgressOptionItemBean
import com.priverex.railway.app.bean.SafeQuestionCountBean
import com.priverex.railway.app.bean.SafeQuestionInfoBean
import com.priverex.railway.app.bean.SimpleResult
import com.priverex.railway.app.bean.UserTypeNumberBean
import com.priverex.railway.app.bean.VideoItemBean
import com.priverex.railway.app.bean.WorkAreaBean
import com.priverex.railway.app.bean.WorkAreaItemBean
import com.priverex.railway.app.bean.WorkCompanyBean
import com.priverex.railway.app.bean.WorkTypeBean
import com.priverex.railway.app.bean.WorkUserNumberBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    // 登录
    @FormUrlEncoded
    @POST("UserLanding")
    fun login(@FieldMap paramsMap: Map<String, String>): Observable<HttpResult<List<LoginBean>>>
    // 版本更新
    @GET("APKUpdate")
    fun getAppUpdate(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AppUpdateBean>>
    // 人员定位
    @GET("getUserMessage")
    fun getPersonListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<PersonItemBean>>>
    /**
     * Has the same shape as getPersonListData: each map entry becomes one query parameter, and an
     * empty map sends the request with no query string. The payload decodes as a list of
     * CarItemBean.
     */
    @GET("getCarInfo")
    fun getCarListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<CarItemBean>>>
    /**
     * Although it fetches one person, the payload is typed as a list of the same PersonItemBean
     * that getPersonListData uses, so the result may hold zero entries or several.
     */
    @GET("getOneUserMessage")
    fun getPeopleDetail(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<PersonItemBean>>>
    @GET
    fun getPeopleTrack(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<HistoryTrackBean>>>
    // 上报手机位置信息
    @POST("PhoneLocation")
    fun reportPhoneLocationInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>
    // 每日作业信息及图片上传
    @Multipart
    @POST("AddDaily")
    fun getAddDaily(@PartMap paramsMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<HttpResult<SimpleResult>>
    // 每日作业作业节段
    @GET("GetBridge")
    fun getBridgeList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<BridgeItemBean>>>
    /**
     * Roadbed sections decode into the same BridgeItemBean as getBridgeList, so both section lists
     * share one element type.
     */
    @GET("GetRoadbed")
    fun getRoadbedList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<BridgeItemBean>>>
    // 每日作业作业内容
    @GET("GetPons")
    fun getPonsInputInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInputInfoBean>>>
    /**
     * GetDaily, GetBed and GetPons all decode into DailyInputInfoBean and differ only in the path
     * they call.
     */
    @GET("GetDaily")
    fun getDailyInputInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInputInfoBean>>>
    /**
     * Like GetDaily, its parameters travel in the query string, and the returned list may be
     * empty.
     */
    @GET("GetBed")
    fun getBedInputInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInputInfoBean>>>
    // 每日作业环节信息列表
    @GET("DailyList")
    fun getDailyList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyListItemBean>>>
    // 作业信息
    @GET("GetDailyDate")
    fun getDailyInfoByDate(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInputInfoBean>>>
    /**
     * Unlike getDailyInfoByDate, which yields DailyInputInfoBean, this path decodes into
     * DailyInfoBean. The path spelling is sent exactly as written.
     */
    @GET("GetDailyNattate")
    fun getDailyInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInfoBean>>>
    /**
     * Notices decode as a list of NotifyBean, filtered by whatever query parameters are given.
     */
    @GET("GetNotify")
    fun getNotify(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<NotifyBean>>>
    @POST("UptNotify")
    fun updateNotify(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>
    // 首页视频弹窗
    @GET("GetVideo")
    fun getVideoList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<VideoItemBean>>>
    // 每日作业作业内容详情
    @GET("GetDetails")
    fun getDailyItemToDetail(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyInputInfoBean>>>
    /**
     * Returns a SimpleResult status rather than data, and the map travels in the query string of a
     * GET.
     */
    @GET("DelDaily")
    fun getDelDaily(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>
    // 关于
    @GET("About")
    fun getAboutInfo(): Observable<HttpResult<AboutInfoBean>>

    // 延期管理
    // 延期管理作业区
    @GET("GetWorkarea")
    fun getWorkAreaBySection(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<WorkAreaItemBean>>>
    // 延期管理工点
    @GET("GetWorkType")
    fun getWorkType(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<WorkTypeBean>>>
    // 延期管理单位
    @GET("GetCompany")
    fun getWorkCompany(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<WorkCompanyBean>>>
    // 延期管理列表
    @GET("getAreProject")
    fun getDelayProjectListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<ProgressItemBean>>>

    // 进度管理中心
    @GET("ProgressChart")
    fun getHomeItemProgress(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<HomeBean.ProgressBean>>>
    // 进度填报规范表
    @GET("GetProgress")
    fun getProgressData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<ProgressBean>>
    // 进度填报列表
    @POST("FillInProgress")
    fun getProgressListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<ProgressItemBean>>>
    // 进度填报输入框获取标准
    @GET("GetMenuTree")
    fun getProgressOptionListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<ProgressOptionItemBean>>>
    // 进度填报接口
    @POST("ProgressAllowed")
    fun submitProgress(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>

    /**
     * Banner entries decode as a list of BannerBean, requested with the query map passed in.
     */
    @GET("Banner")
    fun getBannerList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<BannerBean>>>

    /**
     * Staff search decodes into PersonStaffBean entries, a different type from the PersonItemBean
     * used by the location endpoints.
     */
    @GET("StaffRetrieve")
    fun getPersonStaffList(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<PersonStaffBean>>>
    /**
     * Staff detail is typed as a list of PersonDetailBean, so one person's record arrives inside a
     * list that may be empty.
     */
    @GET("StaffInfo")
    fun getStaffInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<PersonDetailBean>>>
    // 考试记录
    @GET("TestRecords")
    fun getExamRecords(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<ExamItemBean>>>

    // 面部检测
    @Multipart
    @POST
    fun getUploadFace(@Url url: String, @Part groupName: MultipartBody.Part, @Part file: MultipartBody.Part): Observable<HttpResult<PeopleFaceDetailBean>>

    // 首页
    @GET("HomePage")
    fun getHomeListData(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<HomeBean>>

    // 首页问题
    @POST(ApiConstants.HOME_QUESTION)
    fun getHomeQuestion(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<HomeQuestionBean>>

    /**
     * The returned elements are WorkAreaBean, not the WorkAreaItemBean returned by
     * getWorkAreaBySection, so the two work-area lists are not interchangeable.
     */
    @GET("getvideosection")
    fun getVideoSection(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<WorkAreaBean>>>

    // 安全预警
    @POST
    fun getSafeQuestionCount(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SafeQuestionCountBean>>
    @POST(ApiConstants.SAFE_QUESTION)
    fun getSafeQuestionInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SafeQuestionInfoBean>>
    // 信息中心
    @POST(ApiConstants.URL_MESSAGE_LIST)
    fun getMessageInfo(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<MessageBean>>
    /**
     * Posts to the fixed URL_MESSAGE_UPDATE address with its parameters in the query string and an
     * empty body, and returns only a SimpleResult status.
     */
    @POST(ApiConstants.URL_MESSAGE_UPDATE)
    fun getMessageUpdate(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>

    // 每日信息大数据
    @GET("getWorkUserNumber")
    fun getWorkUserNumber(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<WorkUserNumberBean>>

    /**
     * Per-type counts come back as a list of UserTypeNumberBean for the query map given.
     */
    @GET("getUserTypeNumber")
    fun getUserTypeNumber(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<UserTypeNumberBean>>>

    /**
     * The path getPeopleNumber maps to MonthPeopleNumberBean elements. The method name and the
     * path differ, so search by path when tracing the server call.
     */
    @GET("getPeopleNumber")
    fun getMonthPeopleNumber(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<MonthPeopleNumberBean>>>

    // 简道云登录
    @POST
    fun getJianDaoLogin(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<SimpleResult>>

    // 每日信息作业日期
    @GET("GetDailyNews")
    fun getDailyNews(@QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<DailyNewsBean>>>

    // 智能巡检
    // 首页待巡检数量
    @POST
    fun getAiCheckCount(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<Map<String,Int>>>>
    // 首页巡检数量信息
    @POST
    fun getAiCheckCountInfo(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AiCheckCountInfoBean>>
    // 巡检列表1
    @POST
    fun getAiCheckListToday(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AiCheckTodayBean>>
    // 巡检列表2
    @POST
    fun getAiCheckListHistory(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AiCheckHistoryBean>>
    // 巡检详情1
    @POST
    fun getAiCheckDetailInfo(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AiCheckDeviceBean>>
    // 巡检详情2 二维码扫描
    @POST
    fun getDeviceInfoById(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<AiCheckDeviceBean>>
    // 巡检详情3 选择情况列表
    @POST
    fun getDeviceInfoQuestionList(@Url url: String, @QueryMap paramsMap: Map<String, String>): Observable<HttpResult<List<AiCheckQuestionListBean>>>
    // 巡检上报信息 json
    @POST
    fun submitAiCheckInfo(@Url url: String, @Body requestBody: RequestBody): Observable<HttpResult<SimpleResult>>

}
