/*
 * Binds a list of saved job postings to rows of a ListView, where each row shows the employer's
 * avatar, badges, salary, distance, area, tag labels and video covers. The adapter owns the row
 * list (mData) and two maps keyed by row position that track which rows are checked for deletion.
 * The maps are cleared whenever the list is replaced. Callers toggle checks with setSelect or
 * putCheckInfo and read the checked posting fids through getSelected. Each getView rebinds every
 * widget of a possibly recycled row, then wires click handlers that open the avatar image, the
 * enterprise video page or a chat session.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCreateResumeActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAndHomepageActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutLineUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.SessionHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexUserCollectionAdapter extends BaseAdapter {
    private Context context;
    /**
     * results keeps the constructor argument; mData is the list that getCount and getView actually
     * read.
     */
    private List<SyridexWorkListRootModel.ResultsBean> results, mData=new ArrayList<>();
    private boolean isShowCB;
    /**
     * Holds the holder of whichever row was bound most recently, so it is only meaningful inside a
     * single getView call.
     */
    private ViewHolder holder;
    /**
     * Chooses the initial load in the constructor: 0 replaces the contents, any other value
     * appends.
     */
    private int type;
    /**
     * Row position mapped to true for each checked row; containsKey is the only test used, so the
     * value itself carries no meaning.
     */
    private Map<Integer,Boolean> map =new HashMap<>();
    /**
     * Row position mapped to the posting's fid for each checked row; it is kept in step with map
     * by every method that changes either one.
     */
    private Map<Integer,Integer> selectedMap=new HashMap<>();
    private boolean isOnline;
    private Observer<StatusCode> onlineStatusObserver;
    /**
     * Both load paths fill the fresh ArrayList first, and then mData is pointed at the caller's
     * list itself. From then on, updateData and addData work on that same list object.
     */
    public SyridexUserCollectionAdapter(Context context, List<SyridexWorkListRootModel.ResultsBean> results, boolean isShowCB, int type) {
        this.context = context;
        this.results = results;
        this.isShowCB = isShowCB;
        this.type=type;
        if (type==0){
            updateData(results);
        }else {
            addData(results);
        }
        // After this assignment the adapter shares the caller's list, so changes the caller makes
        // to it show up on the next notifyDataSetChanged.
        mData=results;
    }

    public List<SyridexWorkListRootModel.ResultsBean> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Redraws all rows so every checkbox appears or disappears at once.
     */
    public void setShowCB(boolean showCB) {
        this.isShowCB = showCB;
        notifyDataSetChanged();
    }



    /**
     * Appends after the existing rows; the checked positions stay valid because earlier rows do
     * not move.
     */
    public void addData(List list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List list) {
        if(list!=null){
            try {
                // The copy is taken before clearing, because after the constructor mData can be
                // the very list passed in here, and clearing it first would empty the source too.
                List copy = new ArrayList(list);
                mData.clear();
                // Checked positions refer to the old rows, so both selection maps are reset
                // together with the data.
                map.clear();
                selectedMap.clear();
                Log.e("SyridexUserCollectionAdapter", "updateData: "+list.size() );
                mData.addAll(copy);
                notifyDataSetChanged();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }


    /**
     * Toggles a row: a first call on position 2 checks it and stores that posting's fid, and a
     * second call unchecks it and drops the fid.
     */
    public void setSelect(int position) {
        if (map.containsKey(position)) {
            map.remove(position);
            selectedMap.remove(position);
        }else{
            map.put(position,true);
            selectedMap.put(position,mData.get(position).getFid());
        }
        notifyDataSetChanged();
    }



    /**
     * Returns the live position-to-fid map rather than a copy, so later toggles change what the
     * caller holds.
     */
    public Map getSelected(){
        return selectedMap;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;

        // A new row is inflated and its views are looked up once into a ViewHolder stored as the
        // tag; a recycled row reuses that holder.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_workplaza_listview, null);
            holder = new ViewHolder();

            holder.rel_head= view.findViewById(R.id.rel_head);
            holder.positionHead = (ImageView) view.findViewById(R.id.img_position_head);
            holder.indentification=(ImageView)view.findViewById(R.id.img_identification);
            holder.rel_video_show=view.findViewById(R.id.rel_video_show);
            holder.img_video_cover3=(ImageView) view.findViewById(R.id.img_video_cover3);
            holder.img_video_cover2=(ImageView) view.findViewById(R.id.img_video_cover2);
            holder.img_video_cover1=(ImageView) view.findViewById(R.id.img_video_cover1);
            holder.positionName = (TextView) view.findViewById(R.id.tv_position_name);
            holder.positionMoney = (TextView) view.findViewById(R.id.tv_position_money);
            holder.tv_member = (TextView) view.findViewById(R.id.tv_member);

            holder.positionDistance = (TextView) view.findViewById(R.id.tv_position_distance);
            holder.positionArea = (TextView) view.findViewById(R.id.tv_com_position_area);
            holder.itemLabel = (SyridexFlowlayoutLineUtils) view.findViewById(R.id.flow_item_label);


            holder.tv_company_short_name = (TextView) view.findViewById(R.id.tv_company_short_name);
            holder.tv_company_info = (TextView) view.findViewById(R.id.tv_company_info);
            holder.tv_user_pos = (TextView) view.findViewById(R.id.tv_user_pos);
            holder.tv_salary_dixin = (TextView) view.findViewById(R.id.tv_salary_dixin);
            holder.talk= (TextView) view.findViewById(R.id.tv_company_talk);

            holder.check_delete=(CheckBox)view.findViewById(R.id.check_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The checkbox is set on every bind because a recycled row still carries the check state
        // of the row it showed before.
        if(map!=null&&map.containsKey(position)){
            holder.check_delete.setChecked(true);
        }else{
            holder.check_delete.setChecked(false);
        }
        if (isShowCB){
            holder.check_delete.setVisibility(View.VISIBLE);
        }else {
            holder.check_delete.setVisibility(View.GONE);
        }
        final SyridexWorkListRootModel.ResultsBean resultsBean = mData.get(position);
        final SyridexWorkListRootModel.ResultsBean.EnterpriseBean enterprise = resultsBean.getEnterprise();

        // The avatar is cropped to a circle, with a placeholder shown while it loads or when no
        // image is available.
        RequestOptions options = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.img_no_head);
        Glide.with(context).load(enterprise.getHead()).apply(options).into(holder.positionHead);

        try {
            holder.positionHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The posting is read again from mData at click time, using the position
                    // captured for this bind.
                    SyridexUtil.showBigImage(context, mData.get(position).getEnterprise().getHead());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The verified badge needs both auth equal to 1 and a non-empty license; paid members also
        // get the member_mark frame behind the avatar.
        if (enterprise.getAuth() == 1 && !TextUtils.isEmpty(enterprise.getLicense())) {
            if (enterprise.getMembershipLevel() == 0) {
                holder.rel_head.setBackground(null);
                holder.indentification.setVisibility(View.VISIBLE);
            } else {
                holder.rel_head.setBackgroundResource(R.drawable.member_mark);
                holder.indentification.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rel_head.setBackground(null);
            holder.indentification.setVisibility(View.GONE);
        }
        // Any video count above zero shows the strip, and all three cover slots load the first
        // photo URL.
        if (enterprise.getVideoCount()>0){
            holder.rel_video_show.setVisibility(View.VISIBLE);
            List<String> photoList=enterprise.getPhotoList();
            if (photoList!=null&&photoList.size()>0){
                String url=photoList.get(0);
                loadVideoCover(url,holder.img_video_cover1);
                loadVideoCover(url,holder.img_video_cover2);
                loadVideoCover(url,holder.img_video_cover3);
            }
        }else {
            holder.rel_video_show.setVisibility(View.GONE);
        }
        holder.positionName.setText(resultsBean.getJobName());
        int salaryMinimum = resultsBean.getSalaryMinimum();
        int salaryHighest = resultsBean.getSalaryHighest();

        // If either bound is above 10000, both are shown in units of ten thousand using double
        // text, so 15000 and 20000 become "1.5-2.0万元". A pair such as 9000 and 10000 stays in
        // plain yuan as "9000-10000元".
        if (salaryMinimum > 10000 || salaryHighest > 10000) {
            double a = salaryMinimum / 10000.00;
            double b = salaryHighest / 10000.00;
            holder.positionMoney.setText(a + "-" + b + "万元");
        } else {
            holder.positionMoney.setText(resultsBean.getSalaryMinimum() + "-" + mData.get(position).getSalaryHighest() + "元");
        }

        String showDistance = SyridexUtil.getShowDistance(resultsBean.getDistance());
        // An empty distance string hides the field instead of showing a blank.
        if (TextUtils.isEmpty(showDistance)) {
            //定位的距离
            holder.positionDistance.setVisibility(View.GONE);
        } else {
            //定位的距离
            holder.positionDistance.setVisibility(View.VISIBLE);
            holder.positionDistance.setText(showDistance);
        }

        //工作地区
        holder.positionArea.setText(resultsBean.getWorkDistrictStr());
        //标签
        holder.itemLabel.removeAllViews();   //先清空view防止数据错乱
        final LayoutInflater inflater = LayoutInflater.from(context);//资源填充器

        // The current time is formatted and parsed back so both times are compared at whole-second
        // precision in the same pattern.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String sd = df.format(new Date(System.currentTimeMillis())); //当前时间
        try {
            Date date = df.parse(enterprise.getHiringLastLoginTime());//上次登录时间
            Date date2 = df.parse(sd);//当前系统时间
            long diff = date2.getTime() - date.getTime();//时间差
            // The gap is in seconds. For example, a login 2 hours ago gives 7200, which is under
            // 10800 and so shows "当前在线", while 5 hours ago gives 18000 and shows "刚刚活跃".
            long tmpTime = diff / 1000;

            if (tmpTime < 60 * 60 * 3 && tmpTime > 0) {
                //标签内容
                final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.biaoqian_tv_huoyue, holder.itemLabel, false);
                //标签内容
                TextView tv_sign = (TextView) relativeLayout.findViewById(R.id.tv_title);
                tv_sign.setText("当前在线");
                holder.itemLabel.addView(relativeLayout);
            } else if (tmpTime < 60 * 60 * 24 * 3) {
                //标签内容
                final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.biaoqian_tv_huoyue, holder.itemLabel, false);
                //标签内容
                TextView tv_sign = (TextView) relativeLayout.findViewById(R.id.tv_title);
                tv_sign.setText("刚刚活跃");
                holder.itemLabel.addView(relativeLayout);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        /*底薪是否更高*/
        if (mData.get(position).getBaseSalaryFlag() == 1) {
            //标签内容
            final RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(R.layout.biaoqian_tv_huoyue, holder.itemLabel, false);
            //标签内容
            TextView tv_sign = (TextView) relativeLayout.findViewById(R.id.tv_title);
            tv_sign.setText("底薪高");
            holder.itemLabel.addView(relativeLayout);
        }
        //标签
        TextView tv_label; //标签容器

        // Only non-null commodity names become tags.
        if (enterprise.getEnterpriseCommodities() != null) {
            List<String> list = new ArrayList<>(); //标签列表
            int listSize = enterprise.getEnterpriseCommodities().size();
            for (int i = 0; i < listSize; i++) {
                if (enterprise.getEnterpriseCommodities().get(i).getName() != null) {
                    list.add(enterprise.getEnterpriseCommodities().get(i).getName());
                }
            }
            int tagSize = list.size();
            for (int i = 0; i < tagSize; i++) {
                //标签容器
                tv_label = (TextView) inflater.inflate(R.layout.biaoqian_tv_1a999999_1dp, holder.itemLabel, false);
                // The child count includes the activity and salary labels added above, so the
                // limit of four covers all labels together. With one activity label and five
                // names, three names are added, the fourth slot becomes the ellipsis and the loop
                // then stops.
                int childCount = holder.itemLabel.getChildCount();
                if (childCount < 4) {
                    tv_label.setText(list.get(i));
                    tv_label.setTextColor(Color.parseColor("#999999"));
                } else if (childCount == 4) {
                    //开始设置三个点
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_welfare_ellipsis);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_label.setCompoundDrawables(drawable, null, null, null);
                    tv_label.setBackgroundColor(Color.parseColor("#00000000"));
                    tv_label.setPadding(0, 0, 0, 0);
                    tv_label.setText("");
                } else {
                    // Once the ellipsis is in place, the tag inflated for this turn is discarded
                    // and no more tags are added.
                    break;
                }
                holder.itemLabel.addView(tv_label);
            }
        }

//名称
        enterprise.getShortName();
        String companyName = enterprise.getFullName();
            // The view named for the short name is filled with the full company name.
            holder.tv_company_short_name.setText(companyName);
        //设置职位
        String enterprisePosition = enterprise.getEnterprisePosition();
        String mp= enterprise.getName();
        int baseSalary = resultsBean.getBaseSalary();
        holder.tv_salary_dixin.setText(String.valueOf(baseSalary));
        // Company info and position are only written when non-empty.
        if(!TextUtils.isEmpty(mp)){
            holder.tv_company_info.setText(mp);
        }
        if (!TextUtils.isEmpty(enterprisePosition))
        {
            holder.tv_user_pos.setText(enterprisePosition);
        }
        //会员或者普通
        if (enterprise.getMembershipLevel()>0){
            holder.tv_member.setVisibility(View.VISIBLE);
        }else {
            holder.tv_member.setVisibility(View.GONE);
        }


        // Opens the enterprise video page. It passes no video list and the posting's eid, which is
        // read at click time.
        holder.rel_video_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent item_company_show=new Intent(context, SyridexVideoAndHomepageActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelableArrayList("videoList", null);
                bundle.putInt("passPosition",0);
                bundle.putInt("pageIndex",1);
                bundle.putInt("loadType",0);

                bundle.putInt("enterpriseId",mData.get(position).getEid());
                bundle.putString("fromType","positionInfo");
                bundle.putString("origin","list");
                item_company_show.putExtras(bundle);
                context.startActivity(item_company_show);
            }
        });

        holder.talk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                } else {
                    if (SyridexUtil.getResumeIsOpen()) {
                        try {
                            //保持监听
                            if (onlineStatusObserver == null) {
                                onlineStatusObserver = new Observer<StatusCode>() {
                                    @Override
                                    public void onEvent(StatusCode code) {
                                        Log.i("tag", "User status changed to: " + code);
                                        if (code.wontAutoLogin()) {
                                            isOnline = false;
                                        }
                                        if (code.shouldReLogin()) {
                                            isOnline = false;
                                        }
                                    }
                                };
                                NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
                            }

                            //正常登录流程
                            if (SyridexUtil.checkLogin(context)) {
                                Log.e("wfc", "聊工作click");
                                // The stored eid must parse as an int; if it does not, the
                                // exception is caught below and the tap does nothing.
                                int eid = Integer.parseInt(SyridexUtil.getEid(context));
                                int oppositeUid = mData.get(position).getEnterpriseId();
                                SyridexUtil.getEaseMobName(oppositeUid);
                                String cEaseMobName = mData.get(position).getEnterprise().getcImName();
                                // 聊工作时先判断自己的简历状态
                                Log.e("song", "简历状态-->" + SyridexUtil.getResumeState(context));
                                // Chat is allowed only when the part of the resume state before
                                // the first "-" equals "1"; otherwise a dialog points to resume
                                // creation.
                                if (SyridexUtil.getResumeState(context).split("-")[0].equals("1")) {
                                    if (!TextUtils.isEmpty(cEaseMobName)) {
                                        // Matching IM names means the user would be chatting with
                                        // themselves, so a toast is shown and no session opens.
                                        if (cEaseMobName.equals(SyridexUtil.getCEaseMobName(context))) {
                                            ToastUtil.showCenter(context, "请不要和自己聊天");
                                            return;
                                        }
                                    }
                                    SessionHelper.startP2PSession(context, cEaseMobName, null, 1, eid, oppositeUid, mData.get(position).getId(), mData.get(position).getEnterprise().getName());
                                } else {
                                    SyridexUtil.showPublishDialog(context, context.getResources().getString(R.string.publish_content), "取消", "确定", SyridexCreateResumeActivity.class);
                                }
                            } else {
                                SyridexUtil.showLoginDialog(context); //弹出登录框
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //简历未开启
                        String contentStr = "您的简历已隐藏，请在展示简历后创建对话";
                        SyridexUtil.showDeleteDialog(contentStr, "取消", "展示简历", context);
                    }
                }

            }
        });

        return view;
    }

    /**
     * Loads a video cover with corners rounded by 1dp, converted to pixels for this device.
     */
    private void loadVideoCover(String url,ImageView view){
        RequestBuilder<Drawable> builder=Glide.with(context).load(url);
        RequestOptions options=new RequestOptions();
        options=options.bitmapTransform(new RoundedCorners(SyridexDensityUtil.dip2px(context,1)));
        builder.apply(options).into(view);
    }

    /**
     * Caches the views of one inflated row so rebinding avoids repeated findViewById calls.
     */
    class ViewHolder {
        private RelativeLayout rel_head;
        ImageView positionHead,indentification,img_video_cover1,img_video_cover2,img_video_cover3,img_distance;
        private View rel_video_show;
        TextView positionName;
        TextView positionMoney;
        TextView positionDistance;
        TextView positionArea;
        private TextView tv_member;

        TextView talk;//聊工作
        SyridexFlowlayoutLineUtils itemLabel;

        private TextView tv_company_short_name;
        private TextView tv_company_info;
        private TextView tv_user_pos;
        private TextView tv_salary_dixin;


        CheckBox check_delete;
    }


    /**
     * Sets the check state explicitly, so repeating the same call is harmless, unlike the toggle
     * in setSelect. It does not call notifyDataSetChanged, so rows already on screen are not
     * redrawn.
     */
    public void putCheckInfo(boolean isChecked,int position){
        if(isChecked){
            map.put(position,true);
            selectedMap.put(position,mData.get(position).getFid());
        }else{
            map.remove(position);
            selectedMap.remove(position);
        }
    }
}
