/*
 * Base activity that sets the layout given to the constructor. It then finds the ViewBinding class
 * named as its type argument by reflection and binds the content view through that class's static
 * bind(View). Only after that does it call initView. Coroutine scope calls are delegated to
 * AdLoadStats.createScope() and cancelled in onDestroy.
 */
package com.quavafen.callmodule.simple.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

import unnamed.AdLoadStats

abstract class SimpleActivity<T : ViewBinding>(@LayoutRes val layoutRes: Int)
    : AppCompatActivity(),CoroutineScope by AdLoadStats.createScope() {

    private var activityProvider: ViewModelProvider? = null

    /**
     * The provider is created on first use and reused afterwards. With the activity as owner, the
     * same ViewModel instance is returned for a class until the activity finishes.
     */
    protected open fun <VM : ViewModel> getActivityScopeViewModel(modelClass: Class<VM>): VM {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(this)
        }

        return activityProvider!!.get(modelClass)
    }

    /**
     * Assigned in onCreate just before initView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : T

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        var superclass = javaClass.genericSuperclass
        // Climbs the superclass chain until it finds a parameterised type. For a class Home :
        // MainTabActivity(), it steps once, from Home to SimpleActivity<ActivityMainTabBinding>.
        while (superclass !is ParameterizedType) superclass = (superclass as Class<*>).genericSuperclass
        @Suppress("UNCHECKED_CAST")
        binding = (superclass.actualTypeArguments[0] as Class<T>)
            .getMethod("bind", View::class.java).invoke(null, findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as T
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        // Cancels the delegated scope before the activity is torn down. CoroutineScope.cancel
        // throws IllegalStateException if the scope's context has no Job.
        cancel()
        super.onDestroy()
    }

    abstract fun initView(savedInstanceState: Bundle?)

}
