/*
 * Base fragment that inflates its data-binding layout once, keeps the root view across view
 * recreations and runs the subclass's view, data and event hooks only on the first onViewCreated.
 * A fragment-scoped ViewModel is created just before those hooks run. launchAction starts
 * activities or permission requests through launchers created at construction, and each result
 * goes to the most recently stored callback. Rx subscriptions are disposed only when the fragment
 * itself is destroyed.
 */
package com.evrezo.iwifi2023.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class TigaBaseFragment<VM : TigaBaseViewModel, B : ViewDataBinding> : Fragment() {
    protected var lastView: View? = null
    lateinit var binding: B
    lateinit var viewModel: VM
    private val rxEvents = CompositeDisposable()
    private var isViewInit = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and reused when the view is recreated
        if (lastView == null) {
            binding = DataBindingUtil.inflate(inflater, tigaSetContent(), container, false)
            lastView = binding.root
        }
        // A clickable root consumes touch events, so taps on its empty areas do not reach views
        // beneath it.
        lastView?.isClickable = true
        return lastView
    }

    private var resultActivity: ((ActivityResult) -> Unit)? = null
    private var resultPermissions: ((Map<String, Boolean>) -> Unit)? = null
    /**
     * Registered as field initializers so the launchers exist before the fragment is created, as
     * the Activity Result API requires; a new launch before a result arrives replaces the stored
     * callback.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // isViewInit stays true for this instance, so after a view recreation, super.onViewCreated
        // and the hooks are skipped and the existing viewModel is kept.
        if (!isViewInit) {
            super.onViewCreated(view, savedInstanceState)
            viewModel = ViewModelProvider(this)[getVM()]
            tigaInitView()
            tigaInitData()
            tigaEvent()
            isViewInit = true
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    protected fun launchAction(activity: Class<*>) =
        startActivity(Intent(requireContext(), activity))

    protected fun launchAction(activity: Class<*>, bundle: Bundle) =
        startActivity(Intent(requireContext(), activity).putExtras(bundle))

    protected fun launchAction(
        activity: Class<*>,
        resultActivity: ((ActivityResult) -> Unit)
    ) {
        this@TigaBaseFragment.resultActivity = resultActivity
        activityResult.launch(Intent(requireContext(), activity))
    }

    protected fun launchAction(
        activity: Class<*>,
        bundle: Bundle,
        resultActivity: ((ActivityResult) -> Unit)
    ) {
        this@TigaBaseFragment.resultActivity = resultActivity
        activityResult.launch(Intent(requireContext(), activity).putExtras(bundle))
    }
    protected fun launchAction(
        permissions: Array<String>,
        resultPermissions: ((Map<String, Boolean>) -> Unit)
    ) {
        this@TigaBaseFragment.resultPermissions = resultPermissions
        permissionResult.launch(permissions)
    }

    // The ViewModel class is the subclass's first type argument
    @Suppress("UNCHECKED_CAST")
    private fun getVM(): Class<VM> =
        ((this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>)

    abstract fun tigaSetContent(): Int
    abstract fun tigaInitView()
    abstract fun tigaInitData()
    abstract fun tigaEvent()

    fun subscribeEvent(event: Disposable) {
        rxEvents.add(event)
    }

    /**
     * The binding is unbound here, but lastView still holds its root, and onCreateView returns
     * that same root on the next view creation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        rxEvents.dispose()
    }

}
