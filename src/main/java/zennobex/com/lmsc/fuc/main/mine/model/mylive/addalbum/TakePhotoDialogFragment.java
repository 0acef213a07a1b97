/*
 * Bottom dialog offering a choice between picking from the album, taking a photo, or closing. The
 * views are looked up in onViewCreated, and each option dismisses the dialog. The album and camera
 * options then report ALBUM or CAMERA to an optional listener, which must be set through
 * setOnTakePhotoChildClickListener. If no listener is set, the choice is dropped after the dialog
 * closes.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mylive.addalbum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.fuc.main.mine.baseui.BaseBottomDialogFragment;

public class TakePhotoDialogFragment extends BaseBottomDialogFragment {
    TextView mTvPopupPersonSettingPic;
    TextView mTvPopupPersonSettingCamera;
    TextView mPopupClose;

    private OnTakePhotoChildClickListener mOnTakePhotoChildClickListener;

    /**
     * Values passed to onSelectType: ALBUM for the gallery option, CAMERA for the camera option.
     */
    public static final int ALBUM = 0;
    public static final int CAMERA = 1;

    public interface OnTakePhotoChildClickListener {
        void onSelectType(int type);
    }

    /**
     * Creates the dialog with an empty arguments bundle; no options are passed in.
     */
    public static TakePhotoDialogFragment newInstance() {
        final TakePhotoDialogFragment fragment = new TakePhotoDialogFragment();

        final Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the dialog base class places the view itself.
        return inflater.inflate(R.layout.view_popup_person_pic, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvPopupPersonSettingPic = (TextView) view.findViewById(R.id.tv_popup_person_setting_pic);
        mTvPopupPersonSettingCamera = (TextView) view.findViewById(R.id.tv_popup_person_setting_camera);
        mPopupClose = (TextView) view.findViewById(R.id.popup_close);

        mTvPopupPersonSettingPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener can open
                // another screen without the dialog still showing.
                dismiss();
                if (mOnTakePhotoChildClickListener != null) {
                    mOnTakePhotoChildClickListener.onSelectType(ALBUM);
                }
            }
        });

        mTvPopupPersonSettingCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnTakePhotoChildClickListener != null) {
                    mOnTakePhotoChildClickListener.onSelectType(CAMERA);
                }
            }
        });
        mPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses; the listener is not called.
                dismiss();
            }
        });
    }


    /**
     * Replaces any earlier listener; passing null means later choices are ignored.
     */
    public void setOnTakePhotoChildClickListener(OnTakePhotoChildClickListener onTakePhotoChildClickListener) {
        mOnTakePhotoChildClickListener = onTakePhotoChildClickListener;
    }
}
