/*
 * A fragment base class whose play hooks do nothing until a subclass overrides them.
 */
package com.syridex.zhaopin.tencentvideo;

import android.support.v4.app.Fragment;

public class BaseEditFragment extends Fragment {

    public void notifyPausePlay(){}
    public void notifyResumePlay(){}
    public void notifyStartPlay(){}
}
