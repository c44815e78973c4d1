/*
 * Registers a LoginFlowApi as the ILoginFlowApi service with ServiceManager when the module is
 * created. onDestroy unregisters it.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.velbevan.workplus.api.login.ILoginFlowApi;
import com.selnotro.atwork.modules.login.api.LoginFlowApi;
import com.xiaojinzi.component.support.SingletonCallable;

public final class AppServiceGenerated extends ModuleServiceImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // Registered by interface alone, with no host, unlike the APM registrations.
    ServiceManager.register(ILoginFlowApi.class, new SingletonCallable<LoginFlowApi>() {
      @Override
      protected LoginFlowApi getRaw() {
        return new LoginFlowApi();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistered by interface alone, matching the registration in onCreate.
    ServiceManager.unregister(ILoginFlowApi.class);
  }

  @Override
  public String getHost() {
    return "app";
  }

}
