/*
 * Shows a list of saved phrases, one row per entry, in a plain list adapter. Tapping a row's text
 * hands that phrase to the listener registered through setOnClickAddListener. Tapping its close
 * icon removes the entry, saves the shortened list through dataSave under the key held in save,
 * and redraws the list. When mCommonLanguageModel is non-null, its results drive the row count and
 * text instead of list. The flag chosen at construction decides whether close icons are shown at
 * all.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.models.CommonLanguageModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.ListDataSave;

import java.util.List;

import org.json.JSONArray;

public class CommonLanguageAdapter extends BaseAdapter {

    /**
     * Reassigned on every getView call, so it only refers to the holder of the row most recently
     * bound.
     */
    private ViewHolder holder;
    private Context mContext;
    private CommonLanguageModel mCommonLanguageModel;

    private List list;
    private JSONArray jsonArray;
    private ListDataSave dataSave;
    private String listStr;
    /**
     * When true, every row shows its close icon. The constructor without this argument leaves it
     * false, so icons stay hidden.
     */
    private boolean flag = false;
    /**
     * Key under which the list is written back through dataSave after a deletion.
     */
    private String save;
    public CommonLanguageAdapter(Context mContext ,ListDataSave dataSave , List list ,String save) {
        this.mContext = mContext;
        this.list = list ;
        this.dataSave = dataSave;
        this.save = save;
    }

    public CommonLanguageAdapter(Context mContext, ListDataSave dataSave , List list , boolean flag , String save) {
        this.mContext = mContext;
        this.list = list ;
        this.flag = flag;
        this.dataSave = dataSave;
        this.save = save;

    }

    /**
     * Must be set before a row's text is tapped, because that click calls mListenerAdd directly.
     */
    public void setOnClickAddListener(OnClickListenerAdd mListenerAdd){
        this.mListenerAdd = mListenerAdd;
    }
    @Override
    public int getCount() {
        // The model's results take precedence over list. If both are null the count is 0 and no
        // rows are drawn.
        int count=0;
        if(mCommonLanguageModel!=null){
            count = mCommonLanguageModel.getResults().size();
        }else if(list != null){
            count = list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Rows are inflated only for fresh views. The holder is stored as the view's tag so
        // recycled views skip the findViewById lookups.
        if(view == null){
            view =  LayoutInflater.from(mContext).inflate(R.layout.item_common_language,null);
            holder = new ViewHolder();
            view.setTag(holder);

            holder.text_common_language = view.findViewById(R.id.text_common_language);
            holder.icon_close_common_language = view.findViewById(R.id.icon_close_common_language);

        }else{
            holder = (ViewHolder) view.getTag();
        }
        if(mCommonLanguageModel!=null){
            holder.text_common_language.setText(mCommonLanguageModel.getResults().get(position));
            holder.icon_close_common_language.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
        }else if(list != null){
            // Any exception while binding this row is printed, and the view is still returned.
            try{
                holder.text_common_language.setText(list.get(position).toString());

                holder.text_common_language.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the entry's string form. For example, a list of ["Hello"] tapped
                        // on row 0 sends "Hello".
                        mListenerAdd.OnClickLitener(list.get(position).toString());
                    }
                });

                holder.icon_close_common_language.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The removal is saved before notifyDataSetChanged. The stored list
                        // therefore matches what getCount returns when the rows are rebuilt.
                        list.remove(position);
                        dataSave.setDataList(save,list);
                        notifyDataSetChanged();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Visibility is set on every bind because a recycled view keeps whatever visibility its
        // previous row had.
        if(flag){
            holder.icon_close_common_language.setVisibility(View.VISIBLE);
        }else{
            holder.icon_close_common_language.setVisibility(View.GONE);
        }


        return view;
    }

    class ViewHolder{
        TextView text_common_language;
        ImageView icon_close_common_language;
    }

    private OnClickListenerAdd mListenerAdd;

    /**
     * Callback that receives the text of the tapped entry.
     */
    public interface OnClickListenerAdd {
        public abstract void OnClickLitener(String value);
    }

}
