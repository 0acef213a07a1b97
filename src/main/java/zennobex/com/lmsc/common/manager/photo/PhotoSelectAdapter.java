/*
 * Shows image paths in a three-column grid of square PhotoSelectItem cells whose side is set from
 * the available width minus the gaps. Each cell gets its path, its position and the shared click
 * callback.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.ArrayList;

import zennobex.com.lmsc.R;

public class PhotoSelectAdapter extends MBaseAdapter<String> {
	private int itemWidth;
	private int horizentalNum = 3;
	private AbsListView.LayoutParams itemLayoutParams;
	private PhotoSelectAdapter(Context context, ArrayList<String> models) {
		super(context, models);
	}
	private PhotoSelectItem.onItemClickListener mCallback;
	public PhotoSelectAdapter(Context context, ArrayList<String> models, int width, PhotoSelectItem.onItemClickListener callback, View.OnClickListener listener) {
		this(context,models);
		// Runs before any getView call, so itemLayoutParams is set when cells are made.
		setItemWidth(width);
		mCallback = callback;
	}
	public void setItemWidth(int width) {
		int spacing = context.getResources().getDimensionPixelSize(
				R.dimen.sticky_item_horizontalSpacing);
		// For example, a width of 1080 px with 12 px spacing gives (1080 - 24) / 3 = 352 px per
		// side.
		itemWidth = (width - (spacing * (horizentalNum - 1))) / horizentalNum;
		itemLayoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoSelectItem photoItem = null;
		if(convertView == null) {
			photoItem = new PhotoSelectItem(context);
			// Layout params are set only on new cells, so a later setItemWidth affects only cells
			// made afterwards.
			photoItem.setLayoutParams(itemLayoutParams);
			convertView = photoItem;
		} else {
			photoItem = (PhotoSelectItem) convertView;
		}
		photoItem.setImageDrawable(models.get(position));
		// The position is set again on every bind, because a recycled cell may now show a
		// different path.
		photoItem.setOnClickListener(mCallback, position);
		return convertView;
	}


	

}
