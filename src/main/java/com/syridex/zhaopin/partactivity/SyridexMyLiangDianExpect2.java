/*
 * Lets the user edit one resume text in one of two modes, highlights (type 0) or expectations
 * (type 1), chosen by the title in the launching intent. It prefills the editor, shows a character
 * counter against a 100-character limit, and loads suggested labels from the server. The labels
 * appear nine at a time in a grid that the exchange button pages through in a cycle, and tapping a
 * label appends it to the text. Saving checks the text, then either posts highlights to the server
 * or hands expectations back to the caller. The state that onCreate sets up in order (type,
 * mAdapter, results, cycleNum, currentCycle) is shared by the click, item-click and text-watcher
 * callbacks.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexLabelsAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CommonLanguageModel;
import com.syridex.zhaopin.models.SyridexLabelsChoiceModel;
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

public class SyridexMyLiangDianExpect2 extends SyridexBaseActivity implements
    AdapterView.OnItemClickListener, TextWatcher {
  @BindView(R.id.img_title_backup1) ImageView img_title_backup1;

  @BindView(R.id.text_top_title1) TextView text_top_title1;
  @BindView(R.id.text_top_right1) TextView text_top_right1;

  @BindView(R.id.edit_content) EditText edit_content;
  @BindView(R.id.tv_content_number) TextView tv_content_number;
  @BindView(R.id.grid_liangdian_expect) GridView grid_liangdian_expect;

  @BindView(R.id.tv_exchange) TextView tv_exchange;
  /**
   * Number of nine-label pages in results, rounded up, or 0 when there are no labels.
   */
  private int cycleNum;
  /**
   * Count of exchange taps since the labels loaded; only its remainder modulo cycleNum picks the
   * page, so the pages wrap back to the first.
   */
  private int currentCycle;
  /**
   * All labels from the last successful load, or null until one arrives; the exchange button does
   * nothing while it is null.
   */
  private List<String> results;

  /**
   * The order matters: views must be bound before getBeforeData writes to them, and getBeforeData
   * sets type and creates mAdapter, which setContentData and its callback rely on.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_liangdian_expect_activity2);
    Eyes.setStatusBarLightMode(this);
    ButterKnife.bind(this);
    getBeforeData();
    initOnClickListener();
    setContentData();
  }

  /**
   * 0 for highlights and 1 for any other title; it picks the hint, the label set requested, the
   * toasts and how saving works.
   */
  private int type;

  private void getBeforeData() {
    Intent intent = getIntent();
    String title = intent.getStringExtra("title");
    String content =
        intent.getStringExtra("content");
    text_top_title1.setText(title);
    text_top_right1.setText("保存");
    // Any title other than this exact string selects the expectations mode.
    if (title.equals("我的亮点")) {
      type = 0;
      edit_content.setHint(getResources().getString(R.string.my_liangdian));
    } else {
      type = 1;
      edit_content.setHint(getResources().getString(R.string.my_expect));
    }
    // The counter is set directly because the text watcher is only attached later, in
    // initOnClickListener, so this setText does not trigger afterTextChanged.
    if (content != null) {
      edit_content.setText(content);
      edit_content.setSelection(content.length());
      tv_content_number.setText(content.length() + "/100");
    } else {
      tv_content_number.setText("0/100");
    }
    // The adapter starts with no data; the grid stays empty until the label request fills it
    // through updateData.
    mAdapter = new SyridexLabelsAdapter(this, null, R.layout.item_labels_liangdian_expect, type);
    grid_liangdian_expect.setAdapter(mAdapter);
  }

  private void initOnClickListener() {
    img_title_backup1.setOnClickListener(this);
    edit_content.addTextChangedListener(this);
    grid_liangdian_expect.setOnItemClickListener(this);
    tv_exchange.setOnClickListener(this);
    text_top_right1.setOnClickListener(this);
  }

  private void setContentData() {
    String type2 = null;
    if (type == 0) {
      type2 = "highlights";
    } else if (type == 1) {
      type2 = "expects";
    }
    // Requests the label list for the current mode on an IO thread and handles the reply on the
    // main thread; onError is empty, so a failed request leaves the grid empty.
    RetrofitHelper.getServer().getLabels(type2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<CommonLanguageModel>() {
          @Override public void onSubscribe(Disposable d) {

          }

          @Override public void onNext(CommonLanguageModel commonLanguageModel) {
            if (commonLanguageModel == null) {
              return;
            }
            int status = commonLanguageModel.getStatus();
            //检查是否在其他地方登录
            SyridexUtil.checkLoginIsSuccess(status,SyridexMyLiangDianExpect2.this);
            // Every status is passed to SyridexUtil.checkLoginIsSuccess above, but labels are only
            // taken from a status of 1.
            if (status == 1) {
              results = commonLanguageModel.getResults();
              if (results != null) {
                List<SyridexLabelsChoiceModel> syridexLabelsChoiceModelList = new ArrayList<>();
                int size = results.size();
                // Rounds the page count up: 9 labels give 1 page, 10 give 2, and 20 give 20 / 9 =
                // 2 plus 1 for the remainder, so 3.
                if (size % 9 == 0) {
                  cycleNum = size / 9;
                } else {
                  cycleNum = size / 9 + 1;
                }
                // A fresh load restarts paging, so the next exchange tap shows the second page.
                currentCycle = 0;
                if (results != null && results.size() > 0) {
                  int realSize;
                  int resultsSize = results.size();
                  // The first page holds at most nine labels; with 4 labels all 4 are shown.
                  if (resultsSize >= 9) {
                    realSize = 9;
                  } else {
                    realSize = resultsSize;
                  }
                  for (int i = 0; i < realSize; i++) {
                    syridexLabelsChoiceModelList.add(
                        new SyridexLabelsChoiceModel(results.get(i),
                            false));
                  }
                  mAdapter.updateData(syridexLabelsChoiceModelList);
                }
              }
            }
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_title_backup1:
        finish();
        break;
     case R.id.text_top_right1:
       // When SyridexUtil.isFastDoubleClick returns true, the tap is dropped before any check or
       // request.
       if (SyridexUtil.isFastDoubleClick()) {
         return;
       }
        String content = edit_content.getText().toString();
        // Text that is empty or only whitespace is refused with a prompt that depends on the mode.
        if (TextUtils.isEmpty(content.trim())) {
          if (type == 0) {
            toast("快把你的亮点展示给大家吧");
          } else {
            toast("快告诉大家你想要啥样的工作吧");
          }
        } else if (!TextUtils.isEmpty(content)) {
          // The 100-character limit matches the counter; longer text is refused with a
          // mode-specific toast and nothing is sent.
          if (content.length() > 100) {
            if (type == 0) {
              toast("亮点不要超过100字哦");
            } else {
              toast("期望不要超过100字哦");
            }
            return;
          }
          // When SyridexUtil.noContainsEmoji returns true, the save is refused with the emoji
          // message.
          if(SyridexUtil.noContainsEmoji(content)){
            toast(getResources().getString(R.string.emoji));
            return;
          }
          // Highlights are sent with the resume id and user id taken from SyridexUtil, and the
          // server replies with JSON that carries a status.
          OkRequestParams okRequestParams = new OkRequestParams();
          okRequestParams.put("id", SyridexUtil.getResumeId(this));
          okRequestParams.put("uid", SyridexUtil.getEid(this));
          if (type == 0) {
            okRequestParams.put("highlights", content);
            RetrofitHelper.getServer().updateResumeInfo(okRequestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                  @Override public void onSubscribe(Disposable d) {

                  }

                  @Override public void onNext(ResponseBody responseBody) {
                    try {
                      String s = responseBody.string();
                      JSONObject jsonObject = new JSONObject(s);
                      // Status -3 opens the error page and 1 closes the screen. Any other status
                      // shows the sensitive-word prompt when the reply has a words array, and
                      // otherwise shows the server's msg. A body that cannot be read or parsed is
                      // only logged, and the screen stays open.
                      int status = jsonObject.optInt("status");
                      if(status==-3){
                        //账号在其他地方登录
                       SyridexUtil.errorPage(SyridexMyLiangDianExpect2.this);
                        return;
                      }
                      if(status==1){
                        finish();
                      }else{
                        //审核不通过
                       if(jsonObject.optJSONArray("words")!=null){
                         SyridexUtil.showSensitivePrompt(SyridexMyLiangDianExpect2.this);
                       }else{
                         toast(jsonObject.optString
                            ("msg"));
                       }
                      }
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }

                  @Override public void onError(Throwable e) {

                  }

                  @Override public void onComplete() {

                  }
                });
          } else if(type == 1){
            // Expectations are not sent from here: the text goes into the launching intent under
            // expect and is returned with result code 1000, so the caller has to read that code
            // and extra.
            Intent intent = getIntent();
            intent.putExtra("expect", edit_content.getText().toString());
            setResult(1000, intent);
            finish();
          }

        }
        break;
      case R.id.tv_exchange:
        // Shows the next page of up to nine labels. With 20 labels, the taps give currentP 1
        // (items 9 to 17), then 2 (items 18 and 19, because end is clipped from 27 to 20), then 0
        // (items 0 to 8) again.
        if (results != null) {
          currentCycle++;
          int cycleNum1 = cycleNum;
          // With no labels, cycleNum is 0, so this return avoids a modulo by zero; currentCycle
          // has already been incremented by then.
          if (cycleNum1 == 0) {
            return;
          }
          List<SyridexLabelsChoiceModel> syridexLabelsChoiceModels = new ArrayList<>();
          int currentP = currentCycle % cycleNum1;
          int start = currentP * 9;
          int end = (currentP + 1) * 9;
          int resultSize = results.size();
          if (end >= resultSize) {
            end = resultSize;
          }
          for (int i = start; i < end; i++) {
            syridexLabelsChoiceModels.add(
                new SyridexLabelsChoiceModel(
                    results.get(i),
                    false));
          }
          mAdapter.updateData(syridexLabelsChoiceModels);
        }
        break;
      default:
        break;
    }
  }

  private SyridexLabelsAdapter mAdapter;

  /**
   * Reads the label from the adapter's current page, so position counts among the shown labels,
   * not within results.
   */
  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SyridexLabelsChoiceModel syridexLabelsChoiceModel = mAdapter.getmData().get(position);
    String contentPrevioue = edit_content.getText().toString();
    String labelName = syridexLabelsChoiceModel.getName();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(contentPrevioue);
    // Labels are joined with the ideographic comma, so text A and label B give A、B. setText runs
    // afterTextChanged, which updates the counter. The joined text may pass 100 characters, which
    // the save check then refuses.
    if (!TextUtils.isEmpty(contentPrevioue)) {
      stringBuilder.append("、");
    }
    stringBuilder.append(labelName);
    edit_content.setText(stringBuilder.toString());
    edit_content.setSelection(stringBuilder.toString().length());
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  /**
   * Updates the counter on every edit. Past 100 characters only the count before the slash is
   * colored: for 105/100 the span covers indices 0 to 3.
   */
  @Override public void afterTextChanged(Editable editable) {
    String contentNunber = editable.length() + "/100";
    if (editable.length() > 100) {
      SpannableString style = new SpannableString(contentNunber);
      style.setSpan(
          new ForegroundColorSpan(Color.parseColor("#FB6749")),
          0,
          contentNunber.indexOf("/"),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_content_number.setText(style);
    } else {
      tv_content_number.setText(contentNunber);
    }
  }
}
