/*
 * Shows a grid of benefit items fetched from the server and returns the user's picks to the
 * calling screen. onCreate reads the title and any earlier selection from the intent extras, then
 * sets up the title bar and the back and save buttons before calling getData. getData loads the
 * items off the main thread and turns each one into a map in fuli_list, and setData builds the
 * grid adapter from that list and the earlier selection. The adapter's callback swaps in the new
 * selection lists and enables save only when at least one id is chosen. Save puts those lists into
 * result code 17 and finishes.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexFuliGridViewAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.models.SyridexGetCommodityModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyridexChangeFuliActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.gridview_change_fuli)
    GridView gridView;
    private TextView tv_fuli_title, tv_save;
    private String id;
    /**
     * Names of the chosen items; until the adapter callback runs, this is the empty list created
     * here, so an early save returns no names.
     */
    private ArrayList<String> arraylist = new ArrayList<String>();
    /**
     * Ids of the chosen items, paired with arraylist; its size decides whether save is enabled.
     */
    private ArrayList<Integer> arraylist_int = new ArrayList<Integer>();
    /**
     * Selection passed in by the caller; it is handed to the adapter as the starting state and
     * sent back unchanged in the save result.
     */
    private ArrayList<Integer> fuli_selected = new ArrayList<Integer>();
    private List<Integer> commodityIndexs = new ArrayList<>();
    SharedPreferences sp = null;
    SharedPreferences.Editor editor = null;
    private SyridexFuliGridViewAdapter adapter;
    private int version = 0;
    private List<SyridexGetCommodityModel.ResultsBean> list = null;
    private int tab;
    /**
     * One map per server result with keys fuli_id, fuli_name and fuli_index; filled in onComplete
     * and read by the adapter.
     */
    private List<Map<String, Object>> fuli_list = new ArrayList<Map<String, Object>>();
    private ImageView img_back;
    private SyridexGetCommodityModel getCommodityModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_fuli);
        ButterKnife.bind(this);
        tv_fuli_title = findViewById(R.id.text_top_title);
        tv_save = findViewById(R.id.text_top_regist);
        img_back = findViewById(R.id.img_title_backup);
        sp = getSharedPreferences("industry", MODE_PRIVATE);
        editor = sp.edit();
        Bundle extras = getIntent().getExtras();
        // tab is 1 for a company account, and only then is the "id" extra read.
        tab = SyridexUtil.checkIsCompany(getApplicationContext()) ? 1 : 0;
        Log.e("tab", "tab>" + tab);
        if (tab == 1) {
            id = extras.getString("id");
        }
        String oldFuli = extras.getString("title");
        if (TextUtils.isEmpty(oldFuli)) {
            oldFuli = "期望福利";
        }
        try {
            // getIntegerArrayList returns null when the key is absent, so the fallback below keeps
            // the size() check at 89 from throwing.
            fuli_selected = extras.getIntegerArrayList("fuli_selected");
            if (fuli_selected == null) {
                fuli_selected = new ArrayList<Integer>();
            }
            Log.e("song", "fuli_selected--->" + fuli_selected);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        tv_fuli_title.setText(oldFuli);
        tv_fuli_title.setTextColor(Color.parseColor("#ffffff"));
        tv_save.setText("保存");
        // Save starts enabled only when the caller passed an earlier selection; with none it stays
        // dimmed (half-alpha white) until the adapter reports a pick.
        if (fuli_selected.size() > 0) {
            tv_save.setTextColor(Color.parseColor("#ffffff"));
            tv_save.setEnabled(true);
        } else {
            tv_save.setTextColor(Color.parseColor("#80FFFFFF"));
            tv_save.setEnabled(false);
        }
        img_back.setOnClickListener(v -> {
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        });

        // The caller receives result code 17 with three lists: names, ids and the original
        // selection.
        tv_save.setOnClickListener(v -> {
            Intent intent = new Intent();
            Bundle fuli = new Bundle();
            fuli.putStringArrayList("fuli", arraylist);
            fuli.putIntegerArrayList("fuli_id", arraylist_int);
            fuli.putIntegerArrayList("fuli_selected", fuli_selected);
            intent.putExtras(fuli);
            setResult(17, intent);
            finish();
            overridePendingTransition(0, R.anim.base_slide_right_out);
        });
        getData();

    }

    private void getData(){
        // Network work runs on the io scheduler and results come back on the main thread, so
        // onComplete can build the adapter and touch views directly.
        RetrofitHelper.getServer().getCommodities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexGetCommodityModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexGetCommodityModel entity) {
                        // Only the last emitted model is kept; it is processed once the stream
                        // completes.
                        getCommodityModel = entity;
                    }

                    // A failed request leaves fuli_list empty and no adapter is set, so the grid
                    // shows nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (getCommodityModel != null){
                            SyridexUtil.checkLoginIsSuccess(getCommodityModel.getStatus(), SyridexChangeFuliActivity.this);
                            // A null result list skips setData entirely, while an empty one still
                            // builds an adapter with zero items.
                            if (getCommodityModel.getResults() != null){
                                int size = getCommodityModel.getResults().size();
                                // Each result becomes a map, so a response of three items adds
                                // three entries in server order.
                                for (int i = 0; i < size; i++) {
                                    Map map = new HashMap<>();
                                    map.put("fuli_id", getCommodityModel.getResults().get(i).getId());
                                    map.put("fuli_name", getCommodityModel.getResults().get(i).getName());
                                    map.put("fuli_index", getCommodityModel.getResults().get(i).getIndex());
                                    fuli_list.add(map);
                                }
                                setData();
                            }
                        }
                    }
                });
    }

    private void setData() {

        // The adapter receives the item maps, this activity as context, the selection callback and
        // the earlier selection.
        adapter = new SyridexFuliGridViewAdapter(fuli_list, SyridexChangeFuliActivity.this, new SyridexFuliGridViewAdapter.CallBackPosition() {
            @Override
            public void callback(ArrayList<String> arraylist, ArrayList<Integer> arraylist_int, ArrayList<Integer> commodityIndex) {
                // The fields now point at the adapter's lists, so later changes the adapter makes
                // to those lists are what save sends.
                SyridexChangeFuliActivity.this.arraylist = arraylist;
                SyridexChangeFuliActivity.this.arraylist_int = arraylist_int;
                SyridexChangeFuliActivity.this.commodityIndexs = commodityIndex;
                adapter.notifyDataSetChanged();
                // For example, picking two items gives an id list of size 2, which enables save;
                // clearing them all gives size 0 and dims it again.
                if (SyridexChangeFuliActivity.this.arraylist_int != null && arraylist_int.size() > 0) {
                    tv_save.setTextColor(Color.parseColor("#ffffff"));
                    tv_save.setEnabled(true);
                } else if (SyridexChangeFuliActivity.this.arraylist_int == null || arraylist_int.size() <= 0) {
                    tv_save.setTextColor(Color.parseColor("#80FFFFFF"));
                    tv_save.setEnabled(false);
                }
            }
        }, fuli_selected);
        gridView.setAdapter(adapter);


    }


    // Returns true if the table has a row named after it whose sql contains the given field name.
    private boolean isExistField(SQLiteDatabase db, String table,
                                 String field_name) {
        boolean result = false;
        Cursor mCursor = null;

        try {
            String mQuery = "name = ? AND sql LIKE ?";
            // The field name is wrapped in % wildcards, so a field "age" also matches sql that
            // contains "page".
            mCursor = db.query(table, null, mQuery, new String[]{table, "%" + field_name + "%"}, null, null, null);

            int count = mCursor.getCount();
            if (count > 0) {
                result = true;
            }
            return result;


        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        } finally {
            // The cursor is closed on every path, including the early return and the exception.
            if (mCursor != null)
                mCursor.close();
        }
    }



}
