/*
 * Binds a list of company comment entries to list rows. Each row shows the user's avatar, loaded
 * with Glide and circle-cropped, and the user's name. It also shows label tags, split from an
 * "&"-joined string into a flow layout, plus the comment body and a relative time derived from the
 * creation timestamp. getView builds every row from scratch and keeps the view references in a
 * ViewHolder stored in a field.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.models.SyridexCompanyCommentModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SyridexCompanyCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SyridexCompanyCommentModel.ResultsEntity> list;
    private ViewHolder viewHolder;

    public SyridexCompanyCommentAdapter(Context context, List<SyridexCompanyCommentModel.ResultsEntity> list) {
        this.context = context;
        this.list = list;
        this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is never reused, so no
        // state carries over from an earlier position.
        convertView=inflater.inflate(R.layout.item_comment, null);
        viewHolder=new ViewHolder();
        viewHolder.touxiang=convertView.findViewById(R.id.img_item_comment_touxiang);
        viewHolder.name=convertView.findViewById(R.id.tv_item_username);
        viewHolder.flowlayoutUtils=convertView.findViewById(R.id.flowlayout_item_comment);
        viewHolder.body=convertView.findViewById(R.id.tv_comment_body);
        viewHolder.data=convertView.findViewById(R.id.tv_comment_time);
        // A failure while reading the avatar URL or starting the Glide load is printed and
        // skipped, so the rest of the row still binds.
        try {
            String touxiang=list.get(position).getUser().getHead();
            if (touxiang!=null){
                Glide.with(context).load(touxiang).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.touxiang);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        viewHolder.name.setText(list.get(position).getUser().getName());
        String labels=list.get(position).getLabelsStr();
        if (labels != null) {
            String[] strings=labels.split("&");
            // Tags are added only when the first token is neither empty nor a single space; for
            // example "fast&kind" yields two tags, "fast" and "kind".
            if (strings[0] != null && !strings[0].equals("") && !strings[0].equals(" ")) {
                final LayoutInflater mInflater = LayoutInflater.from(context);
                viewHolder.flowlayoutUtils.removeAllViews();
                for (int i = 0; i < strings.length; i++) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.biaoqian_comment, viewHolder.flowlayoutUtils, false);
                    tv.setText(strings[i]);
                    viewHolder.flowlayoutUtils.addView(tv);
                }
            }
        }
        viewHolder.body.setText(list.get(position).getContent());
        String time1=list.get(position).getCreateTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The current time is formatted and then parsed back with the same pattern, so both
            // times in the subtraction have whole-second precision.
            String datenow = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            Date date;
            try {
                date = simpleDateFormat.parse(time1);
                long time = simpleDateFormat.parse(datenow).getTime() - date.getTime();
                // For example, created at 12:00:00 with now at 12:45:30 gives 2730 seconds, which
                // falls in the minutes branch as 45 minutes ago.
                long second = (time / 1000);//转换秒
            // Anything under ten minutes, including negative gaps from future timestamps, is shown
            // as "just now".
            if(second<10*60){
                time1="刚刚";
            }else if (second<60*60){
                long minute=second/60;//转换分钟
                time1=minute+"分钟前";
            }else if(second<24*60*60){
                long hour=second/60/60;//转换小时
                time1=hour+"小时前";
            }else if(second<24*60*60*2){
                time1="一天前";
            }else if(second<24*60*60*3){
                time1="两天前";
            }else if(second<24*60*60*4){
                time1="三天前";
            }
                // From four days onward no branch matches, so the raw timestamp string is shown;
                // if parsing fails, the time text is left unset.
                viewHolder.data.setText(time1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return convertView;
    }
    static class ViewHolder{
        ImageView touxiang;
        TextView name;
        SyridexFlowlayoutUtils flowlayoutUtils;
        TextView body;
        TextView data;
    }
}
