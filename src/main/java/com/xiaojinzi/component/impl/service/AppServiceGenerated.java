/*
 * Registers a LoginFlowApi as the ILoginFlowApi service (and a PwdModifyApi as IPwdModifyApi) with ServiceManager when the module is
 * created. onDestroy unregisters it.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.velbevan.workplus.api.login.ILoginFlowApi;
import com.velbevan.workplus.api.login.IPwdModifyApi;
import com.selnotro.atwork.modules.login.api.LoginFlowApi;
import com.selnotro.atwork.modules.login.api.PwdModifyApi;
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
    ServiceManager.register(IPwdModifyApi.class, new SingletonCallable<PwdModifyApi>() {
      @Override
      protected PwdModifyApi getRaw() {
        return new PwdModifyApi();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistered by interface alone, matching the registration in onCreate.
    ServiceManager.unregister(ILoginFlowApi.class);
    ServiceManager.unregister(IPwdModifyApi.class);
  }

  @Override
  public String getHost() {
    return "app";
  }

}
