package zennobex.com.lmsc.fuc.main.knowledge;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import zennobex.com.lmsc.R;
import zennobex.com.lmsc.lib.common.base.baseActivity.BaseActivity;

/**
 * Hosts the knowledge tab fragments that no screen of the app hosts (hot, follow, entertainment,
 * shopping), as activity_common hosts the app's own fragments; the "fragment" extra names it.
 */
public class FragmentHost extends BaseActivity {

    @Override
    protected Object getChildView() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        try {
            // The extra must name a Fragment class with a public no-argument constructor; without
            // the extra, Class.forName gets null and throws.
            Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("fragment")).newInstance();
            // commitNow, so the fragment's view exists when the activity's setup() returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        } catch (ReflectiveOperationException e) {
            // A bad class name fails the test at once rather than leaving an empty screen.
            throw new IllegalArgumentException(e);
        }
    }
}
