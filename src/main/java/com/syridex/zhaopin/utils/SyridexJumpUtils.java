/*
 * Starts screens in the app. Most methods build an explicit Intent for the given class, put values
 * under fixed extra keys and call startActivity, so each receiving activity must read the same
 * keys with matching types. The job detail and resume methods instead post a sticky EventBus event
 * holding a one-item list with only an id set, then start a fixed activity. Posting first means
 * the event is already held when that activity subscribes. Methods that cast context to Activity
 * need an Activity caller.
 */
package com.syridex.zhaopin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syridex.zhaopin.event.CompanySeeResumeEvent;
import com.syridex.zhaopin.event.JobDetailsEvent;
import com.syridex.zhaopin.models.SyridexTalentInofModel;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.models.SsbCompanyPartTimeJobListModel;
import com.syridex.zhaopin.models.SsbUserPartTimeJobListModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SsbCompanySeeResumeActivity;
import com.syridex.zhaopin.partactivity.SsbJobDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SyridexJumpUtils {
    /**
     * 跳转到某个同一个页面
     *
     * @param context
     * @param cls
     */
    public static void doJumpToActivity(Context context, Class<?> cls){
        context.startActivity(new Intent(context,cls));
    }
    public static void doJumpToActivityFlag(Context context, Class<?> cls,String flag){
        Intent intent=new Intent(context,cls);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }
    /**
     * isFromVidie is stored under the key isFromVideo, beside the same flag key the shorter
     * overload uses.
     */
    public static void doJumpToActivityFlag(Context context, Class<?> cls,String flag,String isFromVidie){
        Intent intent=new Intent(context,cls);
        intent.putExtra("flag",flag);
        intent.putExtra("isFromVideo",isFromVidie);
        context.startActivity(intent);
    }
    public static void doJumpToActivity(Context context, Class<?> cls,String phonenumber){
        Intent intent=new Intent(context,cls);
        intent.putExtra("phonenumber",phonenumber);
        context.startActivity(intent);
    }
    public static void doJumpToActivity(Context context, Class<?> cls,String phonenumber,String code){
        Intent intent=new Intent(context,cls);
        intent.putExtra("phonenumber",phonenumber);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    /**
     * Values go into a Bundle added with putExtras. subJobName is stored under the key userId and
     * mEaseModName under easeMobName. context must be an Activity; otherwise the cast after
     * startActivity throws ClassCastException, with the new screen already launched. The
     * transition has no enter animation and uses base_slide_right_out for the exit.
     */
    public static void doJumpToActivityChat(Context context, Class<?> cls,int type,int uid,int enterpriseId,int jobId,String subJobName,String nick,String mEaseModName){
        Intent intent=new Intent(context,cls);
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("uid",uid);
        bundle.putInt("enterpriseId",enterpriseId);
        bundle.putInt("jobId",jobId);
        bundle.putString("userId",subJobName);
        bundle.putString("nickname",nick);
        bundle.putString("easeMobName",mEaseModName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(0,R.anim.base_slide_right_out);
    }

    public static void doJumpToActivityWebView(Context context, Class<?> cls,String url){
        Intent intent=new Intent(context,cls);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity; its onActivityResult later receives code as the request code.
     */
    public static void doJumpToActivityForResult(Context context, Class<?> cls,int code){
        Intent intent=new Intent(context,cls);
        ((Activity)context).startActivityForResult(intent,code);
    }

    public static void doJumpToActivityForResultWithFlag(Context context, Class<?> cls,int code,String flag){
        Intent intent=new Intent(context,cls);
        intent.putExtra("flag",flag);
        ((Activity)context).startActivityForResult(intent,code);
    }
    /**
     * msg serves as both key and value, so passing edit yields an extra edit=edit that the
     * receiver can detect with hasExtra.
     */
    public static void doJumpToActivityCom(Context context, Class<?> cls,String msg){
        Intent intent=new Intent(context,cls);
        intent.putExtra(msg,msg);
        context.startActivity(intent);
    }
    /**
     * contnet is stored under content and the int status under score, while type is a String
     * extra.
     */
    public static void doJumpToActivityScore(Context context, Class<?> cls,String type,String contnet,int status){
        Intent intent=new Intent(context,cls);
        intent.putExtra("type",type);
        intent.putExtra("content",contnet);
        intent.putExtra("score",status);
        context.startActivity(intent);
    }
    /**
     * Uses the same flag key as the String overloads but with an int value, so the receiver must
     * read it with getIntExtra.
     */
    public static void doJumpToActivityInteger(Context context, Class<?> cls,int flag){
        Intent intent=new Intent(context,cls);
        intent.putExtra("flag",flag);
        context.startActivity(intent);
    }
    //跳转到职位详情页
    public static void doJumpToActivityJobDetail(Context context,int jobId,String cityname){
        JobDetailsEvent jobDetailsEvent=new JobDetailsEvent();
        List<SyridexWorkListRootModel.ResultsBean> mListData = new ArrayList<>();
        SyridexWorkListRootModel.ResultsBean resultsBean = new SyridexWorkListRootModel.ResultsBean();
        resultsBean.setId(jobId);
        mListData.add(resultsBean);
        jobDetailsEvent.setResults(mListData);
        jobDetailsEvent.setFrom(cityname);
        EventBus.getDefault().postSticky(jobDetailsEvent);
        context.startActivity(new Intent(context, SsbJobDetailsActivity.class));
    }

    //跳转到职位详情页,判断是否是兼职
    public static void doJumpToActivityJobDetail(Context context,int jobId,String cityname,int partFlag){
        JobDetailsEvent jobDetailsEvent=new JobDetailsEvent();
        if (partFlag==0){
            List<SyridexWorkListRootModel.ResultsBean> mListData = new ArrayList<>();
            SyridexWorkListRootModel.ResultsBean resultsBean = new SyridexWorkListRootModel.ResultsBean();
            resultsBean.setId(jobId);
            mListData.add(resultsBean);
            jobDetailsEvent.setResults(mListData);
        }else{
            List<SsbUserPartTimeJobListModel.ResultsBean> mListData = new ArrayList<>();
            SsbUserPartTimeJobListModel.ResultsBean resultsBean = new SsbUserPartTimeJobListModel.ResultsBean();
            resultsBean.setId(jobId);
            mListData.add(resultsBean);
            jobDetailsEvent.setUserResultsBean(mListData);
        }

        jobDetailsEvent.setFrom(cityname);
        jobDetailsEvent.setFullPartFlag(partFlag);
        EventBus.getDefault().postSticky(jobDetailsEvent);
        context.startActivity(new Intent(context, SsbJobDetailsActivity.class));
    }
    //跳转到简历详情页
    public static void doJumpToActivityResume(Context context,int userId,int jobId,String cityname ){
        CompanySeeResumeEvent compan=new CompanySeeResumeEvent();
        SyridexTalentInofModel.Results r = new SyridexTalentInofModel.Results();
        r.setUid(userId);
        List<SyridexTalentInofModel.Results> listResume = new ArrayList<>();
        listResume.add(r);
        compan.setResults(listResume);
        compan.setFrom(cityname);
        compan.setJobId(jobId);
        EventBus.getDefault().postSticky(compan);
        context.startActivity(new Intent(context, SsbCompanySeeResumeActivity.class));
    }

    //跳转到简历详情页,判断是否是兼职
    public static void doJumpToActivityResume(Context context,int userId,int jobId,String cityname ,int partFlag){
        CompanySeeResumeEvent compan=new CompanySeeResumeEvent();
        if (partFlag==0){
            SyridexTalentInofModel.Results r = new SyridexTalentInofModel.Results();
            r.setUid(userId);
            List<SyridexTalentInofModel.Results> listResume = new ArrayList<>();
            listResume.add(r);
            compan.setResults(listResume);
        }else{
            SsbCompanyPartTimeJobListModel.ResultsBean r = new SsbCompanyPartTimeJobListModel.ResultsBean();
            r.setUserId(userId);
            List<SsbCompanyPartTimeJobListModel.ResultsBean> listResume = new ArrayList<>();
            listResume.add(r);
            compan.setResultsBeans(listResume);
        }

        compan.setFrom(cityname);
        compan.setJobId(jobId);
        compan.setFullPartFlag(partFlag);
        EventBus.getDefault().postSticky(compan);
        context.startActivity(new Intent(context, SsbCompanySeeResumeActivity.class));
    }
    /**
     * isFlag is a boolean extra under flag, so here the receiver must read it with
     * getBooleanExtra.
     */
    public static void doJumpToActivityBoolean(Context context, Class<?> cls,boolean isFlag,String resumeData){
        Intent intent=new Intent(context,cls);
        intent.putExtra("flag",isFlag);
        intent.putExtra("resumeData",resumeData);
        context.startActivity(intent);
    }
}
