/*
 * Shows one page of banner entries in a grid and turns a tap on an entry into an analytics event
 * and the start of another screen. The fragment reads a page index and the full entry list from
 * its arguments, cuts out at most eight entries for that page, and hands them to a
 * BannerGridViewAdapter. A user role check at view creation sets type, which selects both the
 * analytics event names and several routing branches. Click handling reads selection and address
 * state from the hosting SyridexWorkPlazaActivity and copies it into the extras of the screen it
 * starts.
 */
package com.syridex.zhaopin.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syridex.zhaopin.adapters.BannerGridViewAdapter;
import com.syridex.zhaopin.bases.SyridexBaseFragment;
import com.syridex.zhaopin.models.SyridexBannerWelfare;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexFamousEnterpriseActivity;
import com.syridex.zhaopin.partactivity.SyridexLiveActivity;
import com.syridex.zhaopin.partactivity.SyridexNearPsoitionActivity;
import com.syridex.zhaopin.partactivity.SyridexThemeAreaWebActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAreaActivity;
import com.syridex.zhaopin.partactivity.SyridexVideoAreaSeeYourselfActivity;
import com.syridex.zhaopin.partactivity.SyridexWebviewActivity;
import com.syridex.zhaopin.partactivity.SyridexWorkPlazaActivity;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SyridexBannerFragment extends SyridexBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Full entry list across all pages, taken from the "content" argument; getData reads it, so it
     * must be set before initView runs.
     */
    private ArrayList<SyridexBannerWelfare> mContent;
    /**
     * Zero-based page index from the "page" argument; page n covers entries 8n to 8n+7 of
     * mContent.
     */
    private int mPage;
    private BannerGridViewAdapter mAdapter;
    private GridView gridview_banner;
    private View mInflate;
    /**
     * Set in onAttach to the host activity; used as the inflater context and as the Context of
     * every Intent started on click.
     */
    private Context mContext;
    private static final String TAG = "SyridexBannerFragment";
    /**
     * 1 when the role string compared in onCreateView matches, otherwise 0; it picks the analytics
     * event set and splits the video routing branches.
     */
    private int type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onAttach runs before onCreateView, so mContext is already set when the inflater is built
        // from it.
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_banner, container, false);
        Bundle arguments = getArguments();
        // Arguments are required here: "page" defaults to 0, but "content" has no default and
        // getData needs it non-null.
        mPage = arguments.getInt("page", 0);
        mContent = arguments.getParcelableArrayList("content");
        // The role is read once per view creation; a role change only takes effect when the view
        // is recreated.
        if (TextUtils.equals(SyridexUtil.checkUserRole(getContext()), "来招人")){
            type = 1;
        }else {
            type = 0;
        }
        // Must follow the argument reads, because getData slices mContent by mPage.
        initView();
        return mInflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached here, after onCreateView has found gridview_banner in initView.
        gridview_banner.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        gridview_banner = (GridView) mInflate.findViewById(R.id.gridview_banner);
        // The adapter receives the host activity, only this page's slice and the item layout.
        mAdapter = new BannerGridViewAdapter(getActivity(), getData(), R.layout.item_banner_welfare);
        gridview_banner.setAdapter(mAdapter);
    }

    /**
     * Returns a fresh list with this page's entries in order, from index mPage*8 up to at most
     * eight entries.
     */
    private List<SyridexBannerWelfare> getData() {
        List<SyridexBannerWelfare> list = new ArrayList<>();

        // Example: mPage 2 with 19 entries gives star 16 and end 24, which is clamped to 19, so
        // the page holds entries 16, 17 and 18.
        int star = mPage * 8;
        int end = star + 8;

        // Clamping keeps end within the list, so the last page may hold fewer than eight entries.
        if (end >= mContent.size()) {
            end = mContent.size();
        }

        // If star is at or beyond the list size, end is clamped to the size, which is not above
        // star, so the loop adds nothing and the page is empty.
        for (int i = star; i < end; i++) {
            list.add(mContent.get(i));
        }

        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is the host activity from getActivity, not the context argument.
        mContext = getActivity();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//点击对应的view
        // position indexes the adapter's page slice, not mContent. Every branch below casts the
        // host to SyridexWorkPlazaActivity, so a click throws ClassCastException if this
        // fragment is hosted elsewhere.
        SyridexBannerWelfare beanBanner = mAdapter.getmData().get(position);
        // optType may be null or empty; the id is kept as a string so analytics still gets a key
        // in that case.
        String optType = beanBanner.getOptType();
        String beanName = String.valueOf(beanBanner.getId());
        int id1 = beanBanner.getId();
        // An empty or null optType logs under the id string, e.g. id 2 logs "2", which for type 0
        // maps to employee_home_fujin.
        if (TextUtils.isEmpty(optType)){
            sendStatisticsMessage(beanName);
        }else {
            sendStatisticsMessage(optType);
        }
        int beantype = beanBanner.getType();
        Log.e(TAG, "onItemClick: "+optType );
        // Id 2 with type 0 takes precedence over every optType and opens
        // SyridexNearPsoitionActivity with the entry's id, name and optType plus the host's
        // selection and address state.
        if (beanBanner.getId() == 2 && type == 0) {
            Intent intent = new Intent(mContext, SyridexNearPsoitionActivity.class);//跳到列表界面
            Bundle bundle = new Bundle();
            bundle.putInt("channelid", beanBanner.getId());
            bundle.putString("title", beanBanner.getName());
            bundle.putString("optType", beanBanner.getOptType());

            // These casts read public fields of SyridexWorkPlazaActivity; the list casts need
            // those fields to hold ArrayList instances at runtime.
            bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
            bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
            bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
            bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
            bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
            intent.putExtras(bundle);
            startActivity(intent);

        }else if (optType != null && !TextUtils.equals(optType, "fabu") && (!TextUtils.equals(optType, "resume") && !TextUtils.equals(optType, "yingjiesheng"))) {
            // Reached only for a non-null optType other than fabu, resume and yingjiesheng; the
            // chain below picks the screen by optType and, for the video entries, also by type.
            if (TextUtils.equals(optType, "mingqi")){
                Intent intent = new Intent(mContext, SyridexFamousEnterpriseActivity.class);
                intent.putExtra("channelid",beanBanner.getId());
                startActivity(intent);
            }else if (TextUtils.equals(optType,"zhibo")){
                Intent intent = new Intent(mContext, SyridexLiveActivity.class);
                intent.putExtra("flag", "直播专区");
                startActivity(intent);
            }else if (TextUtils.equals(optType, "fabu")){
               toast(beanBanner.getName());
            }else if (TextUtils.equals(optType, "http://wap.xinfushe.cn/xinfujia/hrHeadline/list?channel=syridex")){
                Intent intent = new Intent(mContext, SyridexWebviewActivity.class);
                intent.putExtra("url", "http://wap.xinfushe.cn/xinfujia/hrHeadline/list?channel=syridex&cUserId=9999999999999");
                intent.putExtra("title", "HR头条");
                startActivity(intent);
            }else if (type == 0 && TextUtils.equals(optType, "shipin")){
                Intent intent = new Intent(mContext, SyridexVideoAreaActivity.class);//跳转到视频界面
                Bundle bundle = new Bundle();
                bundle.putInt("channelid", beanBanner.getId());
                bundle.putString("title", beanBanner.getName());
                bundle.putString("optType", beanBanner.getOptType());

                bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
                bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
                bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (TextUtils.equals(optType,"dixin")||TextUtils.equals(optType,"canyin")||
                    TextUtils.equals(optType,"xinxing")||TextUtils.equals(optType,"hulianwang")||
                    TextUtils.equals(optType,"jiudian")){
                // The five topic types open SyridexThemeAreaWebActivity with the entry's own url
                // and name plus the stored latitude and longitude from SyridexPreferenceManager.
                Intent intent = new Intent(mContext, SyridexThemeAreaWebActivity.class);//跳到专题界面
                intent.putExtra("url", beanBanner.getUrl());
                intent.putExtra("title", beanBanner.getName());
                intent.putExtra("lat", SyridexPreferenceManager.getInstance().getMyLat());
                intent.putExtra("lng", SyridexPreferenceManager.getInstance().getMyLng());

                String provienceAddress = ((SyridexWorkPlazaActivity)getActivity()).provienceAddress;
                String cityAddress = ((SyridexWorkPlazaActivity)getActivity()).cityAddress;
                // An empty or null city falls back to a fixed city name, so posCity is always set.
                if (!TextUtils.isEmpty(cityAddress)){
                    intent.putExtra("posCity", cityAddress);
                }else {
                    intent.putExtra("posCity", "青岛市");
                }
                // This branch puts extras straight on the intent and passes neither list_position
                // nor the province address, unlike the bundle-based branches.
                intent.putExtra("resumeExpectPosition",(ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                intent.putExtra("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                intent.putExtra("fromWhere","SyridexBannerFragment");

                startActivity(intent);
            }else if (type == 1 && TextUtils.equals(optType,"qiyeshipin")){
                Intent intent = new Intent(mContext, SyridexVideoAreaSeeYourselfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("channelid", beanBanner.getId());
                bundle.putString("title", beanBanner.getName());
                bundle.putString("optType", beanBanner.getOptType());

                bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
                bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
                bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (type == 1 && TextUtils.equals(optType, "shipin")){
                Intent intent = new Intent(mContext, SyridexVideoAreaActivity.class);//跳转到视频界面
                Bundle bundle = new Bundle();
                bundle.putInt("channelid", beanBanner.getId());
                bundle.putString("title", beanBanner.getName());
                bundle.putString("optType", beanBanner.getOptType());

                bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
                bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
                bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if (type == 0 && TextUtils.equals(optType, "jianlishipin")){
                Intent intent = new Intent(mContext, SyridexVideoAreaSeeYourselfActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("channelid", beanBanner.getId());
                bundle.putString("title", beanBanner.getName());
                bundle.putString("optType", beanBanner.getOptType());

                bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
                bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
                bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
                intent.putExtras(bundle);
                startActivity(intent);
            } else{
                // Every other optType ends here in SyridexVideoActivity, e.g. type 1 with
                // jianlishipin, or any value no branch above names.
                Intent intent = new Intent(mContext, SyridexVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("channelid", beanBanner.getId());
                bundle.putString("title", beanBanner.getName());
                bundle.putString("optType", beanBanner.getOptType());
                if (TextUtils.equals(optType, "fabu")){
                    bundle.putString("position", beanBanner.getPosition());
                    bundle.putString("position1", beanBanner.getPosition1());
                    bundle.putInt("positionId", beanBanner.getPositionId());
                    bundle.putInt("positionId1", beanBanner.getPositionId1());
                    bundle.putInt("jobId", beanBanner.getJobId());
                    SyridexPreferenceManager.getInstance().setJobPositionChannel(beanBanner.getPosition());
                    SyridexPreferenceManager.getInstance().setJobPosition1Channel(beanBanner.getPosition1());
                    SyridexPreferenceManager.getInstance().setJobIdChannel(beanBanner.getJobId());
                }
                bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
                bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
                bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
                bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
                bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }else {
            // Reached when optType is null, fabu, resume or yingjiesheng, unless the id 2 and type
            // 0 case was taken first; all of these open SyridexVideoActivity.
            Intent intent = new Intent(mContext, SyridexVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("channelid", beanBanner.getId());
            bundle.putString("title", beanBanner.getName());
            bundle.putString("optType", beanBanner.getOptType());
            // For "fabu", the position and job fields go into the extras and are also written to
            // SyridexPreferenceManager.
            if (TextUtils.equals(optType, "fabu")){
                bundle.putString("position", beanBanner.getPosition());
                bundle.putString("position1", beanBanner.getPosition1());
                bundle.putInt("positionId", beanBanner.getPositionId());
                bundle.putInt("positionId1", beanBanner.getPositionId1());
                bundle.putInt("jobId", beanBanner.getJobId());
                SyridexPreferenceManager.getInstance().setJobPositionChannel(beanBanner.getPosition());
                SyridexPreferenceManager.getInstance().setJobPosition1Channel(beanBanner.getPosition1());
                SyridexPreferenceManager.getInstance().setJobIdChannel(beanBanner.getJobId());
            }
            bundle.putParcelableArrayList("resumeExpectPosition", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositions);
            bundle.putParcelableArrayList("list_position", (ArrayList<? extends Parcelable>) ((SyridexWorkPlazaActivity)getActivity()).list_position);
            bundle.putInt("positionNum",((SyridexWorkPlazaActivity)getActivity()).resumeExpectPositionsIndex);
            bundle.putString("provienceAddress",((SyridexWorkPlazaActivity)getActivity()).provienceAddress);
            bundle.putString("cityAddress",((SyridexWorkPlazaActivity)getActivity()).cityAddress);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Logs a MobclickAgent event whose name depends on type and on the key; a key with no case
     * logs nothing. The key is never null here, because onItemClick passes either a non-empty
     * optType or the id string, so the string switch cannot throw.
     */
    private void sendStatisticsMessage(String optType) {
        if (type == 1){
            // Type 1 only logs resume, yingjiesheng, shipin, zhibo and one address key; numeric id
            // keys log nothing for this role.
            switch (optType){
                case "resume":
                    MobclickAgent.onEvent(getActivity(),"enterprise_home_resume");
                    break;
                case "yingjiesheng":
                    MobclickAgent.onEvent(getActivity(),"enterprise_home_yingjiesheng");
                    break;
                case "shipin":
                    MobclickAgent.onEvent(getActivity(),"enterprise_home_shipin");
                    break;
                case "zhibo":
                    MobclickAgent.onEvent(getActivity(),"enterprise_home_zhibo");
                    break;
                case "http://wap.xinfushe.cn/xinfujia/hrHeadline/list?channel=syridex":
                    MobclickAgent.onEvent(getActivity(),"enterprise_home_http");
                    break;
            }
        }else {
            // Numeric cases come from entries with an empty optType, whose id string is passed
            // instead; e.g. an entry with id 5 and no optType logs employee_home_wuxian.
            switch (optType){
                case "shipin":
                    MobclickAgent.onEvent(getActivity(),"employee_home_shipin");
                    break;
                case "2":
                    MobclickAgent.onEvent(getActivity(),"employee_home_fujin");
                    break;
                case "dixin":
                    MobclickAgent.onEvent(getActivity(),"employee_home_dixin");
                    break;
                case "mingqi":
                    MobclickAgent.onEvent(getActivity(),"employee_home_mingqi");
                    break;
                case "jiudian":
                    MobclickAgent.onEvent(getActivity(),"employee_home_jiudian");
                    break;
                case "canyin":
                    MobclickAgent.onEvent(getActivity(),"employee_home_canyin");
                    break;
                case "hulianwang":
                    MobclickAgent.onEvent(getActivity(),"employee_home_hulianwang");
                    break;
                case "xinxing":
                    MobclickAgent.onEvent(getActivity(),"employee_home_xinxing");
                    break;
                case "5":
                    MobclickAgent.onEvent(getActivity(),"employee_home_wuxian");
                    break;
                case "6":
                    MobclickAgent.onEvent(getActivity(),"employee_home_baochi");
                    break;
                case "7":
                    MobclickAgent.onEvent(getActivity(),"employee_home_dixueli");
                    break;
                case "12":
                    MobclickAgent.onEvent(getActivity(),"employee_home_daogou");
                    break;
                case "zhibo":
                    MobclickAgent.onEvent(getActivity(),"employee_home_zhibo");
                    break;
            }
        }
    }
}
