/*
 * Registers a BuglyProApi as an IW6sAPMApi with ServiceManager when the module is created, keyed
 * by the host "apm-bugly-pro". onDestroy removes it with the same interface and host.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.velbevan.workplus.apm.api.IW6sAPMApi;
import com.velbevan.workplus.apm.bugly.pro.api.BuglyProApi;
import com.xiaojinzi.component.support.SingletonCallable;

public final class Apm_bugly_proServiceGenerated extends ModuleServiceImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // The host from getHost is part of the key, so this entry and another IW6sAPMApi registered
    // under a different host are separate registrations.
    ServiceManager.register(IW6sAPMApi.class,getHost(),new SingletonCallable<BuglyProApi>() {
      @Override
      protected BuglyProApi getRaw() {
        return new BuglyProApi();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Uses the same interface and host as onCreate, so only this module's entry is removed.
    ServiceManager.unregister(IW6sAPMApi.class,getHost());
  }

  @Override
  public String getHost() {
    return "apm-bugly-pro";
  }

}
