// Stand-in for com.anbetter.danmuku.view.IDanMuParent (DanMu library): a view that shows scrolling comments.
package com.anbetter.danmuku.view;

import com.anbetter.danmuku.model.DanMuModel;

public interface IDanMuParent {
    void add(DanMuModel danMuView);

    void clear();

    void release();
}
