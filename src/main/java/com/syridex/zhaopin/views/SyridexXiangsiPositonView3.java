/*
 * Compound card view for a position, with two ways to bind it. setUI fills name, a brief
 * description, city/major and date. setUINew fills a richer card and picks full-time or part-time
 * from whether education is empty. The constructors inflate the layout, run the empty initData
 * hook and then set the click listener. The listener reads education and pos_id at tap time, so
 * the detail screen flag follows the latest setUINew call. When only setUI has been used,
 * education is still null and the tap takes the part-time branch.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

public class SyridexXiangsiPositonView3 extends LinearLayout{
    private Context context;
    private TextView tv_name,tv_company_name,tv_money,
            tv_related_jobdetails_place, tv_education, tv_base_salary, tv_job_type,
            tip_yuan, tv_company_details_welfare1, tv_company_details_welfare2, tv_experience, text_date,
            text_city_zhuanye, tv_user_name, tv_position;
    private RelativeLayout rl_related_other_work;
    private ImageView iv_head;
    private int pos_id,enterpriseId;
    private String getLng,getLat,from,dd;
    /**
     * Written only by setUINew; its emptiness decides both the full-time/part-time labels and the
     * flag the click handler passes.
     */
    String education;


    public SyridexXiangsiPositonView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexXiangsiPositonView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexXiangsiPositonView3(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // Any exception during inflation or lookup is printed and swallowed, and any field not yet
        // assigned stays null.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.item_position_ohter_work3, this);
            this.tv_name = view.findViewById(R.id.tv_other_position_name);
            this.tv_job_type = view.findViewById(R.id.tv_job_type);
            this.tip_yuan = view.findViewById(R.id.tip_yuan);
            this.tv_company_name = view.findViewById(R.id.tv_other_position_address);
            this.text_city_zhuanye = view.findViewById(R.id.text_city_zhuanye);
            this.tv_money = view.findViewById(R.id.tv_other_position_money);
            this.text_date = view.findViewById(R.id.text_date);
            this.tv_education = view.findViewById(R.id.tv_education);
            this.tv_experience = view.findViewById(R.id.tv_experience);
            this.tv_base_salary = view.findViewById(R.id.tv_base_salary);
            this.tv_user_name = view.findViewById(R.id.tv_user_name);
            this.tv_position = view.findViewById(R.id.tv_position);
            this.iv_head = view.findViewById(R.id.iv_head);
            this.rl_related_other_work = view.findViewById(R.id.rl_related_other_work);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void initData() {
    }

    protected void setListener() {
        this.rl_related_other_work.setOnClickListener((v) -> {//跳转职位详情
            if (!TextUtils.isEmpty(education)) {
                //全职跳转详情
                SyridexJumpUtils.doJumpToActivityJobDetail(context, pos_id, "singlePage", 0);
            } else {
                //兼职跳转详情
                SyridexJumpUtils.doJumpToActivityJobDetail(context, pos_id, "singlePage", 1);
            }
        });
    }

    /**
     * The brief description goes into the money field. Education and the unit label are left
     * untouched, so values from an earlier setUINew on the same view remain.
     */
    public void setUI(String name, String briefDescription, String cityMajor, String date, int pos_id, String getLng,
                      String getLat,  int enterpriseId, String from) {
        this.tv_name.setText(name);
        this.tv_money.setText(briefDescription);
        this.text_city_zhuanye.setText(cityMajor);
        this.text_date.setText(date);
        this.pos_id = pos_id;
        this.getLng = getLng;
        this.getLat = getLat;
        this.enterpriseId = enterpriseId;
        this.from = from;
    }


    public void setUINew(String positionPlace, String salary, String education, String experience,
                         String salaryMeaning, String userAvatar, String position, String tradeType, int id,
                         String lng, String lat, int enterpriseId, String tag) {
        this.tv_name.setText(positionPlace);
        this.education = education;
        // TextUtils.isEmpty treats both null and "" as empty, so either one selects the part-time
        // layout.
        if (!TextUtils.isEmpty(education)) {
            //全职
            this.tv_education.setText(education);
            this.tv_education.setVisibility(View.VISIBLE);
            this.tv_job_type.setText("全职");
            // Full-time salary is shown whole with a bare "元" unit, while the part-time branch
            // builds the unit from the salary text.
            this.tip_yuan.setText("元");
            this.tv_money.setText(salary);
        } else {
            //兼职
            this.tv_job_type.setText("兼职");
            this.tv_education.setVisibility(View.GONE);
            // Part-time salary usually has the form "amount-unit": "80-X" shows 80 and "元/X". Any
            // text after a second "-" is dropped, and text without "-" is shown as is with no unit.
            String[] split = (salary == null ? "" : salary).split("-");
            // A null salary becomes "", which splits into one empty element, so the amount text is
            // cleared and the unit is left blank.
            this.tv_money.setText(split[0]);
            this.tip_yuan.setText(split.length > 1 ? "元/" + split[1] : "");
        }
        this.tv_experience.setText(experience);
        this.tv_base_salary.setText(salaryMeaning);
        // The placeholder is shown while the avatar loads, and the circle crop makes the head
        // image round.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.img_no_head)
                .transform(new CircleCrop());

        Glide.with(context).load(userAvatar).apply(options).into(iv_head);
        this.tv_user_name.setText(position);
        this.tv_position.setText(tradeType);
        // The id becomes pos_id for the click handler; lng, lat, tag and enterpriseId are only
        // stored here.
        this.pos_id = id;
        this.getLng = lng;
        this.getLat = lat;
        this.from = tag;
        this.enterpriseId = enterpriseId;
    }
}
