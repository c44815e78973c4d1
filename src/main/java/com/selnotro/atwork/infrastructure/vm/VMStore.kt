package com.selnotro.atwork.infrastructure.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.util.ArrayList

class VMStore: ViewModelStoreOwner {

    var vmStore: ViewModelStore ? = null
    val bindTargets = ArrayList<LifecycleOwner>()



    override val viewModelStore: ViewModelStore get() {
        if (null == vmStore) {
            vmStore = ViewModelStore()

        }
        return vmStore!!
    }


    fun register(hostLifecycleOwner: LifecycleOwner) {
        if (bindTargets.contains(hostLifecycleOwner)) {
            return
        }

        bindTargets.add(hostLifecycleOwner)

        hostLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    hostLifecycleOwner.lifecycle.removeObserver(this)

                    bindTargets.remove(hostLifecycleOwner)

                    // 没有绑定的宿主时, 清理并移除该 scope 的 store
                    if (bindTargets.isEmpty())  {

                        vMStores.entries.find {
                            it.value == this@VMStore
                        }.let {
                            if (null != it) {
                                vmStore?.clear()
                                vMStores.remove(it.key)
                            }
                        }
                    }

                }
            }

        })
    }

}
