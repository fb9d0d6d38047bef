/*
 * Lets the user edit their job title and hand it back to the screen that opened this one. The
 * field is prefilled from the "positionTv" extra. A grid of preset titles writes the tapped title
 * into the field. Save checks the length and, if it passes, finishes with result code 31 and the
 * text in the "content" extra. Back finishes without setting any result.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.CompanyMyPositionAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.utils.Eyes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 企业修改个人信息中：编辑职位
 */
public class SyridexComChangeMyPositionActivity extends SyridexSwipeCloseActivity{

    @BindView(R.id.img_title_backup)
    ImageView img_back;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView tv_save;
    @BindView(R.id.et_my_position)
    EditText et_my_position;
    @BindView(R.id.gridview_change_my_position)
    GridView gridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_my_position);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        tv_save.setText("保存");
        text_top_title.setText("我的职位");

        // When a value is prefilled, setSelection puts the cursor after its last character so
        // typing continues at the end.
        String positionTv = getIntent().getStringExtra("positionTv");
        if (!TextUtils.isEmpty(positionTv)) {
            et_my_position.setText(positionTv);
            et_my_position.setSelection(positionTv.length());
        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is counted in Java chars, so each Chinese character counts as one. For
                // example, "经理" (2) passes, but an 8-character title is rejected with a toast and
                // the screen stays open.
                if (TextUtils.isEmpty(et_my_position.getText().toString()) || (et_my_position.getText().toString().length() < 2 || et_my_position.getText().toString().length() > 7)) {
                    toast("请输入2-7个字符的职位名称");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", et_my_position.getText().toString());
                // The caller must check for result code 31 and read the "content" extra to pick up
                // the new title.
                setResult(31, intent);
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });


        // Observable.just emits this single list once, synchronously when subscribed, so the
        // adapter is in place before onCreate returns.
        String[] strArr = {"经理", "主管", "老板", "总经理", "店长", "总监", "人事经理", "人事助理", "招聘主管", "招聘专员", "人事主管"};
        List<String> strings = new ArrayList<>();
        Collections.addAll(strings, strArr);
        Observable.just(strings).subscribe(new Action1<List<String>>() {
            @Override
            public void call(final List<String> list) {

                final CompanyMyPositionAdapter gridViewAdapter = new CompanyMyPositionAdapter(SyridexComChangeMyPositionActivity.this, list);
                gridView.setAdapter(gridViewAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The same list backs the adapter, so the clicked position indexes
                        // straight into it. The tapped title replaces whatever was typed, and the
                        // cursor moves to its end.
                        et_my_position.setText(list.get(position));
                        et_my_position.setSelection(list.get(position).length());
                    }
                });
            }
        });

    }
}
