/*
 * Shows a success dialog with a Lottie animation, a close button and a countdown label that closes
 * the dialog on its own. The countdown subscription is held in a CompositeDisposable, which
 * dismiss clears and disposes.
 */
package com.quavafen.callmodule.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import com.quavafen.callmodule.databinding.DialogDefaultCallSetSuccessBinding
import com.quavafen.callshow.StringDecoder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class DefaultCallSetSuccessDialog(val activity: Activity) : BindingDialog<DialogDefaultCallSetSuccessBinding>(activity){

    /**
     * Holds the countdown subscription so dismiss can stop it; once disposed, anything added to it
     * is disposed immediately.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun initBinding() {
        binding = DialogDefaultCallSetSuccessBinding.inflate(layoutInflater)
    }

    @SuppressLint("", "CheckResult")
    override fun initView() {
        startAnim()
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // intervalRange(0, 4, 4, 1, SECONDS) emits 0, 1, 2, 3, the first after a 4 s delay and
        // then one per second. The label shows 4 minus the value, so 4 and then 3. At value 1 the
        // dialog dismisses, which disposes the subscription before 2 and 3 arrive.
        compositeDisposable.add(
        Observable.intervalRange(
                0, 4, 4, 1, TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.tvCountdown.setText((4-it).toInt().toString() + StringDecoder.decode("")) //显示秒数
                    if (it.toInt() == 1){
                        dismiss()
                    }
                })
    }

    private fun startAnim() {
        binding.lottieView.setImageAssetsFolder(StringDecoder.decode(""))
        binding.lottieView.setAnimation(StringDecoder.decode(""))
        binding.lottieView.playAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        // Stopping the timer here keeps it from updating the binding after the dialog has closed.
        compositeDisposable.clear()
        compositeDisposable.dispose()
    }
}
