/*
 * Base class for dialogs. Subclasses supply a layout id and initView. onCreate inflates the layout
 * into rootView, sizes the window from resetWidth and resetHeight, and only then calls initView.
 * show() does nothing once the hosting Activity is destroyed, and onDestroy dismisses a dialog
 * that is still showing.
 */
package zennobex.com.lmsc.lib.common.base

import android.app.Activity
import android.app.Dialog
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import zennobex.com.lib.mowtogether.R

abstract class BaseDialog(context: Context, themeResId: Int = R.style.mow_custom_progress) : Dialog(context, themeResId) {
    /**
     * Returning null skips inflation, so rootView stays unset and reading it throws
     * UninitializedPropertyAccessException.
     */
    abstract fun getLayoutID(): Int?
    lateinit var rootView: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseInit()
        // initView runs after baseInit, so subclasses can use rootView there.
        initView()
    }

    private fun baseInit() {
        getLayoutID()?.let {
            val layoutInflater = LayoutInflater.from(context)
            this.rootView = layoutInflater.inflate(it, null) as ViewGroup
            this.setContentView(rootView)
        }

        // Width and height default to WRAP_CONTENT; subclasses override resetWidth or resetHeight
        // to change them.
        window.attributes.apply {
            gravity = Gravity.CENTER
            width = resetWidth()
            height = resetHeight()
        }
    }

    override fun show() {
        // If no Activity is found, the check is false and the dialog is shown.
        if (findActivity(context)?.isDestroyed == true) return
        super.show()
    }

    private fun findActivity(ctx: Context): Activity? {
        var c: Context? = ctx
        // Unwraps nested ContextWrapper layers until it reaches an Activity. A context that is not
        // a wrapper ends the loop with null.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Runs only if this dialog is registered as an observer of a lifecycle that reaches
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (isShowing) dismiss()
    }

    open fun resetGravity(): Int {
        return Gravity.CENTER
    }

    open fun resetWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun resetHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    abstract fun initView()
}
