/*
 * Wraps one shared OkHttp client and a Retrofit ApiService in a singleton that turns typed Kotlin
 * arguments into the maps, parts or bodies each endpoint expects, and returns the resulting RxJava
 * Observable unchanged. The constructor builds the OkHttp client first and the Retrofit service on
 * top of it, so every request passes through the same chain: the header interceptor adds the login
 * token, the logging interceptor prints the traffic with that header masked, and the network-level
 * cache interceptor rewrites Cache-Control based on connectivity. Most query methods start from
 * getBaseMap, which stamps a cTime millisecond value into a key-sorted map, then add their own
 * keys before calling the matching ApiService method. A few endpoints instead take a URL argument,
 * multipart parts or a raw JSON body. Nothing is subscribed here, so callers decide when the
 * request runs and on which threads.
 */
package com.priverex.railway.app.net

import android.text.TextUtils

import com.priverex.railway.app.App
import com.priverex.railway.app.Constants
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
import com.priverex.railway.app.bean.ReportAiCheckBean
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
import com.priverex.railway.app.manager.LoginManager
import com.priverex.railway.app.net.api.ApiConstants
import com.priverex.railway.app.net.api.ApiService
import com.priverex.railway.app.net.api.HttpResult
import com.priverex.railway.app.net.retrofit.ResponseConverterFactory
import com.priverex.railway.app.util.GsonUtil
import com.priverex.railway.app.util.LogUtil
import com.priverex.railway.app.util.NetworkUtils

import io.reactivex.Observable

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * http请求工具类
 */
class HttpClient private constructor() {

    /**
     * Resolves to the runtime class's simple name and tags every log line written by the
     * interceptors below.
     */
    private val TAG = javaClass.simpleName

    /**
     * Null only until initOkHttpClient runs from init; createApi dereferences it with !!, so the
     * two calls in init must keep their order.
     */
    private var mOkHttpClient: OkHttpClient? = null

    private var token: String? = null

    /**
     * Built once in init and shared by every request method; Retrofit generates it from the
     * ApiService interface.
     */
    private val apiService: ApiService

    init {
        // Must run before createApi because the Retrofit builder reads mOkHttpClient; swapping the
        // two lines would throw on the !! in createApi.
        initOkHttpClient()
        apiService = createApi()
    }

    private fun createApi(): ApiService {
        // Relative paths declared in ApiService resolve against BASE_URL; the RxJava2 call adapter
        // is what lets ApiService methods return Observable instead of Call.
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiConstants.BASE_URL)
            .client(mOkHttpClient!!)
            .addConverterFactory(ResponseConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    companion object {

        /**
         * 单例
         */
        @Volatile
        private var INSTANCE: HttpClient? = null

        @JvmStatic
        fun getInstance(): HttpClient {

            if (INSTANCE == null) {

                synchronized(HttpClient::class.java) {

                    if (INSTANCE == null) {

                        INSTANCE = HttpClient()
                    }
                }
            }

            // Non-null here because either the outer check found an instance or the synchronized
            // block has just assigned one.
            return INSTANCE!!
        }
    }

    fun setToken(token: String) {

        this.token = token
    }

    private fun toRequestBody(params: Map<String, String>): RequestBody {

        return RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"),
            JSONObject(params).toString()
        )
    }

    /**
     * Returns a TreeMap, so keys go out in natural String order, where uppercase sorts before
     * lowercase: getVideoList's map iterates as Section, Worksite, cTime. Every call returns a
     * fresh map holding the current epoch milliseconds under cTime. The token is added only when
     * isAddToken is true and the token is non-empty.
     */
    private fun getBaseMap(
        isAddToken: Boolean = false
    ): TreeMap<String, String> {

        val map = TreeMap<String, String>()
        map["cTime"] = "${System.currentTimeMillis()}"
        if (isAddToken && !TextUtils.isEmpty(token)) {
            map["token"] = "$token"
        }
        return map
    }

    /**
     * Turns each string value into its own multipart/form-data body under the same key; the elvis
     * turns a missing value into an empty body, so every input key produces exactly one entry.
     */
    private fun getRequestBodyBaseMap(requestDataMap: Map<String, String>): Map<String, RequestBody> {

        val map = HashMap<String, RequestBody>()
        for (v in requestDataMap.keys) {

            val requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                requestDataMap[v] ?: ""
            )
            map[v] = requestBody
        }
        return map
    }

    /**
     * The null guard keeps the first client that was built; only the first call's logger is
     * attached.
     */
    private fun initOkHttpClient() {

        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                // OkHttp's logger passes each header as its own message, so a line starting with
                // AUTHORIZATION: is replaced before it is logged; the match ignores case, so a
                // lowercase header name is masked too.
                override fun log(message: String) {
                    // 不在日志中输出登录凭证
                    if (message.startsWith("AUTHORIZATION:", ignoreCase = true)) {
                        LogUtil.d(TAG, "AUTHORIZATION: ██")
                    } else {
                        LogUtil.d(TAG, message)
                    }
                }
            })
        //设定日志级别
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        if (mOkHttpClient == null) {
            // Application interceptors run in the order added, so HeaderInterceptor sets
            // AUTHORIZATION before the logging interceptor sees the request, which is why the
            // logger masks that header. CacheInterceptor is a network interceptor and runs after
            // all application interceptors, only when a request actually goes out on a connection.
            // HTTP/1.1 is the only protocol offered; connecting may take 30 s, and each read or
            // write may take 20 s.
            mOkHttpClient = OkHttpClient.Builder()
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .addInterceptor(HeaderInterceptor())
                .addNetworkInterceptor(CacheInterceptor())
                .addInterceptor(loggingInterceptor)
                //失败重连
                .retryOnConnectionFailure(true)
                //链接超时时间
                .connectTimeout(30L, TimeUnit.SECONDS)
                //写入超时时间
                .writeTimeout(20L, TimeUnit.SECONDS)
                //读取超时时间
                .readTimeout(20L, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * The caller's parameters are copied over the base map, so a cTime in paramsMap replaces the
     * generated one; the final order is the map's key order, not insertion order.
     */
    fun login(
        paramsMap: Map<String, String>
    ): Observable<HttpResult<List<LoginBean>>> {

        val map = getBaseMap()
        map.putAll(paramsMap)
        return apiService.login(map)
    }

    fun getBannerList(): Observable<HttpResult<List<BannerBean>>> {

        val map = getBaseMap()
        return apiService.getBannerList(map)
    }

    /**
     * section is sent under the key "type", and the ID card under lowercase "idcard"; map keys are
     * case-sensitive, so "idcard" and "IdCard" would be different entries.
     */
    fun getHomeListData(
        section: String,
        idCard: String
    ): Observable<HttpResult<HomeBean>> {

        val map = getBaseMap()
        map["type"] = section
        map["idcard"] = idCard
        return apiService.getHomeListData(map)
    }

    fun getProgressData(
        section: String
    ): Observable<HttpResult<ProgressBean>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getProgressData(map)
    }

    fun getVideoSection(
        section: String
    ): Observable<HttpResult<List<WorkAreaBean>>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getVideoSection(map)
    }

    /**
     * Unlike getVideoSection, this endpoint is sent capitalised Section and Worksite keys.
     */
    fun getVideoList(
        section: String,
        workSite: String
    ): Observable<HttpResult<List<VideoItemBean>>> {

        val map = getBaseMap()
        map["Section"] = section
        map["Worksite"] = workSite
        return apiService.getVideoList(map)
    }

    fun getProgressOptionListData(
        id: String,
        name: String
    ): Observable<HttpResult<List<ProgressOptionItemBean>>> {

        val map = getBaseMap()
        map["id"] = id
        map["name"] = name
        return apiService.getProgressOptionListData(map)
    }

    fun getDelayProjectListData(
        id: String,
        state: String
    ): Observable<HttpResult<List<ProgressItemBean>>> {

        val map = getBaseMap()
        map["id"] = id
        map["state"] = state
        return apiService.getDelayProjectListData(map)
    }

    /**
     * The arguments are renamed on the way out: id goes as worksite, type as ButtonValue and
     * filter as TextboxValue.
     */
    fun getProgressListData(
        id: String,
        type: String,
        filter: String
    ): Observable<HttpResult<List<ProgressItemBean>>> {

        val map = getBaseMap()
        map["worksite"] = id
        map["ButtonValue"] = type
        map["TextboxValue"] = filter
        return apiService.getProgressListData(map)
    }

    /**
     * Capitalised Section, as in getVideoList, unlike the lowercase section used by most other
     * methods.
     */
    fun getWorkAreaBySection(
        section: String
    ): Observable<HttpResult<List<WorkAreaItemBean>>> {

        val map = getBaseMap()
        map["Section"] = section
        return apiService.getWorkAreaBySection(map)
    }

    /**
     * Same merge rule as login: on key clashes, params wins over the base map.
     */
    fun submitProgress(
        params: Map<String, String>
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map.putAll(params)
        return apiService.submitProgress(map)
    }

    /**
     * Sends a two-part multipart request, a fixed groupName text field plus the image file, to
     * URL_FACE passed in as the URL argument; no base map is built, so cTime is not sent.
     */
    fun getUploadFace(
        imgPath: String
    ): Observable<HttpResult<PeopleFaceDetailBean>> {

        return apiService.getUploadFace(
            ApiConstants.URL_FACE,
            toRequestBodyValue("CYCZQ-2标"),
            getUploadPart(imgPath)
        )
    }

    /**
     * The part is named imageFile and carries only the file's own name, so /sdcard/a/face.jpg is
     * sent with the filename face.jpg; the file's bytes are read when OkHttp writes the body, so a
     * bad path surfaces as a failed request rather than here.
     */
    private fun getUploadPart(imgPath: String): MultipartBody.Part {

        val file = File(imgPath)
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        return MultipartBody.Part.createFormData("imageFile", file.name, requestBody)
    }

    /**
     * Wraps a single value as a text/plain body for callers that build parts themselves.
     */
    fun toRequestBody(value: String): RequestBody {

        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Builds a text form field named groupName with no filename.
     */
    private fun toRequestBodyValue(value: String): MultipartBody.Part {

        return MultipartBody.Part.createFormData("groupName", value)
    }

    private fun toRequestBodyValue(key: String, value: String): MultipartBody.Part {

        return MultipartBody.Part.createFormData(key, value)
    }

    private fun covertRequestBody(map: Map<String, String>): RequestBody {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.toJsonString(map))
    }

    /**
     * Sends the string unchanged as the body with a JSON content type; the caller must supply
     * valid JSON.
     */
    private fun covertRequestBody(json: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    }

    /**
     * getCarListData sends the same two lowercase keys; only the endpoint differs.
     */
    fun getPersonListData(
        section: String,
        workSite: String
    ): Observable<HttpResult<List<PersonItemBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["worksite"] = workSite
        return apiService.getPersonListData(map)
    }

    fun getCarListData(
        section: String,
        workSite: String
    ): Observable<HttpResult<List<CarItemBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["worksite"] = workSite
        return apiService.getCarListData(map)
    }

    /**
     * The certificate number goes under the key CERTNUMBR exactly as spelled.
     */
    fun getPeopleDetail(
        certNumber: String
    ): Observable<HttpResult<List<PersonItemBean>>> {

        val map = getBaseMap()
        map["CERTNUMBR"] = certNumber
        return apiService.getPeopleDetail(map)
    }

    /**
     * The endpoint URL is passed as an argument rather than fixed in ApiService, so this call
     * targets JIANDAOYUN_LOGIN.
     */
    fun getJianDaoLogin(
        userId: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["userid"] = userId
        return apiService.getJianDaoLogin(ApiConstants.JIANDAOYUN_LOGIN, map)
    }

    fun getStaffInfo(
        idCard: String
    ): Observable<HttpResult<List<PersonDetailBean>>> {

        val map = getBaseMap()
        map["IDCard"] = idCard
        return apiService.getStaffInfo(map)
    }

    fun getExamRecords(
        idCard: String
    ): Observable<HttpResult<List<ExamItemBean>>> {

        val map = getBaseMap()
        map["IDCard"] = idCard
        return apiService.getExamRecords(map)
    }

    /**
     * Key casing differs between methods: getStaffInfo and getExamRecords send IDCard, while this
     * method and reportPhoneLocationInfo send IDcard.
     */
    fun getNotify(
        idCard: String
    ): Observable<HttpResult<List<NotifyBean>>> {

        val map = getBaseMap()
        map["IDcard"] = idCard
        return apiService.getNotify(map)
    }

    fun updateNotify(
        id: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["ID"] = id
        return apiService.updateNotify(map)
    }

    /**
     * getUserTypeNumber sends the same section and worksite pair; only the result type differs.
     */
    fun getWorkUserNumber(
        section: String,
        workSite: String
    ): Observable<HttpResult<WorkUserNumberBean>> {

        val map = getBaseMap()
        map["section"] = section
        map["worksite"] = workSite
        return apiService.getWorkUserNumber(map)
    }

    fun getUserTypeNumber(
        section: String,
        workSite: String
    ): Observable<HttpResult<List<UserTypeNumberBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["worksite"] = workSite
        return apiService.getUserTypeNumber(map)
    }

    /**
     * The year is passed through as a string under a capitalised Year key.
     */
    fun getMonthPeopleNumber(
        section: String,
        year: String
    ): Observable<HttpResult<List<MonthPeopleNumberBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["Year"] = year
        return apiService.getMonthPeopleNumber(map)
    }

    fun getWorkCompany(
        workArea: String
    ): Observable<HttpResult<List<WorkCompanyBean>>> {

        val map = getBaseMap()
        map["workarea"] = workArea
        return apiService.getWorkCompany(map)
    }

    fun getWorkType(
        unit: String
    ): Observable<HttpResult<List<WorkTypeBean>>> {

        val map = getBaseMap()
        map["Unit"] = unit
        return apiService.getWorkType(map)
    }

    fun getPersonStaffList(
        section: String,
        workArea: String,
        unit: String,
        typeWork: String
    ): Observable<HttpResult<List<PersonStaffBean>>> {

        val map = getBaseMap()
        map["Section"] = section
        map["Workarea"] = workArea
        map["Unit"] = unit
        map["TypeWork"] = typeWork
        return apiService.getPersonStaffList(map)
    }

    /**
     * The coordinates travel as strings under Longitude and Latitude, so the caller controls their
     * format and precision.
     */
    fun reportPhoneLocationInfo(
        idCard: String,
        lng: String,
        lat: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["IDcard"] = idCard
        map["Longitude"] = lng
        map["Latitude"] = lat
        return apiService.reportPhoneLocationInfo(map)
    }

    /**
     * apply runs its block for the side effect and returns its receiver, so url is the constant
     * itself while the block puts the id under the right key. With type 1, the map holds IdCard,
     * Time and cTime and goes to PEOPLE_TRACK_URL; any other value, such as 0 or 2, sends Id
     * instead and targets CAR_TRACK_URL.
     */
    fun getPeopleTrack(
        id: String,
        date: String,
        type: Int /* 1=人员|其他=车辆 */
    ): Observable<HttpResult<List<HistoryTrackBean>>> {

        val map = getBaseMap()
        val url = if (type == 1) {
            // 人员
            ApiConstants.PEOPLE_TRACK_URL.apply {
                map["IdCard"] = id
            }

        } else {
            // 车辆
            ApiConstants.CAR_TRACK_URL.apply {
                map["Id"] = id
            }
        }
        map["Time"] = date
        return apiService.getPeopleTrack(url, map)
    }

    fun getHomeQuestion(): Observable<HttpResult<HomeQuestionBean>> {

        val map = getBaseMap()
        return apiService.getHomeQuestion(map)
    }

    /**
     * The page number comes from the caller, while size is always Constants.PAGE_SIZE, so page
     * length changes only through that constant.
     */
    fun getMessageInfo(
        userId: String,
        page: String
    ): Observable<HttpResult<MessageBean>> {

        val map = getBaseMap()
        map["userid"] = userId
        map["page"] = page
        map["size"] = Constants.PAGE_SIZE
        return apiService.getMessageInfo(map)
    }

    fun getMessageUpdate(
        id: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["Id"] = id
        return apiService.getMessageUpdate(map)
    }

    /**
     * All four filters are always present as keys; passing an empty string still sends that key.
     */
    fun getHomeItemProgress(
        type: String,
        projectName: String,
        startTime: String,
        endTime: String
    ): Observable<HttpResult<List<HomeBean.ProgressBean>>> {

        val map = getBaseMap()
        map["type"] = type
        map["projectname"] = projectName
        map["starttime"] = startTime
        map["endtime"] = endTime
        return apiService.getHomeItemProgress(map)
    }

    fun getDailyInfo(
        workArea: String,
        time: String
    ): Observable<HttpResult<List<DailyInfoBean>>> {

        val map = getBaseMap()
        map["workarea"] = workArea
        map["time"] = time
        return apiService.getDailyInfo(map)
    }

    /**
     * The only request here with no parameter map, so not even cTime is sent.
     */
    fun getAboutInfo(): Observable<HttpResult<AboutInfoBean>> {

        return apiService.getAboutInfo()
    }

    fun getDailyInputInfo(
        section: String
    ): Observable<HttpResult<List<DailyInputInfoBean>>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getDailyInputInfo(map)
    }

    fun getPonsInputInfo(
        ponsname: String
    ): Observable<HttpResult<List<DailyInputInfoBean>>> {

        val map = getBaseMap()
        map["ponsname"] = ponsname
        return apiService.getPonsInputInfo(map)
    }

    fun getBedInputInfo(
        bedname: String
    ): Observable<HttpResult<List<DailyInputInfoBean>>> {

        val map = getBaseMap()
        map["bedname"] = bedname
        return apiService.getBedInputInfo(map)
    }

    fun getBridgeList(
        section: String
    ): Observable<HttpResult<List<BridgeItemBean>>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getBridgeList(map)
    }

    fun getRoadbedList(
        section: String
    ): Observable<HttpResult<List<BridgeItemBean>>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getRoadbedList(map)
    }

    /**
     * The daily record travels as one JSON string under dailyjson; the whole base map, cTime
     * included, is then converted into multipart bodies for ApiService.
     */
    fun getAddDaily(
        json: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["dailyjson"] = json
        val resultMap = getRequestBodyBaseMap(map)
        return apiService.getAddDaily(resultMap)
    }

    fun getDailyList(
        section: String
    ): Observable<HttpResult<List<DailyListItemBean>>> {

        val map = getBaseMap()
        map["section"] = section
        return apiService.getDailyList(map)
    }

    /**
     * tbsj carries the date here and in the next two methods, so all three share the caller's date
     * format.
     */
    fun getDailyInfoByDate(
        section: String,
        date: String
    ): Observable<HttpResult<List<DailyInputInfoBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["tbsj"] = date
        return apiService.getDailyInfoByDate(map)
    }

    fun getDailyItemToDetail(
        name: String,
        date: String
    ): Observable<HttpResult<List<DailyInputInfoBean>>> {

        val map = getBaseMap()
        map["name"] = name
        map["tbsj"] = date
        return apiService.getDailyItemToDetail(map)
    }

    fun getDelDaily(
        section: String,
        date: String
    ): Observable<HttpResult<SimpleResult>> {

        val map = getBaseMap()
        map["section"] = section
        map["tbsj"] = date
        return apiService.getDelDaily(map)
    }

    fun getDailyNews(
        section: String,
        datetime: String
    ): Observable<HttpResult<List<DailyNewsBean>>> {

        val map = getBaseMap()
        map["section"] = section
        map["datetime"] = datetime
        return apiService.getDailyNews(map)
    }

    /**
     * The user id comes from LoginManager's stored user info rather than an argument, so this
     * relies on that info already being present.
     */
    fun getDeviceInfoByQrId(
        id: String
    ): Observable<HttpResult<AiCheckDeviceBean>> {

        val map = getBaseMap()
        map["userId"] = LoginManager.getInstance().userInfo.userid
        map["id"] = id
        return apiService.getDeviceInfoById(
            ApiConstants.URL_AI_CHECK_DEVICE_INFO,
            map)
    }

    /**
     * Same paging rule as getMessageInfo, but the key is camel-case userId and the URL is passed
     * in.
     */
    fun getAiCheckListToday(
        userId: String,
        page: String
    ): Observable<HttpResult<AiCheckTodayBean>> {

        val map = getBaseMap()
        map["userId"] = userId
        map["page"] = page
        map["size"] = Constants.PAGE_SIZE
        return apiService.getAiCheckListToday(
            ApiConstants.URL_AI_CHECK_TODAY_LIST,
            map)
    }

    /**
     * Every filter key is always in the map; an empty string still sends that key.
     */
    fun getAiCheckListHistory(
        userId: String,
        isDimension: String,
        taskId: String,
        inspectionRes: String,
        page: String
    ): Observable<HttpResult<AiCheckHistoryBean>> {

        val map = getBaseMap()
        map["userId"] = userId
        map["isDimension"] = isDimension
        map["taskId"] = taskId
        map["inspectionRes"] = inspectionRes
        map["page"] = page
        map["size"] = Constants.PAGE_SIZE
        return apiService.getAiCheckListHistory(
            ApiConstants.URL_AI_CHECK_HISTORY_LIST,
            map)
    }

    /**
     * The bean is serialised by GsonUtil and posted as the raw JSON body; no base map is built, so
     * no cTime is sent.
     */
    fun submitAiCheckInfo(
        bean: ReportAiCheckBean
    ): Observable<HttpResult<SimpleResult>> {

        val json = GsonUtil.gsonStringDisableEscaping(bean)
        return apiService.submitAiCheckInfo(
            ApiConstants.URL_AI_CHECK_SUBMIT,
            covertRequestBody(json))
    }

    fun getAiCheckDetailInfo(
        id: String
    ): Observable<HttpResult<AiCheckDeviceBean>> {

        val map = getBaseMap()
        map["id"] = id
        return apiService.getAiCheckDetailInfo(
            ApiConstants.URL_AI_CHECK_DETAIL,
            map)
    }

    fun getDeviceInfoQuestionList(
        id: String
    ): Observable<HttpResult<List<AiCheckQuestionListBean>>> {

        val map = getBaseMap()
        map["id"] = id
        return apiService.getDeviceInfoQuestionList(
            ApiConstants.URL_AI_CHECK_DEVICE_QUESTION,
            map)
    }

    /**
     * The result is a list of string-to-int maps rather than a typed bean, so callers look counts
     * up by key.
     */
    fun getAiCheckCount(): Observable<HttpResult<List<Map<String, Int>>>> {

        val map = getBaseMap()
        return apiService.getAiCheckCount(
            ApiConstants.URL_AI_CHECK_COUNT,
            map)
    }

    fun getSafeQuestionCount(): Observable<HttpResult<SafeQuestionCountBean>> {

        val map = getBaseMap()
        return apiService.getSafeQuestionCount(
            ApiConstants.URL_SAFE_QUESTION_COUNT,
            map)
    }

    fun getAiCheckCountInfo(): Observable<HttpResult<AiCheckCountInfoBean>> {

        val map = getBaseMap()
        return apiService.getAiCheckCountInfo(
            ApiConstants.URL_AI_CHECK_COUNT_INFO,
            map)
    }

    /**
     * Unlike the neighbouring count endpoints, no URL is passed; the path is fixed in ApiService.
     */
    fun getSafeQuestionInfo(): Observable<HttpResult<SafeQuestionInfoBean>> {

        val map = getBaseMap()
        return apiService.getSafeQuestionInfo(
            map)
    }

    fun getAppUpdate(): Observable<HttpResult<AppUpdateBean>> {

        val map = getBaseMap()
        return apiService.getAppUpdate(
            map)
    }

    /**
     * Inner so it can reach TAG. The token is read from LoginManager on every request, so logging
     * in or out affects the next call without rebuilding the client; header() replaces any
     * AUTHORIZATION value already on the request, and when not logged in the request is passed on
     * unchanged.
     */
    private inner class HeaderInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            // 已登录时把token添加到请求头
            val builder: Request.Builder = chain.request().newBuilder()
            if (LoginManager.getInstance().isLogin()) {

                LogUtil.d(TAG, "已登录")
                val token = LoginManager.getInstance().token
                builder.header("AUTHORIZATION", token)
            }
            return chain.proceed(builder.build())
        }
    }

    /**
     * 缓存拦截器：有网络时强制走网络请求，没网络时取缓存中的数据。
     */
    private inner class CacheInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {

            //设置缓存文件保存的时间
            val maxAge = 60 * 60 // read from cache for 1 hour
            // 60 * 60 * 24 = 86400 seconds, while maxAge above is 3600 seconds.
            val maxStale = 60 * 60 * 24// tolerate 1 day stale
            var request: Request = chain.request()
            if (NetworkUtils.isNetworkAvailable(App.appContext)) {

                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
            } else {

                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            }
            var response: Response = chain.proceed(request)
            if (NetworkUtils.isNetworkAvailable(App.appContext)) {

                // Online responses are marked public with max-age=3600.
                response = response.newBuilder()
                    .removeHeader("Pragma")//清除头信息
                    .header("Cache-Control", "public, max-age=$maxAge")
                    .build()
            } else {

                // Offline responses are marked only-if-cached and may be up to 86400 seconds
                // stale.
                response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .build()
            }
            return response
        }
    }
}
