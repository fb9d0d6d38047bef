/*
 * Feeds a ListView with assistant messages held in a LittleSecretyModel, picking one of four row
 * layouts for each message from the "viewstyle" key of its custom JSON string. getView binds the
 * chosen layout and, for rows flagged readDelete or of type agreed_interview, appends their ids to
 * messageIds and posts them to a hide endpoint; that list is emptied only when the server answers
 * status 1. Tapping a row resolves an action string and clickByType turns it into an Activity
 * launch, a share dialog built by initShareData or initShareData2, a points-mall lookup or a
 * quick-answer check that opens the video recorder. Network calls go through RetrofitHelper on the
 * io scheduler and report back on the main thread. Several paths cast the context to Activity, so
 * the adapter expects to be built with an Activity.
 */
package com.syridex.zhaopin.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.company.CompanyInteviewActivityNew;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CheckQuestionModel;
import com.syridex.zhaopin.models.LittleSecretyModel;
import com.syridex.zhaopin.models.SyridexMyResumeModel;
import com.syridex.zhaopin.partactivity.MemberActivity;
import com.syridex.zhaopin.partactivity.MemberIntroActivity;
import com.syridex.zhaopin.partactivity.MemberUserActivity;
import com.syridex.zhaopin.partactivity.PositionManagementActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.partactivity.SyridexChangeCompanyPositionActivity;
import com.syridex.zhaopin.partactivity.SyridexChangePasswordActivity;
import com.syridex.zhaopin.partactivity.SyridexComPraiseListActivity;
import com.syridex.zhaopin.partactivity.SyridexCommentActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyCheckTwoActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.partactivity.SyridexCompanyEditActivity2;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseUsersInfo;
import com.syridex.zhaopin.partactivity.SyridexHuanjingAuthActivity;
import com.syridex.zhaopin.partactivity.SyridexHuoyueActivity;
import com.syridex.zhaopin.partactivity.SyridexMyFansActivity;
import com.syridex.zhaopin.partactivity.SyridexMyResumeActivityNew;
import com.syridex.zhaopin.partactivity.SyridexMyVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexPhotoShowActivity;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;
import com.syridex.zhaopin.partactivity.SyridexRecruitmentWeeklyActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.partactivity.SyridexThemeAreaWebActivity;
import com.syridex.zhaopin.partactivity.SyridexWebviewActivity;
import com.syridex.zhaopin.partactivity.SsbMyCompanyVideosActivity;
import com.syridex.zhaopin.partactivity.TopicDetailActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.tencentvideo.TCVideoRecordActivity;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceCityManager;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are addressed by position straight into data; getItem and getItemId are not used by
 * anything in this class, and all per-row values come from the ResultsBean at that index.
 */
public class LittleSecrectAdapter extends BaseAdapter {
    private Context context;
    private LittleSecretyModel littleSecretyModel;
    private LayoutInflater inflater;
    /**
     * Holds the list returned by getResults at construction and stays null when the model is null;
     * each bind path checks it before indexing, while getItemViewType relies on getCount being 0
     * in that case.
     */
    private List<LittleSecretyModel.ResultsBean> data;
    /**
     * Read only by the "special" click branch, where a non-null value triggers a fresh city lookup
     * before posCity is chosen.
     */
    private SharedPreferences cityname;
    /**
     * Together with cityAddress this supplies posCity for the special-topic page: provienceAddress
     * wins when non-empty, otherwise cityAddress is sent. Both are public and can be set from
     * outside the adapter.
     */
    public String provienceAddress;
    public String cityAddress;
    private String citynames;
    ShareDialog dialog2;
    /**
     * Written by getbitmap's worker thread and then read inside the runOnUiThread block, together
     * with options.
     */
    Bitmap scaledBitmap;
    RequestOptions options;
    /**
     * Computed once in the constructor; it selects the company or personal hide endpoint, share
     * text, share links and video pages. It stays false if the check throws.
     */
    boolean isCompany = false;
    /**
     * Share payload rebuilt by initShareData or initShareData2 immediately before each ShareDialog
     * is created; both dialog paths read this single field, so the init call must come before
     * setShareData.
     */
    private UMWeb web;
    /**
     * Last url returned by the points-mall endpoint, handed straight to openPointsMall.
     */
    private String pointsMallUrl;
    /**
     * Pending message ids to hide. Ids are appended on qualifying binds and clicks and removed
     * only when the hide endpoint returns status 1, so ids from a failed request are resent with
     * the next one.
     */
    private List<Integer> messageIds = new ArrayList<>();
    /**
     * Created lazily by getPoinsMallUrl and kept for later calls; it is shown only at the moment
     * it is created.
     */
    ProgressDialog progressDialog = null;

    /**
     * All four share callbacks are empty, so the outcome of a share (success, error or cancel)
     * changes no state in this adapter.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    public LittleSecrectAdapter(Context context, LittleSecretyModel littleSecretyModel) {
        this.context = context;
        this.littleSecretyModel = littleSecretyModel;
        // With a null model data stays null and getCount reports 0, so the ListView never asks
        // this adapter for a row.
        if (littleSecretyModel != null) {
            this.data = littleSecretyModel.getResults();
        }
        inflater = LayoutInflater.from(context);
        try {
            // Any exception from the check is printed and isCompany keeps its default of false,
            // which sends the user down the personal branches.
            isCompany = SyridexUtil.checkIsCompany(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // Reads getResults on every call instead of the cached data field; both null cases give an
        // empty list.
        if (littleSecretyModel == null || littleSecretyModel.getResults() == null) {
            return 0;
        }
        return littleSecretyModel.getResults().size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; nothing in this class calls it, since rows are bound by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Always 0 for every position; nothing in this class calls it.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // The ListView keeps one recycling pool per type and requires each type to be below this
        // count; getItemViewType only ever returns 0 to 3, all below 5.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // data is read without a null check; when the model is null getCount is 0, so no position
        // reaches this line.
        String custom = data.get(position).getCustom();
        if (!TextUtils.isEmpty(custom)) {
            // An absent key, malformed JSON or empty custom yields "", which skips the switch and
            // falls through to type 0.
            String strDataByCustom = getStrDataByCustom(custom, "viewstyle");
            int mType = -1;
            if (!TextUtils.isEmpty(strDataByCustom)) {
                // Unknown viewstyle values leave mType at -1, which ends up as type 0 like text
                // and textlink.
                switch (strDataByCustom) {
                    case "textlink":
                        mType = 0;
                        break;
                    case "text":
                        mType = 1;
                        break;
                    case "img":
                        mType = 2;
                        break;
                    case "style2":
                        mType = 3;
                        break;
                    case "style1":
                        mType = 4;
                        break;
                }

                // Collapses the five styles into four layouts: text and textlink give 0, img gives
                // 1, style2 gives 2, style1 gives 3. Example: custom {"viewstyle":"style1"} sets
                // mType 4, returns 3, and getView then calls getViewType4.
                if (mType != 0 && mType != 1) {
                    if (mType == 2) {
                        return 1;    //图片
                    } else if (mType == 3) {
                        return 2;
                    } else if (mType == 4) {

                        return 3;

                    }
                    return 0;
                } else {
                    return 0;
                }
            }
        }
        return 0;
    }

    // 从json字符串中取数据
    private String getStrDataByCustom(String customStr, String key) {
        try {
            if (TextUtils.isEmpty(customStr)) {
                return "";
            }
            JSONObject json = new JSONObject(customStr);
            return json.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    // 从json字符串中取数据
    private int getIntDataByCustom(String customStr, String key) {
        // Has no empty-input guard, but an empty string fails to parse and lands in the catch, so
        // a missing or unreadable value comes back as 0; pageId, topicId and id lookups in
        // clickByType therefore default to 0.
        try {
            JSONObject json = new JSONObject(customStr);
            return json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 从json字符串中取数据
    private boolean getBooleanDataByCustom(String customStr, String key) {
        // Returns false for empty input, unparsable JSON or a missing key.
        try {
            if (TextUtils.isEmpty(customStr)) {
                return false;
            }
            JSONObject json = new JSONObject(customStr);
            return json.getBoolean(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view starts as convertView, but the switch covers all four types getItemViewType can
        // return, so one of the getViewType methods always replaces it.
        View view = convertView;
        // The recycled convertView always comes from the same type's pool, which is what lets each
        // getViewType method cast getTag to its own holder class.
        switch (getItemViewType(position)) {
            case 0:    //文字 0
                view = getViewType1(position, convertView, parent);
                break;
            case 1:    //图片 1
                view = getViewType2(position, convertView, parent);
                break;
            case 2:
                view = getViewType3(position, convertView, parent);
                break;
            case 3:
                view = getViewType4(position, convertView, parent);
                break;
        }
        // These steps run on every bind, not once per message: scrolling a flagged row back into
        // view appends its id again and sends another hide request, so the same id can appear more
        // than once in messageIds until a status-1 reply clears the list.
        if (data != null) {
            String btnType = data.get(position).getBtnType();
            int readDelete = data.get(position).getReadDelete();
            int id = data.get(position).getId();
            // readDelete equal to 1 marks a message to be hidden as soon as it has been displayed.
            if (1 == readDelete) {
                messageIds.add(id);
                hideSecrectMessage(messageIds);
            }
            if ("agreed_interview".equals(btnType)) {

                messageIds.add(id);
                hideSecrectMessage(messageIds);
            }
        }
        return view;
    }

    /**
     * Asks the POINTSMALL endpoint for a points-mall address that redirects to url, then opens it.
     * Params: uid when the eid is non-empty, type 2 for a company and 1 otherwise, and dbredirect
     * set to the target url. The context parameter is used only for the dialog, eid and type; the
     * response handler uses the adapter's own context.
     */
    public void getPoinsMallUrl(Activity context, String url) {
        // Only the first call creates and shows the dialog; later calls reuse the existing
        // instance without calling show again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在打开页面...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        int type = 1;
        Map<String, String> params = new HashMap<>();
        String eid = SyridexUtil.getEid(context);
        // Recomputed here on every call instead of reading the isCompany field, so the initial
        // value 1 is always overwritten.
        type = SyridexUtil.checkIsCompany(context) ? 2 : 1;
        if (!TextUtils.isEmpty(eid)) {
            params.put("uid", eid);
        }
        params.put("type", String.valueOf(type));
        params.put("dbredirect", url);
        RetrofitHelper.getServer()
                .getResponseBody(SyridexInterfaceUrl.POINTSMALL, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // Reading the body and parsing it are both inside the try, so an
                            // unreadable body or invalid JSON is printed and nothing is opened.
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int optInt = jsonObject.optInt("status");
                            // Status -3 sends the user to the error page; every other status
                            // value, including a missing one (optInt gives 0), is treated as
                            // success and the "url" field is opened.
                            if (optInt == -3) {

                                SyridexUtil.errorPage(LittleSecrectAdapter.this.context);
                            } else {
                                pointsMallUrl = jsonObject.optString("url");
                                // The cast requires the adapter's context to be an Activity; the
                                // dialog is dismissed only on this branch.
                                SyridexUtil.openPointsMall(pointsMallUrl, (Activity) LittleSecrectAdapter.this.context);
                                progressDialog.dismiss();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends every pending id as an indexed form field to the hide endpoint. Example: ids [12, 40]
     * become messageIds[0]=12 and messageIds[1]=40. Each caller passes the messageIds field
     * itself, so the clear in onNext empties that shared list.
     */
    private void hideSecrectMessage(List<Integer> messageIds) {
        Map<String, String> map = new HashMap<>();
        // The size is read once before the loop, so the request holds exactly the ids present when
        // this call started.
        int size = messageIds.size();
        for (int i = 0; i < size; i++) {
            map.put("messageIds[" + i + "]", messageIds.get(i).toString());
        }
        String baseUrl = SyridexInterfaceUrl.INVALIDMESSAGES;
        // Company accounts hide messages through a separate endpoint; the form body is the same.
        if (isCompany) {
            baseUrl = SyridexInterfaceUrl.INVALIDMESSAGESENTERPRISE;
        }
        RetrofitHelper.getServer()
                .getResponseBody(baseUrl, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            int optInt = jsonObject.optInt("status");
                            // clear empties the whole list, including any ids appended after this
                            // request was sent; on any other status the ids stay and go out again
                            // with the next request.
                            if (1 == optInt) {
                                messageIds.clear();
                                Log.e("secretary", "访问小秘书隐藏某个选项的接口成功");
                            } else {
                                Log.e("secretary", "访问小秘书隐藏某个选项的接口失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the resume or company share payload and shows it in a new ShareDialog; initShareData
     * must run first because setShareData reads the web field it fills.
     */
    private void showPicChoseDialog() {
        initShareData();
        dialog2 = new ShareDialog(context, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);

        dialog2.show();
    }

    /**
     * Builds the share link, title and description for the current account. Company: title
     * resource with "company" replaced by the full name, link SHAREENTERPRISE plus encrypted eid
     * plus "&type=2". Personal: resume title with name and position filled in, link
     * USERSHARERESUME plus encrypted eid. Both use the SHAREURL image as thumbnail.
     */
    private void initShareData() {
        String uid = "";
        String title = "";
        String description = "";
        try {
            // A failure reading the eid is printed and uid stays "", which the personal branch
            // then treats as no id.
            uid = SyridexUtil.getEid(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String actualUrl = "";
        if (isCompany) {
            // 企业
            description = context.getResources().getString(R.string.share_copywriting_company2);
            title = context.getResources().getString(R.string.share_copywriting_company1);
            // Fills the "company" placeholder in the resource text with the account's full name.
            title = title.replace("company", SyridexUtil.getFullName());
            // The company branch encrypts uid even when it is empty, unlike the personal branch
            // below.
            String encripedUid = SyridexUtil.ssbEncription(String.valueOf(uid));
            actualUrl = SyridexInterfaceUrl.SHAREENTERPRISE + encripedUid + "&type=2";
        } else {
            // 个人
            title = context.getResources().getString(R.string.share_copywriting_resume1);
            // Replaces "name" and "position" in the resource text. With no saved expected
            // position, "position" is replaced with an empty string.
            String expectPosition = "";
            try {
                // Any null step in this getter chain, or an empty position list, throws and is
                // caught, leaving expectPosition as "".
                expectPosition = SyridexPreferenceManager.getInstance().getUserAllExpectJobs().getDetail().getResumeExpectPositions().get(0).getPosition1();
            } catch (Exception e) {
                e.printStackTrace();
            }
            title = title.replace("name", SyridexUtil.getUserName())
                    .replace("position", expectPosition == null ? "" : expectPosition);
            description = context.getResources().getString(R.string.share_copywriting_resume2);
            String encripedUid = "";
            // Only a non-empty uid is encrypted; otherwise the link ends right after
            // USERSHARERESUME.
            if (!TextUtils.isEmpty(uid)) {
                encripedUid = SyridexUtil.ssbEncription(String.valueOf(uid));
            }
            actualUrl = SyridexInterfaceUrl.USERSHARERESUME + encripedUid;
        }
        // Both share payloads use the image at SHAREURL as the thumbnail.
        UMImage image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
        web = new UMWeb(actualUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
    }

    /**
     * Same dialog flow as showPicChoseDialog, but with the invite-friend payload from
     * initShareData2.
     */
    private void showPicChoseDialog2() {
        initShareData2();
        dialog2 = new ShareDialog(context, R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);

        dialog2.show();
    }

    /**
     * Builds the invite-friend share: GETQRCODEINVITEFRIEND + "?uid=" + encrypted eid + "&type=2"
     * for a company, or "&type=1" for a personal account, each with its own title and description
     * resources. The eid is encrypted even when empty.
     */
    private void initShareData2() {
        String uid = "";
        String title = "";
        String description = "";
        String actualUrl = "";
        try {
            uid = SyridexUtil.getEid(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isCompany) {
            String encripedUid = SyridexUtil.ssbEncription(uid);
            title = context.getResources().getString(R.string.share_copywriting_invite_friend_company1);
            description = context.getResources().getString(R.string.share_copywriting_invite_friend_company2);
            actualUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + encripedUid + "&type=2";
        } else {
            String encripedUid = SyridexUtil.ssbEncription(uid);
            title = context.getResources().getString(R.string.share_copywriting_invite_friend_user1);
            description = context.getResources().getString(R.string.share_copywriting_invite_friend_user2);
            actualUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + encripedUid + "&type=1";
        }
        UMImage image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
        web = new UMWeb(actualUrl);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(description);//描述
    }

    /**
     * Binds the text row layout, used for text, textlink, absent and unrecognized viewstyles. It
     * inflates once per recycled view, caches its views in a ViewHolder1 tag and rebinds text,
     * visibility, time and click handling on every call.
     */
    private View getViewType1(int positon, View convertView, final ViewGroup parent) {
        ViewHolder1 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_little_secret5, null);
            holder = new ViewHolder1();
            holder.text_time = (TextView) convertView.findViewById(R.id.text_time);
            holder.text_content = (TextView) convertView.findViewById(R.id.text_content);
            holder.text_btntext = (TextView) convertView.findViewById(R.id.text_btntext);
            holder.text_btntype = (TextView) convertView.findViewById(R.id.text_btntype);
            holder.view_bottom = (TextView) convertView.findViewById(R.id.view_bottom);
            holder.tip_title = (TextView) convertView.findViewById(R.id.tip_title);
            holder.rel_click = (RelativeLayout) convertView.findViewById(R.id.rel_click);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }
        if (data != null) {
            final String btnType = data.get(positon).getBtnType();
            final int id = data.get(positon).getId();
            final String btnText = data.get(positon).getBtnText();
            final String custom = data.get(positon).getCustom();
            // Without a viewstyle, a non-empty btnText shows the clickable action area and hides
            // the plain tip title; an empty btnText does the reverse.
            if (TextUtils.isEmpty(custom) || TextUtils.isEmpty(getStrDataByCustom(custom, "viewstyle"))) {
                if (!TextUtils.isEmpty(btnText)) {
                    holder.rel_click.setVisibility(View.VISIBLE);
                    holder.tip_title.setVisibility(View.GONE);
                } else {
                    holder.rel_click.setVisibility(View.GONE);
                    holder.tip_title.setVisibility(View.VISIBLE);
                }
            } else {
                // Only "text" and "textlink" set visibility here; other viewstyle values that
                // reach this layout leave the visibility a recycled view already had.
                String viewstyle = getStrDataByCustom(custom, "viewstyle");
                if (!TextUtils.isEmpty(viewstyle)) {
                    if (TextUtils.equals(viewstyle, "text")) {
                        holder.rel_click.setVisibility(View.GONE);
                        holder.tip_title.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals(viewstyle, "textlink")) {
                        holder.rel_click.setVisibility(View.VISIBLE);
                        holder.tip_title.setVisibility(View.GONE);
                    }
                }
            }

            // The bottom spacer appears only on the last row; every other row hides it, so a
            // recycled spacer does not linger.
            if (positon == littleSecretyModel.getResults().size() - 1) {
                holder.view_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.view_bottom.setVisibility(View.GONE);
            }
            setTime(positon, holder.text_time);
            holder.text_content.setText(data.get(positon).getContent());
            holder.text_btntext.setText(btnText);
            holder.text_btntype.setText(btnType);
            // Resolves the action in three steps: no "view" key uses btnType, "webview" uses the
            // custom "type" value, and any other "view" value is used as the action itself.
            // Example: {"view":"webview","type":"banner"} calls clickByType("banner").
            // getViewType3 and getViewType4 use the same rule.
            holder.rel_click.setOnClickListener((View v) -> {
                String view = getStrDataByCustom(custom, "view");
                if (TextUtils.isEmpty(view)) {
                    clickByType(btnType, id, positon);
                } else if (view.equals("webview")) {
                    clickByType(getStrDataByCustom(custom, "type"), id, positon);
                } else {
                    clickByType(view, id, positon);
                }
            });
        }

        return convertView;
    }

    /**
     * Parses createTime as "yyyy-MM-dd HH:mm:ss" and picks a display form from differentDays: 0
     * shows "HH:mm", 1 adds the 昨天 prefix, 2 the 前天 prefix, -1 shows the 去年 prefix plus "MM-dd
     * HH:mm", and anything else shows "MM-dd HH:mm". Example: a message at 09:05 with result 1
     * shows "昨天 09:05".
     */
    private void setTime(int positon, TextView text_time) {
        String time = data.get(positon).getCreateTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat sdf3 = new SimpleDateFormat("HH:mm");
        try {
            Date parse = sdf.parse(time);
            // The day difference is measured against the current clock at bind time, so the same
            // row can change label when it is rebound later.
            int sure = SyridexUtil.differentDays(parse, new Date(System.currentTimeMillis()));
            text_time.setVisibility(View.VISIBLE);
            if (sure == 0) {
                // 今天
                text_time.setText(sdf3.format(parse));
            } else if (sure == 1) {
                // 昨天
                text_time.setText("昨天 " + sdf3.format(parse));
            } else if (sure == 2) {
                // 前天
                text_time.setText("前天 " + sdf3.format(parse));
            } else if (sure == -1) {
                // 去年
                text_time.setText("去年" + sdf2.format(parse));
            } else {
                text_time.setText(sdf2.format(parse));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Caches the text row's child views so each rebind skips findViewById.
     */
    class ViewHolder1 {

        private TextView text_time;
        private TextView text_content;
        private TextView text_btntext;
        private TextView text_btntype;
        private TextView tip_title;
        private TextView view_bottom;
        private RelativeLayout rel_click;
    }


    //图片展示
    private View getViewType2(int positon, View convertView, ViewGroup parent) {
        // Binds the image row: the picture comes from the custom "imgurl" key and a default
        // drawable is shown while it loads.
        ViewHolder2 holder2;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_little_secret2, null);
            holder2 = new ViewHolder2();
            holder2.text_time = (TextView) convertView.findViewById(R.id.text_time);
            holder2.rel_click = (RelativeLayout) convertView.findViewById(R.id.rel_big);
            holder2.iv_big = (ImageView) convertView.findViewById(R.id.iv_big);
            convertView.setTag(holder2);
        } else {
            holder2 = (ViewHolder2) convertView.getTag();
        }
        if (data != null) {
            setTime(positon, holder2.text_time);
            final String strDataByCustom = getStrDataByCustom(data.get(positon).getCustom(), "imgurl");

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_little_secret_default2);
            // An absent "imgurl" key gives "", which is still handed to Glide.
            Glide.with(context).load(strDataByCustom)
                    .apply(options)
                    .into(holder2.iv_big);

            // Opens the photo viewer with a two-entry list, an empty map at index 0 and the image
            // under "photo" at index 1, and passes "sub" as 1.
            holder2.rel_click.setOnClickListener((View v) -> {
                Intent intent = new Intent(context, SyridexPhotoShowActivity.class);
                Bundle bundle = new Bundle();
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                HashMap<String, String> imgUrl = new HashMap<>();
                list.add(new HashMap<>());
                imgUrl.put("photo", strDataByCustom);
                list.add(imgUrl);
                bundle.putSerializable("img_url", list);
                bundle.putInt("sub", 1);
                intent.putExtras(bundle);
                context.startActivity(intent);
            });
        }
        return convertView;
    }

    /**
     * Loads a remote image into imageView. openConnection runs on the caller's thread; connecting,
     * decoding, and scaling to 330 by 186 through scaledBitmapByWidth run on a new thread, and the
     * Glide load goes back to the UI thread through runOnUiThread. The method returns the bitmap
     * field as it stands when it returns, because the thread assigns that field later.
     */
    public Bitmap getbitmap(String url, final ImageView imageView) {
        try {
            URL url1 = new URL(url);
            // 获得连接
            final HttpURLConnection[] conn = {(HttpURLConnection) url1.openConnection()};
            conn[0].setDoInput(true);

            new Thread(() -> {
                try {
                    conn[0].connect();
                    InputStream is = conn[0].getInputStream();        //获得图片的数据流
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    scaledBitmap = SyridexUtil.scaledBitmapByWidth(bitmap, 330, 186);
                    options = new RequestOptions()
                            .placeholder(R.drawable.img_little_secret_default2);
                    ((Activity) context).runOnUiThread(() -> {
                        Glide.with(context).load(scaledBitmap)
                                .apply(options)
                                .into(imageView);
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Shared with getbitmap's worker thread, which assigns the decoded image here.
     */
    Bitmap bitmap = null;

    /**
     * Caches the image row's picture, click area and time label.
     */
    class ViewHolder2 {
        private ImageView iv_big;
        private RelativeLayout rel_click;
        private TextView text_time;
    }

    /**
     * Binds the style2 card: title, subtitle and thumbnail url come from the custom keys "title",
     * "subtitle" and "viewstyleimg", each "" when absent, and a tap follows the same action rule
     * as the text row.
     */
    private View getViewType3(int positon, View convertView, final ViewGroup parent) {
        ViewHolder3 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_little_secret3, null);
            holder = new ViewHolder3();
            holder.text_time = (TextView) convertView.findViewById(R.id.text_time);

            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.rel_click = (RelativeLayout) convertView.findViewById(R.id.rel_big);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder3) convertView.getTag();
        }
        if (data != null) {
            setTime(positon, holder.text_time);
            final String btnType = data.get(positon).getBtnType();
            final int id = data.get(positon).getId();
            final String custom = data.get(positon).getCustom();
            String title = getStrDataByCustom(custom, "title");
            String subtitle = getStrDataByCustom(custom, "subtitle");
            String viewstyleimg = getStrDataByCustom(custom, "viewstyleimg");


            // A default drawable is shown while the thumbnail loads.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_little_secret_default);
            Glide.with(context).load(viewstyleimg)
                    .apply(options)
                    .into(holder.img_head);
            holder.tv_title.setText(title);
            holder.tv_content.setText(subtitle);
            holder.rel_click.setOnClickListener((View v) -> {
                String view = getStrDataByCustom(custom, "view");
                if (TextUtils.isEmpty(view)) {
                    clickByType(btnType, id, positon);
                } else if (view.equals("webview")) {
                    clickByType(getStrDataByCustom(custom, "type"), id, positon);
                } else {
                    clickByType(view, id, positon);
                }
            });

        }


        return convertView;
    }


    /**
     * Caches the style2 card's views; the title and content fields are bound to tv_title and
     * tv_content in the layout.
     */
    class ViewHolder3 {
        private TextView text_time;
        private TextView tv_title;
        private TextView tv_content;
        private ImageView img_head;
        private RelativeLayout rel_click;
    }

    /**
     * Binds the style1 card from the same custom keys as getViewType3, but with the
     * item_little_secret4 layout, the text_title and text_content ids, and no placeholder for the
     * image.
     */
    private View getViewType4(int positon, View convertView, final ViewGroup parent) {
        ViewHolder4 holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_little_secret4, null);
            holder = new ViewHolder4();
            holder.text_time = (TextView) convertView.findViewById(R.id.text_time);

            holder.img_head = (ImageView) convertView.findViewById(R.id.img_head);
            holder.tv_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.text_content);
            holder.rel_click = (RelativeLayout) convertView.findViewById(R.id.rel_big);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder4) convertView.getTag();
        }
        if (data != null) {
            setTime(positon, holder.text_time);
            final String btnType = data.get(positon).getBtnType();
            final int id = data.get(positon).getId();
            final String custom = data.get(positon).getCustom();
            String title = getStrDataByCustom(custom, "title");
            String subtitle = getStrDataByCustom(custom, "subtitle");
            String viewstyleimg = getStrDataByCustom(custom, "viewstyleimg");

            // No RequestOptions are applied here, so no placeholder image is set for this load.
            Glide.with(context).load(viewstyleimg)
                    .into(holder.img_head);
            holder.tv_title.setText(title);
            holder.tv_content.setText(subtitle);
            holder.rel_click.setOnClickListener((View v) -> {
                String view = getStrDataByCustom(custom, "view");
                if (TextUtils.isEmpty(view)) {
                    clickByType(btnType, id, positon);
                } else if (view.equals("webview")) {
                    clickByType(getStrDataByCustom(custom, "type"), id, positon);
                } else {
                    clickByType(view, id, positon);
                }
            });

        }

        return convertView;
    }

    /**
     * Caches the style1 card's views.
     */
    class ViewHolder4 {
        private ImageView img_head;
        private RelativeLayout rel_click;
        private TextView text_time;
        private TextView tv_content;
        private TextView tv_title;
    }

    /**
     * Maps an action string to what a tap does. An empty string does nothing. Known strings open
     * pages, show share dialogs or call the network; an unrecognized non-empty string finishes the
     * hosting Activity. positon indexes data to read extra values from the message's custom JSON,
     * and mid is the message id for actions that also hide the message.
     */
    private void clickByType(String btnType, int mid, int positon) {
        if (!TextUtils.isEmpty(btnType)) {

            Intent in = new Intent();
            switch (btnType) {

                case "examine_enterprise_user":  //企业设置子账号权限
                    in.setClass(context, SyridexEnterpriseUsersInfo.class);
                    in.putExtra("type", "setting");
                    context.startActivity(in);
                    break;

                case "set_password":
                    in.setClass(context, SyridexChangePasswordActivity.class);
                    in.putExtra("flag", "设置密码");
                    context.startActivity(in);
                    break;

                // Queues the message for hiding, sends the hide request, then shows the
                // invite-friend share dialog.
                case "invite_friend":  // 邀请好友奖励
                    messageIds.add(mid);
                    hideSecrectMessage(messageIds);
                    showPicChoseDialog2();
                    break;

                case "create_video":  //上传视频
                    // Only company accounts are sent to the video list; for personal accounts this
                    // action does nothing.
                    if (isCompany) {
                        SyridexJumpUtils.doJumpToActivity(context, SsbMyCompanyVideosActivity.class);

                    }
                    break;

                // Opens the honor-wall page with two links for the same page, one carrying the
                // plain eid and one the encrypted eid, both tagged type 2 for a company or type 1
                // otherwise. If the eid cannot be read, both links end with "?uid=&type=" followed
                // by the type.
                case "honor_wall":   // 荣誉墙
                    String uid = "";
                    try {
                        uid = SyridexUtil.getEid(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String encripUid = "";
                    if (!TextUtils.isEmpty(uid)) {
                        encripUid = SyridexUtil.ssbEncription(uid);
                    }
                    String url = "";
                    String encripedUrl = "";
                    if (isCompany) {
                        url = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + uid + "&type=2";
                        encripedUrl = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + encripUid + "&type=2";

                    } else {
                        url = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + uid + "&type=1";
                        encripedUrl = SyridexInterfaceUrl.RONGYUQIANG + "?uid=" + encripUid + "&type=1";
                    }
                    in.putExtra("url", url);
                    in.putExtra("encripedUrl", encripedUrl);
                    in.setClass(context, SyridexWebviewActivity.class);
                    context.startActivity(in);
                    break;

                case "app_page":
                    Intent intent = new Intent();
                    // A missing pageId gives 0, which matches no case below, so the tap does
                    // nothing.
                    int pageId = getIntDataByCustom(data.get(positon).getCustom(), "pageId");
                    switch (pageId) {

                        case 1:   //自身企业录制视频的pageId
                            // Calls SyridexUtil's recorder launcher with "2"; case 3 passes ""
                            // instead. This is not the startVideoRecordActivity defined in this
                            // class.
                            SyridexUtil.startVideoRecordActivity(context, "2");

                            break;

                        case 2:  //我的简历页面pageId
                            intent.setClass(context, SyridexMyResumeActivityNew.class);
                            // The eid is passed under both the uid and the resume extras.
                            intent.putExtra("uid", SyridexUtil.getEid(context));
                            intent.putExtra("resume", SyridexUtil.getEid(context));
                            context.startActivity(intent);
                            break;

                        case 3:  //拍摄视频页面pageId
                            SyridexUtil.startVideoRecordActivity(context, "");

                            break;

                        case 4:  //分享海报pageId
                            intent.setClass(context, SyridexSharePosterActivity.class);
                            intent.putExtra("from", "myMessage");
                            context.startActivity(intent);

                            break;

                        case 5:  //职位管理页面pageId
                            intent.setClass(context, PositionManagementActivity.class);
                            context.startActivity(intent);

                            break;

                        case 6:  //商品兑换的pageId
                            intent.setClass(context, SyridexPropsMallActivity.class);
                            intent.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
                            context.startActivity(intent);

                            break;

                        case 7:  //视频管理页面(我的视频)的pageId
                            intent.setClass(context, SsbMyCompanyVideosActivity.class);
                            context.startActivity(intent);

                            break;

                        case 8:  //招聘特权页面的pageId
                            intent.setClass(context, MemberActivity.class);
                            context.startActivity(intent);

                            break;

                        case 9:  //视频管理页面(视频)的pageId
                            intent.setClass(context, SyridexMyVideoActivity.class);
                            context.startActivity(intent);

                            break;

                        case 10: //找工作特权页面的pageId
                            intent.setClass(context, MemberUserActivity.class);
                            context.startActivity(intent);
                            break;
                    }

                    break;

                case "service_users": //查看活跃度
                    SyridexJumpUtils.doJumpToActivity(context, SyridexHuoyueActivity.class);
                    break;

                case "weekly_enterprise":  //每周招聘企业
                    Intent intentWeekly = new Intent(context, SyridexRecruitmentWeeklyActivity.class);
                    // Passes the whole custom JSON string as "content" for the weekly page to read
                    // itself.
                    intentWeekly.putExtra("content", data.get(positon).getCustom());
                    context.startActivity(intentWeekly);
                    break;

                case "video_topic": //视频主题
                    // A missing topicId gives 0 and the detail page is still opened.
                    int topicId = getIntDataByCustom(data.get(positon).getCustom(), "topicId");
                    Intent intent_zhuti = new Intent(context, TopicDetailActivity.class);
                    intent_zhuti.putExtra("topicId", topicId);
                    context.startActivity(intent_zhuti);
                    break;

                case "job_info":  //职位详情
                    // The job, enterprise and resume actions all read the target id from the
                    // custom "id" key, 0 when absent.
                    int jobId1 = getIntDataByCustom(data.get(positon).getCustom(), "id");
                    SyridexJumpUtils.doJumpToActivityJobDetail(context, jobId1, "singlePage");
                    break;

                case "enterprise_info": // 企业详情
                    int enterpriseId = getIntDataByCustom(data.get(positon).getCustom(), "id");

                    in.setClass(context, SyridexCompanyDetailNewActivity.class);
                    // The detail page also gets the user's saved location alongside the enterprise
                    // id.
                    in.putExtra("lat_my", SyridexPreferenceManager.getInstance().getMyLat());
                    in.putExtra("lng_my", SyridexPreferenceManager.getInstance().getMyLng());
                    in.putExtra("enterpriseId2", enterpriseId);
                    context.startActivity(in);
                    break;

                case "resume_info": // 个人简历
                    try {
                        int resumeId = getIntDataByCustom(data.get(positon).getCustom(), "id");
                        SyridexJumpUtils.doJumpToActivityResume(context, resumeId, 0, "singlePage");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case "banner":
                    // Opens the custom "url" value in the banner page; an absent key passes "".
                    String url_banner = getStrDataByCustom(data.get(positon).getCustom(), "url");
                    in.setClass(context, SyridexBannerActivity.class);
                    in.putExtra("url", url_banner);
                    in.putExtra("flag", "show");
                    context.startActivity(in);
                    break;
                case "special":  //专题活动
                    // Despite the variable name, this holds the custom "url" value, which becomes
                    // the page's url extra.
                    String id = getStrDataByCustom(data.get(positon).getCustom(), "url");
                    in.setClass(context, SyridexThemeAreaWebActivity.class);
                    in.putExtra("url", id);
                    in.putExtra("kong", "kong");
                    in.putExtra("getFromHtml", "getFromHtml");
                    in.putExtra("lat", SyridexPreferenceManager.getInstance().getMyLat());
                    in.putExtra("lng", SyridexPreferenceManager.getInstance().getMyLng());
                    // When cityname is set, the city is read again for the current account type;
                    // an empty result falls back to a fixed default city and clears
                    // provienceAddress so that city is used.
                    if (cityname != null) {
                        boolean isCompany = SyridexUtil.checkIsCompany(context);
                        if (isCompany) {
                            citynames = SyridexPreferenceCityManager.getInstance().getCityNameCompany();
                        } else {
                            citynames = SyridexPreferenceCityManager.getInstance().getCityNameLocation();
                        }
                        if (!TextUtils.isEmpty(citynames)) {
                            cityAddress = citynames;
                        } else {
                            cityAddress = "青岛市";
                            provienceAddress = null;
                        }

                    }
                    // A non-empty provienceAddress is preferred; otherwise cityAddress is sent,
                    // which is null when neither this branch nor outside code has set it.
                    if (!TextUtils.isEmpty(provienceAddress)) {
                        in.putExtra("posCity", provienceAddress);
                    } else {
                        in.putExtra("posCity", cityAddress);
                    }

                    context.startActivity(in);
                    break;

                case "new_video": // 录制视频面试
                    // Hides the message and then shows the resume or company share dialog;
                    // auth_pass below shows the same dialog without hiding anything.
                    messageIds.add(mid);
                    hideSecrectMessage(messageIds);
                    showPicChoseDialog();
                    break;

                case "auth_pass":
                    showPicChoseDialog();
                    break;

                case "edit_resume":
                    in.setClass(context, SyridexMyResumeActivityNew.class);
                    context.startActivity(in);
                    break;

                case "create_resume":
                    in.setClass(context, SyridexCreateResumeActivity.class);
                    context.startActivity(in);
                    break;

                // Opens the position editor in create mode: type 1 and the account eid, or "" when
                // the eid cannot be read.
                case "create_job":
                    in.setClass(context, SyridexChangeCompanyPositionActivity.class);
                    Bundle bundle = new Bundle();
                    String mUid = "";
                    try {
                        mUid = SyridexUtil.getEid(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bundle.putInt("type", 1);
                    bundle.putString("eid", mUid);
                    in.putExtras(bundle);
                    context.startActivity(in);
                    break;

                case "update_job":  //职位管理修改职位
                    Intent intent_update_job = new Intent(context, PositionManagementActivity.class);
                    context.startActivity(intent_update_job);
                    break;

                // Both environment-authentication messages hide themselves before opening the
                // authentication page, which is told where it was opened from through "origin".
                case "new_envauth_video":  //新的环境认证
                case "envauth_video_fail": //环境认证 视频未通过
                    messageIds.add(mid);
                    hideSecrectMessage(messageIds);
                    in.setClass(context, SyridexHuanjingAuthActivity.class);
                    in.putExtra("origin", "SyridexLittleSecretaryActivity");
                    context.startActivity(in);
                    break;

                case "luxury_car_shuttle_event":
                    // The custom "duibaUrl" value becomes the dbredirect target of the points-mall
                    // request.
                    String dwburl = getStrDataByCustom(data.get(positon).getCustom(), "duibaUrl");
                    getPoinsMallUrl((Activity) context, dwburl);
                    break;

                case "agreed_interview":
                    in.setClass(context, CompanyInteviewActivityNew.class);
                    in.putExtra("type", "interview");
                    context.startActivity(in);
                    break;

                case "re_auth":   //重新认证
                    in.setClass(context, SyridexCompanyCheckTwoActivity.class);
                    context.startActivity(in);
                    break;

                case "video_fail":   //视频未通过（解说视频）
                    // this.isCompany is the field set in the constructor; a local isCompany exists
                    // only inside the special branch.
                    if (this.isCompany) {
                        SyridexJumpUtils.doJumpToActivity(context, SsbMyCompanyVideosActivity.class);
                    } else {
                        SyridexJumpUtils.doJumpToActivity(context, SyridexMyVideoActivity.class);
                    }

                    break;

                case "name_update": // 企业名称修改
                    in.setClass(context, SyridexCompanyEditActivity2.class);
                    in.putExtra("editType", 2);
                    context.startActivity(in);
                    break;

                case "enterprise_prop": // 企业面试邀请道具
                    Intent intent_prop = new Intent(context, SyridexPropsMallActivity.class);
                    intent_prop.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
                    context.startActivity(intent_prop);
                    break;

                case "enterprise_member": // 非会员点击招聘特权
                    // Routing depends on enterpriseCompleted and authmsgState. Completed 2 shows a
                    // frozen toast; completed 1 checks auth state; any other value prompts the
                    // user to publish a position. Auth "1" or "3" opens MemberIntroActivity for
                    // level 0 and MemberActivity for any other level, always passing the level;
                    // "2" or "4" prompts for certification; "5" shows an under-review toast; other
                    // states do nothing.
                    int membership_level = data.get(positon).getMembershipLevel();
                    Intent intent_huiyuan = new Intent();
                    int enterpriseComplete = SyridexUtil.getEnterpriseCompleted(context);
                    String authmsgState = SyridexUtil.getAuthmsgState(context);

                    if (enterpriseComplete == 2) {
                        ToastUtil.show(context, "当前企业已被冻结，请联系客服解冻");
                    } else if (enterpriseComplete == 1) {
                        if (!TextUtils.isEmpty(authmsgState)) {
                            if (authmsgState.equals("1") || authmsgState.equals("3")) {
                                switch (membership_level) {
                                    case 0:
                                        intent_huiyuan.setClass(context, MemberIntroActivity.class);
                                        break;

                                    case 1:
                                        intent_huiyuan.setClass(context, MemberActivity.class);
                                        break;

                                    case 2:
                                        intent_huiyuan.setClass(context, MemberActivity.class);
                                        break;

                                    default:
                                        intent_huiyuan.setClass(context, MemberActivity.class);
                                        break;
                                }
                                intent_huiyuan.putExtra("membershipLevel", membership_level);
                                context.startActivity(intent_huiyuan);
                            } else if (authmsgState.equals("2") || authmsgState.equals("4")) {
                                SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "查看会员需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgState.equals("5")) {
                                ToastUtil.show(context, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    } else {
                        SyridexUtil.showReleasePosition(context, SyridexChangeCompanyPositionActivity.class, "您离成功招聘，就差一个职位啦!", "立刻发布");
                    }

                    break;


                case "quickAnswerEVideoShotRemind": //闪电回答拍摄入口
                    // Same gate as enterprise_member, with "0" also treated as not certified; a
                    // completed value other than 1 or 2 does nothing here. A certified account
                    // checks the question from custom "questionId" together with this message's
                    // id.
                    int enterpriseCompletes = SyridexUtil.getEnterpriseCompleted(context);
                    String authmsgStates = SyridexUtil.getAuthmsgState(context);

                    if (enterpriseCompletes == 2) {
                        // 已冻结
                        SyridexToastUtil.toast(context, "当前企业已被冻结，请联系客服解冻");

                    } else if (enterpriseCompletes == 1) {

                        if (!TextUtils.isEmpty(authmsgStates)) {

                            if (authmsgStates.equals("1") || authmsgStates.equals("3")) {
                                int questionId = getIntDataByCustom(data.get(positon).getCustom(), "questionId");
                                int messageId = data.get(positon).getId();
                                checkQueckAnswer(questionId, messageId);

                            } else if (authmsgStates.equals("0") || authmsgStates.equals("2") || authmsgStates.equals("4")) {
                                SyridexUtil.showUnPassed(context, SyridexCompanyCheckTwoActivity.class, "拍摄视频需要先提交企业认证，仅需3秒哦", "再说吧", "立刻认证");
                            } else if (authmsgStates.equals("5")) {
                                SyridexToastUtil.toast(context, "您提交的企业认证正在审核，请耐心等待");
                            }
                        }
                    }
                    break;


                // Both fan-list actions open the same page.
                case "myFans"://我的-粉丝   普通用户粉丝列表
                case "myUserFans":  //普通用户粉丝列表
                    Intent intentFans = new Intent(context, SyridexMyFansActivity.class);
                    context.startActivity(intentFans);
                    break;

                // All four comment-list actions open the same page without extras.
                case "userVideoCommentList"://我的-视频评论
                case "enterpriseVideoCommentList": //企业视频评论列表
                case "userVideoCommentListV2"://我的-视频评论普通用户新版
                case "enterpriseVideoCommentListV2"://我的-视频评论普通用户新版 企业新版
                    Intent intentComment = new Intent(context, SyridexCommentActivity.class);
                    context.startActivity(intentComment);
                    break;

                // Both praise-list actions open the same page.
                case "myPraiseList"://我的-赞   企业赞使列表
                case "myUserPraiseList": //普通用户赞使列表
                    Intent intentPraise = new Intent(context, SyridexComPraiseListActivity.class);
                    context.startActivity(intentPraise);
                    break;

                // Any unrecognized non-empty action closes the current screen; the cast requires
                // an Activity context.
                default:
                    ((Activity) context).finish();
                    break;
            }
        }
    }


    /**
     * Posts the question id (0 when the custom key was missing) and message id to the check
     * endpoint. A response with getNo() of 0 opens a plain recorder (id -1, no title); any other
     * value opens it bound to the returned question's id and title, provided a detail is present.
     * A null model or network error opens nothing.
     */
    private void checkQueckAnswer(final int questionId, int messageId) {
        OkRequestParams formBody = new OkRequestParams();
        formBody.put("questionId", String.valueOf(questionId));
        formBody.put("messageId", String.valueOf(messageId));
        RetrofitHelper.getServer()
                .checkQuestionAndJob(formBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<CheckQuestionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckQuestionModel model) {
                        if (model != null) {
                            if (model.getNo() == 0) {
                                startVideoRecordActivity(-1, "");
                            } else {
                                CheckQuestionModel.DetailBean detail = model.getDetail();
                                if (detail != null) {
                                    startVideoRecordActivity(detail.getId(), detail.getTitle());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the video recorder limited to between 3000 ms and 15000 ms of footage. The
     * quick-answer extras are added only when id is 0 or more and title is non-empty, so the call
     * with (-1, "") starts a recording with no question attached.
     */
    private void startVideoRecordActivity(int id, String title) {
        Intent intent_record = new Intent(context, TCVideoRecordActivity.class);
        //设置录制视频最短时间限制
        intent_record.putExtra("record_config_min_duration", 3 * 1000);
        //设置录制视频最长时间限制
        intent_record.putExtra("record_config_max_duration", 15 * 1000);
        //设置画面比例
        intent_record.putExtra("record_config_aspect_ratio", 0);
        //设置推荐画质
        intent_record.putExtra("record_config_recommend_quality", 1);
        intent_record.putExtra("record_config_home_orientation", 1);
        intent_record.putExtra("record_config_go_editer", true);
        // -1 is used by checkQueckAnswer as the no-question marker, which this test excludes.
        if (id >= 0) {
            intent_record.putExtra("quickAnswerId", id);
        }
        if (!TextUtils.isEmpty(title)) {
            intent_record.putExtra("quickAnswerTitle", title);
        }

        context.startActivity(intent_record);
    }
}
