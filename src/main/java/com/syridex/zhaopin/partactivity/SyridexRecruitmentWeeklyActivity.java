/*
 * Shows a weekly recruitment report built from a JSON string passed in the launching intent, then
 * lets the user share a picture of it. onCreate binds the views through ButterKnife before
 * initLayoutViews fills them, because every field that method writes is injected by that bind.
 * initLayoutViews reads the date range, the profile, one of three ranking layouts chosen by type,
 * activity counts and money saved, then draws a QR code for the enterprise. Tapping share reveals
 * the share area, captures the scroll view into web and opens a reused ShareDialog. Dismissing the
 * dialog hides the area again, and a successful share posts points.
 */
package com.syridex.zhaopin.partactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.utils.Eyes2;
import com.syridex.zhaopin.utils.SyridexQRCodeUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 周招聘战报
 */

public class SyridexRecruitmentWeeklyActivity extends SyridexBaseActivity implements DialogInterface.OnDismissListener {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    //分享
    @BindView(R.id.scrollview_recruitment_weekly)
    ScrollView scrollview_recruitment_weekly;
    @BindView(R.id.img_recruitment_weekly_title)
    ImageView img_recruitment_weekly_title;
    @BindView(R.id.tv_recruitment_weekly_data)
    TextView tv_recruitment_weekly_data;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.lin_rank1)
    LinearLayout lin_rank1;
    @BindView(R.id.tv_rank_title1)
    TextView tv_rank_title1;
    @BindView(R.id.tv_rank1)
    TextView tv_rank1;
    @BindView(R.id.lin_rank2)
    LinearLayout lin_rank2;
    @BindView(R.id.img_rank)
    ImageView img_rank;
    @BindView(R.id.tv_rank_title2)
    TextView tv_rank_title2;
    @BindView(R.id.tv_rank2)
    TextView tv_rank2;
    @BindView(R.id.lin_rank3)
    LinearLayout lin_rank3;
    @BindView(R.id.tv_rank3)
    TextView tv_rank3;
    @BindView(R.id.tv_saying)
    TextView tv_saying;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_position_num)
    TextView tv_position_num;
    @BindView(R.id.tv_talk_num)
    TextView tv_talk_num;
    @BindView(R.id.tv_weekly_save)
    TextView tv_weekly_save;
    @BindView(R.id.tv_all_save)
    TextView tv_all_save;
    /**
     * Share area stays hidden except while sharing: onClick shows it before the capture and
     * onDismiss hides it again.
     */
    @BindView(R.id.rel_share)
    RelativeLayout rel_share;
    @BindView(R.id.img_QR_code)
    ImageView img_QR_code;
    /**
     * Created on the first share and reused afterwards, so its listeners are attached only once.
     */
    private ShareDialog shareDialog;
    /**
     * Image of the scroll view; it is replaced on every share so the dialog always gets the
     * current screen.
     */
    private UMImage web;
    /**
     * Raw JSON text from the intent extra "content".
     */
    private String content;
    /**
     * Chinese numerals for ranks 1 to 20, read at index rank minus one.
     */
    private String[] ranking = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_recruitment_weekly);
        Eyes2.setStatusBarLightMode(this);
        // Must run after setContentView, which creates the views it looks up, and before
        // initLayoutViews, which would otherwise write to null fields.
        ButterKnife.bind(this);
        initLayoutViews();
        // The activity itself is the click listener, and onClick tells the two buttons apart by
        // view id.
        bindViewListeners();
    }

    @Override
    public void initLayoutViews() {
        Intent intent = getIntent();
        if (intent != null) {
            content = intent.getStringExtra("content");
            // A JSONException from malformed content is caught and printed, leaving the later
            // views as the layout defines them; the QR code below is still drawn.
            try {
                JSONObject object = new JSONObject(content);
                String startTime = object.optString("startTime");
                String endTime = object.optString("endTime");
                // Only the part before the first space is kept, so a "date time" value shows just
                // its date; a value without a space is kept whole.
                String[] start = startTime.split(" ");
                String[] end = endTime.split(" ");
                tv_recruitment_weekly_data.setText(start[0] + "～" + end[0]);
                String head=object.optString("head");
                // Until the head image loads, the default head icon shows, and the loaded image is
                // cropped to a circle.
                Glide.with(SyridexRecruitmentWeeklyActivity.this).load(head).apply(new RequestOptions().placeholder
                        (R.drawable.icon_default_head).circleCrop()).into(img_head);
                String userName = object.optString("userName");
                tv_name.setText(userName);
                String enterpriseName = object.optString("enterpriseName");
                tv_company_name.setText(enterpriseName);
                // optInt gives 0 when the key is missing, and 0 or any value other than 1, 2 or 3
                // matches no branch, so all three rank blocks keep their layout visibility.
                int type = object.optInt("type");
                if (type == 1) {//周1、2、3名
                    lin_rank1.setVisibility(View.VISIBLE);
                    lin_rank2.setVisibility(View.GONE);
                    lin_rank3.setVisibility(View.GONE);
                    int rank = object.optInt("rank");
                    String cityName = object.optString("cityName");
                    String industryName = object.optString("industryName");
                    // Only ranks 1, 2 and 3 set the medal image and label; any other rank leaves
                    // both as they were.
                    if (rank == 1) {
                        img_rank.setImageResource(R.drawable.img_recruitment_weekly_first);
                        tv_rank1.setText("冠军");
                    } else if (rank == 2) {
                        img_rank.setImageResource(R.drawable.img_recruitment_weekly_second);
                        tv_rank1.setText("亚军");
                    } else if (rank == 3) {
                        img_rank.setImageResource(R.drawable.img_recruitment_weekly_first);
                        tv_rank1.setText("季军");
                    }
                    // Title is city, then industry, then 招聘榜, with empty parts skipped; with only
                    // an industry name it reads that name followed by 招聘榜.
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(cityName)) {
                        stringBuffer.append(cityName);
                    }
                    if (!TextUtils.isEmpty(industryName)) {
                        stringBuffer.append(industryName);
                    }
                    stringBuffer.append("招聘榜");
                    tv_rank_title1.setText(stringBuffer);
                } else if (type == 2) {//周4～20名
                    lin_rank1.setVisibility(View.GONE);
                    lin_rank2.setVisibility(View.VISIBLE);
                    lin_rank3.setVisibility(View.GONE);
                    int rank = object.optInt("rank");
                    // Rank 4 reads ranking[3], 四, and shows 第四名; the table has twenty entries, so
                    // it covers ranks 1 to 20.
                    tv_rank2.setText("第" + ranking[rank - 1] + "名");
                    String cityName = object.optString("cityName");
                    String industryName = object.optString("industryName");
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(cityName)) {
                        stringBuffer.append(cityName);
                    }
                    if (!TextUtils.isEmpty(industryName)) {
                        stringBuffer.append(industryName);
                    }
                    stringBuffer.append("招聘榜");
                    tv_rank_title2.setText(stringBuffer);
                } else if (type == 3) {//周20名以后(不上榜)
                    lin_rank1.setVisibility(View.GONE);
                    lin_rank2.setVisibility(View.GONE);
                    lin_rank3.setVisibility(View.VISIBLE);
                    // Shown exactly as sent, with no formatting added.
                    String rankPercent = object.optString("rankPercent");
                    tv_rank3.setText(rankPercent);
                }
                String copywriter = object.optString("copywriter");
                // An empty copywriter keeps whatever text the layout already holds.
                if (!TextUtils.isEmpty(copywriter)) {
                    tv_saying.setText(copywriter);
                }
                int videoCount = object.optInt("videoCount");
                int jobCount = object.optInt("jobCount");
                int resumeCount = object.optInt("resumeCount");
                tv_video_num.setText(String.valueOf(videoCount));
                tv_position_num.setText(String.valueOf(jobCount));
                tv_talk_num.setText(String.valueOf(resumeCount));
                // optString returns an empty string for a missing key, which makes the highlighted
                // range below empty.
                String spareMoney = object.optString("spareMoney");
                String totalMoney = object.optString("totalMoney");
                String weekly = "本周为公司节省" + spareMoney + "元";
                String all = "已累计为公司节省" + totalMoney + "元";
                SpannableString spannableString1 = new SpannableString(weekly);
                // The prefix 本周为公司节省 is seven characters, so the span starts at 7 and covers the
                // amount; for spareMoney "120" it runs from 7 to 10, colouring and enlarging just
                // "120".
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a3c")), 7, spareMoney.length() + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannableString1.setSpan(new RelativeSizeSpan(1.4f), 7, spareMoney.length() + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SpannableString spannableString2 = new SpannableString(all);
                // The prefix 已累计为公司节省 is eight characters, so the span starts at 8; this line only
                // colours the total and does not resize it.
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a3c")), 8, totalMoney.length() + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_weekly_save.setText(spannableString1);
                tv_all_save.setText(spannableString2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs whether or not the intent had content: the enterprise id is turned to a string and
        // passed through ssbEncription.
        String en = SyridexUtil.ssbEncription(String.valueOf(SyridexUtil.getEid(SyridexRecruitmentWeeklyActivity.this))); //获取企业id并加密
        // The encoded id is appended to the share address with "&type=2" and drawn as a 230 by 230
        // pixel QR bitmap.
        Bitmap q = SyridexQRCodeUtil.createQRImage(SyridexInterfaceUrl.SHAREENTERPRISE + en + "&type=2", 230, 230);
        img_QR_code.setImageBitmap(q);
    }

    @Override
    public void bindViewListeners() {
        img_back.setOnClickListener(this);
        img_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // The share area is shown first so it can appear in the captured picture.
                rel_share.setVisibility(View.VISIBLE);
                // The capture is posted to the main thread's queue, so it runs after this click
                // returns and the share area has had a chance to be laid out before the scroll
                // view is drawn into a bitmap.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initShareData();
                        // Dismissing the dialog calls onDismiss, which hides the share area again.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(SyridexRecruitmentWeeklyActivity.this, R.style.transparentFrameWindowStyle);
                            shareDialog.setUMShareListener(umShareListener);
                            shareDialog.setOnDismissListener(SyridexRecruitmentWeeklyActivity.this);
                        }
                        // Each share hands the dialog the image captured just above.
                        shareDialog.setShareData(web);
                        shareDialog.show();
                    }
                });
                break;
        }
    }

    private void initShareData() {
        // Draws the whole scroll view, including content scrolled out of sight, into one bitmap.
        Bitmap bp = SyridexUtil.getScrollViewBitmap(scrollview_recruitment_weekly);
        web = new UMImage(SyridexRecruitmentWeeklyActivity.this, bp);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Undoes the visibility change made in onClick, so the share area is seen only while the
        // dialog is open.
        rel_share.setVisibility(View.GONE);
    }

    /**
     * Only onResult does any work; start, error and cancel are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reports the share with the platform's string form and the fixed code "6".
            SyridexUtil.postPoints(SyridexRecruitmentWeeklyActivity.this, platform + "", "6", "");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so it can finish a share that went through another
        // app; any exception is printed rather than passed on.
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
