package zennobex.com.lmsc.fuc.main.mine.baseui;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog that slides up from the bottom; subclasses give its content view.
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Called from every onCreateView, so it can run again after the view is destroyed. Build a
     * fresh view each time.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }
}
