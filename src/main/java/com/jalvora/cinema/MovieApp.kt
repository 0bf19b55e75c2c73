package com.jalvora.cinema

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvora.common.util.SharedPreferencesHelper

class MovieApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // What ARouter's register plugin does in a Gradle build: hands init the generated route
        // classes, of arouter-api and of this app (module "app"), instead of a scan of the dex files.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (name in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$name")
        }
        ARouter.init(this)
        SharedPreferencesHelper.init(this)
    }
}
