/*
 * Lists gold tasks from the results of a SyridexGoldRootModel. Each row shows the task name, the
 * reward count with an X prefix, and a progress bar computed from the completion and total
 * strings. A finished task gets the finished image and a full bar.
 */
package com.syridex.zhaopin.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.bases.SyridexBaseAdapter;
import com.syridex.zhaopin.models.SyridexGoldDataModel;
import com.syridex.zhaopin.models.SyridexGoldRootModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.SyridexProgressBar;

/**
 * Each entry of getResults() is cast to SyridexGoldDataModel.
 */
@SuppressLint("InflateParams")
public class SyridexGoldTaskAdapter extends SyridexBaseAdapter {
	private Context context;

	private ViewHolder holder;
	private SyridexGoldRootModel taskRootModel;
	private Handler handler;

	public SyridexGoldTaskAdapter(Context context,
			SyridexGoldRootModel taskRootModel) {
		this.context = context;
		this.taskRootModel = taskRootModel;
	}

	@Override
	public int getCount() {
		// Returns 0 when the model or its results list is null, because the exception is caught
		// and logged.
		int count = 0;
		try {
			count = taskRootModel.getResults().size();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_gold_task, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.txt_task_name = (TextView) convertView
					.findViewById(R.id.txt_task_name);
			holder.txt_gold_counts = (TextView) convertView
					.findViewById(R.id.txt_gold_counts);
			holder.progressbar = (SyridexProgressBar) convertView
					.findViewById(R.id.progressbar);
			holder.img_finished = (ImageView) convertView
					.findViewById(R.id.img_finished);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txt_task_name.setText(taskRootModel.getResults().get(position)
				.getName());
		// The reward shows with an X prefix; for example, a roseCount of 3 reads "X3".
		holder.txt_gold_counts.setText("X"
				+ taskRootModel.getResults().get(position).getRoseCount() + "");
		String completion = taskRootModel.getResults().get(position)
				.getCompletion();
		String total = taskRootModel.getResults().get(position).getTotal();
		
		// Both strings must parse as numbers, or Float.parseFloat throws NumberFormatException out
		// of getView.
		float completion_float = Float.parseFloat(completion);
		float total_float = Float.parseFloat(total);
		float o = completion_float / total_float;

		// The finished check compares the two strings exactly. Example: completion "3" and total
		// "5" give 0.6, so the unfinished image and a progress of 60.
		if (completion.equals(total)) {
			holder.img_finished.setImageResource(R.drawable.img_task_finished);
			holder.progressbar.setProgress(100);
		} else {
			holder.img_finished
					.setImageResource(R.drawable.img_task_unfinished);
			// The int cast truncates: completion 1 of total 3 gives 0.333 and a progress of 33.
			holder.progressbar.setProgress((int) (o * 100));
		}

		return convertView;
	}

	/**
	 * Created once per inflated row and kept as the view's tag, so recycled rows skip the
	 * findViewById calls.
	 */
	class ViewHolder {
		private TextView txt_task_name;
		private TextView txt_gold_counts;
		private SyridexProgressBar progressbar;
		private ImageView img_finished;

	}
	

}
