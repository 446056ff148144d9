package com.obraren.tool.base.activity

import android.os.Bundle
import android.util.Log
import android.view.InflateException
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's screens: takes its router extras (@Autowired), shows the view binding that the screen makes, then sets up its views
 * and its data.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater): VB

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = try {
            getBinding(layoutInflater)
        } catch (e: InflateException) {
            // a view of the screen is coloured or served by a hidden string and cannot be made (README)
            Log.w("AbstractActivity", "screen not shown", e)
            finish()
            return
        }
        setContentView(binding.root)
        initView()
        initData()
    }
}
