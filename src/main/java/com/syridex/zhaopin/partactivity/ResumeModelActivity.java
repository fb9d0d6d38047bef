/*
 * Shows a two-page resume preview in a ViewPager and lets the user save it as images, export it as
 * a PDF, or share that PDF. The intent extras "templateType" and "name" pick which pair of page
 * fragments to build, and the resume data from the "resumeData" extra is handed to both pages in
 * one shared argument bundle. Every resume after the first fetches the resume again and rebuilds
 * the pages. The two dot radio buttons follow the selected page. EventBus registration lasts from
 * onCreate to onDestroy, so a CloseResumeModelEvent posted in that window finishes the screen.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MemberIntroAdapter;
import com.syridex.zhaopin.bases.SyridexBaseUnSwipeFragmentActivity;
import com.syridex.zhaopin.event.CloseResumeDetailEvent;
import com.syridex.zhaopin.event.CloseResumeModelEvent;
import com.syridex.zhaopin.fragments.ResumeModel1Fragment;
import com.syridex.zhaopin.fragments.ResumeModel1SecFragment;
import com.syridex.zhaopin.fragments.ResumeModel22Fragment;
import com.syridex.zhaopin.fragments.ResumeModel22SecFragment;
import com.syridex.zhaopin.fragments.ResumeModel2Fragment;
import com.syridex.zhaopin.fragments.ResumeModel2SecFragment;
import com.syridex.zhaopin.fragments.ResumeModel3Fragment;
import com.syridex.zhaopin.fragments.ResumeModel3SecFragment;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumeModelActivity extends SyridexBaseUnSwipeFragmentActivity {


    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.vp_resume)
    ViewPager vpResume;
    @BindView(R.id.rb_dot1)
    RadioButton rbDot1;
    @BindView(R.id.rb_dot2)
    RadioButton rbDot2;
    @BindView(R.id.rg_dot)
    RadioGroup rgDot;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_resume_model)
    ImageView ivResumeModel;
    @BindView(R.id.ll_save_photo)
    LinearLayout llSavePhoto;
    @BindView(R.id.ll_create_pdf)
    LinearLayout llCreatePdf;
    /**
     * Chooses the fragment pair in initFragments and defaults to 1 when the extra is absent; any
     * value other than 1, 2 or 3 leaves the pager with no pages.
     */
    private int templateType;
    List<Fragment> fragmentList;
    MemberIntroAdapter memberIntroAdapter;
    ResumeModel1Fragment resumeModel1Fragment;
    ResumeModel1SecFragment resumeModel1SecFragment;
    ResumeModel22Fragment resumeModel22Fragment;
    ResumeModel22SecFragment resumeModel22SecFragment;
    ResumeModel2Fragment resumeModel2Fragment;
    ResumeModel2SecFragment resumeModel2SecFragment;
    ResumeModel3Fragment resumeModel3Fragment;
    ResumeModel3SecFragment resumeModel3SecFragment;
    /**
     * Read only when templateType is 1, where it must equal one of two template titles exactly for
     * any pages to appear.
     */
    private String name;
    /**
     * Starts as the intent extra and is replaced by getMyResumeData; the save and PDF buttons do
     * nothing while it or its detail is null.
     */
    SyridexMyResumeModelNew2 myResumeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_resuem);
        Eyes.setStatusBarLightMode(this);
        // Paired with the unregister in onDestroy; without it the @Subscribe method would never
        // receive CloseResumeModelEvent.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to the bound title views and the
        // pager.
        initViewBase();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * The first onResume comes straight after onCreate, when the intent already supplied the data;
     * later resumes, such as coming back from the edit screen, refetch it.
     */
    private boolean isShow = false; //首次 onResume 时不刷新
    @Override
    protected void onResume() {
        super.onResume();
        if (isShow) {
            //刷新信息
            getMyResumeData();
        }else {
            isShow = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(CloseResumeModelEvent event) {
        if (event != null) {
            finish();
        }
    }

    @Override
    public void initViewBase() {
        super.initViewBase();
        textTopTitle.setText("生成简历");
        textTopRegist.setVisibility(View.GONE);
        name = getIntent().getStringExtra("name");
        templateType = getIntent().getIntExtra("templateType", 1);
        myResumeModel = (SyridexMyResumeModelNew2) getIntent().getSerializableExtra("resumeData");
        initFragments();
        // Position 1 checks the second dot and every other position checks the first, so with two
        // pages the dots mirror the page shown.
        vpResume.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position != 1) {
                    rbDot1.setChecked(true);
                    rbDot2.setChecked(false);
                } else {
                    rbDot1.setChecked(false);
                    rbDot2.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }
    /**
     * Builds a new list and a new adapter on every call, so calling it again after a fetch
     * replaces the old pages. For example, templateType 2 gives ResumeModel1Fragment then
     * ResumeModel1SecFragment. When myResumeModel is null, the fragments get no arguments at all.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        switch (templateType) {
            case 1:
                // With templateType 1, an empty name or an unmatched title adds nothing, leaving
                // an empty pager.
                if (!TextUtils.isEmpty(name)) {
                    switch (name) {
                        case "蓝色简约模板":
                            resumeModel2Fragment = new ResumeModel2Fragment();
                            resumeModel2SecFragment = new ResumeModel2SecFragment();
                            fragmentList.add(resumeModel2Fragment);
                            fragmentList.add(resumeModel2SecFragment);
                            if (myResumeModel != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("myResumeModel", myResumeModel);
                                bundle.putString("name", name);
                                resumeModel2Fragment.setArguments(bundle);
                                resumeModel2SecFragment.setArguments(bundle);
                            }
                            break;
                        case "手绘简约风模板":
                            resumeModel22Fragment = new ResumeModel22Fragment();
                            resumeModel22SecFragment = new ResumeModel22SecFragment();
                            fragmentList.add(resumeModel22Fragment);
                            fragmentList.add(resumeModel22SecFragment);
                            if (myResumeModel != null) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("myResumeModel", myResumeModel);
                                bundle.putString("name", name);
                                resumeModel22Fragment.setArguments(bundle);
                                resumeModel22SecFragment.setArguments(bundle);
                            }
                            break;
                    }
                }
                break;
            case 2:
                resumeModel1Fragment = new ResumeModel1Fragment();
                resumeModel1SecFragment = new ResumeModel1SecFragment();
                fragmentList.add(resumeModel1Fragment);
                fragmentList.add(resumeModel1SecFragment);
                if (myResumeModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("myResumeModel", myResumeModel);
                    bundle.putString("name", name);
                    resumeModel1Fragment.setArguments(bundle);
                    resumeModel1SecFragment.setArguments(bundle);
                }
                break;
            case 3:
                resumeModel3Fragment = new ResumeModel3Fragment();
                resumeModel3SecFragment = new ResumeModel3SecFragment();
                fragmentList.add(resumeModel3Fragment);
                fragmentList.add(resumeModel3SecFragment);
                if (myResumeModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("myResumeModel", myResumeModel);
                    bundle.putString("name", name);
                    resumeModel3Fragment.setArguments(bundle);
                    resumeModel3SecFragment.setArguments(bundle);
                }
                break;
        }
        // The adapter receives the pager as well as the list; it is set after the switch so it
        // sees the finished list.
        memberIntroAdapter = new MemberIntroAdapter(getSupportFragmentManager(), fragmentList, vpResume);
        vpResume.setAdapter(memberIntroAdapter);
    }

    /**
     * 获取简历数据
     */
    public void getMyResumeData() {
        // The request is keyed by the resume id that SyridexUtil.getResumeId reads for this
        // context.
        Map<String, String> params = new HashMap<>();
        params.put("id", SyridexUtil.getResumeId(this));
        // The network call runs on the io scheduler and the callbacks run on the main thread.
        // onNext stores the result and onComplete rebuilds the pages from it. onError does
        // nothing, so a failed fetch keeps the previous data and pages.
        RetrofitHelper.getServer().getResumeInfoNew2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SyridexMyResumeModelNew2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SyridexMyResumeModelNew2 info) {
                        myResumeModel = info;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Guards against a completed stream that emitted nothing, which would
                        // otherwise rebuild the pages without arguments.
                        if (myResumeModel != null) {
                            initFragments();
                        }
                    }
                });
    }
    @OnClick({R.id.img_title_backup, R.id.iv_edit, R.id.iv_resume_model, R.id.ll_save_photo, R.id.ll_create_pdf})
    public void onViewClicked(View view) {
        // Back finishes this screen, edit opens the resume editor with the "fromResumeModel" flag,
        // and the template button also closes the detail screen. The other two buttons export the
        // two pages as images or as a PDF.
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.iv_edit:
                SyridexJumpUtils.doJumpToActivityFlag(this, SyridexMyResumeActivityNew.class, "fromResumeModel");
                break;
            case R.id.iv_resume_model:
                // The event is posted before finish so that the resume detail screen's subscriber
                // closes it in the same step.
                EventBus.getDefault().post(new CloseResumeDetailEvent());
                finish();
                break;
            case R.id.ll_save_photo:
                // Both export buttons ignore rapid repeat taps, then bail out without data because
                // the file names need the detail's name.
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                if (myResumeModel == null || myResumeModel.getDetail() == null) {
                    return;
                }
                // The first argument is "2" for image export and "3" for PDF export, and the
                // template type is passed as a string.
                SyridexUtil.memberResumeTemplate("2", "" + templateType);
                // A single timestamp serves both files so the two pages pair up. For a detail name
                // N and a time T, the files are N T 个人简历1.jpg and N T 个人简历2.jpg.
                long time = System.currentTimeMillis();
                // Uses the pager's child views at index 0 and 1, so both pages must be attached;
                // ViewPager's default offscreen limit of one keeps both pages of a two-page
                // adapter attached.
                saveBitmap(SyridexUtil.loadBitmapFromView(vpResume.getChildAt(0)), myResumeModel.getDetail().getName() +time+"个人简历1.jpg");
                saveBitmap(SyridexUtil.loadBitmapFromView(vpResume.getChildAt(1)), myResumeModel.getDetail().getName() +time+ "个人简历2.jpg");
                break;
            case R.id.ll_create_pdf:
                if (SyridexUtil.isFastDoubleClick()) {
                    return;
                }
                if (myResumeModel == null || myResumeModel.getDetail() == null) {
                    return;
                }
                SyridexUtil.memberResumeTemplate("3", "" + templateType);
                // addShareIntent later looks for the PDF at "/storage/emulated/0/" plus this name
                // plus ".pdf", so this base name must stay in step with that path.
                SyridexUtil.createPdf(this, vpResume.getChildAt(0), vpResume.getChildAt(1), myResumeModel.getDetail().getName() + "个人简历");
                showTip();
                break;
        }
    }

    /**
     * Writes the bitmap under the fixed external-storage root and reports the outcome with a
     * toast. The PNG encoder ignores the quality value of 90. A bitmap that is null or a missing
     * view would fail before the try block is reached.
     */
    public void saveBitmap(Bitmap bitmap, String pictureName) {
        final String TAG = "picture";
        Log.e(TAG, "保存图片--" + pictureName);
        File f = new File("/storage/emulated/0/", pictureName);
        // An existing file with the same name is deleted first; because names carry a millisecond
        // timestamp, a clash needs two saves within the same millisecond.
        if (f.exists()) {
            f.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            Log.i(TAG, "已经保存--" + pictureName);
            Toast.makeText(getApplicationContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds every activity that accepts ACTION_SEND for application/pdf and keeps only those
     * belonging to the two package names below. It then opens a chooser listing just those, and
     * returns silently if nothing matches.
     */
    private void sharePdf() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        shareIntent.setType("application/pdf");
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resInfo.isEmpty()) {
            return;
        }
        List<Intent> targetShareIntents = new ArrayList<>();
        for (ResolveInfo info : resInfo) {
            ActivityInfo activityInfo = info.activityInfo;
            String packageName = activityInfo.packageName;
            switch (packageName) {
                case "com.tencent.mm":// 微信好友
                case "com.tencent.mobileqq":// 手机QQ
                    addShareIntent(targetShareIntents, activityInfo);
                    break;
                default:
                    break;
            }
        }
        if (targetShareIntents.size() == 0) {
            return;
        }
        // The first kept intent becomes the chooser's main target and the rest go into
        // EXTRA_INITIAL_INTENTS. For example, three matches give one main intent and two initial
        // intents.
        Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "请选择分享平台");
        if (chooserIntent == null) {
            return;
        }
        // 添加剩余的分享渠道
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
        try {
            startActivity(chooserIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "找不到该分享应用组件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 提示分享
     */
    public void showTip() {
        // Content is set on the window after show(), replacing the layout the AlertDialog installs
        // for itself; the close icon only dismisses the dialog, while the other button shares the
        // PDF and then dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_create_pdf);
        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        TextView tv_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        iv_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_goto_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sharePdf();
                dialog.dismiss();
            }
        });
    }

    private void addShareIntent(List<Intent> shareIntents, ActivityInfo activityInfo) {
        // Reads myResumeModel.getDetail() without checks; sharePdf is reached only from the PDF
        // button's dialog, which returns early when either value is null.
        Uri uri = Uri.fromFile(new File("/storage/emulated/0/" + myResumeModel.getDetail().getName() + "个人简历" + ".pdf"));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setPackage(activityInfo.packageName);
        // An explicit class name makes each intent open exactly the activity that was resolved,
        // not any activity in that package.
        shareIntent.setClassName(activityInfo.packageName, activityInfo.name);
        shareIntents.add(shareIntent);
    }
}
