/*
 * Lists blocked companies from a ShieldListModel and lets each row's button unblock its company.
 * clearShield sends the request on an IO thread and reads the JSON reply on the main thread. It
 * then either posts the delete event or shows the reply's message. The adapter never removes a row
 * itself; the list only changes when the screen rebuilds it in response to the event.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.syridex.zhaopin.event.ShieldDeleteEvent;
import com.syridex.zhaopin.models.ShieldListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.service.RetrofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 屏蔽企业列表: one row per blocked company with its full name and a "解除屏蔽" button. Unblocking
 * calls clearScreenEnterprise with the record id; on success a ShieldDeleteEvent makes the screen
 * reload the list.
 */
public class ShieldEnterpriseAdapter extends BaseAdapter {

    private final Context context;
    private final List<ShieldListModel.ResultsBean> list;

    public ShieldEnterpriseAdapter(Context context, ShieldListModel model) {
        this.context = context;
        // A null model or null results leave the list null, which gives zero rows.
        this.list = model != null ? model.getResults() : null;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ShieldListModel.ResultsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shield_enterprise, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_enterprise_name);
            holder.tvRelieve = (TextView) convertView.findViewById(R.id.tv_relieve_shield);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener can capture it. A new listener is set on every
        // bind, so a recycled row's button always unblocks the company the row shows now, not the
        // one it was first built for.
        final ShieldListModel.ResultsBean item = getItem(position);
        holder.tvName.setText(item.getFullName());
        holder.tvRelieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearShield(item.getId());
            }
        });
        return convertView;
    }

    private void clearShield(int id) {
        // Subscribing on Schedulers.io keeps the network call off the UI thread, and observing on
        // the main thread lets onNext and onError show Toasts directly.
        RetrofitHelper.getServer().clearScreenEnterprise(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() reads the whole reply. If the reply is not JSON, or
                            // the read fails, only the stack trace is printed and nothing is
                            // shown.
                            JSONObject js = new JSONObject(body.string());
                            // no 1: removed; any other code keeps the row and shows msg.
                            if (js.optInt("no") == 1) {
                                EventBus.getDefault().post(new ShieldDeleteEvent());
                            } else if (js.has("msg")) {
                                Toast.makeText(context, js.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request itself ends here with a fixed network
                        // message; the request is not retried.
                        Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvRelieve;
    }
}
