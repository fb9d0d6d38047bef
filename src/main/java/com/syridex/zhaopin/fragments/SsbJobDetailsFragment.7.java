package com.syridex.zhaopin.fragments;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CollectionEvent;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexJobDetailSharePictureActivity;
import com.syridex.zhaopin.partactivity.SyridexSharePosterActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Job detail page for either a full-time job (positionModel) or a part-time job
 * (partJobDetailModel), selected by flag. It handles following the job, the already-reported
 * dialog and sharing through the picture and poster dialog.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, View.OnClickListener, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.lin_share_whole)//用于生成分享缩略图的布局
    LinearLayout lin_share_whole;
    private String from;//来源
    private boolean isCollected;//是否已(被)收藏
    private boolean isVisibleToUser;//是否显示在user前
    private OnFragmentInteractionListener mListener;//交互
    private String positionResponse; //数据源
    private int id;
    private String url;//url
    private String title;
    private String head;
    private PartJobDetailModel partJobDetailModel;//兼职模型
    private JobDetailModel positionModel;//全职模型
    private UMWeb web;
    private UMMin umMin;
    private String eid;

    private int enterpriseUserId;

    private int flag;
    private boolean reported;
    private AlertDialog reportDialog;
    private int SCROLL_STATE;
    private SharePictureAndPosterDialog dialog2;
    //收藏ID
    private Map<Integer, Integer> collectionId = new HashMap<>();

    @Subscribe
    public void onEvent(CollectionEvent collectionEvent) {
        // Only the page currently shown to the user reacts, and isCollected decides whether this
        // event follows or cancels. eid is sent as uid and id as the collected item, with type 1.
        if (isVisibleToUser) {
            if (isCollected) {
                deleteCollectionDetail(collectionId, eid, 1);
            } else {
                postCollection(eid, id, 1);
            }
        }
    }

    //关注职业
    private void postCollection(String uid, int fid, int type) {
        Map<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("uid", uid);
        objectObjectHashMap.put("collectionId", String.valueOf(fid));
        objectObjectHashMap.put("type", String.valueOf(type));
        RetrofitHelper.getServer().addFavorite(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            if (1 == jsonObject.optInt("status")) {
                                int fid = jsonObject.optInt("fid");
                                if (0 != fid) {
                                    // A zero fid is not stored, so an id saved by an earlier
                                    // follow stays under key 0 for a later cancel.
                                    collectionId.put(0, fid);
                                }
                                isCollected = true;
                                if (mListener != null && isVisibleToUser) {
                                    // A SCROLL_STATE of 1 maps to menu state 2 and every other
                                    // value to 1. The cancel handler writes the same mapping
                                    // inverted, so both must change together.
                                    mListener.onTitleMenuByScroll(SCROLL_STATE != 1 ? 1 : 2, isCollected, from);
                                }
                            } else {
                                // Status -3 opens the error page. Status 0 with msg "已关注过" leaves
                                // isCollected as it was. Any other status clears it, shows a toast
                                // and refreshes the menu.
                                if (-3 == jsonObject.optInt("status")) {
                                    SyridexUtil.errorPage(getContext());
                                } else if (0 == jsonObject.optInt("status") && "已关注过".equals(jsonObject.optString("msg"))) {
                                    // 已关注过，不做处理
                                } else {
                                    isCollected = false;
                                    SyridexUtil.Toast(getContext(), "关注失败");
                                    if (mListener != null && isVisibleToUser) {
                                        mListener.onTitleMenuByScroll(SCROLL_STATE != 1 ? 1 : 2, isCollected, from);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request leaves isCollected and the title menu unchanged and shows
                    // no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //取消收藏
    private void deleteCollectionDetail(Map<Integer, Integer> ids, String uid, int type) {
        // A null map sends no request.
        if (null == ids) {
            return;
        }
        int size = ids.size();
        Map<String, String> objectObjectHashMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            // Keys are read as 0..size-1, so the map must hold consecutive keys from 0.
            // postCollection only ever writes key 0, so at most one favorite id is sent. With an
            // empty map only uid goes out.
            objectObjectHashMap.put("favoriteIds[" + i + "]", String.valueOf(ids.get(i)));
        }
        objectObjectHashMap.put("uid", uid);
        RetrofitHelper.getServer().cancelFavorite(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            JSONObject jsonObject = new JSONObject(string);
                            if (1 == jsonObject.optInt("status")) {
                                isCollected = false;
                                if (mListener != null && isVisibleToUser) {
                                    mListener.onTitleMenuByScroll(SCROLL_STATE == 1 ? 2 : 1, isCollected, from);
                                }
                            } else {
                                if (-3 == jsonObject.optInt("status")) {
                                    SyridexUtil.errorPage(getContext());
                                } else {
                                    SyridexUtil.Toast(getContext(), "取消关注失败");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // As with following, a failed cancel changes nothing and shows nothing.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //弹出已举报的dialog
    void showReportedDialog() {
        reportDialog = new AlertDialog.Builder(getContext(), R.style.dialog).create();
        // show() comes before setContentView because the AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        reportDialog.show();
        reportDialog.setCancelable(true);
        Window window = reportDialog.getWindow();
        window.setContentView(R.layout.layout_reported);
        View view = window.findViewById(R.id.lr_close);
        ImageView iv = (ImageView) window.findViewById(R.id.icon_have_reported);
        TextView tv_info = (TextView) window.findViewById(R.id.tv_info);
        tv_info.setText("您已举报过该职位了奥，我们会尽快处理哒");
        Glide.with(getContext()).load(R.drawable.ic_reported_position).into(iv);
        view.setOnClickListener(v -> reportDialog.cancel());
    }

    private void showPicChoseDialog() {
        // web and umMin are rebuilt first, since the dialog receives whichever objects exist at
        // this moment.
        initShareData();
        // flag 0 means the full-time model and any other value the part-time one. The part-time
        // dialog is built with the extra false argument.
        if(flag==0){
            dialog2 = new SharePictureAndPosterDialog(
                    getContext(), R.style.dialog);
        }else {
            dialog2 = new SharePictureAndPosterDialog(
                    getContext(), R.style.dialog,false);
        }
        dialog2.setOnClickShareListener(this);
        dialog2.setShareData(web);
        dialog2.setShareData(umMin);
        dialog2.setUMShareListener(umShareListener);
        dialog2.show();
    }
    //分享设置
    private void initShareData() {
        String text = "视频找工作，就来上啥班！真实企业环境视频，与HR直接开聊，比朋友推荐更靠谱！";
        String fullName = "";
        String position1 = "";
        UMImage image = null;
        if (flag == 0) {
            if (positionModel != null && positionModel.getDetail() != null) {
                if (positionModel.getDetail().getEnterprise() != null && positionModel.getDetail().getEnterprise().getFullName() != null) {
                    fullName = positionModel.getDetail().getEnterprise().getFullName();

                } else {
                    fullName = "";
                }
                if (positionModel.getDetail().getPosition1() != null) {
                    position1 = positionModel.getDetail().getPosition1();
                } else {
                    position1 = "";
                }
                if (positionModel.getDetail().getEnterprise().getHead() != null) {
                    String head = positionModel.getDetail().getEnterprise().getHead();
                    image = new UMImage(getActivity(), head);
                } else {
                    image = new UMImage(getActivity(), SyridexInterfaceUrl.SHAREURL);
                }
            }
            String str_price = "";
            // title is only reassigned when the minimum salary is non-zero; otherwise the value
            // from an earlier call stays. For example, a minimum of 3000 and a highest of 5000
            // give "预计到手：3000-5000元".
            if (positionModel != null && positionModel.getDetail() != null && positionModel.getDetail().getSalaryMinimum() != 0) {
                str_price = "预计到手：" + positionModel.getDetail().getSalaryMinimum() + "-" + positionModel.getDetail().getSalaryHighest() + "元";
                title = fullName + "正在找" + position1 + "人才，待遇" + str_price + "，喜欢就联系我吧！";
            }

        } else {
            if (partJobDetailModel != null && partJobDetailModel.getDetail() != null) {
                if (partJobDetailModel.getDetail().getEnterprise() != null && partJobDetailModel.getDetail().getEnterprise().getFullName() != null) {
                    fullName = partJobDetailModel.getDetail().getEnterprise().getFullName();

                } else {
                    fullName = "";
                }
                if (partJobDetailModel.getDetail().getPositionSecondName() != null) {
                    position1 = partJobDetailModel.getDetail().getPositionSecondName();
                } else {
                    position1 = "";
                }
                if (partJobDetailModel.getDetail().getEnterprise().getHead() != null) {
                    String head = partJobDetailModel.getDetail().getEnterprise().getHead();
                    image = new UMImage(getActivity(), head);
                } else {
                    image = new UMImage(getActivity(), SyridexInterfaceUrl.SHAREURL);
                }

            }
            String str_money = "";
            // Same rule for part-time jobs: a salary of 150 with type string "天" gives
            // "预计到手：150元/天".
            if (partJobDetailModel != null && partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getSalary() != 0) {
                str_money = "预计到手：" + partJobDetailModel.getDetail().getSalary() + "元/" + partJobDetailModel.getDetail().getSalaryTypeStr();
                title = fullName + "正在找" + position1 + "人才，待遇" + str_money + "，喜欢就联系我吧！";
            }
        }
        // text is replaced first. If either encryption throws, url keeps its previous value while
        // text is already the resource string.
        try {
            text = getResources().getString(R.string.share_copywriting_position2);
            String s = SyridexUtil.ssbEncription(String.valueOf(id));
            String e = SyridexUtil.ssbEncription(String.valueOf(enterpriseUserId));
            // objstatus is flag + 1, so 1 for full-time and 2 for part-time. The mini program path
            // below uses the same value.
            url = SyridexInterfaceUrl.COMPANYSHAREJOB + s + "&eid=" + e + "&objstatus=" + (flag + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        umMin = new UMMin(url);
        // The mini program thumbnail is captured from lin_share_whole as it is displayed at this
        // moment.
        Bitmap b = SyridexUtil.getScrollViewBitmap2(getContext(), lin_share_whole);
        UMImage image1 = new UMImage(getContext(), b);
        umMin.setThumb(image1);
        if (flag == 0) {
            umMin.setTitle(positionModel.getDetail().getPosition1());
            umMin.setPath("pages/positionDetail/positionDetail?id="+positionModel.getDetail().getId()+"&page=share&objstatus="+(flag + 1));
        } else {
            umMin.setTitle(partJobDetailModel.getDetail().getPositionSecondName());
            umMin.setPath("pages/positionDetail/positionDetail?id="+partJobDetailModel.getDetail().getId()+"&page=share&objstatus="+(flag + 1));
        }
        umMin.setDescription("小程序描述");
        umMin.setUserName("gh_xxxxxxxxxxxx");

        web = new UMWeb(url);
        web.setTitle(title);//标题
        // The web thumbnail is the enterprise head image, or SHAREURL when the head is null. It
        // stays null when no model detail was loaded.
        web.setThumb(image);  //缩略图
        web.setDescription(text);//描述
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the share SDK can finish its own callbacks, independent of
        // the report check below.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with result code 2000 carries the report outcome. A null data
        // leaves reported unchanged.
        if (requestCode == 1000 && resultCode == 2000) {
            if (data == null) {
                return;
            }
            // A missing extra counts as reported, since the default is true.
            reported = data.getBooleanExtra("isReport", true);
        }
    }

    @Override
    public void onBuildPicture() {
        Intent intent = new Intent(getActivity(), SyridexJobDetailSharePictureActivity.class);
        // The raw response string is passed as is.
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);
    }

    @Override
    public void onBuildPoster() {
        Intent intent = new Intent(getActivity(), SyridexSharePosterActivity.class);
        intent.putExtra("from", "jobDetail");
        if(flag==1){
            // This extra is present only for part-time jobs, so its presence is the signal and its
            // value is just a marker.
            intent.putExtra("isPartJob","isPartJob");
        }
        intent.putExtra("content", positionResponse);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_stay);

    }

    @Override
    public void onWxFriendClick() {
        // The fourth argument names the channel: 1 for WeChat friend, 2 for WeChat Moments, 3 for
        // QQ friend, 4 for QQ Zone. url is whatever the latest initShareData built.
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                1,
                url);
    }

    @Override
    public void onWxCircleClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                2,
                url);
    }

    @Override
    public void onQQFriendClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                3,
                url);
    }

    @Override
    public void onQQSpaceClick() {
        SyridexUtil.shareStatistics(
                getActivity(),
                1,
                1,
                4,
                url);
    }
}
