/*
 * Binds CommentsActivity's root_view and sends clicks on the comment view to its onClick. The
 * clicked view is kept so unbind can remove its listener. unbind clears the field, and a second
 * call throws IllegalStateException.
 */
package zennobex.com.lmsc.fuc.main.knowledge.model.comments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class CommentsActivity_ViewBinding implements Unbinder {
	private CommentsActivity target;

	private View view2131296478;

	public CommentsActivity_ViewBinding(CommentsActivity target) {
		// With no source view given, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
		this.target = target;

		View view;
		target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.comment, "method 'onClick'");
		view2131296478 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	public void unbind() {
		CommentsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.root_view = null;

		view2131296478.setOnClickListener(null);
		view2131296478 = null;
	}
}
