/*
 * Binds MyAudioFragment's views from a layout: it looks up the count text view and puts a
 * debounced click listener on the upload view that calls onViewClicked. unbind clears those
 * references and may run only once; a second call throws.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.myaudio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class MyAudioFragment_ViewBinding implements Unbinder {
  private MyAudioFragment target;

  private View view7f09058a;

  public MyAudioFragment_ViewBinding(final MyAudioFragment target, View source) {
    this.target = target;

    View view;
    target.mTvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'mTvAlbumCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_music, "method 'onViewClicked'");
    // The upload view is kept so unbind can detach its listener.
    view7f09058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlbumCount = null;

    view7f09058a.setOnClickListener(null);
    view7f09058a = null;
  }
}
