/*
 * Holds the app's custom permission names as string constants under Manifest.permission, so code
 * can refer to them without repeating the literals.
 */
package com.syridex.zhaopin.partactivity;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.syridex.zhaopin.partactivity.permission.C2D_MESSAGE";

    public static final String MESSAGE="com.syridex.zhaopin.partactivity.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE="com.syridex.zhaopin.partactivity.permission.MIPUSH_RECEIVE";

    public static final String RECEIVE_MSG="com.syridex.zhaopin.partactivity.permission.RECEIVE_MSG";
  }
}
