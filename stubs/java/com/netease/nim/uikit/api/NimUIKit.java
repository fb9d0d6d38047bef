// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nimlib.impl.ImCore;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/** UIKit entry: context, current account, user-info provider, and login through the IM client. */
public class NimUIKit {
    private static Context context;
    private static String account;
    private static IUserInfoProvider<? extends UserInfo> userInfoProvider = new LocalUserInfoProvider();

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        ImCore.get().init(context, null);
    }

    public static Context getContext() {
        return context != null ? context : ImCore.get().getContext();
    }

    /** the account logged into the IM client (also for a session NIMClient.init restored), else the one set */
    public static String getAccount() {
        String im = ImCore.get().getAccount();
        return im != null ? im : account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    /** logs into IM; on success the account becomes the UIKit account before callback hears it */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                setAccount(param.getAccount());
                if (callback != null) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
        return future;
    }

    public static void logout() {
        account = null;
    }

    public static IUserInfoProvider<? extends UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setUserInfoProvider(IUserInfoProvider<? extends UserInfo> provider) {
        userInfoProvider = provider != null ? provider : new LocalUserInfoProvider();
    }

    /**
     * Default provider: the name and head the backend holds for the accounts of the conversation
     * list (the IM client reads them with it), else what this device was told through
     * {@link #putUserInfo}; anything else is null.
     */
    public static void putUserInfo(String acc, String name, String avatar) {
        LocalUserInfoProvider.CACHE.put(acc, new SimpleUserInfo(acc, name, avatar));
    }

    static class LocalUserInfoProvider implements IUserInfoProvider<UserInfo> {
        static final Map<String, UserInfo> CACHE = new HashMap<>();

        @Override
        public UserInfo getUserInfo(String acc) {
            String[] p = ImCore.get().profile(acc);
            return p != null ? new SimpleUserInfo(acc, p[0], p[1]) : acc == null ? null : CACHE.get(acc);
        }
    }

    static class SimpleUserInfo implements UserInfo {
        private final String account;
        private final String name;
        private final String avatar;

        SimpleUserInfo(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }
}
