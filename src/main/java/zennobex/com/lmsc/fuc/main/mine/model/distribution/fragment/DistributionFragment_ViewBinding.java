/*
 * Finds four required views in the fragment's inflated layout and routes a tap on any of them to
 * the fragment's onViewClicked(View), passing the tapped view so one handler can tell the four
 * apart by id. The views are kept in fields only so that unbind can detach their listeners later.
 * The constructor has to run once the layout exists, and unbind may run only once after it.
 */
package zennobex.com.lmsc.fuc.main.mine.model.distribution.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennobex.com.lmsc.R;

public class DistributionFragment_ViewBinding implements Unbinder {
    private DistributionFragment target;

    /**
     * Held only so unbind can clear this view's listener; the other three view fields serve the
     * same purpose.
     */
    private View viewMyMember;
    private View viewMyMemberMoney;
    private View viewMyCityPartner;
    private View viewMyCityPartnerMoney;

    public DistributionFragment_ViewBinding(final DistributionFragment target, View source) {
        this.target = target;


        // findRequiredView throws if the id is missing from source and names the method in its
        // message, so a layout without this id fails at bind time rather than on tap.
        viewMyMember = Utils.findRequiredView(source, R.id.tv_distribution_my_member, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that follow an accepted one in quick succession,
        // so a double tap reaches onViewClicked once.
        viewMyMember.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMyMemberMoney = Utils.findRequiredView(source, R.id.tv_distribution_my_member_money, "method 'onViewClicked'");
        viewMyMemberMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMyCityPartner = Utils.findRequiredView(source, R.id.tv_distribution_my_city_partner, "method 'onViewClicked'");
        viewMyCityPartner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewMyCityPartnerMoney = Utils.findRequiredView(source, R.id.tv_distribution_my_city_partner_money, "method 'onViewClicked'");
        viewMyCityPartnerMoney.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops the view's path to the fragment captured in the anonymous
        // class, so a view that outlives the fragment does not keep it reachable.
        viewMyMember.setOnClickListener(null);
        viewMyMember = null;
        viewMyMemberMoney.setOnClickListener(null);
        viewMyMemberMoney = null;
        viewMyCityPartner.setOnClickListener(null);
        viewMyCityPartner = null;
        viewMyCityPartnerMoney.setOnClickListener(null);
        viewMyCityPartnerMoney = null;
    }
}
