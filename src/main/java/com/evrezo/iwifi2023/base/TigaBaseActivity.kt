/*
 * Base activity that sets a data-binding layout as its content, obtains a ViewModel and then runs
 * the subclass's view, data and event hooks in that order. launchAction starts activities or
 * permission requests through two launchers created at construction, and each launcher forwards
 * its result to the callback stored most recently. Helpers switch the window between edge-to-edge,
 * colored-status-bar and full-screen modes, and Rx subscriptions passed to subscribeEvent are
 * disposed together in onDestroy.
 */
package com.evrezo.iwifi2023.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.evrezo.iwifi2023.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with concrete type arguments, because getVM reads the
 * ViewModel class from the direct generic superclass.
 */
abstract class TigaBaseActivity<VM : TigaBaseViewModel, B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM
    private val rxEvents = CompositeDisposable()
    /**
     * Only one pending callback of each kind is held, so a second launch before the first result
     * arrives replaces it.
     */
    private var resultActivity: ((ActivityResult) -> Unit)? = null
    private var resultPermissions: ((Map<String, Boolean>) -> Unit)? = null
    /**
     * Launchers are created as field initializers so registration happens before the activity is
     * STARTED, as the Activity Result API requires; the lambdas read the callback fields when a
     * result arrives.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resultActivity?.invoke(
                it
            )
        }
    private val permissionResult =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            resultPermissions?.invoke(
                it
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before the hooks run because they and immersion read binding.root.
        binding = DataBindingUtil.setContentView(this, tigaSetContent())
        viewModel = ViewModelProvider(this)[getVM()]
        tigaInitView()
        tigaInitData()
        tigaEvent()
    }

    protected fun launchAction(activity: Class<*>) =
        startActivity(Intent(this, activity))


    protected fun launchAction(activity: Class<*>, bundle: Bundle) =
        startActivity(Intent(this, activity).putExtras(bundle))

    protected fun launchAction(
        activity: Class<*>,
        resultActivity: ((ActivityResult) -> Unit)
    ) {
        this@TigaBaseActivity.resultActivity = resultActivity
        activityResult.launch(Intent(this, activity))
    }

    protected fun launchAction(
        activity: Class<*>,
        bundle: Bundle,
        resultActivity: ((ActivityResult) -> Unit)
    ) {
        this@TigaBaseActivity.resultActivity = resultActivity
        activityResult.launch(Intent(this, activity).putExtras(bundle))
    }

    protected fun launchAction(
        permissions: Array<String>,
        resultPermissions: ((Map<String, Boolean>) -> Unit)
    ) {
        this@TigaBaseActivity.resultPermissions = resultPermissions
        permissionResult.launch(permissions)
    }

    protected fun immersion(
        open: Boolean,
        isBlackTxt: Boolean,
        statusBarColor: Int = R.color.color_463BFF
    ) {
        // With open true, content draws behind the system bars; a true isBlackTxt requests dark
        // bar icons.
        WindowCompat.setDecorFitsSystemWindows(window, !open)
        val windowInsetsController = WindowCompat.getInsetsController(window, binding.root)
        windowInsetsController.isAppearanceLightStatusBars = isBlackTxt
        windowInsetsController.isAppearanceLightNavigationBars = isBlackTxt

        if (open) {
            // When a navigation bar is detected, bottom padding of its height keeps content from
            // under it; in the other mode the status bar is instead painted with the color
            // resource id passed in.
            if (navigationBarExists()) {
                binding.root.setPadding(0, 0, 0, navigationBarHeight)
            }
        } else
            window.statusBarColor = ContextCompat.getColor(this, statusBarColor)

    }

    // Compares the real display height with the usable height to detect a navigation bar
    private fun navigationBarExists(): Boolean {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val realHeight = displayMetrics.heightPixels

        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val usableHeight = displayMetrics.heightPixels

        // For example, a real height of 2400, a usable height of 2200 and a status bar of 80 give
        // 2400 - 2280 = 120, which is above 40, so true is returned; when usable height plus
        // status bar equals the real height, the result is false.
        return (realHeight - (usableHeight + statusBarHeight)) > 40
    }

    protected fun hideBars() {
        // On API 30 and above, both bars are hidden and content may extend into the display
        // cutout; older versions use FLAG_FULLSCREEN, which hides only the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

    }

    val statusBarHeight: Int
        get() {
            // getIdentifier returns 0 when the system defines no such dimen, and
            // getDimensionPixelSize then throws Resources.NotFoundException; navigationBarHeight
            // behaves the same.
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
    val navigationBarHeight: Int
        get() {
            val resourceId: Int =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    // The ViewModel class is the subclass's first type argument
    @Suppress("UNCHECKED_CAST")
    private fun getVM(): Class<VM> =
        ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)

    abstract fun tigaSetContent(): Int
    abstract fun tigaInitView()
    abstract fun tigaInitData()
    abstract fun tigaEvent()

    /**
     * Disposables added here live until onDestroy; after the composite is disposed, anything added
     * later is disposed immediately.
     */
    fun subscribeEvent(event: Disposable) {
        rxEvents.add(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        rxEvents.dispose()
    }
}
