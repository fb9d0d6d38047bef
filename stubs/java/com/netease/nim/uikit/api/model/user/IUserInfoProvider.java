// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Gives the display data (name, avatar) of an IM account, or null when it is not known. */
public interface IUserInfoProvider<T extends UserInfo> {
    T getUserInfo(String account);
}
