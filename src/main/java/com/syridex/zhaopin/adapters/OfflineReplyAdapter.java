/*
 * Lists greeting replies. Position 0 uses a custom layout with an editable box and a character
 * counter, and the other rows show fixed text with "****" replaced by the phone number read from
 * SyridexUtil. A tap on a row's click area reports its position to OnItemClickListener; this
 * adapter does not change the choose flags itself, so the caller must update them and rebind. The
 * adapter is also the TextWatcher for the custom box and updates the counter as the user types.
 * setFlags(1) swaps the custom row's title and hint text.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineReplyAdapter extends RecyclerView.Adapter<OfflineReplyAdapter.ViewHolder> implements View.OnClickListener, TextWatcher {


    public class ViewHolder extends RecyclerView.ViewHolder {

        private Map<Integer, View> mCatchView = new HashMap<>();

        public ViewHolder(View view) {
            super(view);
        }

        public View getView(int id) {
            View view = null;

            if (mCatchView.containsKey(id)) {
                view = mCatchView.get(id);
            } else {
                view = itemView.findViewById(id);
                mCatchView.put(id, view);
            }

            return view;
        }


    }
    private Context context;
    private LayoutInflater layoutInflater;
    private List<SayHelloModelList.SayHelloModel> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Assigned each time position 0 is bound and written by onTextChanged, so the counter always
     * means the custom row's current counter view.
     */
    TextView tv_number;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Read once in the constructor and put in place of each "****" in the fixed rows.
     */
    private String phone;


    public OfflineReplyAdapter(Context context, List<SayHelloModelList.SayHelloModel> datas) {
        this.context = context;

        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }

        layoutInflater = LayoutInflater.from(context);

        phone = SyridexUtil.getPhone(context);
    }

    /**
     * Replaces the held list's contents in place and redraws; a null argument changes nothing.
     */
    public void updateRes(List<SayHelloModelList.SayHelloModel> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the held list; a null argument changes nothing.
     */
    public void addRes(List<SayHelloModelList.SayHelloModel> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }
    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = layoutInflater.inflate(R.layout.item_offline_reply_custom, parent, false);
        } else {
            view = layoutInflater.inflate(R.layout.item_offline_reply, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        //判断位置是否是0,0的内部含有EditView的输入事件
        SayHelloModelList.SayHelloModel item = getItem(position);
        if (type == 0) {
            View rel_click = holder.getView(R.id.rel_click);
            CheckBox cb_say_hello = (CheckBox) holder.getView(R.id.cb_say_hello);
            View rel_offline_reply_custom = holder.getView(R.id.rel_offline_reply_custom);
            EditText edit_offline_reply = (EditText) holder.getView(R.id.edit_offline_reply_custom);
            tv_number = (TextView) holder.getView(R.id.tv_number);

            rel_click.setTag(position);
            rel_click.setOnClickListener(this);
            // Flag 1 replaces the custom row's title and input hint; any other value keeps the
            // layout's own text.
            if (flag == 1) {
                TextView tv_say_hello_content = (TextView) holder.getView(R.id.tv_say_hello_content);
                tv_say_hello_content.setText("自定义打招呼语");
                edit_offline_reply.setHint("请输入你想要的打招呼语");
            }

            // Only a chosen custom row shows the input box. Saved content is written back with the
            // cursor at its end and the counter set to match, for example a 12-character reply
            // shows "12/100"; empty content leaves the box and counter as they are.
            if (item.isChoose()) {
                cb_say_hello.setChecked(true);
                rel_offline_reply_custom.setVisibility(View.VISIBLE);
                String content = item.getContent();
                if (!TextUtils.isEmpty(content)) {
                    edit_offline_reply.setText(content);
                    edit_offline_reply.setSelection(content.length());
                    tv_number.setText(content.length() + "/100");
                }
                edit_offline_reply.addTextChangedListener(this);
            } else {
                cb_say_hello.setChecked(false);
                rel_offline_reply_custom.setVisibility(View.GONE);
            }
        } else {

            View rel_click = holder.getView(R.id.rel_click);
            CheckBox cb_say_hello = (CheckBox) holder.getView(R.id.cb_say_hello);
            TextView tv_say_hello_content = (TextView) holder.getView(R.id.tv_say_hello_content);


            rel_click.setTag(position);
            rel_click.setOnClickListener(this);

            if (item.isChoose()) {
                cb_say_hello.setChecked(true);
            } else {
                cb_say_hello.setChecked(false);
            }
            // The fixed text gets every "****" replaced by the stored phone number before it is
            // shown.
            String content = item.getContent();

            content = content.replace("****", phone);
            tv_say_hello_content.setText(content);

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<SayHelloModelList.SayHelloModel> getData() {
        return datas;
    }
    public SayHelloModelList.SayHelloModel getItem(int positon) {
        return datas.get(positon);

    }

    @Override
    public void onClick(View view) {
        // The tag is the position set during bind, so the listener learns which row was tapped;
        // with no listener set the tap does nothing.
        int tag = (Integer) view.getTag();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(tag);
        }
    }


    /**
     * Defaults to 0, which keeps the layout's own title and hint until setFlags changes it.
     */
    private int flag;
    public void setFlags(int flag){
        this.flag = flag;

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the current length over 100. Past 100 characters the count part is coloured: for
     * example 105 characters show "105/100" with "105" coloured, the span running from the start
     * up to the slash. A null sequence shows "0/100".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s != null) {
            String word = s.length() + "";
            String number = word + "/100";
            tv_number.setText(number);

            int length = s.length();

            if (length > 100) {
                SpannableString spannableString = new SpannableString(number);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FB6749"));

                spannableString.setSpan(foregroundColorSpan, 0, number.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_number.setText(spannableString);

            }

        } else {
            String number = "0/100";
            tv_number.setText(number);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Only the first position gets the custom layout, so a list's first item must be the custom
     * greeting.
     */
    @Override
    public int getItemViewType(int position) {
        // 当前位置为第一个位置的时候则为自定义输入布局
        if (position == 0) {
            return 0;
        } else {         // 其他位置为普通布局
            return 1;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
