/*
 * Subclasses implement only onScrollStatusChange. This class classifies each offset it receives
 * and suppresses repeats by remembering the last state in mState, so a fling that sends many
 * offsets reports just the transitions.
 */
package zennobex.com.lmsc.fuc.main.knowledge.listener;

import android.support.design.widget.AppBarLayout;

/**
 * Turns app bar offsets into expanded / collapsed / in-between states and reports each change
 * of state once.
 */
public abstract class AppBarScrollingStatusChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    /**
     * Starts as null, so the first offset received always reports a state.
     */
    private CollapsingToolbarLayoutState mState;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        CollapsingToolbarLayoutState state;
        if (verticalOffset == 0) {
            state = CollapsingToolbarLayoutState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = CollapsingToolbarLayoutState.COLLAPSED;
        } else {
            state = CollapsingToolbarLayoutState.INTERMEDIATE;
        }
        if (state != mState) {
            mState = state;
            onScrollStatusChange(state);
        }
    }

    public abstract void onScrollStatusChange(CollapsingToolbarLayoutState state);
}
