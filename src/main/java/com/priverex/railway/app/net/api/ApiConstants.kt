/*
 * Holds the URL strings the networking layer uses, each built with string templates from one host
 * plus a port and path for each backend service; for example, URL_FACE expands to
 * ${HOST}:8080/api/faceRecognition/recognizeFace. Every value is a const val, so ApiService can
 * place some of them directly inside Retrofit annotations.
 */
package com.priverex.railway.app.net.api

/**
 * 接口 Url 常量类
 */
class ApiConstants {
    /**
     * Members here are read as ApiConstants.NAME without creating an instance, and because they
     * are const they are inlined at each use when the code is compiled.
     */
    companion object {
        // 公网地址
        const val APP_PRIVATE = "http://203.0.113.10:8030/"
        /**
         * HOST has no port and no trailing slash because derived values append ":8080/api/",
         * ":8082/#/" or ":8020/#/" straight after it; a slash here would land before the colon and
         * break each of those URLs.
         */
        const val HOST = "http://203.0.113.10"
        /**
         * BASE_URL uses the scheme's default port and ends with "/", so names appended to it need
         * no separator: PEOPLE_TRACK_URL becomes ${HOST}/API/WebAPIDataAudit/PeopleTrack.
         */
        const val BASE_URL = "${HOST}/API/WebAPIDataAudit/"

        //人员定位曲线
        const val PEOPLE_TRACK_URL = BASE_URL + "PeopleTrack"
        //车辆定位曲线
        const val CAR_TRACK_URL = "${BASE_URL}CarTrack"
        //考试系统登录跳转
        const val URL_EXAM_TEST = "${HOST}:8082/#/examLogin?isNeendLogin=false&headerHide=false"
        //天气插件
        const val URL_WEATHER = "https://widget-page.heweather.net/h5/index.html?bg=1&md=0123456&lc=accu&key=YOUR_WEATHER_KEY"
        // 简道云登录
        const val JIANDAOYUN_LOGIN = "${HOST}:8080/sys/jdy/appGetUserIdLg"
        // 简道云登录成功
        const val JIANDAOYUN_LOGIN_SUCCESS = "https://www.jiandaoyun.com/sso/custom/YOUR_JDY_APP_ID/iss"

        /*安全问题库*/
        //业务接口或者后台接口路径
        const val URL_API_BASE = "${HOST}:8080/api/"
        //人脸识别接口
        const val URL_FACE = "${URL_API_BASE}faceRecognition/recognizeFace"
        //安全问题统计
        const val URL_SAFE_QUESTION_COUNT = "${URL_API_BASE}safety/safetyStatisticalData"
        //安全质量问题统计
        const val SAFE_QUESTION = "${URL_API_BASE}safety/safetyQualityStatistics"
        /*安全问题跳转网页*/
        //安全问题跳转页面前缀
        const val URL_SAFE_PRE = "${HOST}:8020/#/"
        //安全问题登录页
        const val URL_SAFE_IN = "${URL_SAFE_PRE}HeadNav/leader_safeIssueZ?headerHide=false"
        //智能巡检统计
        const val URL_AI_CHECK_COUNT = "${URL_API_BASE}apiInspection/InspectionStatisticalData"
        //智能巡检信息录入统计/selectApiInspectionStatistics
        const val URL_AI_CHECK_COUNT_INFO = "${URL_API_BASE}apiInspection/selectApiInspectionStatistics"
        // 首页问题列表
        const val HOME_QUESTION = "${URL_API_BASE}safety/statisticalNumber"
        // 信息中心
        const val URL_MESSAGE_LIST = "${URL_API_BASE}safety/selcetMessageList"
        // 信息中心 更新
        const val URL_MESSAGE_UPDATE = "${URL_API_BASE}safety/updateMassageInfo"


        /*AI*/
        //今日巡检任务
        const val URL_AI_CHECK_TODAY_LIST = "${URL_API_BASE}apiInspection/selectInspectionTaskList"
        //历史巡检任务
        const val URL_AI_CHECK_HISTORY_LIST = "${URL_API_BASE}apiInspection/selectInspectionResultList"
        //ai 巡检提交信息录入 insertInspectionResult
        const val URL_AI_CHECK_SUBMIT = "${URL_API_BASE}apiInspection/insertInspectionResult"
        //查看巡检结果id
        const val URL_AI_CHECK_DETAIL = "${URL_API_BASE}apiInspection/selectInspectionResultById"
        //二维码查看设备信息
        const val URL_AI_CHECK_DEVICE_INFO = "${URL_API_BASE}apiInspection/qrCodeInquireInfo"
        //设备项目问题
        const val URL_AI_CHECK_DEVICE_QUESTION = "${URL_API_BASE}apiInspection/selectInspectionInfoByIdResult"
    }
}
