/*
 * Lists well-known enterprises in a RecyclerView, each card showing a cover, a round head image,
 * name, address, industry and scale, plus a nested ListView of up to three of the enterprise's
 * jobs. onBindViewHolder builds a fresh SyridexFamousOtherPositionsAdapter for every bind.
 * setListViewHeightBasedOnChildren then sizes the nested ListView to its full content height so
 * all its rows show inside the card. Tapping the card or the look-more area starts
 * SyridexCompanyDetailNewActivity through MyClickListener, and tapping a job row opens the job
 * detail through SyridexJumpUtils.
 */
package com.syridex.zhaopin.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexWellKnownCompanyModel2;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexCompanyDetailNewActivity;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.views.GlideRoundTransform;

import java.util.List;

public class SyridexFamousAdapter extends RecyclerView.Adapter<SyridexFamousAdapter.MyViewHolder>{
    private Context context;
    private Activity mActivity;
    private List<SyridexWellKnownCompanyModel2.ResultsBean> famousList;
    /**
     * Holds the jobs of the most recently bound card only; this field and otherPositionsAdapter
     * are overwritten on each bind.
     */
    private List<SyridexWellKnownCompanyModel2.ResultsBean.EnterpriseBean.JobsBean> jobsBeanList;
    private SyridexFamousOtherPositionsAdapter otherPositionsAdapter;

    public SyridexFamousAdapter(Context context,List<SyridexWellKnownCompanyModel2.ResultsBean> famousList){
        // The context must be an Activity or the cast throws; the Activity starts the detail
        // screens, while the application context is used for inflation and Glide.
        this.mActivity = (Activity) context;
        this.context = context.getApplicationContext();
        // Kept by reference, so addData and updateData also change the caller's list.
        this.famousList = famousList;
    }
    public void addData(List<SyridexWellKnownCompanyModel2.ResultsBean> datas) {
        this.famousList.addAll(datas);
        notifyDataSetChanged();
    }

    public void updateData(List<SyridexWellKnownCompanyModel2.ResultsBean> datas){
        if(datas!=null){
            // An exception during replacement is printed and swallowed, leaving the list in
            // whatever state it had reached.
            try {
                famousList.clear();
                famousList.addAll(datas);
                notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_famous_enterprise,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        if (null != famousList) {
            Glide.with(context)
                    .load(famousList.get(i).getCover())
                    .apply(new RequestOptions().transform(new GlideRoundTransform(context, SyridexDensityUtil.dip2px(context, 3))))
                    .into(myViewHolder.img_enterprise_cover);
            RequestOptions options = new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.img_no_head);
            Glide.with(context)
                    .load(famousList.get(i).getEnterprise().getHead())
                    .apply(options)
                    .into(myViewHolder.img_famous_head);
            myViewHolder.text_enterprise_name.setText(famousList.get(i).getEnterprise().getShortName());
            myViewHolder.text_address.setText(famousList.get(i).getEnterprise().getShowAddress());
            myViewHolder.text_fenlei.setText(famousList.get(i).getEnterprise().getIndustryStr()+" | "+
                    famousList.get(i).getEnterprise().getScaleStr());
            jobsBeanList = famousList.get(i).getEnterprise().getJobs();
            // The look-more link appears only when there are more jobs than the three the nested
            // adapter shows: with 5 jobs it is visible, with 3 it is gone.
            if (jobsBeanList != null && jobsBeanList.size() > 3) {
                myViewHolder.lin_look_more.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.lin_look_more.setVisibility(View.GONE);
            }
            // A new nested adapter on each bind makes the ListView reflect this card's jobs even
            // when the holder is recycled.
            otherPositionsAdapter = new SyridexFamousOtherPositionsAdapter(context,
                    jobsBeanList, famousList.get(i).getEnterprise().getDistrictStr());
            myViewHolder.list_positions.setAdapter(otherPositionsAdapter);
            // Must run after setAdapter, because the height is measured from the adapter's rows.
            setListViewHeightBasedOnChildren(myViewHolder.list_positions);

            // Listeners are created anew with the current position on each bind, replacing those
            // from the holder's previous row.
            myViewHolder.rel_content_enterprise.setOnClickListener(new MyClickListener(i));
            myViewHolder.lin_look_more.setOnClickListener(new MyClickListener(i));
            myViewHolder.list_positions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stays 0 if the job lookup throws, and the jump still happens with that id.
                    int itemId = 0;
                    try {
                        // position matches the jobs index because the nested adapter shows the first
                        // jobs in order.
                        itemId = famousList.get(i).getEnterprise().getJobs().get(position).getId();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    SyridexJumpUtils.doJumpToActivityJobDetail(context, itemId,
                            "singlePage");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return famousList != null ? famousList.size(): 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView img_enterprise_cover;
        ImageView img_famous_head;
        TextView text_enterprise_name;
        TextView text_address;
        TextView text_fenlei;
        RelativeLayout rel_content_enterprise;
        ListView list_positions;
        LinearLayout lin_look_more;
        LinearLayout lin_famous_adapter;
        public MyViewHolder(View view) {
            super(view);
            img_enterprise_cover = view.findViewById(R.id.img_enterprise_cover);
            img_famous_head = view.findViewById(R.id.img_famous_head);
            text_enterprise_name = view.findViewById(R.id.text_enterprise_name);
            text_address = view.findViewById(R.id.text_address);
            text_fenlei = view.findViewById(R.id.text_fenlei);
            rel_content_enterprise = view.findViewById(R.id.rel_content_enterprise);
            list_positions = view.findViewById(R.id.list_positions);
            lin_look_more = view.findViewById(R.id.lin_look_more);
            lin_famous_adapter= view.findViewById(R.id.lin_famous_adapter);
        }
    }

    class MyClickListener implements View.OnClickListener{
        int position;
        public MyClickListener(int position){
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            // The card and the look-more area share the same extras and differ only in flag, 0 for
            // the card and 1 for look more; a click from any other view builds the intent without
            // starting it.
            Intent intent = new Intent(mActivity,SyridexCompanyDetailNewActivity.class);
            // Used as item_id when the enterprise has no jobs.
            int id = 30;
            if(famousList.get(position).getEnterprise().getJobs()!=null
                    && !famousList.get(position).getEnterprise().getJobs().isEmpty()){
                // The first job's id becomes item_id.
                id = famousList.get(position).getEnterprise().getJobs().get(0).getId();
            }
            String lat_my = SyridexPreferenceManager.getInstance().getMyLat();
            String lng_my = SyridexPreferenceManager.getInstance().getMyLng();
            int enterId = famousList.get(position).getEnterpriseId();
            intent.putExtra("item_id", id);
            intent.putExtra("lat_my", lat_my);
            intent.putExtra("lng_my", lng_my);
            intent.putExtra("enterpriseId", enterId);
            switch (v.getId()) {
                case R.id.rel_content_enterprise:
                    intent.putExtra("flag", 0);
                    mActivity.startActivity(intent);
                    break;
                case R.id.lin_look_more:
                    intent.putExtra("flag", 1);
                    mActivity.startActivity(intent);
                    break;
            }
        }
    }

 /**
  * Sums each row's measured height plus the dividers between rows and sets the total as the
  * ListView's fixed height. measure(0, 0) passes MeasureSpec UNSPECIFIED on both axes, so each row
  * reports its natural height. Example: three rows of 40 px with 1 px dividers give 120 + 1 × 2 =
  * 122 px. Each row comes from getView(i, null, ...), so it is freshly inflated.
  */
 public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter(); // 获取ListView对应的Adapter
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
