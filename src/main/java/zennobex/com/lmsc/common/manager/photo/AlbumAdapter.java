/*
 * Gives a list one AlbumItem row per AlbumModel, reusing a recycled row when one is passed in and
 * refilling it through update.
 */
package zennobex.com.lmsc.common.manager.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class AlbumAdapter extends MBaseAdapter<AlbumModel> {

	public AlbumAdapter(Context context, ArrayList<AlbumModel> models) {
		super(context, models);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumItem s=null;
		
		if(convertView==null){
			s=new AlbumItem(context);
			convertView=s;
		}else {
			// The cast holds only because every row this adapter makes is an AlbumItem.
			s=(AlbumItem) convertView;
		}
		s.update(models.get(position));
		return convertView;
	}

	

}
