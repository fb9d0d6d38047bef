/*
 * Collects the server paths and page URLs the app calls, grouped by feature. The relative API
 * paths are compile-time constants, so Java copies them into the classes that use them, and
 * editing one means recompiling those callers. The H5 page and share URLs are built from
 * SERVER_URL when this class initializes. Constants marked with a {path} pattern hold only the
 * last segment, and the route supplies the prefix, so they cannot serve as complete relative
 * paths. Notes starting with + name the query text that callers append.
 */
package com.syridex.zhaopin.constants;

/**
 * 接口地址与 H5 页面地址.
 * <p>
 * API paths are relative: Retrofit resolves them against {@link SyridexConstants#SERVER_URL}
 * (passed as {@code @Url}), and the single-segment ones fill a {@code {path}} of
 * service/RetrofitService. H5 and share pages are absolute URLs on the same server.
 */
public class SyridexInterfaceUrl {

    /**
     * Evaluated once at class initialization. SERVER_URL ends with "/", so this gives the server
     * base followed by h5/, and every page URL below builds on it.
     */
    private static final String H5 = SyridexConstants.SERVER_URL + "h5/";

    // ---------------------------------------------------------------- common
    /** 启动页广告 (type). */
    public static final String GETSTARTUP = "common/getStartup.do";
    /** 行业列表 (version). */
    public static final String GETINDUSTRY = "common/getIndustryList.do";
    /** 职位描述模板 (positionId). */
    public static final String GETJOBPROFILETEMPLATE = "common/getJobProfileTemplate.do";
    /** 视频拍摄示例 (type, version). */
    public static final String GETVIDEODEMO = "common/getVideoDemo.do";
    /** 录制视频示例 (type). */
    public static final String VIDEO_RECORD_DEMO = "common/getVideoRecordDemo.do";
    /** 热门职位: common/{path}. */
    public static final String GETHOTPOSITION = "getHotPosition.do";
    /**
     * Fills the same common/{path} slot as GETHOTPOSITION.
     */
    public static final String GETHOTPOSITIONCOMPANY = "getHotPositionCompany.do";
    /**
     * Same common/{path} slot; passed where a full relative path is expected, it would lose the
     * common/ prefix.
     */
    public static final String GETHOTPOSITIONSEARCH = "getHotPositionSearch.do";

    // ---------------------------------------------------------------- job feeds: api/job/{path}
    /** 匹配期望职位的职位列表. */
    public static final String WORKNFOTWO = "getJobsMatchExpect.do";
    /** 期望职位之外的职位列表 (匹配列表刷完后). */
    public static final String WORKNFONOTTWO = "getJobsNoMatchExpect.do";
    /** 首页专区: api/{job|user}/{path}. */
    public static final String BANNER2 = "getHomepageSpecialArea.do";
    /**
     * Last segment only; the route that BANNER2 describes puts it after api/job/ or api/user/.
     */
    public static final String BANNERCOMPANY = "getHomepageSpecialAreaCompany.do";

    // ---------------------------------------------------------------- talent feeds
    public static final String GETRESUMES = "api/enterprise/getTalentResumes.do";
    /**
     * Unlike the feed segments above, this group holds full relative paths under api/enterprise/.
     */
    public static final String BANNERCOMPANYINFO = "api/enterprise/getBannerResumes.do";
    /**
     * Pairs with NOMATCHPOSITION below: the same enterprise prefix with a different last segment.
     */
    public static final String MATCHPOSITION = "api/enterprise/getResumesMatchPosition.do";
    /**
     * A full path, not a {path} segment like WORKNFONOTTWO above.
     */
    public static final String NOMATCHPOSITION = "api/enterprise/getResumesNoMatchPosition.do";
    /**
     * Full relative path under api/enterprise/, resolved against SERVER_URL as it stands.
     */
    public static final String GETNEWLYREGISTEREDUSER = "api/enterprise/getNewlyRegisteredUser.do";
    /**
     * Same api/enterprise/ prefix as the rest of this group.
     */
    public static final String GETRECRUITPOSITION = "api/enterprise/getRecruitPosition.do";

    // ---------------------------------------------------------------- company
    public static final String ADDRESSLIST = "api/enterprise/getWorkAddressList.do";
    /**
     * Update counterpart of ADDRESSLIST; both live under api/enterprise/.
     */
    public static final String UPDATAADDRESS = "api/enterprise/updateWorkAddress.do";
    /**
     * Full path under api/enterprise/.
     */
    public static final String SUBMITAUDIT = "api/enterprise/submitAudit.do";
    /**
     * Full path under api/enterprise/.
     */
    public static final String ENTERPRISEUNTYING = "api/enterprise/untyingEnterprise.do";
    /**
     * Sits under api/job/ even though it is grouped with the company paths, so it cannot be built
     * from the api/enterprise/ prefix.
     */
    public static final String REFRESH_POSITION = "api/job/refreshJob.do";
    /**
     * Under api/chat/, the only path in this class with that prefix.
     */
    public static final String ADDCALLENTERPRISERECORD = "api/chat/addCallEnterpriseRecord.do";

    // ---------------------------------------------------------------- photos
    /** + "?eid=". */
    public static final String COMPANYPHOTO = "api/enterprise/getEnterprisePhotos.do";
    /** + "?uid=". */
    public static final String USERPHOTO = "api/user/getUserPhotos.do";
    /**
     * Singular enterprise insert; INSERTPHOTOS below is the plural form on the same prefix.
     */
    public static final String INSERTPHOTO = "api/enterprise/insertEnterprisePhoto.do";
    /**
     * Differs from INSERTPHOTO only by the trailing s in the file name.
     */
    public static final String INSERTPHOTOS = "api/enterprise/insertEnterprisePhotos.do";
    /**
     * User counterpart of INSERTPHOTO, under api/user/.
     */
    public static final String INSERTPHOTOUSER = "api/user/insertUserPhoto.do";
    /**
     * User counterpart of INSERTPHOTOS, under api/user/.
     */
    public static final String INSERTPHOTOUSERS = "api/user/insertUserPhotos.do";
    /**
     * Enterprise delete; unlike COMPANYPHOTO, it has no query note.
     */
    public static final String DELETEPHOTO = "api/enterprise/deleteEnterprisePhoto.do";
    /**
     * User counterpart of DELETEPHOTO, under api/user/.
     */
    public static final String DELETEPHOTOUSER = "api/user/deleteUserPhoto.do";

    // ---------------------------------------------------------------- resume
    public static final String ADDRESUMEHONORS = "api/user/addResumeHonors.do";
    /**
     * Same api/user/ prefix as ADDRESUMEHONORS; the add, update and delete paths differ only in
     * the verb.
     */
    public static final String UPDATERESUMEHONORS = "api/user/updateResumeHonors.do";
    /**
     * Delete form of the honors trio, on the same prefix.
     */
    public static final String DELETERESUMEHONORS = "api/user/deleteResumeHonors.do";
    /**
     * Full path under api/user/.
     */
    public static final String REFRESHRESUME = "api/user/refreshResume.do";
    /**
     * Full path under api/user/; a different file from DELETEUSERVIDEO in the video group.
     */
    public static final String DELRESUMEVIDEO = "api/user/deleteResumeVideo.do";
    /** 学校 / 专业联想: api/user/{path}. */
    public static final String MATCHSCHOOL = "matchSchool.do";
    /**
     * Last segment only, like MATCHSCHOOL, for the api/user/{path} route.
     */
    public static final String MATCHPROFESSION = "matchProfession.do";

    // ---------------------------------------------------------------- video
    /** 视频列表: api/user/{path}. */
    public static final String USERVIDEOS = "getUserVideos.do";
    /**
     * Last segment for the same api/user/{path} route as USERVIDEOS.
     */
    public static final String USERMYVIDEOS = "getMyUserVideos.do";
    /**
     * The route also puts this segment under api/user/, even though its name speaks of
     * enterprises.
     */
    public static final String ENTERPRISEVIDEOS = "getEnterpriseVideos.do";
    /**
     * A separately named segment on the same route; ENTERPRISEVIDEOS and this string are different
     * files.
     */
    public static final String ENTERPRISEVIDEOSV3121 = "getEnterpriseVideosV3121.do";
    /** 取消点赞: api/user/{path}. */
    public static final String CANCELPRAISEENTERPRISEVIDEO = "cancelPraiseEnterpriseVideo.do";
    /**
     * Same api/user/{path} route as CANCELPRAISEENTERPRISEVIDEO.
     */
    public static final String CANCELUSERPRAISEVIDEO = "cancelPraiseUserVideo.do";
    /** 我的视频: + "?eid=" / + "?uid=". */
    public static final String COMPANYVIDEOURL = "api/enterprise/getMyEnterpriseVideo.do";
    /**
     * User counterpart of COMPANYVIDEOURL; callers append the "?uid=" query.
     */
    public static final String USERMYVIDEO = "api/user/getMyUserVideo.do";
    /**
     * Full path under api/enterprise/.
     */
    public static final String DELETEVIDEO1 = "api/enterprise/deleteEnterpriseVideo.do";
    /**
     * Under api/enterpriseVideo/, a different prefix from DELETEVIDEO1.
     */
    public static final String DELETEVIDEO2 = "api/enterpriseVideo/deleteJobVideo.do";
    /**
     * User-side path under api/user/.
     */
    public static final String DELETEUSERVIDEO = "api/user/deleteUserVideo.do";
    /**
     * Full path under api/enterprise/.
     */
    public static final String ENTERPRISE_STAT_VIDEO = "api/enterprise/statEnterpriseVideo.do";
    /** 评论: api/{path}/insertVideoCommentV381.do. */
    public static final String INSTERCOMMENT = "enterpriseVideoComment";
    /**
     * A path segment, not a file. It fills api/{path}/insertVideoCommentV381.do, which gives
     * api/userVideoComment/insertVideoCommentV381.do; INSTERCOMMENT gives the enterprise form the
     * same way.
     */
    public static final String INSTERCOMMENTUSER = "userVideoComment";
    /**
     * Full path whose prefix matches the INSTERCOMMENT segment.
     */
    public static final String GETCOMMENTLIST = "api/enterpriseVideoComment/getEnterpriseCommentList.do";
    /**
     * Full path whose prefix matches the INSTERCOMMENTUSER segment.
     */
    public static final String GETCOMMENTLISTUSER = "api/userVideoComment/getUserCommentList.do";
    /**
     * Full path on the same prefix as GETCOMMENTLIST.
     */
    public static final String DELETECOMMENT = "api/enterpriseVideoComment/deleteEnterpriseComment.do";
    /**
     * Full path on the same prefix as GETCOMMENTLISTUSER.
     */
    public static final String DELETECOMMENTUSER = "api/userVideoComment/deleteUserComment.do";
    /**
     * Under api/videoTopic/, the only path in this class with that prefix.
     */
    public static final String GETVIDEOANDTOPICLIST = "api/videoTopic/getVideoAndTopicList.do";

    // ---------------------------------------------------------------- follows / favorites
    public static final String GETUSERATTENTIONLIST = "api/user/getUserAttentionList.do";
    /**
     * Full path under api/user/.
     */
    public static final String GETMYUSERATTENTION = "api/user/getMyUserAttention.do";
    /**
     * Full path under api/user/, next to GETMYUSERATTENTION.
     */
    public static final String GETMYSINGLEUSERATTENTION = "api/user/getMySingleUserAttention.do";
    /**
     * Full path under api/user/.
     */
    public static final String ISFAVORITE = "api/user/isFavorite.do";

    // ---------------------------------------------------------------- messages
    public static final String LITTLE_SECRETARY_USER = "api/usermessage/getSecretaryMessages.do";
    /**
     * Enterprise counterpart of LITTLE_SECRETARY_USER, under api/enterprisemessage/ instead of
     * api/usermessage/.
     */
    public static final String LITTLE_SECRETARY_COMPANY = "api/enterprisemessage/getSecretaryMessages.do";
    /** + "?uid=" / + "?eid=". */
    public static final String UPDATE_SECRETARY_USER = "api/usermessage/updateSecretaryLastTime.do";
    /**
     * Enterprise counterpart; callers append "?eid=" as the note above says.
     */
    public static final String UPDATE_SECRETARY_COMPANY = "api/enterprisemessage/updateSecretaryLastTime.do";
    /**
     * Full path under api/usermessage/.
     */
    public static final String UPDATE_ANNOUCEMENT_USER = "api/usermessage/updateAnnouncementLastTime.do";
    /**
     * Enterprise counterpart of UPDATE_ANNOUCEMENT_USER, under api/enterprisemessage/.
     */
    public static final String UPDATE_ANNOUCEMENT_COMPANY = "api/enterprisemessage/updateAnnouncementLastTime.do";
    /**
     * Full path under api/usermessage/.
     */
    public static final String INVALIDMESSAGES = "api/usermessage/invalidUserMessages.do";
    /**
     * Enterprise counterpart of INVALIDMESSAGES, under api/enterprisemessage/.
     */
    public static final String INVALIDMESSAGESENTERPRISE = "api/enterprisemessage/invalidEnterpriseMessages.do";

    // ---------------------------------------------------------------- credits / share / invite
    /** + "?uid=…&type=1|2". */
    public static final String GETCREDITSTASK = "api/user/getMyCreditsTask.do";
    /**
     * Under api/userGrade/, the only path in this class with that prefix.
     */
    public static final String RECEIVESCOREADD = "api/userGrade/receiveScoreAdd.do";
    /**
     * Full path under api/user/.
     */
    public static final String EVERYDAYGIFTSHARE = "api/user/everydayGiftShare.do";
    /**
     * Under share/, without the api/ prefix that the other paths in this group use.
     */
    public static final String INPUTINVITECODE = "share/inputInviteCode.do";
    /** 分享荣誉墙后上报积分 (postSharePoints). */
    public static final String HONORSHARE = "api/user/honorShare.do";
    /**
     * Under api/pointsmall/, the only path in this class with that prefix.
     */
    public static final String POINTSMALL = "api/pointsmall/getPointsMallUrl.do";

    // ---------------------------------------------------------------- member / pay
    public static final String GETMYUSERMEMBERINFO = "api/user/getUserMemberInfo.do";
    /**
     * The payment paths that follow share the api/pay/ prefix.
     */
    public static final String GETPROPPRODUCTINFO = "api/pay/getPropProductInfo.do";
    /** 支付宝签名. */
    public static final String SIGNPRAMS = "api/pay/getAlipaySign.do";
    /** 微信预支付. */
    public static final String GETPREPAYIDSIGN = "api/pay/getPrepayIdSign.do";
    /** 班币兑换. */
    public static final String SCOREEXCHANG = "api/pay/scoreExchange.do";
    /** 支付结果: api/pay/{path}. */
    public static final String GETPAYRESULT = "getAlipayResult.do";
    /**
     * Last segment for api/pay/{path}, like GETPAYRESULT.
     */
    public static final String GETWXPAYFINDRESULT = "getWxPayResult.do";

    // ---------------------------------------------------------------- H5 pages and share links
    /** 分享缩略图. */
    public static final String SHAREURL = H5 + "images/share_logo.png";
    /** + 加密职位id + "&eid=" + 加密企业id. */
    public static final String COMPANYSHAREJOB = H5 + "share/job.html?id=";
    /** + 加密id + "&type=1|2". */
    public static final String SHAREENTERPRISE = H5 + "share/enterprise.html?id=";
    /** + "?uid=" + 加密id + "&type=1|2". */
    public static final String GETQRCODEINVITEFRIEND = H5 + "share/inviteFriend.html";
    /** + 加密用户id. */
    public static final String USERSHARERESUME = H5 + "share/resume.html?uid=";
    /** + "?id=" + 加密视频id + "&type=". */
    public static final String SHAREVIDEO = H5 + "share/video.html";
    /** 荣誉墙: + "?uid=" + id + "&type=". */
    public static final String RONGYUQIANG = H5 + "honorWall.html";
    /** + 加密用户id + "&type=". */
    public static final String INVITECODE = H5 + "share/inviteCode.html?uid=";
    /**
     * Page URL built from H5 at class initialization, with no query part.
     */
    public static final String CREDITSHARE = H5 + "share/credit.html";
    /**
     * Page URL under h5/share/, with no query part.
     */
    public static final String GOSHARE = H5 + "share/gift.html";
    /**
     * Sits directly under h5/, unlike GETQRCODEINVITEFRIEND, which is under h5/share/.
     */
    public static final String INVITEFRIEND = H5 + "inviteFriend.html";
    /**
     * Under h5/member/, like the member pages that follow.
     */
    public static final String MEMBERINTRO = H5 + "member/intro.html";
    /**
     * Under h5/member/.
     */
    public static final String MEMBERDETAIL = H5 + "member/detail.html";
    /** + 等级序号. */
    public static final String MEMBERGRADE = H5 + "member/grade.html?index=";
    /**
     * Under h5/member/, with no query part, unlike MEMBERGRADE.
     */
    public static final String PERMEMBERHOME = H5 + "member/userHome.html";
    /**
     * Under h5/member/.
     */
    public static final String PERMEMBERINVITE = H5 + "member/userInvite.html";
    /** + 特权序号. */
    public static final String PERMEMBERPRIVILEGE = H5 + "member/userPrivilege.html?index=";
    /**
     * Under h5/prop/.
     */
    public static final String MYPROP = H5 + "prop/myProp.html";
    /**
     * Under h5/prop/, next to MYPROP.
     */
    public static final String PROP_INTRODUCE = H5 + "prop/introduce.html";
    /** 用户协议. */
    public static final String PROTOCOLURL = H5 + "protocol.html";
    /** 隐私政策. */
    public static final String PRIVACYPOLICY = H5 + "privacy.html";
    /**
     * Page URL directly under h5/.
     */
    public static final String WEBPOSITIONADVISOR = H5 + "positionAdvisor.html";
    /**
     * Page URL directly under h5/.
     */
    public static final String VIDEOEXAMPLE = H5 + "videoExample.html";
    /** 常见问题. */
    public static final String CJWN_COMPANY = H5 + "faq/company.html";
    /**
     * User counterpart of CJWN_COMPANY, under h5/faq/.
     */
    public static final String CJWN_USER = H5 + "faq/user.html";
}
