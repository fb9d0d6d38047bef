/*
 * Feeds a RecyclerView of followed videos: each row shows the poster's avatar and name, either
 * personal details or a company name depending on the video's play type, a
 * distance/city/play-count line, praise and share counts, and an inline player sized from the
 * video's aspect ratio. One click listener serves every row. It reads the row position from view
 * tags set during binding and routes to full-screen playback, the poster's page, a praise toggle
 * or a share dialog. A praise changes the in-memory item and the visible row at once, then sends
 * the request. Sharing stores the chosen position, video id and link in fields that the dialog
 * callbacks and the share result listener read later, so those callbacks always refer to the most
 * recent share click.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.VideoAttentionModel2;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexEnterpriseHomeVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexMyVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoFullScreenPlayActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SSBLittleScreenVideoListView;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Acts as its own click handler for all row views and as the share dialog's platform listener; the
 * platform callbacks use the url field set by the last share click.
 */
public class SyridexAttentionAdapter extends RecyclerView.Adapter<SyridexAttentionAdapter.ViewHolder> implements View.OnClickListener, ShareDialog.OnClickShareListener {
    private Context context;
    private List<VideoAttentionModel2.DetailBean> datas;
    /**
     * Pixel height of every inline video view, converted once from 197 dp; each row derives its
     * width from this.
     */
    private int height;
    private LayoutInflater layoutInflater;
    /**
     * url, fullName and title are rewritten on each share click and keep their values between
     * shares; videoPlayType is rewritten on each bind and reflects only the row bound last.
     */
    String url;
    String fullName = "";
    String title = "";
    int videoPlayType;
    private  final boolean isCompany;
    /**
     * Loaded once and shared by every row, so their bounds are set again before each
     * setCompoundDrawables call, which draws with the bounds already on the drawable.
     */
    private Drawable drawablePraise;
    private Drawable drawablePraising;
    /**
     * The signed-in account id, read once; sent as uid in praise requests and compared with a
     * poster's uid to decide whether a head click opens the user's own video page.
     */
    private String eid;
    /**
     * Used to find a row's current view by adapter position when a praise or a share result must
     * update that row in place.
     */
    private LinearLayoutManager linearLayoutManager;
    private ShareDialog dialog2;
    /**
     * Position and video id of the item last chosen for sharing, read later by umShareListener
     * when the share completes.
     */
    private  int sharePosition;
    private int shareVideoId;
    TextView tv_share_video;
    private UMWeb web;
    private UMMin umMin;

    /**
     * A null list becomes a new empty one; otherwise the caller's list object is kept, so
     * updateRes, addRes and clear change that same list.
     */
    public SyridexAttentionAdapter(Context context, List<VideoAttentionModel2.DetailBean> datas, LinearLayoutManager manager) {
        this.context = context;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.linearLayoutManager = manager;
        this.height = SyridexDensityUtil.dip2px(context, 197);
        this.layoutInflater = LayoutInflater.from(context);
        this.drawablePraise = context.getResources().getDrawable(R.drawable.img_unpraise);
        this.drawablePraising = context.getResources().getDrawable(R.drawable.img_praising);
        this.eid = SyridexUtil.getEid(context);
        this.isCompany = SyridexUtil.checkIsCompany(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_main_attention_list_fragment, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ImageView imgHead = (ImageView) viewHolder.getView(R.id.img_head);
        TextView tvNamePositionTitle = (TextView) viewHolder.getView(R.id.tv_name_position_title);
        View imgBg = viewHolder.getView(R.id.img_background);
        // The position is stored as the tag so onClick can find the item; it is the position at
        // the time of this bind.
        imgBg.setTag(position);
        imgBg.setOnClickListener(this);
        View imgAuth = viewHolder.getView(R.id.img_auth);
        View linCompanyName = viewHolder.getView(R.id.lin_company_name);
        TextView tvCompanyName = (TextView) viewHolder.getView(R.id.tv_company_name);
        View relPeopleBaseInfo = viewHolder.getView(R.id.rel_people_base_info);
        TextView tvCompanySex = (TextView) viewHolder.getView(R.id.tv_company_sex);
        TextView tvCompanyAge = (TextView) viewHolder.getView(R.id.tv_company_age);
        TextView tvCompanyEdu = (TextView) viewHolder.getView(R.id.tv_company_education);
        TextView tvCompanyExper = (TextView) viewHolder.getView(R.id.tv_company_experience);
        TextView tvVideoDescribe = (TextView) viewHolder.getView(R.id.tv_video_describe);
        RelativeLayout relVideoImage = (RelativeLayout) viewHolder.getView(R.id.rel_video_image);
        SSBLittleScreenVideoListView jzVideo = (SSBLittleScreenVideoListView) viewHolder.getView(R.id.videoView);
        TextView tvDistanceAddressPlayCount = (TextView) viewHolder.getView(R.id.tv_distance_address_play_count);
        TextView tvPraise = (TextView) viewHolder.getView(R.id.tv_praise);
        // tv_share_video is a field overwritten on every bind, so afterwards it points at the last
        // bound row's label; click handling finds rows through tags instead.
        tv_share_video = (TextView) viewHolder.getView(R.id.tv_share_video);
        viewHolder.getView(R.id.img_more);
        VideoAttentionModel2.DetailBean.EnterpriseVideoBean enterpriseVideoBean = getItem(position).getEnterpriseVideo();
        // A missing video bean counts as type 0, which takes the company-name branch below.
        videoPlayType = enterpriseVideoBean != null ? enterpriseVideoBean.getVideoPlayType() : 0;
        // Type 1 shows the personal details row (gender, age, education, experience); any other
        // type shows the company name row.
        if (videoPlayType == 1) {
            relPeopleBaseInfo.setVisibility(View.VISIBLE);
            linCompanyName.setVisibility(View.GONE);
        } else {
            linCompanyName.setVisibility(View.VISIBLE);
            relPeopleBaseInfo.setVisibility(View.GONE);
        }
        if (enterpriseVideoBean != null) {
            VideoAttentionModel2.DetailBean.EnterpriseVideoBean.UserBean userBean = enterpriseVideoBean.getUser();
            if (userBean != null) {
                String tvName = userBean.getName();
                String newTitle = userBean.getEnterprisePosition();
                // The position part and its separator are appended only when the position text is
                // non-empty.
                tvNamePositionTitle.setText(tvName +
                        (!TextUtils.isEmpty(newTitle) ? "· " + newTitle : ""));
                String headerUrl = userBean.getHead();
                // Glide shows the default head image while loading and crops the avatar to a
                // circle.
                Glide.with(this.context).load(headerUrl).apply(new RequestOptions().placeholder(R.drawable.img_no_head).transform(new CircleCrop())).into(imgHead);
                int gender = userBean.getGender();
                if (videoPlayType == 1) {
                    // Gender 0 shows the first label; any other value shows the second.
                    tvCompanySex.setText(gender == 0 ? "男" : "女");
                    tvCompanyAge.setText(String.valueOf(userBean.getAge()));
                    tvCompanyEdu.setText(userBean.getDegreeStr());
                    tvCompanyExper.setText(userBean.getNewExpStr());
                }
            }

            String address = "";
            double distance = 0;
            // Type 2 takes the distance and the verification badge from the enterprise bean, and
            // takes the city only when that bean exists; other types take the distance from the
            // video bean itself.
            if (videoPlayType == 2) {
                VideoAttentionModel2.DetailBean.EnterpriseVideoBean.EnterpriseBean enterpriseBean = enterpriseVideoBean.getEnterprise();
                if (enterpriseBean != null) {
                    String name = enterpriseBean.getFullName();
                    tvCompanyName.setText(name);
                    if (enterpriseBean.getAuth() == 1) {
                        imgAuth.setVisibility(View.VISIBLE);
                    } else {
                        imgAuth.setVisibility(View.GONE);
                    }
                    distance = enterpriseBean.getDistance();
                    if (userBean != null) {
                        address = userBean.getCityStr();
                    }
                }
            } else {
                distance = enterpriseVideoBean.getDistance();
                if (userBean != null) {
                    address = userBean.getCityStr();
                }
            }

            String distanceStr = "";
            // Zero means no distance, and values above 500000 are hidden, leaving distanceStr
            // empty. Below 1000 whole metres: 750 gives 750m. Below 10000 two decimals in km: 1234
            // gives round(123.4)=123, so 1.23km. Below 100000 one decimal: 23456 gives
            // round(234.56)=235, so 23.5km. From 100000 whole km: 123456 gives 123km.
            if (distance != 0 && distance <= 500000) {
                if (distance < 1000) {
                    distanceStr = (int) distance + "m";
                } else if (distance >= 1000 && distance < 10000) {
                    distanceStr = (Math.round(distance / 1000 * 100)) / 100d + "km";
                } else if (distance >= 10000 && distance < 100000) {
                    distanceStr = (Math.round(distance / 1000 * 10)) / 10d + "km";
                } else {
                    distanceStr = Math.round(distance / 1000) + "km";
                }
            }
            int count = enterpriseVideoBean.getSeeCount();
            // Joins distance, city and play count with hyphens, adding one only when a later part
            // follows. For example, 1.23km with an empty city and a non-zero count gives the
            // distance, one hyphen, then the count and its suffix. When all three are empty the
            // label is blank.
            StringBuffer stringBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(distanceStr)) {
                stringBuffer.append(distanceStr);
                if (!TextUtils.isEmpty(address) || count != 0) {
                    stringBuffer.append("-");
                }
            }
            if (!TextUtils.isEmpty(address)) {
                stringBuffer.append(address);
                if (count != 0) {
                    stringBuffer.append("-");
                }
            }
            if (count != 0) {
                stringBuffer.append(SyridexUtil.getCountStr(count));
                stringBuffer.append("次播放");
            }
            tvDistanceAddressPlayCount.setText(stringBuffer);
            int praiseCount = enterpriseVideoBean.getPraiseCount();
            int shareCount = enterpriseVideoBean.getForwardNum();
            int isPraise = enterpriseVideoBean.getIsPraised();
            // Despite its name this holds the praise count text; an empty result leaves the praise
            // label blank.
            String shareCountStr = SyridexUtil.getCountStr(praiseCount);
            if (TextUtils.isEmpty(shareCountStr)) {
                tvPraise.setText("");
            } else {
                tvPraise.setText(shareCountStr);
            }
            String shareCountStr2 = SyridexUtil.getCountStr(shareCount);
            tv_share_video.setText(shareCountStr2);
            // isPraise 0 shows the not-praised icon in grey; any other value shows the praised
            // icon in the highlight colour. videoPraise switches between the same pair.
            if (isPraise == 0) {
                this.drawablePraise.setBounds(0, 0, this.drawablePraise.getIntrinsicWidth(), this.drawablePraise.getIntrinsicHeight());
                tvPraise.setCompoundDrawables(drawablePraise, null, null, null);
                tvPraise.setTextColor(Color.parseColor("#BBBBBB"));
            } else {
                this.drawablePraising.setBounds(0, 0, this.drawablePraising.getIntrinsicWidth(), this.drawablePraising.getIntrinsicHeight());
                tvPraise.setCompoundDrawables(drawablePraising, null, null, null);
                tvPraise.setTextColor(Color.parseColor("#FB6749"));
            }
            String title = enterpriseVideoBean.getTitle();
            if (TextUtils.isEmpty(title)) {
                tvVideoDescribe.setVisibility(View.GONE);
            } else {
                tvVideoDescribe.setVisibility(View.VISIBLE);
                tvVideoDescribe.setText(title);
            }
            // The view is always height pixels tall and its width follows the ratio string; for
            // "16:9" the width is height*16/9, with integer division after the multiply. A missing
            // ratio, or one without a colon, falls back to 4:3.
            ViewGroup.LayoutParams viewParams = jzVideo.getLayoutParams();
            String videoRatio = enterpriseVideoBean.getVideoRatio();
            if (!TextUtils.isEmpty(videoRatio) && videoRatio.contains(":")) {
                String[] ratios = videoRatio.split(":");
                viewParams.width = height * Integer.parseInt(ratios[0]) / Integer.parseInt(ratios[1]);
            } else {
                // default 4:3
                viewParams.width = height * 4 / 3;
            }
            viewParams.height = height;
            jzVideo.setLayoutParams(viewParams);
            // setUp receives the video address, the video id and the play type; the player's
            // thumbnail image is then loaded separately.
            jzVideo.setUp(enterpriseVideoBean.getVideo(), 1, enterpriseVideoBean.getId(), enterpriseVideoBean.getVideoPlayType());

            Glide.with(this.context).load(enterpriseVideoBean.getPhoto()).apply(new RequestOptions()).into(jzVideo.thumb);
            // Praise and share labels use plain tags, while the head uses a keyed tag under
            // R.id.head_tag; onClick reads each tag the same way it was written.
            tvPraise.setTag(position);
            tvPraise.setOnClickListener(this);
            tv_share_video.setTag(position);
            tv_share_video.setOnClickListener(this);
            imgHead.setTag(R.id.head_tag, position);
            imgHead.setOnClickListener(this);
        }
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<VideoAttentionModel2.DetailBean> getData() {
        return datas;
    }

    public VideoAttentionModel2.DetailBean getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces all items in place and redraws the whole list; a null argument leaves the list
     * unchanged.
     */
    public void updateRes(List<VideoAttentionModel2.DetailBean> params) {
        if (params != null) {
            this.datas.clear();
            this.datas.addAll(params);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of items, ignoring null; notifyDataSetChanged rebinds every row, not just the
     * new ones.
     */
    public void addRes(List<VideoAttentionModel2.DetailBean> params) {
        if (params != null) {
            this.datas.addAll(params);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the backing list, which is the caller's own list if one was passed to the
     * constructor.
     */
    public void clear() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. Every branch reads the item position from the tag written in
        // onBindViewHolder, so the clicked row must have been bound with that listener.
        switch (v.getId()) {
            case R.id.img_background://跳转全屏播放器
                // Opens the full-screen player, passing the video address and cover photo as the
                // video and photo extras.
                int position = (Integer) v.getTag();
                String videoUrl = getItem(position).getEnterpriseVideo().getVideo();
                String fullViewUrl = getItem(position).getEnterpriseVideo().getPhoto();
                Intent intent = new Intent(context, SyridexVideoFullScreenPlayActivity.class);
                intent.putExtra("video", videoUrl);
                intent.putExtra("photo", fullViewUrl);
                context.startActivity(intent);
                break;
            case R.id.img_head:
                int headPosition = (int) v.getTag(R.id.head_tag);
                // The play type here comes from the list item, while binding used the video bean's
                // own play type.
                int playType = getItem(headPosition).getVideoPlayType();
                int uid = getItem(headPosition).getEnterpriseVideo().getUid();
                // For type 1, a company account jumps through SyridexJumpUtils with the poster's
                // uid and returns, while other accounts open the enterprise video home with uid as
                // eid. Other types open the user's own video page when uid matches the stored eid,
                // and the enterprise video home otherwise.
                if (playType == 1) {
                    //统一跳单页
                    if (isCompany) {
                        SyridexJumpUtils.doJumpToActivityResume(context, uid, 0, "singlePage");
                        return;
                    }
                    Intent peopleEtp = new Intent(context, SyridexEnterpriseHomeVideoActivity.class);
                    peopleEtp.putExtra("eid", uid);
                    peopleEtp.putExtra("videoPlayType", playType);
                    context.startActivity(peopleEtp);
                } else {
                    Intent intent2 = new Intent();
                    intent2.putExtra("eid", uid);
                    if (TextUtils.equals(eid, String.valueOf(uid))) {
                        intent2.setClass(context, SyridexMyVideoActivity.class);
                    } else {
                        intent2.setClass(context, SyridexEnterpriseHomeVideoActivity.class);
                    }
                    intent2.putExtra("videoPlayType", playType);
                    context.startActivity(intent2);
                }
                break;
            case R.id.tv_praise:
                videoPraise((Integer) v.getTag());
                break;
            case R.id.tv_share_video:
                int shareVideoPosition = (Integer) v.getTag();

                // Saved for umShareListener, which updates this item's forward count after a
                // successful share.
                sharePosition = shareVideoPosition;
                shareVideoId = getItem(shareVideoPosition).getEnterpriseVideo().getId();
                int playTypeTag = getItem(shareVideoPosition).getVideoPlayType();
                // The link carries the video id passed through SyridexUtil.ssbEncription plus the
                // play type; the same url feeds both share objects and the later shareStatistics
                // calls.
                url = SyridexInterfaceUrl.SHAREVIDEO + "?id=" + SyridexUtil.ssbEncription(String.valueOf(shareVideoId)) + "&type=" + playTypeTag;
                if (getItem(shareVideoPosition) != null) {
                    // Type 2 names the company and other types name the user; because fullName is
                    // a field, it keeps its earlier value when no name is assigned here.
                    if (playTypeTag == 2) {
                        if (getItem(shareVideoPosition).getEnterpriseVideo().getEnterprise() != null) {
                            fullName = getItem(shareVideoPosition).getEnterpriseVideo().getEnterprise().getFullName();
                        }
                    } else {
                        fullName = getItem(shareVideoPosition).getEnterpriseVideo().getUser().getName();
                    }
                }
                String description = "";
                // For type 2, the resource title has its "company" text replaced by the name when
                // one exists; other types put the name before a fixed suffix. Each type takes its
                // description from a separate resource.
                if (playTypeTag == 2) {
                    if (!TextUtils.isEmpty(fullName)) {
                        title = context.getResources().getString(R.string.share_copywriting_video1).replace("company", fullName);
                    } else {
                        title = context.getResources().getString(R.string.share_copywriting_video1);
                    }
                    description = context.getResources().getString(R.string.share_copywriting_video2);
                } else {
                    title = fullName + context.getResources().getString(R.string.share_copywriting_video4);
                    description = context.getResources().getString(R.string.share_copywriting_video3);
                }
                // Starts with the default share image and switches to the video's cover photo only
                // when the video has a user and a non-empty photo.
                UMImage image = new UMImage(context, SyridexInterfaceUrl.SHAREURL);
                if (getItem(shareVideoPosition).getEnterpriseVideo().getUser() != null) {
                    String thumb = getItem(shareVideoPosition).getEnterpriseVideo().getPhoto();
                    if (!TextUtils.isEmpty(thumb)) {
                        image = new UMImage(context, thumb);
                    }
                }
               // Mini-program card; its page path carries the list item's own id (not the video id
               // used in url), the play type and page=share.
               umMin = new UMMin(url);
                int sharePlayType = getItem(shareVideoPosition).getVideoPlayType();
                // 小程序消息封面图片
                umMin.setThumb(image);
                // 小程序消息title
                umMin.setTitle(title);
                // 小程序消息描述
                umMin.setDescription("小程序描述");
                // 小程序页面路径
                umMin.setPath("pages/videoPlay/videoPlay?videoId=" + getItem(shareVideoPosition).getId() + "&type=" + sharePlayType + "&page=share");
                // 小程序原始id
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                // Web link card with the same url, title and image, plus the per-type description.
                web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(description);//描述
                // The dialog is created once and reused; its share data and listeners are set
                // again on every open so they match the current item.
                if (dialog2 == null) {
                    dialog2 = new ShareDialog(context, R.style.transparentFrameWindowStyle);
                }
                dialog2.setShareData(web);
                dialog2.setShareData(umMin);
                dialog2.setUMShareListener(umShareListener);
                dialog2.setOnClickShareListener(this);
                dialog2.show();
                break;
        }
    }

    /**
     * Toggles praise for the item at position. It flips isPraised and the count in the model and
     * redraws the row immediately, then sends the matching request. The observers take no action
     * on success or error, so the local state stays as set here either way. The row view comes
     * from the layout manager by position.
     */
    private void videoPraise(int position) {
        int isPraised = getItem(position).getEnterpriseVideo().getIsPraised();
        int praiseCount = getItem(position).getEnterpriseVideo().getPraiseCount();
        View view = linearLayoutManager.findViewByPosition(position);
        TextView tvPraise = (TextView) view.findViewById(R.id.tv_praise);
        if (isPraised == 0) {
            context.getResources().getDrawable(R.drawable.img_full_screen_video_praising);
            this.drawablePraising.setBounds(0, 0, this.drawablePraising.getIntrinsicWidth(), this.drawablePraising.getIntrinsicHeight());
            getItem(position).getEnterpriseVideo().setIsPraised(1);
            tvPraise.setCompoundDrawables(drawablePraising, null, null, null);
            // Shows count+1 at once, and addPraiseCount(1) below brings the model in line; 4
            // becomes 5.
            tvPraise.setText(SyridexUtil.getCountStr(praiseCount + 1));
            tvPraise.setTextColor(Color.parseColor("#FB6749"));
            getItem(position).getEnterpriseVideo().addPraiseCount(1);

            int videoId = getItem(position).getEnterpriseVideo().getId();
            int praiseType = getItem(position).getEnterpriseVideo().getVideoPlayType();
            OkRequestParams requestParams = new OkRequestParams();
            requestParams.put("uid", eid);
            // Type 1 videos are praised through statVideo with type 2 and videoId; other types go
            // through praiseEnterpriseVideo with vid.
            if (praiseType == 1) {
                requestParams.put("type", "2");
                requestParams.put("videoId", String.valueOf(videoId));
                RetrofitHelper.getServer().statVideo(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                requestParams.put("vid", String.valueOf(videoId));
                RetrofitHelper.getServer().praiseEnterpriseVideo(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            this.drawablePraise.setBounds(0, 0, this.drawablePraise.getIntrinsicWidth(), this.drawablePraise.getIntrinsicHeight());
            tvPraise.setCompoundDrawables(this.drawablePraise, null, null, null);
            // Removing the last praise (count 1) blanks the label instead of showing zero; a count
            // of 5 shows 4.
            if (praiseCount > 1) {
                tvPraise.setText(SyridexUtil.getCountStr(praiseCount - 1));
            } else {
                tvPraise.setText("");
            }
            tvPraise.setTextColor(Color.parseColor("#BBBBBB"));

            int videoId = getItem(position).getEnterpriseVideo().getId();
            getItem(position).getEnterpriseVideo().setIsPraised(0);
            getItem(position).getEnterpriseVideo().addPraiseCount(-1);
            int praiseType = getItem(position).getEnterpriseVideo().getVideoPlayType();
            OkRequestParams cancelRequestParams = new OkRequestParams();
            // Both kinds use the same cancelPraiseVideo call and choose the endpoint by play type:
            // the user endpoint for type 1, the enterprise endpoint otherwise.
            String cancelUrl = SyridexInterfaceUrl.CANCELPRAISEENTERPRISEVIDEO;
            if (praiseType == 1) {
                cancelUrl = SyridexInterfaceUrl.CANCELUSERPRAISEVIDEO;
            }
            cancelRequestParams.put("uid", eid);
            cancelRequestParams.put("vid", String.valueOf(videoId));
            RetrofitHelper.getServer().cancelPraiseVideo(cancelUrl, cancelRequestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseBody>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    @Override
    public void onWxFriendClick() {
        // The four platform handlers differ only in the fourth argument, 1 to 4; the first
        // argument depends on whether the account is a company, and url is whatever the last share
        // click built.
        SyridexUtil.shareStatistics(context, (isCompany) ? 11 : 9, 11, 1, url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(context, (isCompany) ? 11 : 9, 11, 2, url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(context, (isCompany) ? 11 : 9, 11, 3, url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(context, (isCompany) ? 11 : 9, 11, 4, url);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches findViewById results per id for this row, including null results, so each id is
         * searched at most once per holder.
         */
        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int resId) {
            View view = null;
            if (mCatchView.containsKey(resId)) {
                view = mCatchView.get(resId);
            } else {
                view = itemView.findViewById(resId);
                mCatchView.put(resId, view);
            }
            return view;
        }
    }
    /**
     * Called by the share SDK through the dialog; onResult reads sharePosition and shareVideoId,
     * which hold the item last opened in the dialog.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Posts points with code 8 for type 1 and 4 otherwise, then increments the model's
            // forward count before refreshing the label.
            int shareType = getItem(sharePosition).getVideoPlayType();
            //分享成功后，调用分享接口
            SyridexUtil.postPoints(context, platform + "", (shareType == 1) ? "8" : "4",
                    shareVideoId + "");
            // The label is redrawn only when the shared row is still laid out; otherwise binding
            // shows the new count later.
            View shareRow = linearLayoutManager.findViewByPosition(sharePosition);
            getItem(sharePosition).getEnterpriseVideo().addForwardNum(1);
            if (shareRow != null) {
                TextView tvShare2 = (TextView) shareRow.findViewById(R.id.tv_share_video);
                tvShare2.setText(SyridexUtil.getCountStr(getItem(sharePosition).getEnterpriseVideo().getForwardNum()));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
