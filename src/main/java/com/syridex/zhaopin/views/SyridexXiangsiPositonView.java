/*
 * Compound row view that inflates a job-listing layout into itself and fills it from the values
 * passed to setUI: title, company, salary, address, a formatted distance and up to three benefit
 * labels in a flow container. Each constructor inflates the layout, runs the empty initData hook
 * and then attaches the row's click listener, so the listener exists before any data has been
 * bound. Until the first setUI call, a tap sends pos_id 0 and a null from. The two setUI overloads
 * differ only in a trailing "-" on the distance text and in also keeping a results bean.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

import java.util.List;

public class SyridexXiangsiPositonView extends LinearLayout{
    private Context context;
    private TextView tv_name,tv_company_name,tv_money,tv_company_details_welfare,tv_company_details_welfare1,tv_company_details_welfare2,
                     tv_distance,tv_related_jobdetails_place,tip_yuan;
    private RelativeLayout rl_related_other_work;
    private SyridexFlowlayoutUtils itemLabel;
    private int pos_id,enterpriseId;
    private String getLng,getLat,user_Id,from,dd;
    private SyridexWorkListRootModel.ResultsBean resultsBean;

    public SyridexXiangsiPositonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexXiangsiPositonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    public SyridexXiangsiPositonView(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // The two-argument inflate attaches the layout to this LinearLayout, so the returned view
        // is this view and every lookup below searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_position_ohter_work1, this);
        this.tv_name = view.findViewById(R.id.tv_other_position_name);
        this.tv_company_name = view.findViewById(R.id.tv_other_position_address);
        this.tv_distance = view.findViewById(R.id.tv_other_position_distance);
        this.tv_money = view.findViewById(R.id.tv_other_position_money);
        this.tv_related_jobdetails_place = view.findViewById(R.id.tv_related_jobdetails_place);
        this.tip_yuan = view.findViewById(R.id.tip_yuan);
        this.rl_related_other_work = view.findViewById(R.id.rl_related_other_work);
        this.itemLabel = view.findViewById(R.id.flow_item_label);
    }

    /**
     * Empty hook run by every constructor between initView and setListener; an override runs
     * before the listener is attached and before any setUI call.
     */
    protected void initData() {
    }

    protected void setListener() {
        // The click reads pos_id and from when the row is tapped, so it uses whatever the
        // most recent setUI call stored.
        this.rl_related_other_work.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转职位详情
                SyridexJumpUtils.doJumpToActivityJobDetail(context,pos_id,from);
            }
        });
    }

    /**
     * Distance is treated as metres and picks one of five formats. Examples: 0 hides the view with
     * empty text; 850.7 gives "850m" because the int cast truncates; 3456 gives 3.456, rounded to
     * 3.46 and "3.46km"; 3000 gives "3.0km", since a double is printed; 23456 gives "23.5km";
     * 123456 gives "123km". A negative value falls into the metre branch and prints as, for
     * example, "-5m".
     */
    public void setUI(String name,String companyName,double distance,String money,int pos_id,String getLng,
                      String getLat,List<String> welfare,String address,int enterpriseId,String user_Id,String from){
        this.tv_name.setText(name);
        this.tv_company_name.setText(companyName);
        String distanceText;
        // Only an exact 0 hides the view; any other value, however small, shows a metre figure.
        if(distance==0){
            tv_distance.setVisibility(View.GONE);
            distanceText = "";
        } else if(distance<1000){
            tv_distance.setVisibility(View.VISIBLE);
            distanceText = (int) distance+"m";
        }else if(distance>=1000&&distance<10000){
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            // Multiplying by 100, rounding and dividing by 100 keeps two decimals for 1 to under
            // 10 km.
            double c = Math.round(db*100) ;
            distanceText = c/100+"km";
        }else if(distance>=10000&&distance<100000){
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            // Same trick with 10 keeps one decimal for 10 to under 100 km: 23.456 becomes 234.56,
            // rounds to 235 and prints as 23.5.
            double c = Math.round(db*10) ;
            distanceText = c/10+"km";
        }else {
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            // Math.round on a double returns a long, so whole kilometres print without a ".0"
            // suffix.
            long c = Math.round(db) ;
            distanceText = c+"km";
        }
        this.tv_distance.setText(distanceText);
        this.tv_money.setText(money);
        this.pos_id = pos_id;
        this.getLng = getLng;
        this.getLat = getLat;
        this.user_Id = user_Id;
        this.enterpriseId = enterpriseId;
        this.from = from;
        this.tv_related_jobdetails_place.setText(address);
        addFuli(welfare);
    }

    /**
     * Same binding as the overload above, except that each distance string ends in "-" (3456 gives
     * "3.46km-", 850 gives "850m-"). A distance of exactly 0 still gives empty text with no dash.
     * The results bean is stored at the end, after the labels are rebuilt.
     */
    public void setUI(String name,String companyName,double distance,String money,
                      int pos_id,String getLng,
                      String getLat,List<String> welfare,String address,
                      int enterpriseId,String user_Id,String from
            ,SyridexWorkListRootModel.ResultsBean resultsBean){
        this.tv_name.setText(name);
        this.tv_company_name.setText(companyName);
        String distanceText;
        if(distance==0){
            tv_distance.setVisibility(View.GONE);
            distanceText = "";
        } else if(distance<1000){
            tv_distance.setVisibility(View.VISIBLE);
            distanceText = (int) distance+"m-";
        }else if(distance>=1000&&distance<10000){
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            double c = Math.round(db*100) ;
            distanceText = c/100+"km-";
        }else if(distance>=10000&&distance<100000){
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            double c = Math.round(db*10) ;
            distanceText = c/10+"km-";
        }else {
            tv_distance.setVisibility(View.VISIBLE);
            double b = distance/1000;
            Double db = Double.valueOf(b);
            long c = Math.round(db) ;
            distanceText = c+"km-";
        }
        this.tv_distance.setText(distanceText);
        this.tv_related_jobdetails_place.setText(address);
        this.tv_money.setText(money);
        this.pos_id = pos_id;
        this.getLng = getLng;
        this.getLat = getLat;
        this.user_Id = user_Id;
        this.enterpriseId = enterpriseId;
        this.from = from;
        addFuli(welfare);
        this.resultsBean = resultsBean;
    }

    /**
     * Rebuilds the benefit labels in the flow container. The old children are removed first, so
     * rebinding the same view does not stack labels. With five labels A to E the container shows
     * A, B, C and "...". With exactly three, no ellipsis is added. A null or empty list leaves the
     * container empty.
     */
    private void addFuli(List<String> labels) {
        itemLabel.removeAllViews();
        if (null != labels && labels.size() > 0) {
            int size = labels.size();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            for (int i = 0; i < size; i++) {
                // The label is inflated against the container so it gets the container's layout
                // params, but it is not attached; it is added explicitly below only if the loop
                // reaches that line.
                TextView text = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_1a999999_1dp, itemLabel, false);

                if (i < 3) {
                    text.setText(labels.get(i));
                } else if (i == 3) {
                    // at most three labels, the fourth slot shows an ellipsis
                    text.setText("...");
                    text.setPadding(0, 0, 0, SyridexDensityUtil.dip2px(context, 5));
                    text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                } else {

                    // The fifth and later labels leave the loop, so at most four views are added.
                    break;
                }
                itemLabel.addView(text);
            }
        }
    }
}
