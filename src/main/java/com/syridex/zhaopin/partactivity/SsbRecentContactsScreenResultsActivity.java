/*
 * Lists one-to-one chats from the local recent-contact list that meet the conditions passed in.
 * readConditions turns the JSON into three fields, the positions and marks sets and onlyUnread,
 * and must run before loadContacts, because the asynchronous query's callback calls matches, which
 * reads them. The callback refills items, the list the adapter was built with, then refreshes the
 * adapter and shows the empty view when nothing is left.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.yunxin.fromuikit.RecentContactAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 最近聊天记录筛选结果页面。The conditions come as JSON under "screenCondition", in the order of
 * the condition page: 沟通职位 (the job name), 人才标记 (the mark number), 其他 ("1" = only unread).
 * "0" in a section means 不限. A conversation carries its job and mark in its extension under
 * "position" and "mark"; one without them passes only the 不限 choices.
 */
public class SsbRecentContactsScreenResultsActivity extends SyridexBaseActivity {

    private ImageView img_title_backup2;
    private TextView text_top_title2;
    private RecyclerView recycler_list;
    private View rel_empty;

    private RecentContactAdapter adapter;
    /**
     * Never reassigned because RecentContactAdapter holds this same list; only clear and add are
     * used on it, each time followed by notifyDataSetChanged.
     */
    private final List<RecentContact> items = new ArrayList<>();

    /**
     * Sets drop duplicate values; an empty set means that section puts no limit on the result.
     */
    private final Set<String> positions = new HashSet<>();
    private final Set<String> marks = new HashSet<>();
    private boolean onlyUnread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ssb_recent_contacts_screen_results);
        Eyes.setStatusBarLightMode(this);
        initLayoutViews();
        bindViewListeners();
        readConditions(getIntent().getStringExtra("screenCondition"));
        loadContacts();
    }

    @Override
    public void initLayoutViews() {
        img_title_backup2 = findViewById(R.id.img_title_backup2);
        text_top_title2 = findViewById(R.id.text_top_title2);
        recycler_list = findViewById(R.id.recycler_list);
        rel_empty = findViewById(R.id.rel_empty);
        text_top_title2.setText("筛选结果");
        recycler_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecentContactAdapter(recycler_list, items, this);
        recycler_list.setAdapter(adapter);
    }

    @Override
    public void bindViewListeners() {
        img_title_backup2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_backup2) {
            finish();
        }
    }

    /**
     * A malformed or missing condition leaves every section at 不限.
     */
    private void readConditions(String json) {
        try {
            // If parsing fails partway, values already taken from earlier sections stay, so a bad
            // third section still leaves the position and mark filters in force.
            JSONArray sections = new JSONObject(json).getJSONArray("siftMoreChoiceModelDemoList");
            for (int i = 0; i < sections.length(); i++) {
                // optJSONArray gives null for a section with no such list, and that section is
                // skipped like 不限.
                JSONArray chosen = sections.getJSONObject(i).optJSONArray("screenConditionList");
                if (chosen == null) {
                    continue;
                }
                for (int j = 0; j < chosen.length(); j++) {
                    String param = chosen.getJSONObject(j).optString("upParam");
                    if ("0".equals(param)) {
                        continue;
                    }
                    // The section index picks the filter. Example: sections whose upParams are
                    // ["0"], ["2","3"], ["1"] give positions empty, marks {2, 3} and onlyUnread
                    // true; a fourth section, or any value other than "1" in the third, is
                    // ignored.
                    if (i == 0) {
                        positions.add(param);
                    } else if (i == 1) {
                        marks.add(param);
                    } else if (i == 2 && "1".equals(param)) {
                        onlyUnread = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Cleared first so that calling loadContacts again does not duplicate rows; the
                // result code is not checked, so a failed query with a null result just shows the
                // empty view.
                items.clear();
                if (result != null) {
                    for (RecentContact contact : result) {
                        // Team chats are dropped before matches runs, whatever the conditions.
                        if (contact.getSessionType() == SessionTypeEnum.P2P && matches(contact)) {
                            items.add(contact);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                rel_empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private boolean matches(RecentContact contact) {
        // Every active section must pass, while within one section any listed value is enough;
        // with onlyUnread set, an unread count of 0 fails here.
        if (onlyUnread && contact.getUnreadCount() <= 0) {
            return false;
        }
        Map<String, Object> extension = contact.getExtension();
        if (!positions.isEmpty()) {
            Object position = extension == null ? null : extension.get("position");
            if (position == null || !positions.contains(String.valueOf(position))) {
                return false;
            }
        }
        if (!marks.isEmpty()) {
            Object mark = extension == null ? null : extension.get("mark");
            // String.valueOf lets a stored Integer match, and a missing mark becomes "-1". With
            // marks {2, 3} and a stored mark of 2, "2" is found and the chat stays; with no mark
            // it stays only if "-1" was chosen.
            String value = mark == null ? "-1" : String.valueOf(mark);
            if (!marks.contains(value)) {
                return false;
            }
        }
        return true;
    }
}
