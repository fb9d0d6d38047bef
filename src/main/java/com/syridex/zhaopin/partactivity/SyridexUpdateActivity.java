/*
 * Shows an update prompt once a sticky UpdateEvent reaches this screen. When both storage
 * permissions are held, it starts UpdateService with the model's download address. The event can
 * only arrive after onStart registers the activity. Its handler builds the dialog, fills it from
 * the model and wires the buttons by updateType. For type 1, closing ends the main screen and the
 * splash and returns 1009; for any other type, closing or starting the update returns 2009.
 * onDestroy dismisses the dialog, clears sticky events when finishing and unregisters.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.event.FinishSplashEvent;
import com.syridex.zhaopin.event.UpdateEvent;
import com.syridex.zhaopin.models.SyridexUpdateModel2;
import com.syridex.zhaopin.service.UpdateService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SyridexUpdateActivity extends SyridexBaseActivity {

    private View img_close;
    TextView text_version_update, text_content_update, tvNotUpdate;
    RelativeLayout rel_not_update, rel_goto_update;
    AlertDialog dialog;

    /**
     * Time of the last back press under a type 1 update. It starts at 0, so the first press always
     * takes the toast branch.
     */
    private long     mExitTime      = 0;
    /**
     * Button type from the model. It stays 0 until an UpdateEvent arrives, so onKeyDown passes
     * keys on until then; only the value 1 changes behaviour.
     */
    private int      updateType     = 0;
    private SyridexUpdateModel2  updateModel;
    /**
     * Request code used on the type 1 path, where a later grant only starts the download. Code 201
     * serves the other path, which also finishes the screen.
     */
    private final int     MY_PERMISSIONS_REQUEST_CAMERA  = 200;
    private final int     MY_PERMISSIONS_REQUEST_CAMERA2 = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the base layout is set here; the update dialog is built later, in onEvent.
        setContentView(R.layout.activity_reconnect);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every onStop, but unregister happens only in onDestroy. The
        // guard keeps the activity from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setDialog() {
        // Each call builds a new dialog and overwrites the field, so onDestroy only dismisses the
        // latest one.
        dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(false);
        // The custom layout is set after show() because showing an AlertDialog installs its own
        // content into the window, which would replace a layout set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_update);
        // All lookups run on the dialog window, so these ids must exist in dialog_update. A
        // missing one leaves its field null, and the calls that follow in setDialog or onEvent
        // throw.
        img_close = window.findViewById(R.id.img_close);
        rel_not_update = (RelativeLayout) window.findViewById(R.id.rel_not_update);
        rel_goto_update = (RelativeLayout) window.findViewById(R.id.rel_goto_update);
        text_version_update = (TextView) window.findViewById(R.id.text_version_update);
        text_content_update = (TextView) window.findViewById(R.id.text_content_update);
        tvNotUpdate = (TextView) window.findViewById(R.id.text_not_update);
        // Default close action: return 2009 and finish. onEvent replaces this listener for type 1.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SyridexUpdateActivity.this.setResult(2009);
                finish();
            }
        });
    }

    @Subscribe(sticky = true)
    public void onEvent(UpdateEvent event) {
        // The dialog must exist before the fields below are used, since setDialog is what assigns
        // them.
        setDialog();
        updateModel = event.getUpdateModel();
        updateType = updateModel.getButtonType();
        Log.i("updateType", "onEvent: " + updateType);
        text_version_update.setText(updateModel.getVersionStr());
        text_content_update.setText(updateModel.getContent());
        // Lets release notes that are longer than the view scroll inside it.
        text_content_update.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (updateType == 1) {
            tvNotUpdate.setText("退出应用");
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static instance is finished only when it is not null.
                    if (SyridexMainActivity2.instance != null) {
                        SyridexMainActivity2.instance.finish();
                    }
                    EventBus.getDefault().post(new FinishSplashEvent());
                    Intent intent = new Intent();
                    // Result 1009 marks an exit from a type 1 update; every other closing path
                    // returns 2009.
                    SyridexUpdateActivity.this.setResult(1009);
                    SyridexUpdateActivity.this.finish();
                }
            });
            rel_goto_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both storage permissions are required. If either is missing, the download
                    // resumes in onRequestPermissionsResult under code 200. On this path the
                    // dialog and activity stay open after the service starts.
                    if (ContextCompat.checkSelfPermission(SyridexUpdateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SyridexUpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(SyridexUpdateActivity.this, UpdateService.class);
                        intent.putExtra("download_url", updateModel.getDownloadAddress());
                        startService(intent);
                    } else {
                        ActivityCompat.requestPermissions(SyridexUpdateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                }
            });
        } else {
            rel_goto_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same permission check as the type 1 path. Here a granted download also
                    // returns 2009 and closes the screen; without permission, the flow waits for
                    // code 201.
                    if (ContextCompat.checkSelfPermission(SyridexUpdateActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SyridexUpdateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(SyridexUpdateActivity.this, UpdateService.class);
                        intent.putExtra("download_url", updateModel.getDownloadAddress());
                        startService(intent);
                        SyridexUpdateActivity.this.setResult(2009);
                        finish();
                        dialog.cancel();
                    } else {
                        ActivityCompat.requestPermissions(SyridexUpdateActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CAMERA2);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // dialog is still null if no UpdateEvent arrived, and the catch absorbs the exception
            // that dismiss then throws.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Once the screen is finished, this clears every sticky event on the default bus, not only
        // UpdateEvent, so a later instance is not handed the same event again. An instance
        // destroyed to be recreated (rotation) keeps it, so the new instance shows the dialog.
        if (isFinishing()) {
            EventBus.getDefault().removeAllStickyEvents();
        }
        // Pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Under a type 1 update, a back press never reaches the default handling. Two presses
        // within 100 ms exit the process: at 5000 and 5050 ms the gap is 50, so System.exit runs.
        // At 5000 and 5300 ms the gap is 300, so the toast shows again and the time resets.
        if (updateType == 1 && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 100) {
                toast("请升级程序");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are rechecked rather than read from grantResults, so the download
        // starts only when both are actually held.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            Intent intent = new Intent(SyridexUpdateActivity.this, UpdateService.class);
            intent.putExtra("download_url", updateModel.getDownloadAddress());
            startService(intent);
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA2 && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            toast("授权成功");
            Intent intent = new Intent(SyridexUpdateActivity.this, UpdateService.class);
            intent.putExtra("download_url", updateModel.getDownloadAddress());
            startService(intent);
            SyridexUpdateActivity.this.setResult(2009);
            finish();
            dialog.cancel();
        } else {
            // Any other request code, or a denial of either permission, ends here.
            toast("授权失败");
        }
    }
}
