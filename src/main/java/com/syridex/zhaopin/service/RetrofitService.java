/*
 * Declares the app's HTTP API for Retrofit: each method is one form-encoded POST to a server path,
 * and its return type says how the reply is delivered and parsed. Most methods return an RxJava
 * Observable, which sends its request only when subscribed and again on each new subscription. A
 * few return a Retrofit Call, which runs once through execute or enqueue. Typed return models need
 * a converter on the Retrofit instance, while ResponseBody hands back the raw bytes for the caller
 * to parse and close. Some endpoints are declared more than once with different return types so
 * that callers can pick a model or the raw body for the same request.
 */
package com.syridex.zhaopin.service;

import com.syridex.zhaopin.bean.ReMenModel;
import com.syridex.zhaopin.models.AccountAndSecrityModel;
import com.syridex.zhaopin.models.AddressModel;
import com.syridex.zhaopin.models.AutoCommunicateModel;
import com.syridex.zhaopin.models.Banner;
import com.syridex.zhaopin.models.BookInviteModel;
import com.syridex.zhaopin.models.BookLabelModel;
import com.syridex.zhaopin.models.BookUnAttentionModel;
import com.syridex.zhaopin.models.ChattedListModel;
import com.syridex.zhaopin.models.CheckQuestionModel;
import com.syridex.zhaopin.models.CollectionUserModel;
import com.syridex.zhaopin.models.CommonLanguageModel;
import com.syridex.zhaopin.models.CompanyAuthModel;
import com.syridex.zhaopin.models.CompanyInterviewModel;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.models.CompanyPositionRoot;
import com.syridex.zhaopin.models.CompanyTopicVideosModel;
import com.syridex.zhaopin.models.CompanyVideoModel;
import com.syridex.zhaopin.models.CorporateNameModel;
import com.syridex.zhaopin.models.DefaultCity;
import com.syridex.zhaopin.models.EnterpriseDetailByFullNameModel;
import com.syridex.zhaopin.models.EnterpriseScoreModel;
import com.syridex.zhaopin.models.EnterpriseUsersInfo;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.models.FamousCompanydetailModel;
import com.syridex.zhaopin.models.FamousVideoModel;
import com.syridex.zhaopin.models.GradeRewardModel;
import com.syridex.zhaopin.models.GuanzhuU;
import com.syridex.zhaopin.models.HotCityEnterpriseModel;
import com.syridex.zhaopin.models.HotTopicModel;
import com.syridex.zhaopin.models.InterviewJobModel;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.LittleSecretyModel;
import com.syridex.zhaopin.models.MajorSchoolModel;
import com.syridex.zhaopin.models.MemberInfoModel;
import com.syridex.zhaopin.models.MemberProductModel;
import com.syridex.zhaopin.models.MyAttentionModel;
import com.syridex.zhaopin.models.MyEnterpriseFansModel;
import com.syridex.zhaopin.models.MyUserFansModel;
import com.syridex.zhaopin.models.MyVideoCommentListModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel;
import com.syridex.zhaopin.models.MyVideoUserInfoModel2;
import com.syridex.zhaopin.models.OnlineJobModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.PartJobInfoModel;
import com.syridex.zhaopin.models.PartJobModel;
import com.syridex.zhaopin.models.PartTimePositionModel;
import com.syridex.zhaopin.models.PosterPositionsModel;
import com.syridex.zhaopin.models.PraiseListModel;
import com.syridex.zhaopin.models.PurchaseRecordModel;
import com.syridex.zhaopin.models.QuickAnswerModel;
import com.syridex.zhaopin.models.RecruitPositionModel;
import com.syridex.zhaopin.models.ReleasePartTimeJobsModel;
import com.syridex.zhaopin.models.ReminderListModel;
import com.syridex.zhaopin.models.ResumeListModel;
import com.syridex.zhaopin.models.ResumeVideosModel;
import com.syridex.zhaopin.models.SearchEnterpriseModel;
import com.syridex.zhaopin.models.SeenUserResumeModel;
import com.syridex.zhaopin.models.SyridexBannerResults;
import com.syridex.zhaopin.models.SyridexCompanyAnnouncement;
import com.syridex.zhaopin.models.SyridexCompanyDetialsModel;
import com.syridex.zhaopin.models.SyridexCompanyHomeInfoModel;
import com.syridex.zhaopin.models.SyridexCompanyReleaseModel;
import com.syridex.zhaopin.models.SyridexCompanyViewResumeModel;
import com.syridex.zhaopin.models.SyridexCreditsRecordModel;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.models.SyridexGetMeModel;
import com.syridex.zhaopin.models.SyridexIndustryModel;
import com.syridex.zhaopin.models.SyridexLoginModel;
import com.syridex.zhaopin.models.SyridexMessageCount;
import com.syridex.zhaopin.models.SyridexMyFansModel;
import com.syridex.zhaopin.models.SyridexMyInteviewRootModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.models.SyridexOtherSimilarPositionModel1;
import com.syridex.zhaopin.models.SyridexOtherWorkModel;
import com.syridex.zhaopin.models.SyridexPositionModel;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexUpdateModel2;
import com.syridex.zhaopin.models.SyridexUserAnnouncement2;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.ShareInfoModel;
import com.syridex.zhaopin.models.ShieldListModel;
import com.syridex.zhaopin.models.SsbChatInfoModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.models.TaskCenterModel;
import com.syridex.zhaopin.models.TopicListChooseModel;
import com.syridex.zhaopin.models.TopicVideoListModel;
import com.syridex.zhaopin.models.UserPartTimeJobModel;
import com.syridex.zhaopin.models.VideoAttentionModel2;
import com.syridex.zhaopin.models.VideoCommentListModel;
import com.syridex.zhaopin.models.VideoDetailTopicModel;
import com.syridex.zhaopin.models.VideoListPLayModel;
import com.syridex.zhaopin.models.VideoListPLayModel2;
import com.syridex.zhaopin.models.VideoTopicsModel;
import com.syridex.zhaopin.views.UserGradeModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface RetrofitService {

    //sendCode
    @FormUrlEncoded
    @POST("verifycode/sendCode.do")
    Observable<ResponseBody> sendCode(@FieldMap Map<String, String> params);

    //checkCode
    @FormUrlEncoded
    @POST("verifycode/checkCode.do")
    Observable<ResponseBody> checkCode(@FieldMap Map<String, String> params);

    //checkPhoneAvailable
    @FormUrlEncoded
    @POST("api/user/checkPhoneAvailable.do")
    Observable<ResponseBody> checkPhoneAvailable(@Field("phone") String posionType);

    //login
    @FormUrlEncoded
    @POST("api/user/login.do")
    Observable<SyridexLoginModel> login(@FieldMap Map<String, String> params);

    //forgotPassword
    @FormUrlEncoded
    @POST("api/user/forgotPassword.do")
    Observable<SyridexLoginModel> forgotPassword(@FieldMap Map<String, String> params);

    //updatePassword
    @FormUrlEncoded
    @POST("api/user/updatePassword.do")
    Observable<ResponseBody> updatePassword(@FieldMap Map<String, String> params);

    //logout
    @FormUrlEncoded
    @POST("api/user/logout.do")
    Observable<ResponseBody> logout(@FieldMap Map<String, String> params);

    //getUserHomepageList
    @FormUrlEncoded
    @POST("api/job/{path}")
    Observable<SyridexWorkListRootModel> getUserHomepageList(@Path("path") String path, @FieldMap Map<String, String> params);

    //getJobsMatchPosition1
    @FormUrlEncoded
    @POST("api/job/getJobsMatchPosition1.do")
    Observable<SyridexWorkListRootModel> getJobsMatchPosition1(@FieldMap Map<String, String> params);

    //getHomepageSpecialArea
    @FormUrlEncoded
    @POST("api/{path1}/{path2}")
    Observable<SyridexBannerResults> getHomepageSpecialArea(@Path("path1") String path1, @Path("path2") String path2, @FieldMap Map<String, String> params);

    //getChannel
    @FormUrlEncoded
    @POST("api/job/getChannel.do")
    Observable<SyridexWorkListRootModel> getChannel(@FieldMap Map<String, String> params);
    //getChannelRes
    @FormUrlEncoded
    @POST("api/job/getChannel.do")
    Observable<ResponseBody> getChannelRes(@FieldMap Map<String, String> params);

    //getJobsJob
    @FormUrlEncoded
    @POST("api/job/getJob.do")
    Observable<SyridexPositionModel> getJobsJob(@FieldMap Map<String, String> params);

    //getOtherSimilarPosition
    @FormUrlEncoded
    @POST("api/job/getOtherSimilarPosition.do")
    Observable<SyridexOtherSimilarPositionModel1> getOtherSimilarPosition(@FieldMap Map<String, String> params);

    //getInfoV371
    @FormUrlEncoded
    @POST("api/job/getInfoV371.do")
    Observable<JobDetailModel> getInfoV371(@FieldMap Map<String, String> params);

    //getInfoV1
    @FormUrlEncoded
    @POST("api/job/getInfoV1.do")
    Observable<JobDetailModel> getInfoV1(@FieldMap Map<String, String> params);

    //insertJob
    @FormUrlEncoded
    @POST("api/job/insert.do")
    Observable<ResponseBody> insertJob(@FieldMap Map<String, String> params);

    //updateJob
    @FormUrlEncoded
    @POST("api/job/update.do")
    Observable<ResponseBody> updateJob(@FieldMap Map<String, String> params);

    //updateJobStatus
    @FormUrlEncoded
    @POST("api/job/updateStatus.do")
    Observable<ResponseBody> updateJobStatus(@FieldMap Map<String, String> params);

    //getJobsNotIn
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseOnLineJobs.do")
    Observable<SyridexOtherWorkModel> getJobsNotIn(@FieldMap Map<String, String> params);

    //getMyOnLineJobs
    @FormUrlEncoded
    @POST("api/user/getMyOnLineJobs.do")
    Observable<RecruitPositionModel> getMyOnLineJobs(@Field("uid") String uid);

    //getMyOnLineJobs
    @FormUrlEncoded
    @POST("api/user/getMyOnLineJobsV391.do")
    Observable<PosterPositionsModel> getMyOnLineJobsV2(@Field("uid") String uid);

    //getMyOnLineJobs
    @FormUrlEncoded
    @POST("api/user/getMyOnLineJobsV391.do")
    Observable<ResponseBody> getMyOnLineJobsV2Video(@Field("uid") String uid);

    //getUnlimited
    @FormUrlEncoded
    @POST("api/friendsSupport/getUnlimited.do")
    Call<ResponseBody> getUnlimited(@FieldMap Map<String, String> params);

    //getUnlimitedForApp
    @FormUrlEncoded
    @POST("api/job/getUnlimitedForApp.do")
    Call<ResponseBody> getUnlimitedForApp(@FieldMap Map<String, String> params);
    //getSupportShareInfo
    @FormUrlEncoded
    @POST("api/friendsSupport/getSupportShareInfo.do")
    Observable<ShareInfoModel> getSupportShareInfo(@FieldMap Map<String, String> params);

    //getUserFavorites
    @FormUrlEncoded
    @POST("api/user/getUserFavoritesV311.do")
    Observable<ResponseBody> getUserFavorites(@FieldMap Map<String, String> params);

    //bookList  通讯录
    @FormUrlEncoded
    @POST("api/addressList/attention.do")
    Observable<ResponseBody> attentionAddressList(@FieldMap Map<String, String> params);
    //bookList
    @FormUrlEncoded
    @POST("api/addressList/invite.do")
    Observable<ResponseBody> inviteList(@FieldMap Map<String, String> params);
    //bookList
    @POST("api/addressList/label.do")
    Observable<BookLabelModel> labelList();
    //bookList
    @FormUrlEncoded
    @POST("api/addressList/getNoAttentionList.do")
    Observable<BookInviteModel> getNoAttentionList(@FieldMap Map<String, String> params);
    //bookList 同步信息
    @FormUrlEncoded
    @POST("api/addressList/syncInfo.do")
    Observable<BookUnAttentionModel> syncInfoAddress(@FieldMap Map<String, String> params);
    //bookList
    @FormUrlEncoded
    @POST("api/addressList/getVersion.do")
    Observable<ResponseBody> getVersionAddress(@Field("userId") String userId, @Field("userType") String userType);

    //getChatList
    @FormUrlEncoded
    @POST("api/chat/getChatList")
    Observable<ChattedListModel> getChatList(@FieldMap Map<String, String> params);

    //setMessageCount
    @POST
    Observable<ResponseBody> setMessageCount(@Url String url);

    //insertUserVideo
    @FormUrlEncoded
    @POST("api/user/insertUserVideo.do")
    Observable<ResponseBody> insertUserVideo(@FieldMap Map<String, String> params);

    //getChatInfo
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getChatInfoV1(@Url String url, @FieldMap Map<String, String> params);

    //getChatInfoV1
    @FormUrlEncoded
    @POST("api/chat/getChatInfoV1.do")
    Observable<ResponseBody> getChatInfoV1(@FieldMap Map<String, String> params);

    //getChatInfoV391
    @FormUrlEncoded
    @POST("api/chat/getChatInfoV391")
    Observable<SsbChatInfoModel> getChatInfo(@FieldMap Map<String, String> params);

    //updateResumeInfoV391
    @FormUrlEncoded
    @POST("api/user/updateResumeInfoV391")
    Observable<ResponseBody> updateResumeInfo(@FieldMap Map<String, String> params);

    //getResumeInfo
    @FormUrlEncoded
    @POST("api/user/getResumeInfo.do")
    Observable<SyridexMyResumeModel> getResumeInfo(@FieldMap Map<String, String> params);

    //getResumeInfo
    @FormUrlEncoded
    @POST("api/user/getResumeInfo.do")
    Observable<SyridexMyResumeModelNew> getResumeInfoNew(@FieldMap Map<String, String> params);

    //getResumeInfo
    @FormUrlEncoded
    @POST("api/user/getResumeInfo.do")
    Observable<SyridexMyResumeModelNew2> getResumeInfoNew2(@FieldMap Map<String, String> params);
    //getResumeInfo
    @FormUrlEncoded
    @POST("api/user/getResumeInfo.do")
    Observable<ResponseBody> getResumeInfoNewRes(@FieldMap Map<String, String> params);

    //getTaskCenter
    @FormUrlEncoded
    @POST("api/user/getTaskCenter.do")
    Observable<TaskCenterModel> getTaskCenter(@FieldMap Map<String, String> params);

    //getIndustries
    @FormUrlEncoded
    @POST("common/getIndustries.do")
    Observable<SyridexIndustryModel> getIndustries(@Field("version") String version);

    //getLabels
    @FormUrlEncoded
    @POST("common/getLabels.do")
    Observable<CommonLanguageModel> getLabels(@Field("key") String key);

    //getDistrictJSON
    @FormUrlEncoded
    @POST("common/getDistrictJSON.do")
    Observable<ResponseBody> getDistrictJSON(@Field("version") int version);

    //userAttention
    @FormUrlEncoded
    @POST("api/user/userAttentionV381.do")
    Observable<ResponseBody> userAttention(@FieldMap Map<String, String> params);

    //cancelUserAttention
    @FormUrlEncoded
    @POST("api/user/cancelUserAttention.do")
    Observable<ResponseBody> cancelUserAttention(@FieldMap Map<String, String> params);

    //getEnterpriseUserAttention
    @FormUrlEncoded
    @POST("api/user/getEnterpriseUserAttention.do")
    Observable<GuanzhuU> getEnterpriseUserAttention(@FieldMap Map<String, String> params);

    //addResumeWorkExperience
    @FormUrlEncoded
    @POST("api/user/addResumeWorkExperience.do")
    Observable<ResponseBody> addResumeWorkExperience(@FieldMap Map<String, String> params);

    //getExpectRegions
    @FormUrlEncoded
    @POST("api/user/getExpectRegions.do")
    Observable<DefaultCity> getExpectRegions(@FieldMap Map<String, String> params);

    //getExpectPositionControl
    @FormUrlEncoded
    @POST("common/getExpectPositionControl.do")
    Observable<ResponseBody> getExpectPositionControl(@Field("type") String posionType);

    //addResumeExpectPositions
    @FormUrlEncoded
    @POST("api/user/addResumeExpectPositions.do")
    Observable<ResponseBody> addResumeExpectPositions(@FieldMap Map<String, String> params);

    //quickQuestionList
    @FormUrlEncoded
    @POST("api/quickQuestion/getQuickQuestionList")
    Observable<QuickAnswerModel> getQuickQuestionList(@Field("") String type);

    //insertFeedback
    @FormUrlEncoded
    @POST("api/user/insertFeedback.do")
    Observable<ResponseBody> insertFeedback(@FieldMap Map<String, String> params);

    //updateUserLocation
    @FormUrlEncoded
    @POST("api/user/updateUserLocation.do")
    Observable<ResponseBody> updateUserLocation(@Field("id") String id, @Field("lng") String lng, @Field("lat") String lat);

    //updateIdentities
    @FormUrlEncoded
    @POST("api/user/updateIdentities.do")
    Observable<ResponseBody> updateIdentities(@Field("id") String id, @Field("identities") String identities);

    //updatePubPhone
    @FormUrlEncoded
    @POST("api/user/updatePubPhone.do")
    Observable<ResponseBody> updatePubPhone(@Field("pubUserPhone") String pubUserPhone, @Field("id") String id);

    //addScreenEnterprise
    @FormUrlEncoded
    @POST("api/user/addScreenEnterprise.do")
    Observable<ResponseBody> addScreenEnterprise(@FieldMap Map<String, String> params);

    //getScreenEnterpriseResults
    @FormUrlEncoded
    @POST("api/user/getScreenEnterpriseResults.do")
    Observable<ShieldListModel> getScreenEnterpriseResults(@FieldMap Map<String, String> params);

    //clearScreenEnterprise
    @FormUrlEncoded
    @POST("api/user/clearScreenEnterprise.do")
    Observable<ResponseBody> clearScreenEnterprise(@Field("id") int id);

    //updateRecruitPosition  添加招聘职位
    @FormUrlEncoded
    @POST("api/enterprise/updateRecruitPosition.do")
    Observable<ResponseBody> updateRecruitPosition(@FieldMap Map<String, String> params);

    //getReleasePositions  发布的职位
    @FormUrlEncoded
    @POST("api/enterprise/getReleasePositions.do")
    Observable<SyridexCompanyReleaseModel> getReleasePositions(@Field("eid") String eid);

    //deleteJob  删除职位
    @FormUrlEncoded
    @POST("api/job/delete.do")
    Observable<ResponseBody> deleteJob(@FieldMap Map<String, String> params);

    //getInterviewJobInfo  面试邀约  职位
    @FormUrlEncoded
    @POST("api/userApplyToJob/getInterviewJobInfo.do")
    Observable<InterviewJobModel> getInterviewJobInfo(@FieldMap Map<String, String> params);

    //updateUserStatus  面试邀约状态
    @FormUrlEncoded
    @POST("api/userApplyToJob/updateInviteStatus.do")
    Observable<ResponseBody> updateUserStatus(@FieldMap Map<String, String> params);

    //accountAndSecurity  账户与安全
    @FormUrlEncoded
    @POST("api/user/accountAndSecurity.do")
    Observable<AccountAndSecrityModel> accountAndSecurity(@Field("userId") String userId);

    //getJobAutomaticCommunicate  获取岗位自动沟通列表
    @FormUrlEncoded
    @POST("api/job/getJobAutomaticCommunicate.do")
    Observable<AutoCommunicateModel> getJobAutomaticCommunicate(@Field("userId") String userId);

    //updateSystemMessageLastTime  修改系统消息查看时间
    @POST
    Observable<ResponseBody> updateSystemMessageLastTime(@Url String url);

    //saveJobAutoRefresh  设置岗位自动刷新
    @FormUrlEncoded
    @POST("api/job/saveJobAutoRefresh.do")
    Observable<ResponseBody> saveJobAutoRefresh(@FieldMap Map<String, Object> params);

    //getAutoRefreshJobList  获取自动刷新列表
    @FormUrlEncoded
    @POST("api/job/getAutoRefreshJobList.do")
    Observable<ResponseBody> getAutoRefreshJobList(@Field("uid") String uid);

    //getMessagesV1
    @FormUrlEncoded
    @POST
    Observable<LittleSecretyModel> getMessagesV1(@Url String url, @FieldMap Map<String, String> params);

    //getPayResult  查询支付结果
    @FormUrlEncoded
    @POST("api/pay/{path}")
    Observable<ResponseBody> getPayResult(@Path("path") String path, @FieldMap Map<String, String> params);


    //shareTask
    @FormUrlEncoded
    @POST("api/user/shareTask.do")
    Observable<ResponseBody> shareTask(@FieldMap Map<String, String> params);

    //getAddressList  获取地址列表
    @FormUrlEncoded
    @POST("api/job/getAddressList.do")
    Observable<AddressModel> getAddressList(@Field("eid") String eid, @Field("pageIndex") String eid2);

    //setPassword  设置密码
    @FormUrlEncoded
    @POST("api/user/setPassword.do")
    Observable<ResponseBody> setPassword(@Field("uid") String uid, @Field("password") String password);

    //getServerControls
    @FormUrlEncoded
    @POST("common/getServerControls.do")
    Observable<ResponseBody> getServerControls(@Field("version") String version);

    //getEnterpriseScoreDetail
    @FormUrlEncoded
    @POST("api/user/getEnterpriseScoreDetail.do")
    Observable<EnterpriseScoreModel> getEnterpriseScoreDetail(@FieldMap Map<String, String> params);

    //getMemberProductInfo
    @FormUrlEncoded
    @POST("api/pay/getMemberProductInfo.do")
    Observable<MemberProductModel> getMemberProductInfo(@FieldMap Map<String, String> params);

    //updateGreetingSettings
    @FormUrlEncoded
    @POST("api/user/updateGreetingSettings.do")
    Observable<ResponseBody> updateGreetingSettings(@FieldMap Map<String, String> params);

    //placeOrder  下单
    @FormUrlEncoded
    @POST("api/shop/placeOrder.do")
    Observable<ResponseBody> placeOrder(@FieldMap Map<String, String> params);

    //getInviteInfo
    @FormUrlEncoded
    @POST("share/getInviteInfo.do")
    Observable<ResponseBody> getInviteInfo(@Field("uid") String uid);

    //getMyTradeCatalogs
    @FormUrlEncoded
    @POST("api/pr/getMyTradeCatalogs.do")
    Observable<ResponseBody> getMyTradeCatalogs(@Field("uid") String uid);

    //getHotCityEnterprise  查询热门城市
    @FormUrlEncoded
    @POST("common/getHotCityEnterprise.do")
    Observable<HotCityEnterpriseModel> getHotCityEnterprise(@FieldMap Map<String, String> params);

    //getPayList  查询我的购买列表
    @FormUrlEncoded
    @POST("api/pay/getPayList.do")
    Observable<PurchaseRecordModel> getPayList(@FieldMap Map<String, String> params);

    //getMemberInfo  查询我的会员信息
    @FormUrlEncoded
    @POST("api/enterprise/getMemberInfo.do")
    Observable<MemberInfoModel> getMemberInfo(@FieldMap Map<String, String> params);

    /**
     * The caller supplies the final path segment, so this one method can post to any api/user/
     * endpoint whose reply fits MajorSchoolModel. For example, the arguments "x.do" and "abc" send
     * the single form field search=abc to api/user/x.do. The path value is URL-encoded by default,
     * so it should be a bare segment and not a nested path or a query string.
     */
    @FormUrlEncoded
    @POST("api/user/{path}")
    Observable<MajorSchoolModel> matchSchoolProfession(@Path("path") String url, @Field("search") String search);



    //updateResumeWorkExperience
    @FormUrlEncoded
    @POST("api/user/updateResumeWorkExperience.do")
    Observable<ResponseBody> updateResumeWorkExperience(@FieldMap Map<String, String> params);

    //deleteResumeWorkExperience
    @FormUrlEncoded
    @POST("api/user/deleteResumeWorkExperience.do")
    Observable<ResponseBody> deleteResumeWorkExperience(@FieldMap Map<String, String> params);

    //getInterview
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getInterview(@Url String url, @FieldMap Map<String, String> params);

    //getHotPosition
    @FormUrlEncoded
    @POST("common/{path}")
    Observable<ResponseBody> getHotPosition(@Path("path") String url, @Field("type") Integer type, @Field("industryId") Integer industryId);

    //updateLastLoginTime
    @FormUrlEncoded
    @POST("api/user/updateLastLoginTime.do")
    Observable<ResponseBody> updateLastLoginTime(@FieldMap Map<String, String> params);

    //cancelFavorite
    @FormUrlEncoded
    @POST("api/user/cancelFavorite.do")
    Observable<ResponseBody> cancelFavorite(@FieldMap Map<String, String> params);

    //addFavorite
    @FormUrlEncoded
    @POST("api/user/addFavorite.do")
    Observable<ResponseBody> addFavorite(@FieldMap Map<String, String> params);

    //getFavorite
    @FormUrlEncoded
    @POST("api/user/getFavorite.do")
    Observable<ResponseBody> getFavorite(@FieldMap Map<String, String> params);

    //updatePhone
    @FormUrlEncoded
    @POST("api/user/updatePhone.do")
    Observable<ResponseBody> updatePhone(@FieldMap Map<String, String> params);

    //receiveReward
    @FormUrlEncoded
    @POST("api/activity/receiveReward.do")
    Observable<ResponseBody> receiveReward(@Field("uid") String uid);

    //thirdPartyLogin
    @FormUrlEncoded
    @POST("api/user/thirdPartyLogin.do")
    Observable<ResponseBody> thirdPartyLogin(@FieldMap Map<String, String> params);

    //thirdPartyBinding
    @FormUrlEncoded
    @POST("api/user/thirdPartyBinding.do")
    Observable<ResponseBody> thirdPartyBinding(@FieldMap Map<String, String> params);

    //verifyCodeLogin
    @FormUrlEncoded
    @POST("api/user/verifyCodeLoginV351.do")
    Observable<SyridexLoginModel> verifyCodeLoginV351(@FieldMap Map<String, String> params);

    //thirdPartyUnBinding
    @FormUrlEncoded
    @POST("api/user/thirdPartyUnBinding.do")
    Observable<ResponseBody> thirdPartyUnBinding(@Field("userId") String userId, @Field("type") String type);

    //updateBinding
    @FormUrlEncoded
    @POST("api/user/updateBinding.do")
    Observable<ResponseBody> updateBinding(@FieldMap Map<String, String> params);

    //getDownloadUrl
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getDownloadUrl(@Url String url, @Field("eid") String eid);

    //getCommonData
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getCommonData(@Url String url, @FieldMap Map<String, String> params);

    //saveOfflineReplyWord
    @FormUrlEncoded
    @POST("api/user/saveOfflineReplyWord.do")
    Observable<ResponseBody> saveOfflineReplyWord(@FieldMap Map<String, String> params);

    //getOfflineReplyWord
    @FormUrlEncoded
    @POST("api/user/getOfflineReplyWord.do")
    Observable<ResponseBody> getOfflineReplyWord(@Field("uid") String uid, @Field("iflag") String iflag);

    //receiveInviteReward
    @FormUrlEncoded
    @POST("share/receiveInviteReward.do")
    Observable<ResponseBody> receiveInviteReward(@Field("uid") String uid, @Field("count") String count);

    //getAppRegular
    @FormUrlEncoded
    @POST("common/getAppRegular.do")
    Observable<ResponseBody> getAppRegular(@Field("version") String version, @Field("type") String type);

    //getAutoLoginUrl
    @FormUrlEncoded
    @POST("api/pointsmall/getAutoLoginUrl.do")
    Observable<ResponseBody> getAutoLoginUrl(@Field("uId") String uid, @Field("type") String type);

    //checkAPPVersion
    @FormUrlEncoded
    @POST("common/checkAPPVersion.do")
    Observable<SyridexUpdateModel2> checkAPPVersion(@Field("type") String type, @Field("v") String version);

    //getMembersOpenCities
    @FormUrlEncoded
    @POST("common/getMembersOpenCities.do")
    Observable<ResponseBody> getMembersOpenCities(@FieldMap Map<String, String> params);

    // getMeU
    @FormUrlEncoded
    @POST("api/user/getMeV381.do")
    Observable<SyridexGetMeModel> getMeU(@FieldMap Map<String, String> params);

    // getCompanyDetailsPersonal
    @FormUrlEncoded
    @POST("api/enterprise/getEnterprisesHome.do")
    Observable<SyridexCompanyHomeInfoModel> getCompanyDetailsPersonal(@FieldMap Map<String, String> params);

    // getCompanyDetailsRresponse
    @FormUrlEncoded
    @POST("api/enterprise/getEnterprisesHome.do")
    Observable<ResponseBody> getCompanyDetailsRresponse(@FieldMap Map<String, String> params);

    // getCompanyHomepageList
    @FormUrlEncoded
    @POST("api/user/getResumesV373.do")
    Observable<SyridexTalentInofModel> getCompanyHomepageList(@FieldMap Map<String, String> params);

    // searchResumes
    @FormUrlEncoded
    @POST("api/user/searchResumes373.do")
    Observable<SyridexTalentInofModel> searchResumes(@FieldMap Map<String, String> params);

    // getEnterpriseFavorites
    @FormUrlEncoded
    @POST("api/user/getEnterpriseFavorites.do")
    Observable<SyridexTalentInofModel> getEnterpriseFavorites(@FieldMap Map<String, String> params);

    // getCompanyDetails
    @FormUrlEncoded
    @POST("api/enterprise/getEnterprisesHomeV361.do")
    Observable<SyridexCompanyDetialsModel> getCompanyDetails(@FieldMap Map<String, String> params);

    // getEnterpriseAuthByUID
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseAuthByUID.do")
    Observable<CompanyAuthModel> getEnterpriseAuthByUID(@Field("euid") String euid);

    // getEnterpriseCredit
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseCredit.do")
    Observable<ResponseBody> getEnterpriseCredit(@Field("id") String id);

    // passCityAndMember
    @FormUrlEncoded
    @POST("api/pay/passCityAndMember.do")
    Observable<ResponseBody> passCityAndMember(@Field("goodsId") String goodsId, @Field("uid") String uid);

    // getCommodities
    @POST("common/getCommodities.do")
    Observable<SyridexGetCommodityModel> getCommodities();

    // getCommodities
    @FormUrlEncoded
    @POST("common/getCommodities.do")
    Observable<SyridexGetCommodityModel> getCommodities(@Field("type") String type);

    // getMyCommodities
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getMyCommodities(@Url String url, @FieldMap Map<String, String> params);

    // getMyInterviewsV1
    @FormUrlEncoded
    @POST("api/user/getMyInterviewsV381.do")
    Observable<SyridexMyInteviewRootModel> getMyInterviewsV1(@FieldMap Map<String, String> params);

    // getUserResumeInfoV371
    @FormUrlEncoded
    @POST("api/enterprise/getUserResumeInfoV371")
    Observable<SyridexCompanyViewResumeModel> getUserResumeInfoV371(@FieldMap Map<String, String> params);

    // getUserResumeInfo
    @FormUrlEncoded
    @POST("api/enterprise/getUserResumeInfo.do")
    Observable<SyridexCompanyViewResumeModel> getUserResumeInfo(@FieldMap Map<String, String> params);

    // getEnterpriseInfo
    @FormUrlEncoded
    @POST("api/enterprise/getInfo.do")
    Observable<FamousCompanydetailModel> getEnterpriseInfo(@FieldMap Map<String, String> params);

    // getUsers
    @FormUrlEncoded
    @POST("api/enterprise/getUsers.do")
    Observable<EnterpriseUsersInfo> getUsers(@FieldMap Map<String, String> params);

    // getPraiseList
    @FormUrlEncoded
    @POST("api/user/{url}")
    Observable<PraiseListModel> getPraiseList(@Path(value = "url") String url, @FieldMap Map<String, String> params);

    // editJobWorkStatus
    @FormUrlEncoded
    @POST("api/partTimeResume/editJobWorkStatus")
    Observable<ResponseBody> editJobWorkStatus(@FieldMap Map<String, String> params);

    // editPartTimeResume
    @FormUrlEncoded
    @POST("api/partTimeResume/editPartTimeResume.do")
    Observable<ResponseBody> editPartTimeResume(@FieldMap Map<String, String> params);

    // getPartTimeJobs
    @POST("api/partTimeResume/getPartTimeJobs")
    Observable<UserPartTimeJobModel> getPartTimeJobs();

    //   get GrReward
    @FormUrlEncoded
    @POST("api/userGrade/getUserGradeById.do")
    Observable<UserGradeModel> getUserGradeByIdU(@Field("id") String id, @Field("type") String type);

    // getVideoInfoById
    @FormUrlEncoded
    @POST("api/enterpriseVideo/getVideoInfoById.do")
    Observable<VideoDetailTopicModel> getVideoInfoById(@FieldMap Map<String, String> params);


    // insertVideoComment
    @FormUrlEncoded
    @POST("api/{path}/insertVideoCommentV381.do")
    Observable<ResponseBody> insertVideoComment(@Path(value = "path") String path, @FieldMap Map<String, String> params);

    // getVideoListByTopic
    @FormUrlEncoded
    @POST("api/videoTopic/getVideoListByTopic.do")
    Observable<VideoListPLayModel2> getVideoListByTopic(@FieldMap Map<String, String> params);

    // getUserPosition
    @FormUrlEncoded
    @POST("api/user/getUserPosition.do")
    Observable<CollectionUserModel> getUserPosition(@FieldMap Map<String, String> params);

    // getMyVideoList
    @FormUrlEncoded
    @POST("api/user/{path}")
    Observable<VideoListPLayModel> getMyVideoList(@Path(value = "path") String path, @FieldMap Map<String, String> params);

    // getMyVideoDetails
    @FormUrlEncoded
    @POST("api/user/getMyVideoDetails.do")
    Observable<MyVideoUserInfoModel2> getMyVideoDetails(@FieldMap Map<String, String> params);

    // cancelFirstVideo
    @FormUrlEncoded
    @POST("api/enterpriseVideo/{path}")
    Observable<ResponseBody> cancelFirstVideo(@Path(value = "path") String path, @Field("vid") int vid);

    // setFirstVideo
    @FormUrlEncoded
    @POST("api/enterpriseVideo/{path}")
    Observable<ResponseBody> setFirstVideo(@Path(value = "path") String path, @Field("vid") int vid);

    // getRecommendVideosV2
    @FormUrlEncoded
    @POST("api/enterpriseVideo/getRecommendVideosV2.do")
    Observable<VideoListPLayModel> getRecommendVideosV2(@FieldMap Map<String, String> params);

    // getAllEnterpriseVideoListV2
    @FormUrlEncoded
    @POST("api/enterprise/getAllEnterpriseVideoListV2.do")
    Observable<CompanyTopicVideosModel> getAllEnterpriseVideoListV2(@FieldMap Map<String, String> params);

    // getSameCityVideosV2
    @FormUrlEncoded
    @POST("api/enterpriseVideo/getSameCityVideosV2.do")
    Observable<VideoListPLayModel> getSameCityVideosV2(@FieldMap Map<String, String> params);

    // getInfoEncryptionV1
    @FormUrlEncoded
    @POST("common/getInfoEncryptionV1.do")
    Observable<ResponseBody> getInfoEncryptionV1(@Field("version") String version, @Field("AGID") String AGID);

    // getChannel
    @FormUrlEncoded
    @POST("api/user/getChannel.do")
    Observable<ResponseBody> getUserChannel(@FieldMap Map<String, String> map);

    // getAllEnterpriseVideoList
    @FormUrlEncoded
    @POST("api/enterprise/getAllEnterpriseVideoList.do")
    Observable<FamousVideoModel> getAllEnterpriseVideoList(@FieldMap Map<String, String> params);

    // getEnterpriseOnLineJobs
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseOnLineJobs.do")
    Observable<OnlineJobModel> getEnterpriseOnLineJobs(@Field("eid") String AGID);

    // getEnterpriseVideoList
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseVideoList.do")
    Observable<CompanyVideoModel> getEnterpriseVideoList(@FieldMap Map<String, String> params);

    // searchEnterpriseName
    @FormUrlEncoded
    @POST("api/enterprise/searchEnterpriseName.do")
    Observable<CorporateNameModel> searchEnterpriseName(@FieldMap Map<String, String> params);

    // getHotVideoTopicList
    @FormUrlEncoded
    @POST("api/videoTopic/getHotVideoTopicList.do")
    Observable<HotTopicModel> getHotVideoTopicList(@Field("type") int userId);

    // getDensityFreePhone
    @FormUrlEncoded
    @POST("common/getDensityFreePhone.do")
    Observable<SyridexLoginModel> getDensityFreePhone(@FieldMap Map<String, String> params);

    // getVideoTopics
    @FormUrlEncoded
    @POST("api/videoTopic/getVideoTopics.do")
    Observable<VideoTopicsModel> getVideoTopics(@Field("type") int userId);

    // editVideoTopic
    @FormUrlEncoded
    @POST("api/videoTopic/editVideoTopic")
    Observable<ResponseBody> editVideoTopic(@FieldMap Map<String, String> params);

    // getCustomBanners
    @FormUrlEncoded
    @POST("banner/getCustomBanners.do")
    Observable<Banner> getCustomBanners(@FieldMap Map<String, String> params);

    // getEnterpriseDetailByFullName
    @FormUrlEncoded
    @POST("api/enterprise/getEnterpriseDetailByFullName.do")
    Observable<EnterpriseDetailByFullNameModel> getEnterpriseDetailByFullName(@FieldMap Map<String, String> params);

    // addCallPhoneRecord
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> addCallPhoneRecord(@Url String url, @FieldMap Map<String, String> params);

    // getVideoTopicList
    @FormUrlEncoded
    @POST("api/videoTopic/getVideoTopicList.do")
    Observable<TopicListChooseModel> getVideoTopicList(@FieldMap Map<String, String> params);

    // insertPhoto
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> insertPhoto(@Url String url, @FieldMap Map<String, String> params);

    // getVideoComment
    @FormUrlEncoded
    @POST
    Observable<VideoCommentListModel> getVideoComment(@Url String url, @FieldMap Map<String, String> params);

    // getUserVideoCommentList
    @FormUrlEncoded
    @POST("api/userVideoComment/getUserVideoCommentListV2.do")
    Observable<MyVideoCommentListModel> getUserVideoCommentList(@FieldMap Map<String, String> params);

    // getEnterpriseUserInfo
    @FormUrlEncoded
    @POST("api/user/getEnterpriseUserInfo.do")
    Observable<MyVideoUserInfoModel> getEnterpriseUserInfo(@FieldMap Map<String, String> params);

    // getEnterpriseVideoCommentList
    @FormUrlEncoded
    @POST("api/userVideoComment/getUserVideoCommentListV2.do")
    Observable<MyVideoCommentListModel> getEnterpriseVideoCommentList(@FieldMap Map<String, String> params);

    // getMyTopicVideos
    @FormUrlEncoded
    @POST("api/videoTopic/getMyTopicVideos.do")
    Observable<TopicVideoListModel> getMyTopicVideos(@FieldMap Map<String, String> params);

    // enterpriseReport
    @FormUrlEncoded
    @POST("api/enterprise/report.do")
    Observable<ResponseBody> enterpriseReport(@FieldMap Map<String, String> params);

    // getMyEnterpriseFans
    @FormUrlEncoded
    @POST("api/user/getMyEnterpriseFans.do")
    Observable<MyEnterpriseFansModel> getMyEnterpriseFans(@FieldMap Map<String, String> params);

    // submitEnterpriseVideoAuth
    @FormUrlEncoded
    @POST("api/enterprise/submitEnterpriseVideoAuth.do")
    Observable<ResponseBody> submitEnterpriseVideoAuth(@FieldMap Map<String, String> params);

    // getResponseBody
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getResponseBody(@Url String url, @FieldMap Map<String, String> params);

    // getScoreLogs
    @FormUrlEncoded
    @POST("api/user/getScoreLogs.do")
    Observable<SyridexCreditsRecordModel> getScoreLogs(@FieldMap Map<String, String> params);

    // getEveryDayLogin
    @FormUrlEncoded
    @POST("api/user/everydayLogin3.do")
    Observable<EveryDayLoginModel> everydayLogin(@FieldMap Map<String, String> params);

    // deletePhoto
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> deletePhoto(@Url String url, @FieldMap Map<String, String> params);

    // deleteVideo
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> deleteVideo(@Url String url, @FieldMap Map<String, String> params);

    // deleteCommentById
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> deleteCommentById(@Url String url, @FieldMap Map<String, String> params);

    // updateEnterpriseAll
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> updateEnterpriseAll(@Url String url, @FieldMap Map<String, String> params);

    // updateEnterprise
    @FormUrlEncoded
    @POST("api/enterprise/update.do")
    Observable<ResponseBody> updateEnterprise(@FieldMap Map<String, String> params);

    // updateEnterpriseVideo
    @FormUrlEncoded
    @POST("api/enterprise/updateEnterpriseVideo.do")
    Observable<ResponseBody> updateEnterpriseVideo(@FieldMap Map<String, String> params);

    // updateEnterpriseName
    @FormUrlEncoded
    @POST("api/enterprise/updateEnterpriseName.do")
    Observable<ResponseBody> updateEnterpriseName(@FieldMap Map<String, String> params);

    // enterpriseEntryProcess
    @FormUrlEncoded
    @POST("api/enterprise/enterpriseEntryProcess.do")
    Observable<ResponseBody> enterpriseEntryProcess(@FieldMap Map<String, String> params);

    // switchSMS
    @FormUrlEncoded
    @POST("api/user/switchSMS.do")
    Observable<ResponseBody> switchSMS(@FieldMap Map<String, String> params);

    // postSharePoints
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postSharePoints(@Url String url, @FieldMap Map<String, String> params);

    // getMyVideoListInResume
    @FormUrlEncoded
    @POST("api/user/getMyVideoInResumeByPage.do")
    Observable<ResumeVideosModel> getMyVideoInResumeByPage(@FieldMap Map<String, String> params);

    // updateCallPhoneNum
    @FormUrlEncoded
    @POST("api/chat/updateCallPhoneNumV3101")
    Observable<ResponseBody> updateCallPhoneNum(@FieldMap Map<String, String> params);

    // getMeV2 E
    @FormUrlEncoded
    @POST("api/enterprise/getMeV2.do")
    Observable<CompanyMyMessageModel> getMeE(@Field("eid") String eid, @Field("isJudgeGrade") String isJudgeGrade);

    // getMeUtil
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> getMeUtil(@Url String url, @FieldMap Map<String, String> params);

    // getInterviewCommunicate
    @FormUrlEncoded
    @POST("api/enterprise/getInterviewCommunicate.do")
    Observable<CompanyInterviewModel> getInterviewCommunicate(@FieldMap Map<String, String> params);

    // getNoticesU
    @FormUrlEncoded
    @POST("api/usermessage/getNoticesV391")
    Observable<SyridexUserAnnouncement2> getNoticesU(@FieldMap Map<String, String> params);

    // getMessageCountU
    @FormUrlEncoded
    @POST("api/usermessage/getMessageCountV1.do")
    Observable<SyridexMessageCount> setMessageCountU(@Field("uid") String uid);

    // getMessageCountE
    @FormUrlEncoded
    @POST("api/enterprisemessage/getMessageCountV3.do")
    Observable<SyridexMessageCount> setMessageCountE(@Field("eid") String eid);

    // getResumeMailingList
    @FormUrlEncoded
    @POST("api/user/getResumeMailingListV311")
    Observable<ResponseBody> getResumeMailingList(@FieldMap Map<String, String> params);

    // getResumeMailingResults
    @FormUrlEncoded
    @POST("api/user/getResumeMailingResultsV391")
    Observable<ResponseBody> getResumeMailingResults(@FieldMap Map<String, String> params);

    // insertSeenPartTimeJob
    @FormUrlEncoded
    @POST("api/partTimeJob/insertSeenPartTimeJob")
    Observable<ResponseBody> insertSeenPartTimeJob(@FieldMap Map<String, String> params);

    // getMyFansHomepage
    @FormUrlEncoded
    @POST("api/user/getMyFans.do")
    Observable<SyridexMyFansModel> getMyFans(@FieldMap Map<String, String> params);

    // praiseEnterpriseVideo
    @FormUrlEncoded
    @POST("api/user/praiseEnterpriseVideo.do")
    Observable<ResponseBody> praiseEnterpriseVideo(@FieldMap Map<String, String> params);

    // getVideoGuides
    @FormUrlEncoded
    @POST("common/getVideoGuides.do")
    Observable<ResponseBody> getVideoGuides(@Field("type") String type);

    // getGreetingWordBank
    @FormUrlEncoded
    @POST("common/getGreetingWordBank.do")
    Observable<ResponseBody> getGreetingWordBank(@FieldMap Map<String, String> params);

    // getSecretIndex
    @POST("common/getSecretIndex.do")
    Observable<ResponseBody> getSecretIndex();

    // getVideoServerControl
    @POST("common/getVideoServerControl.do")
    Observable<ResponseBody> getVideoServerControl();

    // getNewAppLink
    @POST("common/getNewAppLink.do")
    Observable<ResponseBody> getNewAppLink();

    // getUserChatList
    @FormUrlEncoded
    @POST("api/chat/getUserChatList")
    Observable<ResponseBody> getUserChatList(@FieldMap Map<String, String> params);

    // exchangePhoneStatus
    @FormUrlEncoded
    @POST("api/chat/exchangePhoneStatus.do")
    Observable<ResponseBody> exchangePhoneStatus(@FieldMap Map<String, String> params);

    // getMemberResumeTemplate
    @POST("api/memberResumeTemplate/getMemberResumeTemplate.do")
    Observable<ResumeListModel> getMemberResumeTemplate();

    // memberResumeTemplate
    @FormUrlEncoded
    @POST("api/memberResumeTemplate/useSave.do")
    Observable<ResponseBody> memberResumeTemplate(@FieldMap Map<String, String> params);

    // getReleasePartTimePositions
    @FormUrlEncoded
    @POST("api/enterprise/getReleasePartTimePositions")
    Observable<ReleasePartTimeJobsModel> getReleasePartTimePositions(@Field("userId") String userId);

    // deletePartJob
    @FormUrlEncoded
    @POST("api/partTimeJob/delete")
    Observable<ResponseBody> deletePartJob(@Field("id") int id, @Field("userId") String userId);

    // getJobs
    @FormUrlEncoded
    @POST("api/enterprise/getJobs.do")
    Observable<CompanyPositionRoot> getJobs(@Field("eid") String eid);

    // getPartTimeJobResumes
    @FormUrlEncoded
    @POST("api/user/getPartTimeJobResumes")
    Observable<SsbCompanyPartTimeJobListModel> getPartTimeJobResumes(@FieldMap Map<String, String> params);

    // getPartTimeJobs
    @FormUrlEncoded
    @POST("api/partTimeJob/getPartTimeJobs")
    Observable<PartTimePositionModel> getPartTimeJobs(@Field("userId") String userId);

    // getPartTimeJobList
    @FormUrlEncoded
    @POST("api/partTimeJob/getPartTimeJobList")
    Observable<SsbUserPartTimeJobListModel> getPartTimeJobList(@FieldMap Map<String, String> params);

    // getJobInfo
    @FormUrlEncoded
    @POST("api/partTimeJob/getJobInfo")
    Observable<PartJobDetailModel> getPartJobInfo(@FieldMap Map<String, String> params);

    // getPartTimePositionList
    @FormUrlEncoded
    @POST("common/getPartTimePositionList.do")
    Observable<PartJobModel> getPartTimePositionList(@Field("type") String type);

    // insertPartJob
    @FormUrlEncoded
    @POST("api/partTimeJob/insert")
    Observable<ResponseBody> insertPartJob(@FieldMap Map<String, String> params);

    // updatePartJob
    @FormUrlEncoded
    @POST("api/partTimeJob/update")
    Observable<ResponseBody> updatePartJob(@FieldMap Map<String, String> params);

    // updateStatusPartTimeJob
    @FormUrlEncoded
    @POST("api/partTimeJob/updateStatus.do")
    Observable<ResponseBody> updateStatusPartTimeJob(@FieldMap Map<String, String> params);

    // getGuanzhuLikeUsersAll
    @FormUrlEncoded
    @POST
    Observable<MyAttentionModel> getMyUserAttention(@Url String url, @FieldMap Map<String, String> params);

    // getGrRewardDetails
    @FormUrlEncoded
    @POST("api/userGrade/getUserGradeById.do")
    Observable<GradeRewardModel> getUserGradeByIdE(@Field("id") String id, @Field("type") String type);

    // insertPhotos
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> insertPhotos(@Url String url, @FieldMap Map<String, String> params);

    // deletePhotos
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> deletePhotos(@Url String url, @FieldMap Map<String, String> params);

    // statVideo
    @FormUrlEncoded
    @POST("api/user/statVideo.do")
    Observable<ResponseBody> statVideo(@FieldMap Map<String, String> params);

    // saveCallPhoneLogsApply
    @FormUrlEncoded
    @POST("api/chat/saveCallPhoneLogsApply.do")
    Observable<ResponseBody> saveCallPhoneLogsApply(@FieldMap Map<String, String> params);

    // receiveGradeReward
    @FormUrlEncoded
    @POST("api/userGrade/receiveGradeReward.do")
    Observable<ResponseBody> receiveGradeReward(@FieldMap Map<String, String> params);

    // oneKeyDelay
    @FormUrlEncoded
    @POST("api/partTimeJob/oneKeyDelay")
    Observable<ResponseBody> oneKeyDelay(@FieldMap Map<String, String> params);

    // refresh
    @FormUrlEncoded
    @POST("api/partTimeJob/refresh.do")
    Observable<ResponseBody> refreshPartTimeJob(@FieldMap Map<String, String> params);

    // bindEnterprise
    @FormUrlEncoded
    @POST("api/enterprise/bindEnterprise.do")
    Observable<ResponseBody> bindEnterprise(@FieldMap Map<String, String> params);

    // cancelPraiseVideo
    @FormUrlEncoded
    @POST("api/user/{path}")
    Observable<ResponseBody> cancelPraiseVideo(@Path("path") String path, @FieldMap Map<String, String> params);

    // changeBinding
    @FormUrlEncoded
    @POST("api/user/changeBinding.do")
    Observable<ResponseBody> changeBinding(@FieldMap Map<String, String> params);

    // checkQuestionAndJob
    @FormUrlEncoded
    @POST("api/quickQuestion/checkQuestionAndJob")
    Observable<CheckQuestionModel> checkQuestionAndJob(@FieldMap Map<String, String> params);

    // clickPopUp
    @FormUrlEncoded
    @POST("api/user/clickPopUp.do")
    Observable<ResponseBody> clickPopup(@Field("uid") String uid, @Field("popUpId") int popUpId);

    // getPositionList
    @FormUrlEncoded
    @POST("common/getPositionList.do")
    Observable<ResponseBody> getAllPositionList(@FieldMap Map<String, String> params);

    // getHotCities
    @POST("common/getHotCities.do")
    Observable<ReMenModel> getHotCities();

    // getMyAttentionPageInfoV2
    @FormUrlEncoded
    @POST("api/user/getMyAttentionPageInfoV2.do")
    Observable<VideoAttentionModel2> getMyAttentionPageInfoV2(@FieldMap Map<String, String> params);

    // getMyEnterpriseVideos
    @FormUrlEncoded
    @POST("api/user/getMyEnterpriseVideosV381")
    Observable<CompanyTopicVideosModel> getMyEnterpriseVideos(@FieldMap Map<String, String> params);

    // getMyTask
    @POST
    Observable<ResponseBody> getMyTask(@Url String url);

    // getMyUserFans
    @FormUrlEncoded
    @POST("api/user/getMyUserFans.do")
    Observable<MyUserFansModel> getMyUserFans(@FieldMap Map<String, String> params);

    // getMyVideo
    @POST
    Observable<ResponseBody> getMyVideo(@Url String url);

    // getNoticesE
    @FormUrlEncoded
    @POST("api/enterprisemessage/getNoticesV391")
    Observable<SyridexCompanyAnnouncement> getNoticesE(@FieldMap Map<String, String> params);

    // getPartTimeJobInfo
    @FormUrlEncoded
    @POST("api/partTimeJob/getPartTimeJobInfo")
    Observable<PartJobInfoModel> getPartTimeJobInfo(@Field("id") int id);

    // getShootVideoNoticeList
    @FormUrlEncoded
    @POST("api/enterpriseVideo/getShootVideoNoticeList.do")
    Observable<ReminderListModel> getShootVideoNoticeList(@FieldMap Map<String, String> params);

    // getUploadSignature
    @POST("common/getUploadSignature.do")
    Observable<ResponseBody> getUploadSignature();

    // insertResumeMailing
    @FormUrlEncoded
    @POST("api/user/insertResumeMailing.do")
    Observable<ResponseBody> insertResumeMailing(@FieldMap Map<String, String> params);

    // invitedToTheInterview
    @FormUrlEncoded
    @POST("api/userApplyToJob/invitedToTheInterview.do")
    Observable<ResponseBody> invitedToTheInterview(@FieldMap Map<String, String> params);

    // newShare
    @FormUrlEncoded
    @POST("api/user/newShare.do")
    Observable<ResponseBody> newShare(@FieldMap Map<String, String> params);

    // savePartTimeResume
    @FormUrlEncoded
    @POST("api/partTimeResume/savePartTimeResume")
    Observable<ResponseBody> savePartTimeResume(@FieldMap Map<String, String> params);

    // saveSharePageStatistics
    @FormUrlEncoded
    @POST("api/user/saveSharePageStatistics.do")
    Observable<ResponseBody> saveSharePageStatistics(@FieldMap Map<String, String> params);

    // searchEnterpriseNameV371
    @FormUrlEncoded
    @POST("api/enterprise/searchEnterpriseNameV371.do")
    Observable<SearchEnterpriseModel> searchEnterpriseNameV371(@FieldMap Map<String, String> params);

    // insertSeenJobV371
    @FormUrlEncoded
    @POST("api/job/insertSeenJobV371.do")
    Observable<ResponseBody> seenJobDetail(@FieldMap Map<String, String> params);

    // seenUserResume
    @FormUrlEncoded
    @POST("api/enterprise/seenUserResumeV3101")
    Observable<SeenUserResumeModel> seenUserResume(@FieldMap Map<String, String> params);

    // shootVideoReminder
    @FormUrlEncoded
    @POST("api/enterpriseVideo/shootVideoReminder.do")
    Observable<ResponseBody> shootVideoReminder(@FieldMap Map<String, String> params);

    // shootVideoReminderAfterJob
    @FormUrlEncoded
    @POST("api/enterpriseVideo/shootVideoReminderAfterJob.do")
    Observable<ResponseBody> shootVideoReminderAfterJob(@FieldMap Map<String, String> params);

    // shootVideoReminderAfterJobForPtj
    @FormUrlEncoded
    @POST("api/enterpriseVideo/shootVideoReminderAfterJobForPtj.do")
    Observable<ResponseBody> shootVideoReminderAfterJobForPtj(@FieldMap Map<String, String> params);

    // shootVideoReminderForPtj
    @FormUrlEncoded
    @POST("api/enterpriseVideo/shootVideoReminderForPtj.do")
    Observable<ResponseBody> shootVideoReminderForPtj(@FieldMap Map<String, String> params);

    // updateCommunicateStatus
    @FormUrlEncoded
    @POST("api/user/updateCommunicateStatus.do")
    Observable<ResponseBody> updateCommunicateStatus(@FieldMap Map<String, String> params);

    // updateDeviceCode
    @FormUrlEncoded
    @POST("common/updateDeviceCode.do")
    Observable<ResponseBody> updateDeviceCode(@FieldMap Map<String, String> params);

    // userReport
    @FormUrlEncoded
    @POST("api/user/report.do")
    Observable<ResponseBody> userReport(@FieldMap Map<String, String> params);
}
