/*
 * Connects SyridexMyAuthActivity's view fields to views in its layout and clears them again later.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument constructor. That constructor looks up each id and assigns the view to the
 * matching field. unbind nulls the same fields and the stored target so the activity's views can
 * be released. The fields form two parallel groups whose ids differ by an environment prefix, plus
 * a loading container with a Lottie animation view.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;

public class SyridexMyAuthActivity_ViewBinding implements Unbinder {
	/**
	 * The activity whose fields are written here. It is held until unbind, which sets it to null
	 * to mark the binding as cleared.
	 */
	private SyridexMyAuthActivity target;

	@UiThread
	public SyridexMyAuthActivity_ViewBinding(SyridexMyAuthActivity target) {
		// The decor view is the root of the whole window, so the lookup can reach any view added
		// by setContentView. The content view must therefore be set before this binding is made.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SyridexMyAuthActivity_ViewBinding(SyridexMyAuthActivity target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException naming the quoted field if the id is absent
		// from source or the view is not of the given class. A layout missing any of these views
		// therefore fails here rather than later with a null field.
		target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
		target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
		target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
		target.lin_licence_auth_jurisdiction = Utils.findRequiredViewAsType(source, R.id.lin_licence_auth_jurisdiction, "field 'lin_licence_auth_jurisdiction'", LinearLayout.class);
		target.rel_auth_refuse = Utils.findRequiredViewAsType(source, R.id.rel_auth_refuse, "field 'rel_auth_refuse'", RelativeLayout.class);
		target.tv_auth_refuse_results = Utils.findRequiredViewAsType(source, R.id.tv_auth_refuse_results, "field 'tv_auth_refuse_results'", TextView.class);
		target.btn_add_auth = Utils.findRequiredViewAsType(source, R.id.btn_add_auth, "field 'btn_add_auth'", TextView.class);
		target.tv_auth_checking = Utils.findRequiredViewAsType(source, R.id.tv_auth_checking, "field 'tv_auth_checking'", TextView.class);
		target.img_auth_pass = Utils.findRequiredViewAsType(source, R.id.img_auth_pass, "field 'img_auth_pass'", ImageView.class);
		target.lin_environment_auth_jurisdiction = Utils.findRequiredViewAsType(source, R.id.lin_environment_auth_jurisdiction, "field 'lin_environment_auth_jurisdiction'", LinearLayout.class);
		target.rel_environment_auth_refuse = Utils.findRequiredViewAsType(source, R.id.rel_environment_auth_refuse, "field 'rel_environment_auth_refuse'", RelativeLayout.class);
		target.tv_environment_auth_refuse_results = Utils.findRequiredViewAsType(source, R.id.tv_environment_auth_refuse_results, "field 'tv_environment_auth_refuse_results'", TextView.class);
		target.btn_environment_add_auth = Utils.findRequiredViewAsType(source, R.id.btn_environment_add_auth, "field 'btn_environment_add_auth'", TextView.class);
		target.tv_environment_auth_checking = Utils.findRequiredViewAsType(source, R.id.tv_environment_auth_checking, "field 'tv_environment_auth_checking'", TextView.class);
		target.img_environment_auth_pass = Utils.findRequiredViewAsType(source, R.id.img_environment_auth_pass, "field 'img_environment_auth_pass'", ImageView.class);
		// The field animationView is bound to the id animation_view; the quoted name in the error
		// message is the field name, not the id.
		target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
		target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SyridexMyAuthActivity target = this.target;
		// A second unbind finds target already null and throws, so each binding can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every field set in the constructor; any field added there needs a matching line
		// here.
		target.img_title_backup = null;
		target.text_top_title = null;
		target.text_top_regist = null;
		target.lin_licence_auth_jurisdiction = null;
		target.rel_auth_refuse = null;
		target.tv_auth_refuse_results = null;
		target.btn_add_auth = null;
		target.tv_auth_checking = null;
		target.img_auth_pass = null;
		target.lin_environment_auth_jurisdiction = null;
		target.rel_environment_auth_refuse = null;
		target.tv_environment_auth_refuse_results = null;
		target.btn_environment_add_auth = null;
		target.tv_environment_auth_checking = null;
		target.img_environment_auth_pass = null;
		target.animationView = null;
		target.lin_loading = null;
	}
}
