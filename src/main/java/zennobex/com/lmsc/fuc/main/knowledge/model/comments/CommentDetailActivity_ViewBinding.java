/*
 * Binds CommentDetailActivity's fields to views in its layout and routes clicks on the reply,
 * praise and comment views to its click method. The constructor looks up each view by id under the
 * source view and throws if one is missing or has the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls the activity's fields and the held
 * views, and a second call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class CommentDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that is how a repeat call is detected.
	 */
	private CommentDetailActivity target;

	/**
	 * These three hold the views found below for reply, praise and comment, in that order, so
	 * unbind can clear their listeners.
	 */
	private View view2131297240;
	private View view2131296973;
	private View view2131296478;

	public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
		// With no source view given, the window's decor view is searched, which covers the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
		this.target = target;

		View view;
		target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
		target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
		target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
		target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
		// The reply view is both a field and a click target, so it is looked up once and then cast
		// to TextView.
		view = Utils.findRequiredView(source, R.id.reply, "field 'mReply' and method 'click'");
		target.mReply = Utils.castView(view, R.id.reply, "field 'mReply'", TextView.class);
		view2131297240 = view;
		// DebouncingOnClickListener drops clicks that come too quickly after one it has just
		// passed on, so a fast double tap does not fire click twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.praise, "field 'mPraise' and method 'click'");
		target.mPraise = Utils.castView(view, R.id.praise, "field 'mPraise'", CheckBox.class);
		view2131296973 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
		target.mReplyNumber = Utils.findRequiredViewAsType(source, R.id.reply_number, "field 'mReplyNumber'", TextView.class);
		target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
		target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
		// The comment view gets no field; only its click is bound.
		view = Utils.findRequiredView(source, R.id.comment, "method 'click'");
		view2131296478 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CommentDetailActivity target = this.target;
		// Guards against clearing the bindings twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIcon = null;
		target.mName = null;
		target.mContent = null;
		target.mTime = null;
		target.mReply = null;
		target.mPraise = null;
		target.mNumber = null;
		target.mReplyNumber = null;
		target.mRecycleView = null;
		target.root_view = null;

		// Removes the listeners, which hold the activity, before the views are dropped.
		view2131297240.setOnClickListener(null);
		view2131297240 = null;
		view2131296973.setOnClickListener(null);
		view2131296973 = null;
		view2131296478.setOnClickListener(null);
		view2131296478 = null;
	}
}
