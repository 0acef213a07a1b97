/*
 * Shows the points rule in a plain alert dialog titled 积分规则 with a single 知道了 button. The text is
 * passed in the fragment's arguments, which survive recreation, instead of being held in a field.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.my_integration;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows the points rule text passed to newInstance, with one button to close it.
 */
public class IntegrationRuleDialogFragment extends DialogFragment {

    private static final String KEY_RULE = "rule";

    /**
     * Use this rather than the bare constructor. An instance with no arguments gets null from
     * getArguments() in onCreateDialog, and the dialog then throws.
     */
    public static IntegrationRuleDialogFragment newInstance(String rule) {
        IntegrationRuleDialogFragment fragment = new IntegrationRuleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RULE, rule);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener still closes the dialog, because AlertDialog dismisses itself on any
        // button press.
        return new AlertDialog.Builder(getActivity())
                .setTitle("积分规则")
                .setMessage(getArguments().getString(KEY_RULE))
                .setPositiveButton("知道了", null)
                .create();
    }
}
