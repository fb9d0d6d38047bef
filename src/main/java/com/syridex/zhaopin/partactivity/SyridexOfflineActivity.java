/*
 * Lets the user turn an automatic offline reply on or off and choose its text, either a custom
 * line typed into the first row or one of the preset lines, then saves the choice to the server.
 * onCreate fills the preset array and sets up the title bar and a RecyclerView, then initDatas
 * loads the saved setting, sets the switch and builds the rows. The shared field position holds
 * the chosen row: it is set from the server reply, changed by onItemClick, and read by onClick and
 * saveOfflineReply. The switch only shows or hides the list, and nothing is sent until the save
 * text in the title bar is tapped.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.OfflineReplyAdapter;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SayHelloModelList;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SyridexOfflineActivity extends Activity implements OfflineReplyAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;

    @BindView(R.id.switch_resume)
    SwitchButton switch_resume;
    @BindView(R.id.tv_offline_info)
    TextView tv_offline_info;
    @BindView(R.id.recycler_offline_list)
    RecyclerView recycler_offline_list;

    private LinearLayoutManager linearLayoutManager;
    private OfflineReplyAdapter adapter;
    /**
     * Preset reply texts. List row i (i >= 1) shows entry i-1, so the list has one more row than
     * this array.
     */
    private String[] offline_reply_str;
    /**
     * Id from SyridexUtil.getEid, sent as the user id in both the load request and the save
     * request.
     */
    private String eid;
    /**
     * Index of the selected row. 0 means the custom text in row 0; any other value picks preset
     * position-1 and is also the number sent to the server as demoNumber.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//进入页面时隐藏软键盘
        setContentView(R.layout.activity_syridex_offline);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        offline_reply_str = new String[]{"我的电话是****，咱们可以直接电话沟通",
                "你好，我们可以电话联系，我的电话是****", "你好，我现在暂时不方便回复，你可以直接打我电话****",
                "消息已收到，我们可以直接电话沟通，我的号码是****", "抱歉我的回复可能不太及时，你可以直接打我电话178888888", "抱歉，现在暂时没有办法回复消息，我们电话联系吧。号码是****",
                "如果方便的话可以电话联系我，号码是****", "你好，我暂时不方便回复，稍后会尽快跟您沟通，你也可以直接拨打****"};
        // Order matters: initLayoutViews reads eid, which initDatas sends, and creates the layout
        // manager and adapter that initDatas' response handler fills and scrolls.
        initLayoutViews();
        bindViewListeners();
        initDatas();
    }

    public void initLayoutViews() {
        text_top_title.setText("离线回复语");
        text_top_regist.setText("保存");
        text_top_regist.setTextColor(getResources().getColor(R.color.bg_red));
        eid = SyridexUtil.getEid(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_offline_list.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows appear only once the load request succeeds.
        adapter = new OfflineReplyAdapter(this, null);
        adapter.setOnItemClickListener(this);
        recycler_offline_list.setAdapter(adapter);
    }

    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        switch_resume.setOnCheckedChangeListener(this);
    }

    private void initDatas() {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        params.put("iflag", "1");
        // Runs the request on an io thread and handles the reply on the main thread, because
        // onNext touches views. onError is empty, so after a failure the list stays empty and
        // position keeps its default 0.
        RetrofitHelper.getServer().getOfflineReplyWord(eid, "1").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String json = response.string();
                            JSONObject jsonObject = new JSONObject(json);
                            // Only a reply whose no equals 1 is applied; any other value leaves
                            // the screen as it was.
                            int no = jsonObject.optInt("no");
                            if (no == 1) {
                                JSONObject model = jsonObject.optJSONObject("model");
                                String word = model.optString("word");
                                int demoNumber = model.optInt("demoNumber");
                                int isOpen = model.optInt("isOpen");
                                if (isOpen == 1) {
                                    switch_resume.setChecked(true);
                                    recycler_offline_list.setVisibility(View.VISIBLE);
                                    tv_offline_info.setText(getResources().getString(R.string.offline_reply_info));
                                } else {
                                    switch_resume.setChecked(false);
                                    recycler_offline_list.setVisibility(View.GONE);
                                    tv_offline_info.setText(getResources().getString(R.string.offline_reply_info_close));
                                }
                                // demoNumber 0 means no preset was saved. A saved custom word then
                                // selects row 0; with no word, row 1 (the first preset) is
                                // preselected. For example, demoNumber 0 with an empty word gives
                                // position 1, while demoNumber 3 gives position 3, the third
                                // preset.
                                if (demoNumber == 0) {
                                    if (TextUtils.isEmpty(word)) {
                                        position = 1;
                                    } else {
                                        position = 0;
                                    }
                                } else {
                                    position = demoNumber;
                                }
                                int offline_reply_words_count = offline_reply_str.length;
                                ArrayList<SayHelloModelList.SayHelloModel> list = new ArrayList<SayHelloModelList.SayHelloModel>();
                                // Builds length+1 rows. With the eight presets that is rows 0 to
                                // 8, where row 0 is the custom entry and carries the saved word
                                // only when it is the selected row.
                                for (int i = 0; i < offline_reply_words_count + 1; i++) {
                                    SayHelloModelList.SayHelloModel wordModel = new SayHelloModelList.SayHelloModel();
                                    if (i == 0) {
                                        wordModel.setChoose(position == 0);
                                        if (position == 0) {
                                            wordModel.setContent(word);
                                        }
                                    } else {
                                        wordModel.setChoose(i == position);
                                        wordModel.setContent(offline_reply_str[i - 1]);
                                    }
                                    list.add(wordModel);
                                }
                                adapter.updateRes(list);
                                // Runs 100 ms later on the main thread, after the list update, to
                                // bring row 0 to the top of the list.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        moveToPosition(0);
                                    }
                                }, 100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                // There are three cases. With the switch on and the custom row selected, the typed
                // text must pass validation. With the switch on and a preset selected, only its
                // number is sent. With the switch off, only isOpen 0 is sent.
                if (switch_resume.isChecked()) {
                    if (position == 0) {
                        // The custom text lives only in row 0's EditText, not in the row model, so
                        // it must be read from the laid-out view.
                        View customRow = linearLayoutManager.findViewByPosition(0);
                        if (customRow == null) {
                            // Row 0 is not laid out; bring it back so the text can be read.
                            recycler_offline_list.scrollToPosition(0);
                            break;
                        }
                        EditText editText = (EditText) customRow
                                .findViewById(R.id.edit_offline_reply_custom);
                        String inputWord = editText.getText().toString();
                        if (TextUtils.isEmpty(inputWord)) {
                            ToastUtil.showCenter(this, "请输入离线回复内容");
                        } else if (inputWord.length() > 100) {
                            ToastUtil.showCenter(this, "请输入100字以内的离线回复");
                        } else {
                            saveOfflineReply(0, inputWord);
                        }
                    } else {
                        saveOfflineReply(position, "");
                    }
                } else {
                    saveOfflineReply(0, "");
                }
                break;
        }
    }

    /**
     * Builds the request from switch_resume and the position field. For example, switch on with
     * position 3 sends isOpen 1 and demoNumber 3. Switch on with position 0 sends demoNumber 0 and
     * inputWord as word. Switch off sends only isOpen 0, with uid and iflag 1 in every case.
     */
    public void saveOfflineReply(int index, String inputWord) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", eid);
        params.put("iflag", "1");
        if (switch_resume.isChecked()) {
            params.put("isOpen", "1");
            if (position == 0) {
                params.put("demoNumber", "0");
                params.put("word", inputWord);
            } else {
                params.put("demoNumber", String.valueOf(position));
            }
        } else {
            params.put("isOpen", "0");
        }
        RetrofitHelper.getServer().saveOfflineReplyWord(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String json = response.string();
                            JSONObject jsonObject = new JSONObject(json);
                            int no = jsonObject.optInt("no");
                            // On success the screen closes. Any other no value, or a failure
                            // reaching onError, shows a save-failed toast and keeps the screen
                            // open.
                            if (no == 1) {
                                finish();
                            } else {
                                ToastUtil.showCenter(SyridexOfflineActivity.this, "保存失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showCenter(SyridexOfflineActivity.this, "保存失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onItemClick(int pos) {
        // Position is stored before the check, so a tap on the row that is already chosen still
        // keeps it current.
        position = pos;
        List<SayHelloModelList.SayHelloModel> list = adapter.getData();
        // Keeps a single selection. Only when the tapped row was not yet chosen are all flags
        // rewritten so that exactly that row is chosen, and then the whole list is redrawn.
        if (!list.get(position).isChoose()) {
            int count = list.size();
            for (int k = 0; k < count; k++) {
                if (k == position) {
                    list.get(k).setChoose(true);
                } else {
                    list.get(k).setChoose(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes what is shown; the new state is sent to the server when the save text is
        // tapped.
        if (isChecked) {
            recycler_offline_list.setVisibility(View.VISIBLE);
            tv_offline_info.setText(getResources().getString(R.string.offline_reply_info));
        } else {
            recycler_offline_list.setVisibility(View.GONE);
            tv_offline_info.setText(getResources().getString(R.string.offline_reply_info_close));
        }
    }

    /**
     * Brings row n to the top of the list. If n is at or above the first visible row, or below the
     * last, scrollToPosition handles it. If n is on screen, the list scrolls by that child's top
     * offset. For example, with rows 2 to 6 visible and n 4, child index 2's top distance is
     * scrolled away.
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recycler_offline_list.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recycler_offline_list.getChildAt(n - firstItem).getTop();
            recycler_offline_list.scrollBy(0, top);
        } else {
            recycler_offline_list.scrollToPosition(n);
        }
    }
}
