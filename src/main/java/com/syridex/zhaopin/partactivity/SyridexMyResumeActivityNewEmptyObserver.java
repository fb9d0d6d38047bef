/*
 * Observes a ResponseBody stream with callbacks that all do nothing, so a request subscribed with
 * it has its reply, errors and completion ignored.
 */
package com.syridex.zhaopin.partactivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

class SyridexMyResumeActivityNewEmptyObserver implements Observer<ResponseBody> {
  final SyridexMyResumeActivityNew outer;

  SyridexMyResumeActivityNewEmptyObserver(SyridexMyResumeActivityNew outer) {
    this.outer = outer;
  }

  @Override public void onSubscribe(Disposable d) {
  }

  @Override public void onNext(ResponseBody responseBody) {
  }

  @Override public void onError(Throwable e) {
  }

  @Override public void onComplete() {
  }
}
