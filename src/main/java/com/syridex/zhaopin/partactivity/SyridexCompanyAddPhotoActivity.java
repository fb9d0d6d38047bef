/*
 * Shows the signed-in account's photo album in a grid, lets the user add photos from the camera or
 * gallery, and lets them mark photos for deletion. getPhoto loads the album from a company or
 * personal endpoint, chosen by SyridexUtil.checkIsCompany. It turns the results into
 * checkedPhotoIdList, whose first row is a blank slot for the add tile, and hands that list to the
 * adapter. Picked images go through UploadImageHelper, whose callbacks pass the uploaded object
 * keys to postMessageToOSS; a successful server reply then triggers getPhoto again. A long-press
 * enters delete mode, tracked by flagLong, isDelete, hasCheckedItems and count, and the delete
 * button passes these to SyridexUtil.showDeleteDialog.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexCompanyPhotoAdapter1;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.constants.SyridexConstants;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.UpdateAddressEvent;
import com.syridex.zhaopin.models.SyridexCompanyPhotoModel;
import com.syridex.zhaopin.photoselected.SyridexTencentPhotosActivity;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.utils.UploadImageHelper;
import com.syridex.zhaopin.views.GlideRoundTransform;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class SyridexCompanyAddPhotoActivity extends SyridexSwipeCloseActivity {
	@BindView(R.id.lin_loading)
	LinearLayout lin_loading;
	@BindView(R.id.gv_com_add_photo)
	GridView gridView;
	@BindView(R.id.img_com_photo_delete_vp)
	ImageView img_com_photo_delete_vp;

	@BindView(R.id.img_com_add_photo)
	ImageView img_add;
	@BindView(R.id.img_company_backup)
	ImageView img_company_backup;
	@BindView(R.id.text_gallery_title)
	TextView text_gallery_title;
	private String eidoss = "";
	private ProgressDialog progressDialog;
	private SyridexCompanyPhotoAdapter1 photoAdapter = null;
	private List<SyridexCompanyPhotoModel.Results> list_photo;
	/**
	 * True while a multi-photo batch is being posted. Grid taps then only show a wait toast.
	 * getPhoto's result or error clears it.
	 */
	private boolean isAdd;
	private boolean isCompany;
	private CheckBox checkBox;
	private String url;
	private SyridexCompanyPhotoModel photoModel;
	private Dialog dialog;

	private TextView txt_choose_camera;
	private TextView txt_choose_gallary;
	private TextView txt_choose_cancel;

	private UploadImageHelper uploadImageHelper;

	private String myUpLoadUrl = "";
	private static final int MY_PERMISSIONS_REQUEST_CAMERA = 100;
	private boolean isDelete = false;
	/**
	 * Set by a long-press. It switches item taps from opening the viewer to toggling delete
	 * checkboxes, and each reload clears it.
	 */
	private boolean flagLong = false;
	private boolean isDeleteChecked = false;
	/**
	 * One flag per photo, indexed by grid position minus one, because position 0 is the add tile.
	 */
	private ArrayList<Boolean> hasCheckedItems;
	/**
	 * Grid rows. Row 0 is a placeholder holding empty strings; rows 1..n hold pid, photo, pos and
	 * isChoice, where isChoice is the string "true" or "false" rather than a boolean.
	 */
	private ArrayList<HashMap<String, Object>> checkedPhotoIdList;
	private Map<String, Object> map = null;
	/**
	 * Number of photos currently checked in delete mode. The delete button is visible only while
	 * this is above zero.
	 */
	private int count = 0;

	/**
	 * Insert endpoint for the single-photo path, chosen in setTitle.
	 */
	private String uploadPhotoUrl;

	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_add_photo);
		ButterKnife.bind(this);
		// Registration here pairs with the unregister in onDestroy; while registered, an
		// UpdateAddressEvent reloads the grid.
		EventBus.getDefault().register(this);
		setTitle();
		hasCheckedItems = new ArrayList<>();
		checkedPhotoIdList = new ArrayList<>();
		Glide.with(getApplicationContext())
				.load(R.drawable.img_add_photo)
				.apply(new RequestOptions().transform(new GlideRoundTransform(getApplicationContext(), 10)))
				.into(img_add);
		img_add.setOnClickListener(this);
		img_company_backup.setOnClickListener(this);
		setListener();
		// The helper must exist before showPicChoseDialog calls genTemPhotoPath and before
		// onActivityResult forwards results to it.
		initUploadImageHelper();
		getPhoto();
	}

	/**
	 * Decides the album kind once. isCompany is later passed to the delete dialog, and
	 * uploadPhotoUrl is used by the single-photo upload, while getPhoto and the batch upload check
	 * the account type again on each call.
	 */
	private void setTitle() {
		if (SyridexUtil.checkIsCompany(getApplicationContext())) {
			isCompany = true;
			text_gallery_title.setText("企业相册");
			uploadPhotoUrl = SyridexInterfaceUrl.INSERTPHOTO;
		} else {
			isCompany = false;
			text_gallery_title.setText("个人相册");
			uploadPhotoUrl = SyridexInterfaceUrl.INSERTPHOTOUSER;
		}

	}

	private void initProgressDialog() {
		if (progressDialog != null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(true);

		}
		progressDialog.setMessage("加载中...");
		progressDialog.show();
	}

	void initUploadImageHelper() {
		 uploadImageHelper = new UploadImageHelper(this);
		 // Two flows run through these callbacks. A single cropped image goes onCropResult, then
		 // doOSSSetting, then onUploadSuccess(String), then postMessageToOSS(String). A multi-pick
		 // goes onResults, then doOSSSetting2, then onUploadSuccess(List), then
		 // postMessageToOSS(List).
		 uploadImageHelper.setCallback(new UploadImageHelper.Callback() {
			 @Override
			 public void onCropResult(Uri resultUri) {
					//单图上传
					 uploadImageHelper.doOSSSetting(resultUri.getPath(),SyridexCompanyAddPhotoActivity.this);//长传上去
			 }
			 @Override
			 public void onActionImageResult(Uri resultUri, String requestBucket) {
			 }
			 @Override
			 public void onUploadSuccess(String objectKey) {
				 Log.d("wfc", "myUpLoadUrl " + myUpLoadUrl);
				 myUpLoadUrl = objectKey;
				 postMessageToOSS(myUpLoadUrl);
			 }

			 @Override
			 public void onUploadError(Throwable e) {
				 toast("图片上传失败,请检查网络");
			 }

			 @Override
			 public void onResults(List<String> results) {
				 uploadImageHelper.doOSSSetting2(results);							//多图上传oss
			 }
			 @Override
			 public void onUploadSuccess(List<String> objectKeys) {
				 Log.e(TAG, "doOSSSetting2: " + objectKeys.toString());
				 // Blocks grid taps until the post's response reloads the grid or its error clears
				 // the flag.
				 isAdd = true;
				 postMessageToOSS(objectKeys);
			 }

		 });

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Only when SyridexConstants.OSSFLAG is false, the app config is refreshed using the
		// stored versionConfig, with 0 if none is stored; any exception is only logged.
		try {
			if (!SyridexConstants.OSSFLAG) {
				SharedPreferences preferences_guide = getSharedPreferences("isfirst", MODE_PRIVATE);
				final int versionCode = preferences_guide.getInt("versionConfig", 0);
				SyridexUtil.getAppConfigRepeat(this, versionCode);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public ArrayList<Boolean> getHasCheckedItems() {
		return hasCheckedItems;
	}
	public void getPhoto() {
		String requestUrl;
		// Company accounts query by eid and personal ones by uid; both values come from
		// SyridexUtil.getEid.
		if (SyridexUtil.checkIsCompany(getApplicationContext())) {
			requestUrl = SyridexInterfaceUrl.COMPANYPHOTO + "?eid=" + SyridexUtil.getEid(this);
		} else {
			requestUrl = SyridexInterfaceUrl.USERPHOTO + "?uid=" + SyridexUtil.getEid(this);
		}
		RetrofitHelper.getServer()
				.getResponseBody(requestUrl, null)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable s) {

					}

					@Override
					public void onNext(ResponseBody responseBody) {
						String str_result = "";
						JSONObject jsonObject = null;
						try {
							str_result = responseBody.string();
							jsonObject = new JSONObject(str_result);
						} catch (Exception e) {
							e.printStackTrace();
							onError(e);
							return;
						}
						// A status of -3 opens the error page and skips parsing the album.
						if (jsonObject.optInt("status") == -3) {
							SyridexUtil.errorPage(SyridexCompanyAddPhotoActivity.this);
							return;
						}
						photoModel = SyridexGson.fromJson(str_result, SyridexCompanyPhotoModel.class);
						Log.e(TAG, "onResponse: doOSSSetting2");
						isAdd = false;
						// With results, the grid replaces the lone add image; without results,
						// only the add image shows.
						if (photoModel != null && photoModel.getResults() != null) {
							lin_loading.setVisibility(View.GONE);
							list_photo = photoModel.getResults();
							gridView.setVisibility(View.VISIBLE);
							img_add.setVisibility(View.GONE);
							checkedPhotoIdList.clear();
							// One extra row for the add tile. With 3 photos this gives rows 0..3,
							// and row 2 holds list_photo.get(1).
							int count = list_photo.size() + 1;
							for (int i = 0; i < count; i++) {
								HashMap<String, Object> itemMap = new HashMap<String, Object>();
								if (i == 0) {
									itemMap.put("pid", "");
									itemMap.put("photo", "");
									itemMap.put("pos", "");
									itemMap.put("isChoice", "");
								} else {
									itemMap.put("pid", list_photo.get((i - 1)).getId());
									itemMap.put("photo", list_photo.get((i - 1)).getPhoto());
									itemMap.put("pos", list_photo.get((i - 1)).getPos());
									itemMap.put("isChoice", "false");
								}
								checkedPhotoIdList.add(itemMap);
							}
							// A fresh adapter on every reload drops any delete-mode state, so the
							// mode flags and the field count are reset to match. The local count
							// above shadows the field, hence the qualified name.
							photoAdapter = new SyridexCompanyPhotoAdapter1(checkedPhotoIdList, SyridexCompanyAddPhotoActivity.this);
							gridView.setAdapter(photoAdapter);
							flagLong = false;
							isDelete = false;
							SyridexCompanyAddPhotoActivity.this.count = 0;
							img_com_photo_delete_vp.setVisibility(View.GONE);
						} else {
							lin_loading.setVisibility(View.GONE);
							gridView.setVisibility(View.GONE);
							img_add.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onError(Throwable e) {
						lin_loading.setVisibility(View.GONE);
						System.out.println("-----failure");
						isAdd = false;
						toast("请检查网络");
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void setListener() {
		img_com_photo_delete_vp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				postDeletePhotos();
			}
		});
		checkedPhotoIdList = new ArrayList<HashMap<String, Object>>();
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!isAdd) {
					if (!flagLong) {
						// Position 0 is the add tile, so a tap there opens the camera/gallery
						// chooser instead of the viewer.
						if (position == 0) {
							showPicChoseDialog("拍照", "相册", "取消");
						} else {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							// The viewer gets the whole row list, placeholder included, so sub can
							// be the raw grid position.
							bundle.putSerializable("img_url", checkedPhotoIdList);
							bundle.putInt("sub", position);
							bundle.putString("flag", "show");
							intent.putExtras(bundle);
							intent.setClass(SyridexCompanyAddPhotoActivity.this, SyridexCompanyPhotoViewPagerActivity1.class);
							startActivity(intent);
						}

					} else {
						try {
							// Toggles a photo's checkbox, its hasCheckedItems slot at position
							// minus one, and the adapter row's isChoice, keeping count in step.
							// With rows 1 and 3 checked, count is 2; unchecking row 3 makes it 1
							// and the delete button stays visible.
							if (position != 0) {		//不删除头
								CheckBox ch = (CheckBox) view.findViewById(R.id.check_gallery_delete);
								if (ch.isChecked()) {
									ch.setChecked(false);
									hasCheckedItems.set(position-1, false);
									photoAdapter.list.get(position).put("isChoice", "false");
									count--;
								} else {
									ch.setChecked(true);
									hasCheckedItems.set(position-1, true);
									photoAdapter.list.get(position).put("isChoice", "true");
									count++;
								}
								photoAdapter.notifyDataSetChanged();

								// The delete button stays visible only while at least one photo is
								// checked.
								if(count>0){
									img_com_photo_delete_vp.setVisibility(View.VISIBLE);
								}else{
									img_com_photo_delete_vp.setVisibility(View.GONE);
								}
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				} else {
					toast("加载中，请稍后点击...");
				}
			}
		});

		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The first long-press enters delete mode. It builds an all-false hasCheckedItems
				// sized to the photo count, tells the adapter, and preselects the pressed photo
				// with count set to 1. A long-press while isDelete is already true only clears
				// isDelete; flagLong stays true.
				flagLong = true;
				if (isDelete) {
					isDelete = false;
				} else {
					isDelete = true;
					hasCheckedItems = new ArrayList<Boolean>();
					photoAdapter.setIsDelete(isDelete);
					int count = list_photo.size();
					for (int i = 0; i < count; i++) {
						hasCheckedItems.add(false);
					}
					if (position != 0) {
						hasCheckedItems.set(position-1, true);
						((CheckBox) view.findViewById(R.id.check_gallery_delete)).setChecked(true);
						photoAdapter.list.get(position).put("isChoice", "true");
						SyridexCompanyAddPhotoActivity.this.count = 1;
						img_com_photo_delete_vp.setVisibility(View.VISIBLE);
					}
				}
				// Returning true consumes the long-press so the item click listener does not also
				// fire.
				return true;
			}
		});
	}

	@Override
	public void showPicChoseDialog(String flagCamera, String flagGallary, String flagCancel) {
		super.showPicChoseDialog(flagCamera, flagGallary, flagCancel);
		View view = getLayoutInflater().inflate(R.layout.dialog_camera2, null);
		dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);

		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();

		wl.x = 0;
		// Setting y to the display height pushes the full-width dialog to the bottom of the
		// screen; its three options are routed to onClick.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();

		wl.width = LayoutParams.MATCH_PARENT;

		wl.height = LayoutParams.WRAP_CONTENT;

		window.setAttributes(wl);
		txt_choose_camera = (TextView) view.findViewById(R.id.txt_dialog_camera1);
		txt_choose_gallary = (TextView) view.findViewById(R.id.txt_choose_gallary1);
		txt_choose_cancel = (TextView) view.findViewById(R.id.txt_choose_cancel);
		txt_choose_camera.setOnClickListener(this);
		txt_choose_gallary.setOnClickListener(this);
		txt_choose_cancel.setOnClickListener(this);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Prepares the temporary photo path before the user picks the camera option.
		uploadImageHelper.genTemPhotoPath();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.img_com_add_photo:						//添加图片
				showPicChoseDialog("拍照", "相册", "取消");
				break;
			case R.id.txt_dialog_camera1:
				// The camera opens only if permission is already granted. If the user denied it
				// before, only a toast shows; otherwise permission is requested with code 100. The
				// dialog is dismissed in every branch.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.CAMERA)) {
						toast("拍照权限已拒绝");
					} else {
						ActivityCompat.requestPermissions(SyridexCompanyAddPhotoActivity.this,
								new String[]{Manifest.permission.CAMERA},
								MY_PERMISSIONS_REQUEST_CAMERA);
					}
				} else {
					uploadImageHelper.openCameraCut();
				}										//打开摄像头
				dialog.dismiss();
				break;
			case R.id.txt_choose_gallary1:
				Intent intent = new Intent(SyridexCompanyAddPhotoActivity.this, SyridexTencentPhotosActivity.class);

				// The picker gets the current photo count, or 0 before any album has loaded.
				intent.putExtra("photoSize", list_photo != null ? list_photo.size() : 0);

				// Request code 200; the picked images come back through onActivityResult to the
				// upload helper.
				startActivityForResult(intent, 200);//打开相册
				dialog.dismiss();
				break;
			case R.id.txt_choose_cancel:
				dialog.dismiss();
				break;
			case R.id.img_company_backup:
				finish();
				// The back button leaves with a slide-out animation, unlike the back key in
				// onKeyDown.
				overridePendingTransition(0, R.anim.base_slide_right_out);
				break;
			default:
				break;
		}
	}


	/**
	 * Batch insert. Form field indexes continue after the existing photos as i + 1 + n: with 4
	 * photos loaded and 2 new keys, the fields are enterprisePhotos[5].photo and
	 * enterprisePhotos[6].photo, or userPhotos[...] for personal accounts.
	 */
	public void postMessageToOSS(List<String> myUpLoadUrl) {				//上传oss
		Log.e(TAG, "doOSSSetting2: " + myUpLoadUrl.toString());
		eidoss = SyridexUtil.getEid(this);
		OkRequestParams params = new OkRequestParams();
		if (SyridexUtil.checkIsCompany(getApplicationContext())) {			//添加图片是否企业用户
			// Company batches use INSERTPHOTOS keyed by enterpriseId; personal batches use
			// INSERTPHOTOUSERS keyed by uid.
			url = SyridexInterfaceUrl.INSERTPHOTOS;
			params.put("enterpriseId", eidoss);
			for (int i = 0; i < myUpLoadUrl.size(); i++) {
				params.put("enterprisePhotos[" + (i + 1 + (list_photo != null ? list_photo.size() : 0)) + "].photo", myUpLoadUrl.get(i));
			}

		} else {	//个人
			url = SyridexInterfaceUrl.INSERTPHOTOUSERS;
			params.put("uid", eidoss);
			for (int i = 0; i < myUpLoadUrl.size(); i++) {
				params.put("userPhotos[" + (i + 1 + (list_photo != null ? list_photo.size() : 0)) + "].photo", myUpLoadUrl.get(i));
			}
		}
		RetrofitHelper.getServer()
				.getResponseBody(url, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(ResponseBody responseBody) {
						JSONObject jsonObject = null;
						try {
							String str_result = responseBody.string();
							jsonObject = new JSONObject(str_result);
						} catch (Exception e) {
							e.printStackTrace();
							onError(e);
							return;
						}
						if (jsonObject.optInt("status") == -3) {
							SyridexUtil.errorPage(SyridexCompanyAddPhotoActivity.this);
							return;
						}
						// The grid is reloaded only on a response that is not -3. A network error
						// clears isAdd and shows a toast.
						getPhoto();
					}

					@Override
					public void onError(Throwable e) {
						isAdd = false;
						toast("请检查网络");
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Single-photo insert. The map holds the object key under photo, plus the owner id under
	 * enterpriseId or uid, and is posted to uploadPhotoUrl.
	 */
	@Override
	public void postMessageToOSS(String UpLoadURL) {		// 个人或企业相册添加图片
		super.postMessageToOSS(UpLoadURL);
		eidoss = SyridexUtil.getEid(this);
		Map<String, String> map = new HashMap<>();
		try {
			map.put("photo", UpLoadURL);
			// When getEid returns an empty string, the owner id is left out and only the photo key
			// is sent.
			if (!eidoss.equals("")) {
				if (SyridexUtil.checkIsCompany(getApplicationContext())) {		//判断是个人用户还是企业用户
					map.put("enterpriseId", eidoss);
				} else {
					map.put("uid", eidoss);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		RetrofitHelper.getServer().insertPhoto(uploadPhotoUrl, map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ResponseBody>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(ResponseBody responseBody) {
						try {
							String result = responseBody.string();
							JSONObject jsonObject = new JSONObject(result);
							//判断返回结果
							if (jsonObject.optInt("status") == -3) {
								SyridexUtil.errorPage(SyridexCompanyAddPhotoActivity.this);
								return;
							}
							// Success requires the status text to be exactly "1"; any other status
							// shows the server's msg. Parse failures are only logged.
							if (jsonObject.optString("status").equals("1")) {
								toast("上传照片成功!");
								getPhoto();
							} else {
								toast(jsonObject.optString("msg"));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable e) {
						// Network errors show the exception's text as the toast.
						toast(e.toString());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are not forwarded, so the helper sees only completed captures, crops
		// or picks.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		uploadImageHelper.onActivityResult(requestCode,resultCode,data);							//携带图片地址
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen directly and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void postDeletePhotos() {
		try {
			// Hands the owner id, account type, check flags, row list and delete button to the
			// shared dialog; any exception is only logged.
			SyridexUtil.showDeleteDialog(this, "确定要删除照片吗？", "留它一命", "忍痛删掉", SyridexUtil.getEid(getApplicationContext()), isCompany, hasCheckedItems, checkedPhotoIdList, img_com_photo_delete_vp);
		} catch (Exception e){
			e.printStackTrace();
		}

	}


	@Subscribe
	public void onEvent(UpdateAddressEvent event) {
		// Reloads the grid whenever an UpdateAddressEvent is posted. With no thread mode given,
		// EventBus calls this on the posting thread.
		if (event != null) {
			getPhoto();

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here keeps events from reaching a destroyed screen.
		EventBus.getDefault().unregister(this);
	}
}
