package com.obraren.tool.base.live

import androidx.lifecycle.MutableLiveData

/**
 * Observable value of a view model.
 */
class Live<T> : MutableLiveData<T>()
