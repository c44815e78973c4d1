/*
 * Registers two services with ServiceManager when the module is created. HmsCodeUtilImpl is
 * registered for QrCodeUtilApi and HmsApiImpl for QrCodeApi. Both are keyed by interface alone,
 * without a host. onDestroy removes both registrations.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import com.velbevan.qrcode.api.QrCodeApi;
import com.velbevan.qrcode.hms.scan.api.HmsApiImpl;
import com.velbevan.qrcode.hms.scan.api.HmsCodeUtilImpl;
import com.velbevan.qrcode.util.QrCodeUtilApi;
import com.xiaojinzi.component.support.SingletonCallable;

public final class Qrcode_hms_scanServiceGenerated extends ModuleServiceImpl {

  @Override
  public void onCreate(Application application) {
    super.onCreate(application);
    // getRaw builds a new HmsCodeUtilImpl each time it is called; when that happens is left to
    // SingletonCallable and ServiceManager.
    ServiceManager.register(QrCodeUtilApi.class, new SingletonCallable<HmsCodeUtilImpl>() {
      @Override
      protected HmsCodeUtilImpl getRaw() {
        return new HmsCodeUtilImpl();
      }
    });

    // A separate callable, so the QrCodeApi implementation is built independently of the utility
    // one.
    ServiceManager.register(QrCodeApi.class, new SingletonCallable<HmsApiImpl>() {
      @Override
      protected HmsApiImpl getRaw() {
        return new HmsApiImpl();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both interfaces are unregistered, the utility API first, so no entry from this module stays
    // after onDestroy.
    ServiceManager.unregister(QrCodeUtilApi.class);
    ServiceManager.unregister(QrCodeApi.class);
  }

  @Override
  public String getHost() {
    return "qrcode-hms-scan";
  }

}
