/*
 * Registers an XCrashApi as an IW6sAPMApi with ServiceManager when the module is created, keyed by
 * the host "apm-crash-xcrash". onDestroy removes it with the same interface and host.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.velbevan.workplus.apm.api.IW6sAPMApi;
import com.velbevan.workplus.apm.crash.xcrash.api.XCrashApi;
import com.xiaojinzi.component.support.SingletonCallable;

public final class Apm_crash_xcrashServiceGenerated extends ModuleServiceImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The host string makes this entry separate from the "apm-bugly-pro" registration of the same
    // IW6sAPMApi interface.
    ServiceManager.register(IW6sAPMApi.class,getHost(),new SingletonCallable<XCrashApi>() {
      @Override
      protected XCrashApi getRaw() {
        return new XCrashApi();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregisters by interface and host together, matching the key used in onCreate.
    ServiceManager.unregister(IW6sAPMApi.class,getHost());
  }

  @Override
  public String getHost() {
    return "apm-crash-xcrash";
  }

}
