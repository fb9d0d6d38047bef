/*
 * Keeps three local caches of server answers as JSON text files in the app's files directory: the
 * full position list and the greeting phrases, each kept separately for job seekers and companies,
 * and hot positions under a file name the caller gives. The read and write helpers work on those
 * files directly. Each get...FromHttp method sends a request and hands the answer to refresh,
 * which parses it on an io thread and calls a Saver only when the status is 1. The full list and
 * the greetings send their stored version and rewrite their file only when the server's version
 * differs or the file is empty, then store the new version.
 */
package com.syridex.zhaopin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syridex.zhaopin.service.RetrofitHelper;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 职位字典、热门职位和打招呼语的本地缓存: each is the server's raw answer saved in a file of the
 * app's files directory, read at once by the screens and refreshed in the background. The
 * stored copy is replaced only when the server answers a new version. The
 * versions sent to the server are kept where the screens keep them ("isfirstAllPosition",
 * "isfirstSayHello": versionUser / versionCompany).
 */
public class SyridexPositionUtil {

    /**
     * Separate files per role keep job-seeker and company data from overwriting each other.
     */
    private static String allPositionFile(boolean isCompany) {
        return isCompany ? "allPositionCompany.json" : "allPosition.json";
    }

    private static String sayHelloFile(boolean isCompany) {
        return isCompany ? "sayHelloCompany.json" : "sayHello.json";
    }

    /**
     * The same key names are used in both the "isfirstAllPosition" and "isfirstSayHello"
     * preference files, so each data set keeps its own versions.
     */
    private static String versionKey(boolean isCompany) {
        return isCompany ? "versionCompany" : "versionUser";
    }

    // ------------------------------------------------------------------ 全部职位

    public static String readAllPositionData(Context context, boolean isCompany) {
        return SyridexUtil.readFile(new File(context.getFilesDir(), allPositionFile(isCompany)));
    }

    public static void writeAllPositionData(String data, Context context, boolean isCompany) {
        SyridexUtil.writeFile(new File(context.getFilesDir(), allPositionFile(isCompany)), data);
    }

    /** 更新全部职位 (type 1 求职者, 2 企业), only when the server has a newer version. */
    public static void getAllPositionDataFromHttp(final Context context, final boolean isCompany) {
        final SharedPreferences sp = context.getSharedPreferences("isfirstAllPosition", Context.MODE_PRIVATE);
        OkRequestParams params = new OkRequestParams();
        // A version that was never stored is sent as 0.
        params.put("version", String.valueOf(sp.getInt(versionKey(isCompany), 0)));
        // Type 1 asks for the job-seeker list, and type 2 for the company list.
        params.put("type", isCompany ? "2" : "1");
        refresh(RetrofitHelper.getServer().getAllPositionList(params), new Saver() {
            @Override
            public void save(String response, JSONObject json) {
                int version = json.optInt("version");
                // Example: with stored version 3, an answer with version 4 rewrites the file and
                // stores 4, while an answer with version 3 and a non-empty file changes nothing.
                // optInt gives 0 when the answer has no version.
                if (version != sp.getInt(versionKey(isCompany), 0) || readAllPositionData(context, isCompany).isEmpty()) {
                    writeAllPositionData(response, context, isCompany);
                    // Stored after the file is written, so a saved version always has its data
                    // written first.
                    sp.edit().putInt(versionKey(isCompany), version).apply();
                }
            }
        });
    }

    // ------------------------------------------------------------------ 热门职位

    public static String readHotPositionData(Context context, String fileName) {
        return SyridexUtil.readFile(new File(context.getFilesDir(), fileName));
    }

    public static void writeHotPositionData(String data, Context context, String fileName) {
        SyridexUtil.writeFile(new File(context.getFilesDir(), fileName), data);
    }

    /** 更新热门职位 (common/{path}) into fileName. */
    public static void getHotPositionDataFromHttp(final Context context, String path, int type, int industryId,
                                                  final String fileName) {
        // There is no version check here: every status-1 answer replaces the file.
        refresh(RetrofitHelper.getServer().getHotPosition(path, type, industryId), new Saver() {
            @Override
            public void save(String response, JSONObject json) {
                writeHotPositionData(response, context, fileName);
            }
        });
    }

    // ------------------------------------------------------------------ 打招呼语

    public static String readSayHelloData(Context context, boolean isCompany) {
        return SyridexUtil.readFile(new File(context.getFilesDir(), sayHelloFile(isCompany)));
    }

    public static void writeSayHelloData(String data, Context context, boolean isCompany) {
        SyridexUtil.writeFile(new File(context.getFilesDir(), sayHelloFile(isCompany)), data);
    }

    /** 更新打招呼语库. */
    public static void getSayHelloDataFromHttp(final Context context, final boolean isCompany) {
        final SharedPreferences sp = context.getSharedPreferences("isfirstSayHello", Context.MODE_PRIVATE);
        OkRequestParams params = new OkRequestParams();
        params.put("type", isCompany ? "2" : "1");
        params.put("version", String.valueOf(sp.getInt(versionKey(isCompany), 0)));
        // Unlike the position request, this one also sends the uid from SyridexUtil.getEid.
        params.put("uid", SyridexUtil.getEid(context));
        refresh(RetrofitHelper.getServer().getGreetingWordBank(params), new Saver() {
            @Override
            public void save(String response, JSONObject json) {
                int version = json.optInt("version");
                if (version != sp.getInt(versionKey(isCompany), 0) || readSayHelloData(context, isCompany).isEmpty()) {
                    writeSayHelloData(response, context, isCompany);
                    sp.edit().putInt(versionKey(isCompany), version).apply();
                }
            }
        });
    }

    // ------------------------------------------------------------------

    private interface Saver {
        /**
         * Receives the raw text for writing and the parsed object for reading fields such as
         * version.
         */
        void save(String response, JSONObject json);
    }

    /** Saves an answer with status 1 in the background. */
    private static void refresh(Observable<ResponseBody> call, final Saver saver) {
        // Only subscribeOn is set, so the network call, the parsing and the Saver all run on an io
        // thread. Nothing is sent back to the caller; the results are seen only by reading the
        // files.
        call.subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String response = body.string();
                    JSONObject json = new JSONObject(response);
                    // Any other status, a non-JSON body or a failed save leaves the cached file as
                    // it was.
                    if (json.optInt("status") == 1) {
                        saver.save(response, json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network errors are dropped, and the old cache stays as it is.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
