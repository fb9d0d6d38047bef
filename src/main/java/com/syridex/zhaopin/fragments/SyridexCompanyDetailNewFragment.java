/*
 * Shows one company's detail page inside a fragment. After the layout is bound, it reads the
 * user's eid and stored coordinates, inflates a two-item toolbar menu, and wires the scroll, back
 * and menu listeners. It then requests the enterprise info on an IO thread and fills the name,
 * industry and scale views on the main thread. The fetched short name and head image URL are kept
 * for building the share payload. The reported flag decides whether the report item opens the
 * report screen or a reported dialog; it is set from the fetched detail and from the report
 * screen's result.
 */
package com.syridex.zhaopin.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.ChangeCurrentPageEvent;
import com.syridex.zhaopin.models.FamousCompanydetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.dialog.ShareDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class SyridexCompanyDetailNewFragment extends SyridexBaseFragment {


    public static final String    TAG       = "SyridexCompanyDetailNewFragment";
    @BindView(R.id.appBar)
    AppBarLayout                  appBar;
    @BindView(R.id.iv_bg)
    ImageView                     iv_bg;
    @BindView(R.id.text_enterprise_name)
    TextView                      text_enterprise_name;
    @BindView(R.id.text_hangye)
    TextView                      text_hangye;
    @BindView(R.id.text_scale)
    TextView                      text_scale;
    @BindView(R.id.tabs)
    Toolbar                       tabs;
    /**
     * Items at positions 0 and 1 of company_detail_menu, captured in initLayoutView. The offset
     * listener gives menuItem1 the report icons and menuItem2 the share icons, so both must be set
     * before the app bar reports an offset.
     */
    private MenuItem              menuItem1;
    private MenuItem              menuItem2;
    /**
     * Sent as the request id, passed to the report screen and encoded into the share link.
     */
    private int                   enterpriseId;
    private String                shortName;
    private String                headUrl;
    private String                myLat;
    private String                myLng;
    /**
     * True once the fetched detail has a positive reported count or the report screen returns
     * isReport true. While true, the report item shows a dialog instead of starting a new report.
     */
    private boolean               reported;
    private String                eid;
    /**
     * A new ShareDialog is built on every share tap, over a web payload that initShareData
     * rebuilds just before.
     */
    private ShareDialog           dialog2;
    private UMWeb                 web;
    /**
     * Handed to each share dialog, but every callback body is empty, so share outcomes trigger
     * nothing in this fragment.
     */
    private UMShareListener       umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

    };
    /**
     * Request code for the report screen; onActivityResult reads the result only for this code.
     */
    private static final int      REPORTCODE      = 1000;
    private AlertDialog           reportDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_company_detail_fragment, container, false);
        // Fills the @BindView fields through the generated binding class. They stay null until
        // this runs, so every later setup step depends on it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initLayoutView sets eid and the menu items that the listeners and the
        // request read, and setupInfo's response writes into views bound in onCreateView.
        getBeforeData();
        initLayoutView();
        bindViewListener();
        setupInfo();
    }

    private void getBeforeData() {
    }

    private void initLayoutView() {
        eid = SyridexUtil.getEid(getContext());
        myLat = SyridexPreferenceManager.getInstance().getMyLat();
        myLng = SyridexPreferenceManager.getInstance().getMyLng();
        // getItem(0) and getItem(1) below throw if the inflated menu has fewer than two items.
        tabs.inflateMenu(R.menu.company_detail_menu);
        Menu menu = tabs.getMenu();
        menuItem1 = menu.getItem(0);
        menuItem2 = menu.getItem(1);

    }

    private void bindViewListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers which icon set is showing, so icons are swapped only when the offset
            // crosses -620, not on every scroll callback.
            private boolean isShow;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // The offset is 0 when expanded and grows negative while collapsing. At -700 with
                // isShow false, the second branch switches to the _n icons; scrolling back to -300
                // restores the _n2 icons. At exactly -620 the collapsed set applies.
                if (offset > -620 && isShow) {
                    isShow = false;
                    tabs.setNavigationIcon(R.drawable.ic_back_fang2);
                    menuItem1.setIcon(R.drawable.btn_report_n2); //修改菜单图标
                    menuItem2.setIcon(R.drawable.btn_share_n2); //修改菜单图标
                } else if (offset <= -620 && !isShow) {
                    isShow = true;
                    tabs.setNavigationIcon(R.drawable.ic_back_fang);
                    menuItem1.setIcon(R.drawable.btn_report_n); //修改菜单图标
                    menuItem2.setIcon(R.drawable.btn_share_n); //修改菜单图标
                }
            }
        });
        // Back navigation only posts ChangeCurrentPageEvent(0) on the default EventBus; nothing is
        // finished here.
        tabs.setNavigationOnClickListener(v -> EventBus.getDefault().post(new ChangeCurrentPageEvent(0)));
        tabs.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_report:
                    // Both branches drop taps that isFastDoubleClick flags, so a rapid second tap
                    // neither opens a second dialog nor launches the report screen twice.
                    if (reported) {
                        if (SyridexUtil.isFastDoubleClick()) {
                            return false;
                        }
                        showReportedDialog();
                    } else {
                        if (SyridexUtil.isFastDoubleClick()) {
                            return false;
                        }
                        // The report screen gets the enterprise id, jobId 0 and from 3. Its answer
                        // comes back through onActivityResult under REPORTCODE.
                        Intent intent = new Intent(getActivity(), SyridexReportActivity.class);
                        intent.putExtra("id", enterpriseId);
                        intent.putExtra("jobId", 0);
                        intent.putExtra("from", 3);
                        startActivityForResult(intent, REPORTCODE);
                    }
                    break;
                case R.id.action_share:
                    // Records an analytics event before the share dialog opens.
                    SyridexUtil.updataYouMeng(getContext(), "emplayee_famous_share");
                    showPicChoseDialog();
                    break;
            }
            // Returns false for every item, including the two handled ones.
            return false;
        });

    }

    private void setupInfo() {
        OkRequestParams okRequestParams = new OkRequestParams();
        okRequestParams.put("id", String.valueOf(enterpriseId));
        okRequestParams.put("uid", eid);
        // Coordinates are sent only when both are non-empty and neither equals the text "4.9E-324"
        // or "0". The check compares strings, so a value such as "0.0" would still be sent.
        if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)
                && !TextUtils.equals("4.9E-324", myLat)
                && !TextUtils.equals("4.9E-324", myLng)
                && !TextUtils.equals("0", myLat)
                && !TextUtils.equals("0", myLng)) {
            okRequestParams.put("lng", myLng);
            okRequestParams.put("lat", myLat);
        }
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // views are touched. onError does nothing, so a failed request leaves the header text
        // empty and reported unchanged.
        RetrofitHelper.getServer().getEnterpriseInfo(okRequestParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<FamousCompanydetailModel>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FamousCompanydetailModel model) {

                        if (model == null) {
                            return;
                        }
                        int status = model.getStatus();
                        // The login check runs for every status before the specific cases below.
                        SyridexUtil.checkLoginIsSuccess(status, getActivity());
                        // Status 1002 shows a notice dialog through showCompanyVerb and returns
                        // without filling any view.
                        if (status == 1002) {
                            SyridexUtil.showCompanyVerb(getActivity(), "快聘宝正在对该企业进行审核\r\n暂时不能查看企业信息或聊天哦！", "我知道了");
                            return;
                        }
                        if (status == 1) {
                            if (model != null && model.getDetail() != null) {
                                FamousCompanydetailModel.DetailBean detail = model.getDetail();
                                // Only a positive count sets the flag, and it is never cleared
                                // here, so a later count of zero does not reset it.
                                if (detail.getReported() > 0) {
                                    reported = true;
                                }
                                setEnterpriseData(detail);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setEnterpriseData(FamousCompanydetailModel.DetailBean model) {
        text_enterprise_name.setText(model.getFullName());
        text_hangye.setText(model.getIndustryStr());
        text_scale.setText(model.getScaleStr());
        // Kept for initShareData; both stay null until a status 1 response arrives.
        shortName = model.getShortName();
        headUrl = model.getHead();

    }

    private void showPicChoseDialog() {
        // initShareData must run before setShareData so the dialog receives the freshly built web
        // object.
        initShareData();
        dialog2 = new ShareDialog(getContext(), R.style.transparentFrameWindowStyle);
        dialog2.setShareData(web);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }

    private void initShareData() {
        String string1 = getResources().getString(R.string.share_copywriting_company1);
        String string2 = getResources().getString(R.string.share_copywriting_company2);
        // 企业信息尚未加载时 shortName 为空
        string1 = string1.replace("company", shortName == null ? "" : shortName);
        // The id is encoded by ssbEncription and appended to SHAREENTERPRISE together with &type=1
        // to form the share link.
        String id = SyridexUtil.ssbEncription(String.valueOf(enterpriseId));
        String url = SyridexInterfaceUrl.SHAREENTERPRISE + id + "&type=1";
        UMImage thumb = null;
        // An empty headUrl falls back to SHAREURL for the thumbnail. If building the UMImage
        // throws, thumb stays null and the web object is built without an image.
        try {
            if (!TextUtils.isEmpty(headUrl)) {
                thumb = new UMImage(getContext(), headUrl);
            } else {
                thumb = new UMImage(getContext(), SyridexInterfaceUrl.SHAREURL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        web = new UMWeb(url);
        web.setTitle(string1);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(string2);//描述
    }

    void showReportedDialog() {
        // A new dialog is created on each call. setContentView is applied to its window after
        // show(), so the custom layout replaces the content the dialog installs when shown.
        reportDialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        reportDialog.show();
        reportDialog.setCancelable(true);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View close = window.findViewById(R.id.lr_close);
        ImageView reportedIcon = (ImageView) window.findViewById(R.id.icon_have_reported);
        Glide.with(getContext()).load(R.drawable.ic_reported_resume).into(reportedIcon);
        close.setOnClickListener(view -> reportDialog.cancel());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI before the request code is checked.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REPORTCODE:
                // Only result code 2000 with data updates the flag, and a missing isReport extra
                // counts as true.
                if (resultCode == 2000) {
                    if (data != null) {
                        reported = data.getBooleanExtra("isReport", true);
                    }
                }
                break;
        }
    }

}
