/*
 * Loads recent photos, the album list or one album's photos away from the calling thread and hands
 * the result back on that thread. Each method makes a Handler on the caller's thread, starts a new
 * thread that queries AlbumController, and posts the result as the Message obj. The handler casts
 * it and calls the listener. The caller's thread must have a Looper, as the main thread does.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import zennobex.com.lmsc.fuc.main.mine.model.personal_settings.PhotoSelectActivity;

public class PhotoSelectorDomain {
	private AlbumController albumController;

	public PhotoSelectorDomain(Context context) {
		albumController = new AlbumController(context);
	}

	public void getReccent(final PhotoSelectActivity.OnLocalReccentListener listener) {
		// The no-argument Handler binds to the current thread's Looper and throws if that thread
		// has none.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// This unchecked cast relies on the worker thread posting the List<String> from
				// getCurrent.
				List<String> list = (List<String>) msg.obj;
				listener.onPhotoLoaded(list);
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<String> reccent = albumController.getCurrent();
				// The worker thread never touches the listener and only posts the list to the
				// handler's thread.
				Message msg = new Message();
				msg.obj = reccent;
				handler.sendMessage(msg);
			}
		}).start();
	}

	public void updateAlbum(final PhotoSelectActivity.OnLocalAlbumListener listener) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				List<AlbumModel> list = (List<AlbumModel>) msg.obj;
				listener.onAlbumLoaded(list);
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				List<AlbumModel> albumList = albumController.getAlbums();
				Message msg = new Message();
				msg.obj = albumList;
				handler.sendMessage(msg);
			}
		}).start();
		

	}

	/**
	 * name is final so the anonymous Runnable can capture it.
	 */
	public void getAlbum(final String name, final PhotoSelectActivity.OnLocalReccentListener listener) {
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				List<String> list = (List<String>) msg.obj;
				listener.onPhotoLoaded(list);
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				List<String> reccent = albumController.getAlbum(name);
				Message msg = new Message();
				msg.obj = reccent;
				handler.sendMessage(msg);
			}
		}).start();

	}

}
