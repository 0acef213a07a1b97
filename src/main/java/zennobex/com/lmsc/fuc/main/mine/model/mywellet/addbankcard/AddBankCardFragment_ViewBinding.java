/*
 * Binds the add-card form's views into an AddBankCardFragment and sends clicks on the card-type
 * frame and the add button to its onViewClicked. The constructor fills six fields and keeps the
 * two clicked views. unbind clears the fields, detaches both listeners and drops those views, and
 * it throws if called a second time.
 */
package zennobex.com.lmsc.fuc.main.mine.model.mywellet.addbankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null makes a second unbind call fail.
     */
    private AddBankCardFragment target;

    private View view2131296527;
    private View view2131296403;

    /**
     * The caller supplies the root view. Every id below must exist under it, or findRequiredView
     * throws.
     */
    public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fl_card_type, "field 'mFlCardType' and method 'onViewClicked'");
        target.mFlCardType = Utils.castView(view, R.id.fl_card_type, "field 'mFlCardType'", FrameLayout.class);
        view2131296527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'mBtAdd' and method 'onViewClicked'");
        target.mBtAdd = Utils.castView(view, R.id.bt_add, "field 'mBtAdd'", Button.class);
        view2131296403 = view;
        // Debounced like the frame's listener: a second tap that arrives before the main thread
        // re-enables clicks is dropped, so one quick double tap triggers one add.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text inputs and the bank name label get no listener, so no extra view field is kept
        // for them.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBankCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlCardType = null;
        target.mBtAdd = null;
        target.mEtName = null;
        target.mEtCardNumber = null;
        target.mTvBankName = null;
        target.mEtPhone = null;

        // Removing the listeners clears the views' hold on the fragment, which each anonymous
        // listener captured.
        view2131296527.setOnClickListener(null);
        view2131296527 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
    }
}
