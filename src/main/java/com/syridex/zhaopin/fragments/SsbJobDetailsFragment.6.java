package com.syridex.zhaopin.fragments;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.syridex.zhaopin.event.RemindedEvent;
import com.syridex.zhaopin.event.ReportEvent;
import com.syridex.zhaopin.event.ShareEvent;
import com.syridex.zhaopin.map.AMapUtil;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.models.PartJobDetailModel;
import com.syridex.zhaopin.models.SyridexOtherSimilarPositionModel1;
import com.syridex.zhaopin.models.SyridexWorkListRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexReportActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SSBLocation;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGpsUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.ObservableScrollView;
import com.syridex.zhaopin.views.SyridexXiangsiPositonView;
import com.syridex.zhaopin.views.dialog.SharePictureAndPosterDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

/**
 * Job detail page fragment. The field flag picks the data source: 0 reads positionModel and any
 * other value reads partJobDetailModel, so the model matching flag must be loaded before any
 * view-filling method runs.
 */
public class SsbJobDetailsFragment extends Fragment implements SharePictureAndPosterDialog.OnClickShareListener, ObservableScrollView.ScrollViewListener, View.OnClickListener {
    private int id;
    private JobDetailModel positionModel;
    private int enterpriseId;
    private String user_id;
    private SyridexOtherSimilarPositionModel1 otherSimilarPositionModel;
    /**
     * Only consulted when sharing from the company side, where 0 blocks sharing.
     */
    private int status;
    private String workPlace;
    private boolean reported;//判断是否已经举报过，已经举报过则点击直接弹出提示框

    /**
     * Own position kept as strings. Empty means unknown, and "0" or "4.9E-324" are also treated as
     * unknown when asking for similar positions.
     */
    private String myLat;
    private String myLng;
    private String position1;
    private int positionId1;
    private String jobName;
    /**
     * 0 selects positionModel, anything else selects partJobDetailModel.
     */
    private int flag;
    private PartJobDetailModel partJobDetailModel;
    private int enterpriseUserId;
    /**
     * Guards every EventBus handler, so only the fragment the user is looking at reacts to a
     * broadcast event.
     */
    private boolean isVisibleToUser;

    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils layout_welfare_job_details;
    @BindView(R.id.ll_job_detail_related)
    LinearLayout ll_job_detail_related;
    @BindView(R.id.ll_related_recommend)
    LinearLayout ll_related_recommend;
    @BindView(R.id.rel_location_map)
    RelativeLayout rel_location_map;
    @BindView(R.id.rel_location_open)
    RelativeLayout rel_location_open;
    @BindView(R.id.tv_bus)
    TextView tv_bus;
    @BindView(R.id.tv_drive)
    TextView tv_drive;
    @BindView(R.id.tv_location_title)
    TextView tv_location_title;
    @BindView(R.id.tv_user_want_see)
    TextView tv_user_want_see;
    @BindView(R.id.tv_walk)
    TextView tv_walk;

    /**
     * Starts bus, drive and walk queries from the user's position to the workplace and writes each
     * duration into its own text view. Needs myLat/myLng and the model chosen by flag.
     */
    private void initRouteSearch() {//公交、驾车、步行路线查询
        if (flag == 0) {
            // A zero latitude or longitude means the job has no usable coordinates.
            double newLat = positionModel.getDetail().getNewLat();
            double newLng = positionModel.getDetail().getNewLng();
            if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                // With no job coordinates the map section is still shown, but no route search is
                // made, so the three durations keep their previous text.
                if (newLat != 0 && newLng != 0) {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                    // Double.valueOf throws NumberFormatException if the stored position is not
                    // numeric.
                    LatLonPoint starLatLonPoint = new LatLonPoint(Double.valueOf(myLat),
                            Double.valueOf(myLng));
                    LatLonPoint enLatLonPoint = new LatLonPoint(newLat,
                            newLng);
                    // One RouteSearch and one listener serve all three queries. Callbacks arrive
                    // asynchronously and in any order, and each touches only its own view.
                    RouteSearch routeSearch = new RouteSearch(getContext());
                    routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                        @Override
                        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                            // Only the first path is used, and an empty path list leaves the text
                            // unchanged.
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (busRouteResult != null && busRouteResult.getPaths() != null) {
                                    if (busRouteResult.getPaths().size() > 0) {
                                        BusPath busPath = busRouteResult.getPaths().get(0);
                                        // The duration is truncated to int before formatting.
                                        int dis = (int) busPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_bus.setText(des);
                                    } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                        tv_bus.setText("暂无");
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                // Non-success codes are passed to the error toast as they are.
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                                    if (driveRouteResult.getPaths().size() > 0) {
                                        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                        int dis = (int) drivePath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_drive.setText(des);
                                    } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                                    if (walkRouteResult.getPaths().size() > 0) {
                                        WalkPath walkPath = walkRouteResult.getPaths().get(0);
                                        int dis = (int) walkPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_walk.setText(des);
                                    } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                        }
                    });
                    // 公交路径规划
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            starLatLonPoint, enLatLonPoint);
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,
                            SSBLocation.getInstance().getCity(), 0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    // The bus, drive and walk queries are fired together and do not wait on each
                    // other. Drive uses mode 0 with no waypoints, no avoided areas and an empty
                    // avoided road, and walk uses mode 0.
                    routeSearch.calculateBusRouteAsyn(query);
                    //驾车查询
                    routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
                    //步行查询：
                    routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 0));
                } else {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                }
            } else {
                // Without an own position, the location prompt replaces the map only when GPS is
                // off. With GPS on, the views are left as they are.
                boolean isOPen = SyridexGpsUtils.gPSIsOPen(getContext());
                if (!isOPen) {
                    tv_location_title.setVisibility(View.GONE);
                    rel_location_map.setVisibility(View.GONE);
                    rel_location_open.setVisibility(View.VISIBLE);
                    // Clicks on the prompt go to this fragment's onClick.
                    rel_location_open.setOnClickListener(this);
                }
            }
        } else {
            // Here the coordinates come from the enterprise, not from the detail itself. The rest
            // follows the same flow as the branch above.
            double newLat = partJobDetailModel.getDetail().getEnterprise().getNewLat();
            double newLng = partJobDetailModel.getDetail().getEnterprise().getNewLng();
            if (!TextUtils.isEmpty(myLat) && !TextUtils.isEmpty(myLng)) {
                if (newLat != 0 && newLng != 0) {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                    LatLonPoint starLatLonPoint = new LatLonPoint(Double.valueOf(myLat),
                            Double.valueOf(myLng));
                    LatLonPoint enLatLonPoint = new LatLonPoint(newLat,
                            newLng);
                    RouteSearch routeSearch = new RouteSearch(getContext());
                    routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                        @Override
                        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (busRouteResult != null && busRouteResult.getPaths() != null) {
                                    if (busRouteResult.getPaths().size() > 0) {
                                        BusPath busPath = busRouteResult.getPaths().get(0);
                                        int dis = (int) busPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_bus.setText(des);
                                    } else if (busRouteResult != null && busRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                        tv_bus.setText("暂无");
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                                    if (driveRouteResult.getPaths().size() > 0) {
                                        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                        int dis = (int) drivePath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_drive.setText(des);
                                    } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                                    if (walkRouteResult.getPaths().size() > 0) {
                                        WalkPath walkPath = walkRouteResult.getPaths().get(0);
                                        int dis = (int) walkPath.getDuration();
                                        String des = AMapUtil.getFriendlyTime((int) dis);
                                        tv_walk.setText(des);
                                    } else if (walkRouteResult != null && walkRouteResult.getPaths() == null) {
                                        ToastUtil.show(getContext(), R.string.no_result);
                                    }
                                } else {
                                    ToastUtil.show(getContext(), R.string.no_result);
                                }
                            } else {
                                ToastUtil.showerror(getContext(), i);
                            }
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                        }
                    });
                    // 公交路径规划
                    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                            starLatLonPoint, enLatLonPoint);
                    RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,
                            SSBLocation.getInstance().getCity(), 0);//第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
                    routeSearch.calculateBusRouteAsyn(query);
                    //驾车查询
                    routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
                    //步行查询：
                    routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 0));
                } else {
                    tv_location_title.setVisibility(View.VISIBLE);
                    rel_location_map.setVisibility(View.VISIBLE);
                    rel_location_open.setVisibility(View.GONE);
                }
            } else {
                boolean isOPen = SyridexGpsUtils.gPSIsOPen(getContext());
                if (!isOPen) {
                    tv_location_title.setVisibility(View.GONE);
                    rel_location_map.setVisibility(View.GONE);
                    rel_location_open.setVisibility(View.VISIBLE);
                    rel_location_open.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * Requests similar positions only when flag is 0 and position1 is not null; otherwise nothing
     * is sent. The parameter id shadows the field of the same name.
     */
    private void getOtherPosition(int id) {
        if (flag == 0) {
            if (position1 != null) {
                OkRequestParams requestParams = new OkRequestParams();
                // Leading and trailing spaces are trimmed before sending.
                requestParams.put("position", position1.trim());
                requestParams.put("jid", String.valueOf(id));
                requestParams.put("positionId1", String.valueOf(positionId1));
                // "4.9E-324" is how Java prints Double.MIN_VALUE. Like "0", it counts as no
                // position, and lat and lng are then left out of the request.
                if (!TextUtils.equals(myLat, "0") && !TextUtils.equals(myLng, "0") && !TextUtils.equals(myLat, "4.9E-324") && !TextUtils.equals(myLng, "4.9E-324")) {
                    requestParams.put("lat", myLat);
                    requestParams.put("lng", myLng);
                }
                // The request runs on the io scheduler and results come back on the main thread,
                // because onNext touches views.
                RetrofitHelper
                        .getServer()
                        .getOtherSimilarPosition(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<SyridexOtherSimilarPositionModel1>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(SyridexOtherSimilarPositionModel1 model) {
                                if (model == null) return;
                                int status = model.getStatus();
                                // Called for every status, before the success check.
                                SyridexUtil.checkLoginIsSuccess(status, getContext());
                                // Only status 1 replaces the stored model and redraws the list.
                                // Other statuses keep whatever was shown before.
                                if (status == 1) {
                                    otherSimilarPositionModel = model;
                                    setOtherPosition();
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
        }
    }

    /**
     * Rebuilds the related-positions list from otherSimilarPositionModel. A null model or an empty
     * result list hides the section.
     */
    private void setOtherPosition() {//带公司标签的  展示其他相似的职位
        if (otherSimilarPositionModel != null) {
            if (otherSimilarPositionModel.getResults() != null && otherSimilarPositionModel.getResults().size() > 0) {
                int size = otherSimilarPositionModel.getResults().size();
                // At most 3 rows are drawn; for example, 7 results give 3 views.
                if (size > 3) size = 3;
                List<SyridexWorkListRootModel.ResultsBean> results = otherSimilarPositionModel.getResults();
                ll_related_recommend.setVisibility(View.VISIBLE);
                ll_job_detail_related.setVisibility(View.VISIBLE);
                // Cleared first so a repeated call does not stack duplicate rows.
                ll_job_detail_related.removeAllViews();
                for (int i = 0; i < size; i++) {
                    // Any exception stops the loop and leaves the rows already added in place. For
                    // example, a failure on the second row keeps only the first.
                    try {
                        SyridexXiangsiPositonView view = new SyridexXiangsiPositonView(getContext());
                        int id = results.get(i).getId();
                        String jobName = results.get(i).getJobName();
                        // The district is preferred, and the city is used only when the district
                        // is null. workPlace is a field, so after the loop it holds the last row's
                        // value.
                        if (results.get(i).getWorkDistrictStr() != null) {
                            workPlace = results.get(i).getWorkDistrictStr();
                        } else {
                            workPlace = results.get(i).getWorkCityStr();
                        }
                        String fullName = results.get(i).getEnterprise().getFullName();
                        String enterpriseCommoditiesStr = results.get(i).getEnterprise().getEnterpriseCommoditiesStr();
                        List<String> stringList = new ArrayList<>();
                        // At most the first 3 tags separated by "、" are kept, so "a、b、c、d" gives
                        // a, b and c. A string without the separator becomes a single tag as it
                        // is.
                        if (enterpriseCommoditiesStr.contains("、")) {
                            String[] strings = enterpriseCommoditiesStr.split("、");
                            int length1 = strings.length;
                            if (length1 > 3) length1 = 3;
                            for (int j = 0; j < length1; j++) {
                                stringList.add(strings[j]);
                            }
                        } else {
                            stringList.add(enterpriseCommoditiesStr);
                        }
                        // The salary text is min and max joined by a dash, so 3000 and 5000 give
                        // "3000-5000".
                        view.setUI(jobName, fullName,
                                results.get(i).getDistance(),
                                results.get(i).getSalaryMinimum() +
                                        "-" + results.get(i).getSalaryHighest(),
                                id, myLng, myLat, stringList, workPlace, enterpriseId, user_id, "positionInfo",
                                results.get(i));
                        ll_job_detail_related.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            } else {
                ll_related_recommend.setVisibility(View.GONE);

            }

        } else {
            ll_related_recommend.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the welfare tag layout with the "、"-separated commodity string first, then appends
     * each custom commodity name after those tags.
     */
    private void addCommodities() {
        if (flag == 0) {
            if (!TextUtils.isEmpty(positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
                // The layout is cleared only when the commodity string is non-empty.
                layout_welfare_job_details.removeAllViews();
                String s = positionModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr();
                String[] commodity = s.split("、");
                for (String commodities : commodity) {
                    // Inflated with attachToRoot false so the layout params come from the flow
                    // layout, then added explicitly.
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(commodities);
                    layout_welfare_job_details.addView(textView);
                }

            }
            // Custom tags are appended and never replace the split tags above.
            if (positionModel.getDetail() != null && positionModel.getDetail().getEnterprise() != null
                    && positionModel.getDetail().getEnterprise().getCommodityCustoms() != null
                    && positionModel.getDetail().getEnterprise().getCommodityCustoms().size() > 0) {
                int size = positionModel.getDetail().getEnterprise().getCommodityCustoms().size();
                for (int i = 0; i < size; i++) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(positionModel.getDetail().getEnterprise().getCommodityCustoms().get(i).getName());
                    layout_welfare_job_details.addView(textView);
                }

            }
        } else {
            // Same steps as the branch above, but reading partJobDetailModel.
            if (!TextUtils.isEmpty(partJobDetailModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr())) {
                layout_welfare_job_details.removeAllViews();
                String s = partJobDetailModel.getDetail().getEnterprise().getEnterpriseCommoditiesStr();
                String[] commodity = s.split("、");
                for (String commodities : commodity) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(commodities);
                    layout_welfare_job_details.addView(textView);
                }
            }
            if (partJobDetailModel.getDetail() != null && partJobDetailModel.getDetail().getEnterprise() != null
                    && partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms() != null
                    && partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().size() > 0) {
                int size = partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().size();
                for (int i = 0; i < size; i++) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.biaoqian_tv_item_7390b0, layout_welfare_job_details, false);
                    textView.setText(partJobDetailModel.getDetail().getEnterprise().getCommodityCustoms().get(i).getName());
                    layout_welfare_job_details.addView(textView);
                }

            }
        }
    }

    /**
     * Marks the remind button as done and disables it so it cannot be pressed again.
     */
    @Subscribe
    public void onEvent(RemindedEvent event) {
        if (isVisibleToUser) {
            tv_user_want_see.setBackgroundResource(R.drawable.bg_btn_clicked);
            tv_user_want_see.setText("已提醒");
            tv_user_want_see.setClickable(false);
        }
    }

    /**
     * On the company side, a job with status 0 cannot be shared and a toast explains why. Job
     * seekers always get the share dialog.
     */
    @Subscribe
    public void onEvent(ShareEvent event) {
        if (isVisibleToUser) {
            if (SyridexUtil.checkIsCompany(getContext())) {
                if (status == 0) {
                    ToastUtil.showCenter(getContext(), "该职位已暂停招聘，请在开始招聘后分享该职位");
                } else {
                    showPicChoseDialog();
                }
            } else {
                showPicChoseDialog();
            }
        }
    }

    /**
     * Once reported, a dialog is shown instead of opening the report screen again.
     */
    @Subscribe
    public void onEvent(ReportEvent event) {
        if (isVisibleToUser) {
            if (reported) {
                showReportedDialog();
            } else {
                // Extras are the enterprise user id, this job id, source 1 and the current flag.
                // Request code 1000 identifies the reply.
                Intent intent = new Intent(getContext(), SyridexReportActivity.class);
                intent.putExtra("id", enterpriseUserId);
                intent.putExtra("jobId", id);
                intent.putExtra("from", 1);
                intent.putExtra("flag", flag);
                startActivityForResult(intent, 1000);
            }
        }
    }
}
