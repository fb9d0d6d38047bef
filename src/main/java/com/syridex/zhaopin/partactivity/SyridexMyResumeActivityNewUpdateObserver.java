/*
 * Handles the reply to a resume update. On status 1 it stores isChecked as 1 or 0 in the spare13
 * column of the local user data. On status -3 it opens the error page and stops; in every other
 * case it broadcasts action_expected_job_position_updated.
 */
package com.syridex.zhaopin.partactivity;

import com.syridex.dbflow.UserData_Table;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class SyridexMyResumeActivityNewUpdateObserver implements Observer<ResponseBody> {
  final SyridexMyResumeActivityNew outer;

  /**
   * The value written to the local user data, as 1 for true and 0 for false.
   */
  final boolean isChecked;

  SyridexMyResumeActivityNewUpdateObserver(SyridexMyResumeActivityNew outer, boolean isChecked) {
    this.outer = outer;
    this.isChecked = isChecked;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(ResponseBody responseBody) {
    JSONObject jsonObject = null;
    try {
      // Reading the body can fail as well as parsing it; either way the exception is logged and
      // jsonObject stays null.
      String s = responseBody.string();
      jsonObject = new JSONObject(s);
      int status = jsonObject.optInt("status");
      if (status == 1) {
        //更新数据库对象
        SyridexUtil.updateSingleUserData(UserData_Table.spare13.eq(isChecked?"1":"0"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A null object or any status other than -3 falls through to the broadcast, so it is sent even
    // when the update was not accepted.
    if(jsonObject != null && jsonObject.optInt("status")==-3){
      //账号在其他地方登录
      SyridexUtil.errorPage(
          outer);
      return;
    }
    //告知编辑界面修改期望的数据
    SyridexUtil.sendBroadcast(outer, "action_expected_job_position_updated");
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }
}
