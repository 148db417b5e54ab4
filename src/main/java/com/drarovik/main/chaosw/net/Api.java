/*
 * Declares the app's HTTP API as a Retrofit service. Each method is one POST endpoint whose
 * relative path is resolved against the base URL of the Retrofit instance that builds the proxy,
 * and each returns an RxJava Observable of HttpResult wrapping the typed payload. With Retrofit's
 * RxJava adapter no request goes out until the Observable is subscribed. Most calls are
 * form-encoded from @Field or @FieldMap parameters, uploads and questions are multipart, and
 * submit alone sends a prepared JSON RequestBody. The path constants at the top are relative paths
 * of the kind getTopic and submit accept through their encoded {suff_url} placeholder.
 */
package com.drarovik.main.chaosw.net;

import com.drarovik.main.chaosw.mvp.model.AboutUs;
import com.drarovik.main.chaosw.mvp.model.AgreementDetails;
import com.drarovik.main.chaosw.mvp.model.Appupdate;
import com.drarovik.main.chaosw.mvp.model.ClassRecord;
import com.drarovik.main.chaosw.mvp.model.Combor;
import com.drarovik.main.chaosw.mvp.model.CommonBean;
import com.drarovik.main.chaosw.mvp.model.Coupons;
import com.drarovik.main.chaosw.mvp.model.CourseDetails;
import com.drarovik.main.chaosw.mvp.model.CourseHome;
import com.drarovik.main.chaosw.mvp.model.CoursesPlay;
import com.drarovik.main.chaosw.mvp.model.CreateOrder;
import com.drarovik.main.chaosw.mvp.model.EvaluationDetails;
import com.drarovik.main.chaosw.mvp.model.EvaluationRecordBean;
import com.drarovik.main.chaosw.mvp.model.EvaluationSectionBean;
import com.drarovik.main.chaosw.mvp.model.FeedBackResultBean;
import com.drarovik.main.chaosw.mvp.model.GetClassCourse;
import com.drarovik.main.chaosw.mvp.model.GetPlayUrl;
import com.drarovik.main.chaosw.mvp.model.GetReview;
import com.drarovik.main.chaosw.mvp.model.HeadPic;
import com.drarovik.main.chaosw.mvp.model.Help;
import com.drarovik.main.chaosw.mvp.model.HttpData;
import com.drarovik.main.chaosw.mvp.model.HttpResult;
import com.drarovik.main.chaosw.mvp.model.Learning;
import com.drarovik.main.chaosw.mvp.model.LessonsBean;
import com.drarovik.main.chaosw.mvp.model.LoginBean;
import com.drarovik.main.chaosw.mvp.model.MakeSureOrder;
import com.drarovik.main.chaosw.mvp.model.MyAgreement;
import com.drarovik.main.chaosw.mvp.model.MyAskanswer;
import com.drarovik.main.chaosw.mvp.model.MyCourse;
import com.drarovik.main.chaosw.mvp.model.MyMessageBean;
import com.drarovik.main.chaosw.mvp.model.MyNote;
import com.drarovik.main.chaosw.mvp.model.MyPackageCourses;
import com.drarovik.main.chaosw.mvp.model.MyQuestionBankBean;
import com.drarovik.main.chaosw.mvp.model.OnLineBean;
import com.drarovik.main.chaosw.mvp.model.Order;
import com.drarovik.main.chaosw.mvp.model.OrderDetail;
import com.drarovik.main.chaosw.mvp.model.PageBean;
import com.drarovik.main.chaosw.mvp.model.PaperBean;
import com.drarovik.main.chaosw.mvp.model.Pay;
import com.drarovik.main.chaosw.mvp.model.QuestionHome;
import com.drarovik.main.chaosw.mvp.model.SectionBean;
import com.drarovik.main.chaosw.mvp.model.Share;
import com.drarovik.main.chaosw.mvp.model.TopicRecordBean;
import com.drarovik.main.chaosw.mvp.model.TopicResultBean;
import com.drarovik.main.chaosw.mvp.model.WrongRecordBean;
import com.drarovik.main.chaosw.topic.TopicBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface Api {

    // 获取题目的接口路径
    String SECTION_URL = "chapter/get_list";
    /**
     * These paths contain a slash but no leading one. Placed into {suff_url} with encoded = true,
     * the slash stays a path separator instead of becoming %2F, and the path stays relative to the
     * base URL; a leading slash would make Retrofit resolve it from the host root instead.
     */
    String EVALUATION_URL = "assess/test";
    /**
     * Shares the paper/ prefix with the paper/detail endpoint of getPaperDetail and with
     * SUBMIT_PAPER_URL below.
     */
    String PAPER_URL = "paper/getInfo";
    /**
     * Sits under the same assess/ prefix as EVALUATION_URL, SUBMIT_EVALUATION_URL and the assess
     * endpoints of getEvaluationHistory, getEvaluationDetail and getEvaluationknowledge.
     */
    String PHASEEVALUATION_URL = "assess/knowledge_items";

    // 交卷的接口路径
    String SUBMIT_SECTION_URL = "chapter/submit";
    /**
     * Each submit path matches a fetch path above by its first segment: chapter/get_list with
     * chapter/submit, paper/getInfo with paper/submit, and assess/test or assess/knowledge_items
     * with assess/submit. Whatever path is given, submit decodes the reply as TopicResultBean.
     */
    String SUBMIT_PAPER_URL = "paper/submit";
    String SUBMIT_EVALUATION_URL = "assess/submit";


    // 我的试卷
    @FormUrlEncoded
    @POST("tkproduct/getPaperList")
    Observable<HttpResult<PageBean<List<PaperBean>>>> getPaperList(@Field("page") int pageIndex,
                                                                   @Field("subjectId") String subjectId, @Field("typeId") int typeId, @Field("limit") int pageSize);

    // 获取题目 list
    @FormUrlEncoded
    @POST("{suff_url}")
    Observable<HttpResult<List<TopicBean>>> getTopic(@Path(value = "suff_url", encoded = true) String path, @FieldMap Map<String, Object> options);

    // 套餐下科目接口
    @FormUrlEncoded
    @POST("tkproduct/getPackageSubject")
    Observable<HttpResult<List<CommonBean>>> getPackageSubject(@Field("package_id") String packageId);

    // 获取章节列表
    @FormUrlEncoded
    @POST("tkproduct/knowledge")
    Observable<HttpResult<List<SectionBean>>> getSection(@Field("subjectId") String subjectId);

    // 获取试卷详情
    @FormUrlEncoded
    @POST("paper/detail")
    Observable<HttpResult<PaperBean>> getPaperDetail(@Field("paper_id") String paperId);

    // 提交结果
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("{suff_url}")
    Observable<HttpResult<TopicResultBean>> submit(@Header("token") boolean token, @Header("encrypt") boolean encrypt, @Path(value = "suff_url", encoded = true) String suffUrl,
                                                   @Body RequestBody data);

    // 获取错误类型list
    @FormUrlEncoded
    @POST("wrong_item/get_list")
    Observable<HttpResult<PageBean<List<TopicBean>>>> getErrorTypeList(@Field("type") int type,
                                                                       @Field("page") int page);

    // 获取错题列表头部接口
    @POST("wrong_item/countInfo")
    Observable<HttpResult<List<WrongRecordBean>>> getErrorTypes();

    // 删除错题list
    @FormUrlEncoded
    @POST("wrong_item/remove")
    Observable<HttpResult<Object>> delWrong(@Field("id") int id);

    // 获取模考的科目列表
    @POST("exam/getExamsSubject")
    Observable<HttpResult<List<CommonBean>>> getSubject();

    // 获取能力评估记录
    @FormUrlEncoded
    @POST("assess/history")
    Observable<HttpResult<PageBean<List<EvaluationRecordBean>>>> getEvaluationHistory(@Field("type") int type, @Field("page") int page);

    // 能力评估统计
    @FormUrlEncoded
    @POST("assess/statistics")
    Observable<HttpResult<TopicResultBean>> getEvaluationDetail(@Field("id") int id);

    // 获取阶段评估章节列表
    @POST("assess/knowledge")
    Observable<HttpResult<List<EvaluationSectionBean>>> getEvaluationknowledge();

    // 获取模考的考试列表
    @FormUrlEncoded
    @POST("exam/getExams")
    Observable<HttpResult<List<CommonBean>>> getExams(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 删除练习记录
    @FormUrlEncoded
    @POST("record/delete")
    Observable<HttpResult<Object>> delRecord(@Field("ids") String ids, @Field("type") String type);

    // 获取练习统计
    @FormUrlEncoded
    @POST("record/statistics")
    Observable<HttpResult<TopicResultBean>> getRecordStatistics(@Field("type") String type, @Field("id") int id);

    /**
     * Takes no parameters, so the request carries an empty body. The payload type is Object, so
     * the reply is left as whatever untyped value the converter produces, and callers usually look
     * only at the HttpResult wrapper.
     */
    @POST("exam/assess")
    Observable<HttpResult<Object>> alterEvaluation();

    // 获取专项练习记录
    @FormUrlEncoded
    @POST("record/get_knowledge")
    Observable<HttpResult<PageBean<List<TopicRecordBean>>>> getKnowledgeRecord(@Field("page") int page);

    // 获取历年试卷记录
    @FormUrlEncoded
    @POST("record/get_paper")
    Observable<HttpResult<PageBean<List<TopicRecordBean>>>> getPaperRecord(@Field("page") int page);

    // 获取课程主页
    @FormUrlEncoded
    @POST("course/getCourseList")
    Observable<HttpResult<CourseHome>> CourseHome(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 获取课程item
    @FormUrlEncoded
    @POST("course/detail")
    Observable<HttpResult<CourseDetails>> courseDetails(@FieldMap Map<String, String> map);

    // 用户登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<LoginBean>> Login(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 用户注册
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<LoginBean>> Register(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 用户反馈
    @FormUrlEncoded
    @POST("personal/feedback")
    Observable<HttpResult<HttpData>> feedback(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 用户反馈错题
    @Multipart
    @POST("user/recovery")
    Observable<HttpResult<HttpData>> topicfeedback(@Part List<MultipartBody.Part> partList, @PartMap Map<String, RequestBody> params);

    // 获取验证码
    @FormUrlEncoded
    @POST("user/getcode")
    Observable<HttpResult<String>> getCode(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 检测更新
    @FormUrlEncoded
    @POST("version/check")
    Observable<HttpResult<Appupdate>> versionCheck(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    //获取机构图标信息
    @FormUrlEncoded
    @POST("version/getAgencyImg")
    Observable<HttpResult<LoginBean.AgencyIconBean>> getAgencyInfo(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 用户登出
    @POST("personal/logout")
    Observable<HttpResult<Object>> logout();

    // 重置密码
    @FormUrlEncoded
    @POST("user/findpassword")
    Observable<HttpResult<HttpData>> ResetPwd(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 获取用户信息
    @POST("user/getInfo")
    Observable<HttpResult<List<MyMessageBean>>> getMyMessageInfo();

    // 收藏
    @FormUrlEncoded
    @POST("favorite/add")
    Observable<HttpResult<Object>> collect(@FieldMap Map<String, Object> options);

    // 取消收藏
    @FormUrlEncoded
    @POST("favorite/cancel")
    Observable<HttpResult<Object>> cancalCollect(@FieldMap Map<String, Object> options);

    // 我的优惠券
    @POST("order/coupon_list")
    @FormUrlEncoded
    Observable<HttpResult<PageBean<List<Coupons>>>> coupons(@Field("type") String status, @Field("page") String page);

    // 帮助中心
    @FormUrlEncoded
    @POST("personal/help_centre")
    Observable<HttpResult<Help>> Help(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    //关于我们
    @FormUrlEncoded
    @POST("personal/about_us")
    Observable<HttpResult<AboutUs>> AboutUs(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    // 我的订单
    @FormUrlEncoded
    @POST("order/get_list")
    Observable<HttpResult<PageBean<List<Order>>>> order(@Field("status") String status, @Field("page") String page);

    // 删除消息
    @FormUrlEncoded
    @POST("user/noticeDel")
    Observable<HttpResult<Object>> delMyMessage(@Field("param") String deleteIds);

    //修改密码
    @FormUrlEncoded
    @POST("personal/updatePass")
    Observable<HttpResult<Object>> alterPsw(@FieldMap Map<String, String> data);

    //修改用户信息
    @FormUrlEncoded
    @POST("personal/reviseInfo")
    Observable<HttpResult<Object>> alterUserInfo(@FieldMap Map<String, String> data);

    //修改手机号码
    @FormUrlEncoded
    @POST("personal/updateMobile")
    Observable<HttpResult<Object>> alterPhone(@FieldMap Map<String, String> data);

    //上传文件
    @Multipart
    @POST("personal/upload")
    Observable<HttpResult<HeadPic>> uploadFile(@Part List<MultipartBody.Part> partList, @PartMap Map<String, RequestBody> params);

    //我的课程
    @POST("mycourse/getCourse")
    Observable<HttpResult<List<MyCourse>>> myCourses();

    //获取申请的直播课程(个人中心)
    @POST("mycourse/live_lesson")
    Observable<HttpResult<List<OnLineBean>>> getMyOnlineShow();

    //删除我的教程
    @FormUrlEncoded
    @POST("mycourse/delete")
    Observable<HttpResult<HttpData>> deleteRecords(@Field("ids") String ids);

    //激活流程
    @FormUrlEncoded
    @POST("mycourse/detail")
    Observable<HttpResult<String>> classDetails(@Field("id") String id);

    //获取直播课程lesson_id
    @FormUrlEncoded
    @POST("play/get_live_lesson")
    Observable<HttpResult<LessonsBean>> getLiveInfo(@Field("lesson_id") String lessonsId);

    //------------------------------------- 云课堂中 我的课程API --------------------------------------------
    @FormUrlEncoded
    @POST("mycourse/classes")
    Observable<HttpResult<PageBean<List<ClassRecord>>>> classRecord(@Field("page") String page);

    @FormUrlEncoded
    @POST("mycourse/getPackageClass")
    Observable<HttpResult<List<MyPackageCourses>>> myPackageCourses(@Field("type") String type, @Field("package_id") String packageId);

    @FormUrlEncoded
    @POST("play/video")
    Observable<HttpResult<CoursesPlay>> myCoursesPlay(@FieldMap Map<String, String> data);

    /**
     * getPlayUrl and getPlayUr2 send the same single lesson_id field and decode into the same
     * GetPlayUrl bean; they differ only in the path, play/get_video here and play/get_down_url
     * below.
     */
    @FormUrlEncoded
    @POST("play/get_video")
    Observable<HttpResult<GetPlayUrl>> getPlayUrl(@Field("lesson_id") String lessonId);

    /**
     * Shares GetPlayUrl with getPlayUrl, so any field this reply adds has to exist on that one
     * bean to be read.
     */
    @FormUrlEncoded
    @POST("play/get_down_url")
    Observable<HttpResult<GetPlayUrl>> getPlayUr2(@Field("lesson_id") String lessonId);


    //------------------------------------- 询问页面 --------------------------------------------
    @FormUrlEncoded
    @POST("askanswer/get_list")
    Observable<HttpResult<MyAskanswer>> getAskanswer(@Field("classId") String classId, @Field("page") int page, @Field("is_reply") String isReply);

    //------------------------------------- 提问页面 --------------------------------------------

    @Multipart
    @POST("askanswer/add")
    Observable<HttpResult<HttpData>> askQuestions(@Part List<MultipartBody.Part> partList, @PartMap Map<String, RequestBody> params);

    //------------------------------------- 评价页面 --------------------------------------------
    @FormUrlEncoded
    @POST("mycourse/getClassReview")
    Observable<HttpResult<EvaluationDetails>> evaluationDetails(@Field("classId") String classId);

    //------------------------------------- 我的考试页面 --------------------------------------------

    @FormUrlEncoded
    @POST("tkproduct/getPackageList")
    Observable<HttpResult<Combor>> getCombor(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    //------------------------------------- 我的题库页面 --------------------------------------------

    @FormUrlEncoded
    @POST("tkproduct/gettiku")
    Observable<HttpResult<QuestionHome>> gettiku(@Header("token") boolean token, @FieldMap Map<String, Object> options);

    //------------------------------------- 我的题库列表 --------------------------------------------

    @POST("Mytiku/get_list")
    Observable<HttpResult<MyQuestionBankBean>> getMyQuestionList();

    //------------------------------------- 提交评价页面 --------------------------------------------

    @FormUrlEncoded
    @POST("mycourse/review")
    Observable<HttpResult<HttpData>> addEvaluation(@FieldMap Map<String, String> data);

    //------------------------------------- 笔记相关接口 --------------------------------------------

    @FormUrlEncoded
    @POST("note/write")
    Observable<HttpResult<HttpData>> addNotes(@FieldMap Map<String, String> data);

    /**
     * page is an int and is sent as its decimal text. getReview, coupons and order take page as a
     * String instead, but both forms reach the server as the same characters, for example 2 and
     * "2" both send page=2.
     */
    @FormUrlEncoded
    @POST("note/get_list")
    Observable<HttpResult<MyNote>> myNote(@Field("classId") String classId, @Field("page") int page);

    /**
     * Both fields are form-encoded by Retrofit, so content may hold spaces, & or = and is
     * percent-encoded in the body rather than split into extra fields.
     */
    @FormUrlEncoded
    @POST("note/edit")
    Observable<HttpResult<HttpData>> editNote(@Field("id") String id, @Field("content") String content);

    /**
     * ids is a single form field, so removing several notes means joining their ids into that one
     * string. The separator is not set here, and delRecord and deleteRecords follow the same
     * one-string pattern.
     */
    @FormUrlEncoded
    @POST("note/remove")
    Observable<HttpResult<HttpData>> removeNote(@Field("ids") String ids);

    //------------------------------------- 支付相关 --------------------------------------------

    //获取支付类型列表
    @POST("order/checkPayMode")
    Observable<HttpResult<List<String>>> MethodOfPayment();

    //订单待支付 确定订单
    @FormUrlEncoded
    @POST("buy/order")
    Observable<HttpResult<MakeSureOrder>> makeSureOrder(@Field("type") String type, @Field("id") String productId);

    //创建订单
    @FormUrlEncoded
    @POST("buy/createOrder")
    Observable<HttpResult<CreateOrder>> createOrder(@FieldMap Map<String, String> data);
    //pay
    @FormUrlEncoded
    @POST("buy/pay")
    Observable<HttpResult<Pay>> pay(@FieldMap Map<String, String> data);

    //查询支付状态
    @FormUrlEncoded
    @POST("buy/queryOrder")
    Observable<HttpResult<HttpData>> paymentState(@FieldMap Map<String, String> data);

    //获取订单详情
    @FormUrlEncoded
    @POST("order/detail")
    Observable<HttpResult<OrderDetail>> orderDetail(@Field("sn") String sn);

    //取消订单
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Observable<HttpResult<HttpData>> cancelOrder(@Field("sn") String sn);

    //------------------------------------- 观看视频 --------------------------------------------

    //上传播放记录
    @FormUrlEncoded
    @POST("play/playLog")
    Observable<HttpResult<HttpData>> uploadPlayRecord(@Field("lessonId") String lessonsId,
                                                      @Field("pos") String playTime,
                                                      @Field("type") String type,
                                                      @Field("class_id") String classId);

    //获取评价信息
    @FormUrlEncoded
    @POST("course/get_review")
    Observable<HttpResult<PageBean<List<GetReview>>>> getReview(@Field("id") String id, @Field("page") String page, @Field("type") String type);

    //点赞
    @FormUrlEncoded
    @POST("course/upvote")
    Observable<HttpResult<HttpData>> GetReview(@Field("id") String id);


    //------------------------------------- 我的协议 --------------------------------------------
    @POST("mycourse/agreement_list")
    Observable<HttpResult<MyAgreement>> MyAgreement();

    //获取协议
    @FormUrlEncoded
    @POST("mycourse/agreement")
    Observable<HttpResult<AgreementDetails>> CheckAgreement(@Field("agreement_log_id") String agreementId);

    //签字确认
    @FormUrlEncoded
    @POST("mycourse/sign_agreement")
    Observable<HttpResult<HttpData>> signAgreement(@FieldMap Map<String, Object> options);

    //收藏
    @FormUrlEncoded
    @POST("favorite/get_list")
    Observable<HttpResult<PageBean<List<TopicBean>>>> getCollect(@Field("page") int page);

    //重新学习
    @Multipart
    @POST("mycourse/relearn")
    Observable<HttpResult<HttpData>> heavyLearning(@Part List<MultipartBody.Part> partList, @PartMap Map<String, RequestBody> params);

    //------------------------------------- 课程分享 --------------------------------------------
    //分享课程
    @FormUrlEncoded
    @POST("course/Share")
    Observable<HttpResult<Share>> share(@Field("class_id") String classId);

    //------------------------------------- 课程表 --------------------------------------------

    //获取老师下课堂班级
    @POST("mycourse/getUserClassLesson")
    Observable<HttpResult<List<GetClassCourse>>> getClassCourse();

    // 获取学习情况
    @POST("personal/learning")
    Observable<HttpResult<Learning>> learning();

    //投诉反馈
    @FormUrlEncoded
    @POST("user/getCorrectItemList")
    Observable<HttpResult<PageBean<List<FeedBackResultBean>>>> getFeedBackResult(@Field("page") int page, @Field("limit") int pageSize);

    //------------------------------------- 异常上报 --------------------------------------------
    @FormUrlEncoded
    @POST("personal/crash_log")
    Observable<HttpResult<Object>> postExceptionInfo(@Field("content") String sn);

    @FormUrlEncoded
    @POST("user/setRead")
    Observable<HttpResult<Object>> readMessage(@Field("type") String type, @Field("id") int id);


}
