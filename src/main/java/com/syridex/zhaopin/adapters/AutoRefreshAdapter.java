/*
 * Lets the user share out a pool of automatic job refreshes among the listed jobs, one row per
 * result with a count and minus and plus buttons. refreshNowCount holds each row's count as a
 * string keyed by position. It is seeded from the model the first time a row is bound and then
 * changed by the buttons, while refreshNowId holds the matching job ids. The remaining pool in
 * refreshJobCount is recomputed on each bind as the model's total minus all counts. After every
 * bind or accepted click the adapter posts the remaining pool and the touched position on
 * EventBus, and callers read both maps through the getters and call updataView to redraw one
 * visible row.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.AutoRefreshCountEvent;
import com.syridex.zhaopin.event.AutoRefreshEvent;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.AutoRefreshModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 *打开刷新岗位开关，提示列表
 */

public class AutoRefreshAdapter extends SyridexBaseAdapter {

    /**
     * Caches a row's views, looked up once when the row is inflated and then stored as the row's
     * tag.
     */
    class ViewHolder
    {
        private ImageView icon_com_stop;
        private ImageView iv_jian;
        private ImageView iv_plus;
        private ImageView img_refresh_indicate;
        private LinearLayout linRefresh;
        private LinearLayout ll_root;
        private View view_refresh;
        private LinearLayout lin_delete;
        private LinearLayout lin_delete2;
        private LinearLayout linShare;
        private LinearLayout linPart;
        private LinearLayout linOnline;
        private LinearLayout linUpdate;
        private LinearLayout linUpdate2;
        private LinearLayout linAll;
        private LinearLayout linOffline;
        private LinearLayout ll_refresh_tip;
        private TextView tv_refresh;
        private TextView tv_count;
        private TextView tv_line;
        private TextView text_com_jobname;
        private TextView text_com_salary;
        private TextView com_job_id;
        private RelativeLayout rel_post_body;
    }

    /**
     * Holds the job results and the total number of refreshes that may be handed out. When it is
     * null, getCount reports no rows and getView binds nothing.
     */
    private AutoRefreshModel positionRoot;
    /**
     * Overwritten on every bind, so it refers to the last row bound.
     */
    private ViewHolder holder;
    /**
     * The share title, content, id and link are rewritten on each bind and so describe the last
     * row bound.
     */
    private String url;
    private String title;
    private String content;
    private String shareId;
    /**
     * Set to the total minus all counts on each bind, and moved by one on each accepted plus or
     * minus click.
     */
    private int refreshJobCount;//可分配的刷新次数

    /**
     * Keys are list positions and values are counts, both stored as strings. getView fills a
     * row's entry with the model's count the first time that row is bound.
     */
    private Map<String, String> refreshNowCount=new HashMap<>();//当前页面岗位刷新次数
    /**
     * Maps a position string to that row's job id as a string, written on each bind and each
     * accepted click.
     */
    private Map<String, String> refreshNowId=new HashMap<>();

    public AutoRefreshAdapter(Context context, AutoRefreshModel positionRoot) {
        super();
        this.context = context;
        this.positionRoot=positionRoot;
    }
    @Override
    public int getCount() {
        // A null model or result list throws inside the try, so the count falls back to 0.
        int length = 0;

        try {
            length = positionRoot.getResults().size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return length;
    }


    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView =LayoutInflater.from(context).inflate(R.layout.item_auto_refresh,
                    null);
            holder = new ViewHolder();
            holder.text_com_jobname = (TextView)convertView.findViewById(R.id.text_com_jobname);
            holder.text_com_salary = (TextView)convertView.findViewById(R.id.text_com_salary);
            holder.com_job_id = (TextView)convertView.findViewById(R.id.com_job_id);
            holder.icon_com_stop = (ImageView)convertView.findViewById(R.id.icon_com_stop);
            holder.rel_post_body = (RelativeLayout)convertView.findViewById(R.id.rel_post_body);

            holder.linRefresh = (LinearLayout)convertView.findViewById(R.id.lin_refresh);
            holder.tv_refresh = (TextView)convertView.findViewById(R.id.tv_refresh);
            holder.tv_line = (TextView)convertView.findViewById(R.id.tv_line);
            holder.tv_count = (TextView)convertView.findViewById(R.id.tv_count);
            holder.linUpdate = (LinearLayout)convertView.findViewById(R.id.lin_update);
            holder.linOffline = (LinearLayout)convertView.findViewById(R.id.lin_offline);
            holder.linShare = (LinearLayout)convertView.findViewById(R.id.lin_share);


            holder.linPart = (LinearLayout)convertView.findViewById(R.id.lin_part);
            holder.linOnline = (LinearLayout)convertView.findViewById(R.id.lin_online);
            holder.linUpdate2 = (LinearLayout)convertView.findViewById(R.id.lin_update2);
            holder.linAll = (LinearLayout)convertView.findViewById(R.id.lin_all);
            holder.ll_refresh_tip=(LinearLayout)convertView.findViewById(R.id.ll_refresh_tip);
            holder.ll_root=(LinearLayout)convertView.findViewById(R.id.ll_root);
            holder.lin_delete = (LinearLayout)convertView.findViewById(R.id.lin_delete);
            holder.lin_delete2 = (LinearLayout)convertView.findViewById(R.id.lin_delete2);
            holder.view_refresh = convertView.findViewById(R.id.view_refresh);
            holder.img_refresh_indicate = (ImageView)convertView.findViewById(R.id.img_refresh_indicate);
            // 加减按钮
            holder.iv_jian=(ImageView)convertView.findViewById(R.id.iv_jian);
            holder.iv_plus=(ImageView)convertView.findViewById(R.id.iv_plus);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }


        if (positionRoot!=null) {
           try {
               // Only the last row shows the refresh tip and hides the divider line; every other
               // row does the reverse.
               if (position==positionRoot.getResults().size()-1){//列表倒数第一个
                   holder.ll_refresh_tip.setVisibility(View.VISIBLE);
                   holder.tv_line.setVisibility(View.GONE);
               }else{
                   holder.ll_refresh_tip.setVisibility(View.GONE);
                   holder.tv_line.setVisibility(View.VISIBLE);
               }
           }catch (Exception e){
               e.printStackTrace();
           }

            // Seeding only once keeps an edited count when a row scrolls away and is bound again.
            if (!refreshNowCount.containsKey(position+"")) {
                refreshNowCount.put(position+"",positionRoot.getResults().get(position).getRefreshCount()+"");
            }
            holder.tv_count.setText(refreshNowCount.get(position+""));
            // Rows not yet bound count with their model value. For a total of 10 and rows holding
            // 2, 3 and 1, the remaining pool is 10 - 6 = 4.
            int refreshNowCountAll=0;//当前页面岗位已刷新的次数
            for (int i=0;i<positionRoot.getResults().size();i++){
                if (refreshNowCount.containsKey(i+"")) {
                    refreshNowCountAll= refreshNowCountAll+Integer.parseInt(refreshNowCount.get(i+""));
                } else {
                    refreshNowCountAll= refreshNowCountAll+positionRoot.getResults().get(i).getRefreshCount();
                }
            }
            refreshJobCount = positionRoot.getRefreshJobCount()-refreshNowCountAll;
            refreshNowId.put(position+"",positionRoot.getResults().get(position).getId()+"");

            // These events go out on every bind, including plain scrolling, not only after clicks.
            EventBus.getDefault().post(new AutoRefreshCountEvent(refreshJobCount));
            EventBus.getDefault().post(new AutoRefreshEvent(position));

            // The minus button is disabled at 0, so a count cannot be lowered below zero from the
            // screen.
            if(Integer.parseInt(refreshNowCount.get(position+""))>0){
                holder.iv_jian. setImageResource(R.drawable.ic_jian);
                holder.iv_jian.setEnabled(true);
            }else{
                holder.iv_jian. setImageResource(R.drawable.ic_jian_un);
                holder.iv_jian.setEnabled(false);
            }

            holder.text_com_jobname.setText(positionRoot.getResults().get(position)
                    .getJobName());// 岗位名称

            // Shown as minimum, dash, maximum and "元", e.g. 3000 and 5000 give "3000-5000元".
            String salary1=positionRoot.getResults().get(position).getSalaryMinimum()+"-"+positionRoot.getResults().get(position).getSalaryHighest();
            holder.text_com_salary.setText(salary1+"元");// 岗位薪酬

            holder.com_job_id.setText(String.valueOf(positionRoot
                    .getResults().get(position).getId()));

            title=SyridexUtil. getShortName()+"正在找" + positionRoot
                    .getResults().get(position).getJobName() + "人才,待遇,喜欢就联系我吧！";
            content="视频找工作，就来上啥班！真实企业环境视频，与HR直接开聊，比朋友推荐更靠谱！";
            shareId=String.valueOf(positionRoot.getResults().get(position).getId());
            String eid = "";
            // eid stays empty when the id text is empty, leaving the link as the base share
            // address alone.
            if (!TextUtils.isEmpty(shareId)) {
                eid = SyridexUtil.ssbEncription(shareId);
            }
            url= SyridexInterfaceUrl.COMPANYSHAREJOB + eid;
            // The refresh view and indicator are stored as tags on linRefresh so that code holding
            // only that layout can reach them.
            holder.linRefresh.setTag(R.id.tag_post_first, holder.view_refresh);
            holder.linRefresh.setTag(R.id.tag_post_second, holder.img_refresh_indicate);


            // A fresh listener on each bind carries the current position, so a recycled row acts
            // on the job it now shows.
            holder.iv_jian.setOnClickListener(new MyListener(position));
            holder.iv_plus.setOnClickListener(new MyListener(position));

        }

        return convertView;
    }

    /**
     * Handles the plus and minus buttons of one row, identified by the position given at
     * construction.
     */
    class MyListener implements View.OnClickListener {
        private int mPosition;
        public MyListener(int inPosition) {
            mPosition = inPosition;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_plus:
                    //加按钮

                    for (int i=0;i<positionRoot.getResults().size();i++){
                        // Only the matching index acts, so the body runs at most once, and not at
                        // all when mPosition lies past the end of the list.
                        if(i==mPosition){//选中的岗位
                            // A plus click needs at least one refresh left in the pool.
                            if(refreshJobCount>0){//有可分配的次数，才能选择
                                int refreshCount=0;
                                try {
                                    // The model's count is used only when the row has no entry
                                    // yet; if reading it fails, it stays 0.
                                    refreshCount =positionRoot.getResults().get(mPosition).getRefreshCount();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if(refreshNowCount.containsKey(mPosition+"")){
                                    // Each job is capped at 10: a count of 9 becomes 10, and a
                                    // count of 10 brings up the limit toast instead.
                                    if(Integer.parseInt(refreshNowCount.get(mPosition+""))<10){
                                        int itemNowCount=Integer.parseInt(refreshNowCount.get(mPosition+""))+1;
                                        refreshNowCount.put(mPosition+"",itemNowCount+"");
                                        refreshNowId.put(mPosition+"",positionRoot.getResults().get(mPosition).getId()+"");

                                        // Each accepted plus takes one from the pool, and the two
                                        // events let listeners show the new pool size and redraw
                                        // this row.
                                        refreshJobCount = refreshJobCount-1;
                                        EventBus.getDefault().post(new AutoRefreshCountEvent(refreshJobCount));
                                        EventBus.getDefault().post(new AutoRefreshEvent(mPosition));

                                    }else{
                                        toast("每日自动刷新不可超过10次");
                                    }
                                }else{
                                    // With no entry yet, the count starts from the model's value
                                    // plus one, e.g. 3 becomes 4.
                                    refreshCount=refreshCount +1;
                                    refreshNowCount.put(mPosition+"",refreshCount+"");
                                    refreshNowId.put(mPosition+"",positionRoot.getResults().get(mPosition).getId()+"");
                                    refreshJobCount = refreshJobCount-1;
                                    EventBus.getDefault().post(new AutoRefreshCountEvent(refreshJobCount));
                                    EventBus.getDefault().post(new AutoRefreshEvent(mPosition));
                                }
                            }else{
                                ToastUtil.show(context, "没有可分配的刷新次数啦");
                            }
                        }
                    }
                    break;
                case R.id.iv_jian:
                    for (int i=0;i<positionRoot.getResults().size();i++){
                        if (i==mPosition){
                            // A minus click acts only on a row whose entry is above zero, and it
                            // gives one back to the pool: a count of 2 becomes 1 while a remaining
                            // 4 becomes 5.
                            if(refreshNowCount.containsKey(mPosition+"")){
                                int itemNowCount=Integer.parseInt(refreshNowCount.get(mPosition+""));
                                if (itemNowCount>0){
                                    itemNowCount=itemNowCount-1;
                                    refreshNowCount.put(mPosition+"",itemNowCount+"");
                                    refreshNowId.put(mPosition+"",positionRoot.getResults().get(mPosition).getId()+"");
                                    refreshJobCount = refreshJobCount+1;
                                    EventBus.getDefault().post(new AutoRefreshCountEvent(refreshJobCount));
                                    EventBus.getDefault().post(new AutoRefreshEvent(mPosition));
                                }
                            }
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Returns the adapter's own map, so later clicks show up in it. Keys are positions and values
     * are counts, both as strings.
     */
    public Map<String, String> getRefreshCount(){
        return refreshNowCount;
    }
    /**
     * Returns the adapter's own map of position strings to job id strings.
     */
    public Map<String, String> getPositionId(){
        return refreshNowId;
    }

    /**
     * Converts the position to a child index by subtracting the first visible position, e.g. first
     * visible 5 and position 7 give child 2. Only the count text and the minus button's icon and
     * enabled state are refreshed, from the entry getView stored for that row. Off-screen
     * positions are skipped.
     */
    public void updataView(int position, ListView listView) {
        int visiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (position >= visiblePosition && position <= lastVisiblePosition) {

            View view = listView.getChildAt(position - visiblePosition);
            ViewHolder itemHolder = (ViewHolder) view.getTag();
            itemHolder.tv_count.setText(refreshNowCount.get(position+""));
            if(Integer.parseInt(refreshNowCount.get(position+""))>0){
                itemHolder.iv_jian. setImageResource(R.drawable.ic_jian);
                itemHolder.iv_jian.setEnabled(true);
            }else{
                itemHolder.iv_jian. setImageResource(R.drawable.ic_jian_un);
                itemHolder.iv_jian.setEnabled(false);
            }
        }
    }

    public void setShareType(int type) {

    }
}
