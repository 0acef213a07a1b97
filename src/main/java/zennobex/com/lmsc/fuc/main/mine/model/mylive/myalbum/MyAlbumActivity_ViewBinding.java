/*
 * Binds MyAlbumActivity's voice navigation item and album count text. The navigation item also
 * gets a debounced click that calls onViewClicked with no arguments. unbind clears both fields and
 * removes the listener, and a second call throws.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myalbum;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.widget.NavigationItem;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  private View navMineVoiceView;

  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nav_mine_voice, "field 'mNavMineVoice' and method 'onViewClicked'");
    target.mNavMineVoice = Utils.castView(view, R.id.nav_mine_voice, "field 'mNavMineVoice'", NavigationItem.class);
    navMineVoiceView = view;
    // The listener ignores the clicked view because the target's handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'mTvAlbumCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavMineVoice = null;
    target.mTvAlbumCount = null;

    // Detaching the listener drops the reference it holds to the activity.
    navMineVoiceView.setOnClickListener(null);
    navMineVoiceView = null;
  }
}
