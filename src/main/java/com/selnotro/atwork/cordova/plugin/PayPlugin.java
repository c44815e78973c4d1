/*
 * Connects Cordova page calls to native payment SDKs: execute matches the action name, parses the
 * JSON args into a request model and starts a WeChat payment, a WeChat invoice pick, a
 * payment-choice dialog or a unified UMS payment. WeChat calls put the callback and app id into
 * the Companion state inherited from WxPlugin, and send no reply from this class except when
 * WeChat is not installed. selectToPay and chinaUmsPay share mCallbackContext,
 * chinaUmsPaymentDialog and uninstalledDialog. The chinaUmsPay callbacks use the dialog that
 * selectToPay created, so selectToPay has to run first. Replies go to the page as JSON with code,
 * message and result fields, and result codes are turned into text through payResultCode.
 */
package com.selnotro.atwork.cordova.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrolor.ChinaUmsPaymentDialog;
import com.velrolor.UninstalledDialog;
import com.velrolor.listener.PaymentSelectListener;
import com.velrolor.model.ChinaUmsPayRequest;
import com.velrolor.model.PayResponse;
import com.velrolor.model.PayResultInfo;
import com.velrolor.model.SelectToPayRequest;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.cordova.plugin.model.AliPayResult;
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse;
import com.selnotro.atwork.cordova.plugin.model.PayRequestJson;
import com.selnotro.atwork.cordova.plugin.model.WeChatInvoiceRequestJson;
import com.selnotro.atwork.cordova.plugin.model.WxResponse;
import com.selnotro.atwork.cordova.plugin.pay.model.CordovaWxConstant;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.app.activity.WebViewActivity;
import com.selnotro.atwork.utils.CordovaHelper;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayPlugin extends WxPlugin {

    /**
     * Action names that execute compares against; wxPay must match exactly, while the other three
     * are compared ignoring case.
     */
    private static final String ACTION_WX_PAY = "wxPay";
    private static final String ACTION_WX_INVOICE = "wechatInvoice";
    private static final String ACTION_SELECT_TO_PAY = "selectToPay";
    private static final String ACTION_CHINA_UMS_PAY = "chinaUmsPay";
    /**
     * Created again on every selectToPay call; chinaUmsPay, its listener and the broadcast
     * receiver all work on whichever instance is current.
     */
    private ChinaUmsPaymentDialog chinaUmsPaymentDialog;
    /**
     * Replaced on every isPayToolsInstalled call; the selection listener closes it before it
     * replies.
     */
    private UninstalledDialog uninstalledDialog;
    /**
     * Callback of the latest selectToPay or chinaUmsPay call; each of those calls overwrites it,
     * so any later reply goes to the newest call.
     */
    private CallbackContext mCallbackContext;

    public interface PayPluginCallbackListener {
        void onResult(String resultStr);
    }

    /**
     * Returns true for the four known actions even when args parse to null, and in that case
     * nothing further happens; for any other action it returns false.
     */
    @Override
    public boolean execute(String action, String args, final CallbackContext callbackContext) throws JSONException {
        if (ACTION_WX_PAY.equals(action)) {
            // args is the raw Cordova argument text; fromCordovaJson maps it onto the model, and a
            // null result skips the payment.
            final PayRequestJson payRequestJson = NetGsonHelper.fromCordovaJson(args, PayRequestJson.class);
            if (null != payRequestJson) {
                payWx(callbackContext, payRequestJson);
            }

            return true;

        } else  if(ACTION_WX_INVOICE.equalsIgnoreCase(action)){

            WeChatInvoiceRequestJson invoiceRequestJson = NetGsonHelper.fromCordovaJson(args, WeChatInvoiceRequestJson.class);
            if (null != invoiceRequestJson) {
                getInvoice(callbackContext,invoiceRequestJson);
            }

            return true;
        } else if (ACTION_SELECT_TO_PAY.equalsIgnoreCase(action)) {
            SelectToPayRequest selectToPayRequest = NetGsonHelper.fromCordovaJson(args, SelectToPayRequest.class);
            if (null != selectToPayRequest) {
                // Stored before the dialog opens so that the dialog's listener replies to this
                // call.
                mCallbackContext = callbackContext;
                selectToPay(selectToPayRequest);
            }

            return true;
        } else if (ACTION_CHINA_UMS_PAY.equalsIgnoreCase(action)) {
            Logger.e("chinaUmsPay", "action");

            // The first array element's app_pay_request object is kept as raw JSON text because it
            // is passed unchanged as SDK pay data; a missing element or key throws a JSONException
            // out of execute.
            JSONArray jsonArray = new JSONArray(args);
            JSONObject jsonObjectFirst = jsonArray.getJSONObject(0);
            JSONObject jsonObjectSecond = jsonObjectFirst.getJSONObject("app_pay_request");
            String appPayRequest = jsonObjectSecond.toString();

            // The same args are parsed again to read the error code and pay type, and then the raw
            // app_pay_request text is put onto the model.
            ChinaUmsPayRequest chinaUmsPayRequest = NetGsonHelper.fromCordovaJson(args, ChinaUmsPayRequest.class);
            if (null != chinaUmsPayRequest) {

                // Example: for args [{"app_pay_request":{"tn":"x"}, ...}], appPayRequest becomes
                // {"tn":"x"}.
                chinaUmsPayRequest.setAppPayRequest(appPayRequest);

                mCallbackContext = callbackContext;
                chinaUmsPay(chinaUmsPayRequest);
            }

            return true;
        }

        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An activity can finish without a result Intent; returning here stops getExtras from
        // being called on null.
        if (data == null) {
            return;
        }

        data.getExtras().getString("pay_result");

        Log.d("", "");
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(cordova.getActivity()).unregisterReceiver(actionAlipayReceiver);
        super.onDestroy();
    }

    /**
     * Runs on the shared AsyncTaskThreadPool; onPostExecute wraps the background string in an
     * AliPayResult and sends its status, parsed as an integer, with its result as a success
     * WxResponse.
     */
    private void payAli(final CallbackContext callbackContext) {


        AsyncTask<Void, Void, String> payTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return "";
            }

            @Override
            protected void onPostExecute(String s) {
                AliPayResult aliPayResult = new AliPayResult(s);
                CordovaHelper.doSuccess(new WxResponse(Integer.valueOf(aliPayResult.getResultStatus()), aliPayResult.getResult()), callbackContext);
            }
        };
        payTask.executeOnExecutor(AsyncTaskThreadPool.getInstance());
    }

    /**
     * Puts the callback and the chosen app id into the Companion state before sending, so the
     * inherited WxPlugin side holds them while the request is outstanding.
     */
    private void payWx(final CallbackContext callbackContext, PayRequestJson payRequestJson) {
        Companion.setCurrentCallbackContext(callbackContext);

        String appId;
        // A request without its own app id falls back to the WeChat app id from the app's share
        // configuration.
        if(StringUtils.isEmpty(payRequestJson.mAppId)){
            appId = BeeWorks.getInstance().config.beeWorksShare.mShareWX.appId;
        }else{
            appId = payRequestJson.mAppId;
        }
        Companion.setAppId(appId);
        IWXAPI api = WXAPIFactory.createWXAPI(cordova.getActivity(), appId);
        boolean isInstalledWx = api.isWXAppInstalled();
        // Without WeChat installed, the call fails straight away with code 3 and its entry from
        // errorCodeInfos, and the app is neither registered nor sent a request.
        if (!isInstalledWx) {
            callbackContext.error(new CordovaBasicResponse(3, CordovaWxConstant.errorCodeInfos.get(3)));
            return;
        }

        // The app id is registered with the IWXAPI before the request is sent.
        api.registerApp(appId);

        api.sendReq(payRequestJson.mData);

    }

    /**
     * Builds an invoice pick request from the WeChat card package, signs it and sends it; the
     * appId fallback and the Companion setup are the same as in payWx.
     */
    private void getInvoice(CallbackContext callbackContext, WeChatInvoiceRequestJson invoiceRequestJson) {
        Companion.setCurrentCallbackContext(callbackContext);

        String appId;

        if(StringUtils.isEmpty(invoiceRequestJson.mAppId)){
            appId = BeeWorks.getInstance().config.beeWorksShare.mShareWX.appId;
        }else{
            appId = invoiceRequestJson.mAppId;
        }

        Companion.setAppId(appId);
        IWXAPI api = WXAPIFactory.createWXAPI(cordova.getActivity(), appId);

        // Seconds since the epoch, used as both the nonce and the timestamp; for example
        // 1234567890123 ms becomes "1234567890".
        String nonceStr = String.valueOf(System.currentTimeMillis()/1000);
        ChooseCardFromWXCardPackage.Req req = new ChooseCardFromWXCardPackage.Req();
        req.appId = appId;
        req.cardType = "INVOICE"; // 填入卡券类型，字段内容为固定字符串：INVOICE
        req.nonceStr = nonceStr;
        req.timeStamp = nonceStr;
        req.signType = "SHA1";//固定长度，固定值

        req.locationId = "";//保留字段，固定值设置为“”
        req.cardId = "";//保留字段，固定值设置为“”

         /** canMultiSelect字段默认值为0，单选选票\n1：允许多选选票 */
        String canMultiSelect = invoiceRequestJson.mMultiSelect ? "1": "0";
        req.canMultiSelect = canMultiSelect;

        // The signature is taken from the values already set on req, so it must be computed after
        // them.
        req.cardSign = createSign(req.appId, req.nonceStr, req.cardType, req.timeStamp);
        api.sendReq(req);

    }

    /**
     * The TreeMap sorts keys in ascending order, so for appId "a", nonce "5", type "INVOICE" and
     * timestamp "5" the input is "app_id=a&card_type=INVOICE&nonce_str=5&time_stamp=5&", with the
     * trailing ampersand included.
     */
    private String createSign(String appId, String nonceStr, String cardType, String timeStamp) {
        SortedMap<String, String> param=new TreeMap<String, String>();
        param.put("app_id",appId);
        param.put("nonce_str", nonceStr);
        param.put("card_type", cardType);
        param.put("time_stamp", timeStamp);

        StringBuffer sb = new StringBuffer();
        Set es = param.entrySet();//所有参与传参的参数按照accsii排序（升序）
        Iterator it = es.iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String k = (String)entry.getKey();
            Object v = entry.getValue();
            // Null or empty values, and the keys "sign" and "key", are left out of the signed
            // string.
            if(null != v && !"".equals(v)
                    && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&");
            }
        }
        // The lowercase hex digest is upper-cased, so a digest starting "0a" starts "0A".
        String sign = shaEncode(sb.toString()).toUpperCase();
        return sign;
    }

    /**
     * The JCA name "SHA" means SHA-1, so the result is 40 lowercase hex characters; if the
     * algorithm cannot be found, the method returns an empty string.
     */
    private String shaEncode(String inStr) {
        MessageDigest sha = null;
        try {
            sha = MessageDigest.getInstance("SHA");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        byte[] byteArray = new byte[0];
        byte[] md5Bytes = new byte[0];
        try {
            // UTF-8 is always available on the platform; if the conversion failed anyway, the
            // empty byte array would be digested.
            byteArray = inStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        md5Bytes = sha.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking turns the signed byte into 0..255, and values below 16 get a leading zero so
            // every byte gives two characters, e.g. 10 becomes "0a".
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16)
                hexValue.append("0");
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    private void selectToPay(SelectToPayRequest selectToPayRequest) {
        // A new dialog is made on each call, and that dialog's listener decides what the page is
        // told.
        chinaUmsPaymentDialog = new ChinaUmsPaymentDialog(cordova.getFragment());

        chinaUmsPaymentDialog.setSelectToPay(selectToPayRequest);
        chinaUmsPaymentDialog.setPaymentListener(new PaymentSelectListener() {
            @Override
            public void onSuccess(PayResponse payResponse) {
                // When the chosen app is missing, isPayToolsInstalled has already shown the
                // install prompt and returns true; only the progress spinner is cleared, and no
                // reply is sent, so the call stays open.
                UninstalledDialog shownDialog = uninstalledDialog;
                if (!TextUtils.isEmpty(payResponse.getPayType()) && isPayToolsInstalled(payResponse.getPayType())) {
                    if (null != chinaUmsPaymentDialog) {
                        chinaUmsPaymentDialog.dismissProgressDialog();
                    }
                    return;
                }

                // Otherwise a prompt still visible from an earlier check is closed before the
                // reply is sent.
                if (null != shownDialog && shownDialog.isVisible()) {
                    shownDialog.dismiss();
                }

                // Reply shape: {code:0, message:"", result:{pay_response:{result_code,
                // result_info}, pay_type}}.
                JSONObject jsonObjectROOT = new JSONObject();
                JSONObject jsonObjectRESULT = new JSONObject();
                JSONObject jsonObjectRESULTTWO = new JSONObject();
                try {
                    jsonObjectRESULTTWO.put("result_code", payResponse.getPayResponse().getResultCode());
                    jsonObjectRESULTTWO.put("result_info", payResponse.getPayResponse().getResultInfo());
                    jsonObjectRESULT.put("pay_response", jsonObjectRESULTTWO);
                    jsonObjectRESULT.put("pay_type", payResponse.getPayType());
                    jsonObjectROOT.put("code", 0);
                    jsonObjectROOT.put("message", "");
                    jsonObjectROOT.put("result", jsonObjectRESULT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObjectROOT);
                mCallbackContext.sendPluginResult(result);
                mCallbackContext.success();
            }

            @Override
            public void onFail() {
                if (null != uninstalledDialog) {
                    uninstalledDialog.dismiss();
                }
                JSONObject jsonObjectROOT = new JSONObject();
                new Gson();
                try {
                    jsonObjectROOT.put("code", "");
                    jsonObjectROOT.put("message", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObjectROOT);
                mCallbackContext.sendPluginResult(result);
                mCallbackContext.success();
            }
        });
        // Shown in the child fragment manager of the Cordova fragment, which ties the dialog to
        // that fragment's lifecycle.
        chinaUmsPaymentDialog.show(cordova.getFragment().getChildFragmentManager(), "ChinaUmsPaymentDialog");
    }

    private void chinaUmsPay(ChinaUmsPayRequest chinaUmsPayRequest) {
        // The receiver is registered before the payment starts, so a callback broadcast sent
        // during the payment is caught.
        LocalBroadcastManager.getInstance(cordova.getActivity()).unregisterReceiver(actionAlipayReceiver);
        LocalBroadcastManager.getInstance(cordova.getActivity()).registerReceiver(actionAlipayReceiver,
                new IntentFilter("ALIPAY_CALLBACK_ACTION"));
        // Fills the code-to-message table that getResultMsg reads below; repeated calls put the
        // same keys again.
        initPayResultCode();
        // Without an error code or pay type, the method ends before any payment and sends no
        // reply.
        if (chinaUmsPayRequest.getErrorCode() == null || chinaUmsPayRequest.getPayType() == null) {
            return;
        }
        // Only error code 0 starts a payment; any other code ends the call without a reply.
        if (chinaUmsPayRequest.getErrorCode() == 0) {
            if (null != chinaUmsPaymentDialog && chinaUmsPaymentDialog.isVisible()) {
                // Marks the visible selection dialog as being in a payment.
                chinaUmsPaymentDialog.setIsPay(true);
            }
            // An unknown pay type sends no request, but the listener below is still installed.
            switch (chinaUmsPayRequest.getPayType()) {
                case "wxPay":
                    chinaUmsPayWX(chinaUmsPayRequest.getAppPayRequest());
                    break;
                case "aliPay":
                    chinaUmsPayAliPayMiniPro(chinaUmsPayRequest.getAppPayRequest());
                    break;
                case "unionPay":
                    Logger.e("chinaUmsPay", "UMS_UNION_PAY start");
                    chinaUmsPayCloudQuickPay(chinaUmsPayRequest.getAppPayRequest());
                    break;
            }

            // The listener is set after the request is sent and runs when UnifyPayPlugin reports;
            // it dereferences chinaUmsPaymentDialog without a null check, so selectToPay must have
            // created it.
            UnifyPayPlugin.getInstance(cordova.getActivity()).setListener((resultCode, resultInfo) -> {
                chinaUmsPaymentDialog.dismissProgressDialog();
                UnifyPayPlugin.getInstance(cordova.getActivity()).clean();

                // "0000" closes the dialog and sends the success shape with an empty pay_type; any
                // other code shows a warning inside the dialog and sends no reply.
                if ("0000".equalsIgnoreCase(resultCode)) {
                    chinaUmsPaymentDialog.dismiss();
                    JSONObject jsonObjectROOT = new JSONObject();
                    JSONObject jsonObjectRESULT = new JSONObject();
                    JSONObject jsonObjectRESULTTWO = new JSONObject();
                    try {
                        jsonObjectRESULTTWO.put("result_code", resultCode);
                        jsonObjectRESULTTWO.put("result_info", getResultMsg(resultCode));
                        jsonObjectRESULT.put("pay_response", jsonObjectRESULTTWO);
                        jsonObjectRESULT.put("pay_type", "");
                        jsonObjectROOT.put("code", 0);
                        jsonObjectROOT.put("message", "");
                        jsonObjectROOT.put("result", jsonObjectRESULT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObjectROOT);
                    mCallbackContext.sendPluginResult(result);
                    mCallbackContext.success();
                } else {
                    chinaUmsPaymentDialog.showWarningPay(resultCode, getResultMsg(resultCode));
                }
            });

        }
    }

    private void chinaUmsPayWX(String appPayRequest) {//微信支付
        UnifyPayRequest msg = new UnifyPayRequest();
        // Each sender differs only in the payChannel value given to UnifyPayPlugin, and the branch
        // comment on each names the channel.
        msg.payChannel = "01";
        msg.payData = appPayRequest;
        Log.d("ddebug", "payWX ===> " + msg.payData);
        UnifyPayPlugin.getInstance(cordova.getActivity()).sendPayRequest(msg);
    }

    private void chinaUmsPayAliPay(String appPayRequest) {//支付宝支付
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = appPayRequest;
        UnifyPayPlugin.getInstance(cordova.getActivity()).sendPayRequest(msg);
    }

    private void chinaUmsPayAliPayMiniPro(String appPayRequest) {//支付宝小程序支付
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = appPayRequest;
        UnifyPayPlugin.getInstance(cordova.getActivity()).sendPayRequest(msg);
    }

    /**
     * Returns true when the app for the given pay type is missing; in that case the install prompt is shown.
     */
    private boolean isPayToolsInstalled(String payType) {
        // A new prompt is made on each call, and its click handlers capture payType.
        uninstalledDialog = new UninstalledDialog();
        // The highlighted button tells the selection dialog uninstalledAction(false) and opens the
        // app-store page for that pay type; an unknown type leaves the empty Uri.
        uninstalledDialog.setClickBrightColorListener(() -> {
            if (null != chinaUmsPaymentDialog) {
                chinaUmsPaymentDialog.uninstalledAction(false);
            }

            Context context = cordova.getActivity().getApplicationContext();
            Uri uri = Uri.parse("");
            switch (payType) {
                case "wxPay":
                    uri = Uri.parse("market://details?id=com.tencent.mm");
                    break;
                case "aliPay":
                    uri = Uri.parse("market://details?id=com.eg.android.AlipayGphone");
                    break;
                case "unionPay":
                    uri = Uri.parse("market://details?id=com.unionpay");
                    break;
                default:
                    break;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        // The other button only tells the selection dialog uninstalledAction(true).
        uninstalledDialog.setClickDeadColorListener(() -> {
            if (null != chinaUmsPaymentDialog) {
                chinaUmsPaymentDialog.uninstalledAction(true);
            }

        });
        // The prompt is shown only when the package for the pay type is not in the installed-app
        // list; a known type that is installed, or an unknown type, returns false.
        switch (payType) {
            case "wxPay":
                if (!AtworkApplicationLike.getInstalledApps().contains("com.tencent.mm")) {//微信
                    uninstalledDialog.setContent(cordova.getActivity().getString(R.string.wx_pay));
                    uninstalledDialog.setPayType("wxPay");
                    uninstalledDialog.show(cordova.getFragment().getChildFragmentManager(), "WarningAlertDialog");
                    return true;
                }
                break;
            case "aliPay":
                if (!AtworkApplicationLike.getInstalledApps().contains("com.eg.android.AlipayGphone")) {//支付宝
                    uninstalledDialog.setContent(cordova.getActivity().getString(R.string.alipay));
                    uninstalledDialog.setPayType("aliPay");
                    uninstalledDialog.show(cordova.getFragment().getChildFragmentManager(), "WarningAlertDialog");
                    return true;
                }
                break;
            case "unionPay":
                if (!AtworkApplicationLike.getInstalledApps().contains("com.unionpay")) {//银联
                    uninstalledDialog.setContent(cordova.getActivity().getString(R.string.union_pay));
                    uninstalledDialog.setPayType("unionPay");
                    uninstalledDialog.show(cordova.getFragment().getChildFragmentManager(), "WarningAlertDialog");
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void chinaUmsPayCloudQuickPay(String appPayRequest) {//云闪付
        // If UnionPay is missing, the install prompt is already showing; the method clears the
        // spinner and stops without starting the payment.
        if(isPayToolsInstalled("unionPay") == true) {
            if (null != chinaUmsPaymentDialog) {
                chinaUmsPaymentDialog.dismissProgressDialog();
            }
            return;
        }

        // This placeholder is kept when appPayRequest is not valid JSON or has no tn, and it is
        // then logged and passed to startPay.
        String tn = "空";

        try {
            JSONObject jsonObject = new JSONObject(appPayRequest);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Logger.e("chinaUmsPay", "UPPayAssistEx start tn=" + tn);

        // The result arrives through the hosting activity, so the cast requires the plugin to be
        // running inside WebViewActivity.
        UPPayAssistEx.startPay(cordova.getActivity(), null, null, tn, "00");
        ((WebViewActivity)cordova.getActivity()).chinaUmsPayUnionPay(result -> {

            Logger.e("chinaUmsPay", "UPPayAssistEx result result=" + result);

            PayResultInfo payResultInfo = new PayResultInfo();
            // Result text is mapped to table codes: "success" gives 0000, "fail" gives 9999 and
            // "cancel" gives 1000; any other text leaves the code null, which takes the warning
            // branch.
            if (result.equalsIgnoreCase("success")) {
                payResultInfo.setResultCode("0000");
                payResultInfo.setResultInfo(getResultMsg("0000"));

            } else if (result.equalsIgnoreCase("fail")) {
                // 支付失败！
                payResultInfo.setResultCode("9999");
                payResultInfo.setResultInfo(getResultMsg("9999"));

            } else if (result.equalsIgnoreCase("cancel")) {
                // 用户取消了支付
                payResultInfo.setResultCode("1000");
                payResultInfo.setResultInfo(getResultMsg("1000"));
            }
            if (null != chinaUmsPaymentDialog) {
                chinaUmsPaymentDialog.dismissProgressDialog();
            }

            // The UnifyPayPlugin state is cleared whatever the outcome.
            UnifyPayPlugin.getInstance(cordova.getActivity()).clean();

            // Only "0000" is reported to the page; for example, a "cancel" result shows the 1000
            // warning in the dialog and leaves the call open.
            if ("0000".equalsIgnoreCase(payResultInfo.getResultCode())) {
                JSONObject jsonObjectROOT = new JSONObject();
                JSONObject jsonObjectRESULT = new JSONObject();
                JSONObject jsonObjectRESULTTWO = new JSONObject();
                try {
                    jsonObjectRESULTTWO.put("result_code", payResultInfo.getResultCode());
                    jsonObjectRESULTTWO.put("result_info", payResultInfo.getResultInfo());
                    jsonObjectRESULT.put("pay_response", jsonObjectRESULTTWO);
                    jsonObjectRESULT.put("pay_type", "");
                    jsonObjectROOT.put("code", 0);
                    jsonObjectROOT.put("message", "");
                    jsonObjectROOT.put("result", jsonObjectRESULT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jsonObjectROOT);
                mCallbackContext.sendPluginResult(pluginResult);
                mCallbackContext.success();
            } else {
                if (null != chinaUmsPaymentDialog) {
                    chinaUmsPaymentDialog.showWarningPay(payResultInfo.getResultCode(), payResultInfo.getResultInfo());
                }
            }

        });


        Log.d("test", "云闪付支付 tn = " + tn);


    }

    /**
     * Maps result codes to message text; it stays empty until chinaUmsPay calls initPayResultCode,
     * and until then every lookup gives the fallback text.
     */
    HashMap<String, String>  payResultCode = new HashMap<String, String>();
    private void initPayResultCode(){
        payResultCode.put("0000","支付请求发送成功。商户订单是否成功支付应该以商户后台收到支付结果。");
        payResultCode.put("1000","用户取消支付");
        payResultCode.put("1001","参数错误");
        payResultCode.put("1002","网络连接错误");
        payResultCode.put("1003","支付客户端未安装");
        payResultCode.put("2001","订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态");
        payResultCode.put("2002","订单号重复");
        payResultCode.put("2003","订单支付失败");
        payResultCode.put("9999","其他支付错误");
    }

    /**
     * Trims the code and looks it up; null, unknown or empty entries give the fallback text, so "
     * 1000 " finds the 1000 entry while "8888" and null both give the fallback.
     */
    private String getResultMsg(String resultCode){
        String sRet = "";
        if(!TextUtils.isEmpty(resultCode)) {
            resultCode = resultCode.trim();   //去除两边的空字符串
        }
        String value = payResultCode.get(resultCode);
        sRet = TextUtils.isEmpty(value) ? "未知错误" : value;
        return sRet;
    }

    /**
     * Handles the local ALIPAY_CALLBACK_ACTION broadcast registered by chinaUmsPay, reading the
     * code and message from the Intent extras.
     */
    private final BroadcastReceiver actionAlipayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String resultCode = intent.getStringExtra("ALIPAY_CALLBACK_CODE");
            String resultMessage = intent.getStringExtra("ALIPAY_CALLBACK_MESSAGE");

            // UnifyPayPlugin state is cleared even when no dialog is visible to act on.
            UnifyPayPlugin.getInstance(cordova.getActivity()).clean();

            // Only a visible selection dialog gets a response: "0000" closes it and sends the
            // success shape with the broadcast's own message, and any other code shows that
            // message as a warning.
            if (null != chinaUmsPaymentDialog && chinaUmsPaymentDialog.isVisible()) {
                chinaUmsPaymentDialog.dismissProgressDialog();
                if ("0000".equalsIgnoreCase(resultCode)) {
                    chinaUmsPaymentDialog.dismiss();
                    JSONObject jsonObjectROOT = new JSONObject();
                    JSONObject jsonObjectRESULT = new JSONObject();
                    JSONObject jsonObjectRESULTTWO = new JSONObject();
                    try {
                        jsonObjectRESULTTWO.put("result_code", resultCode);
                        jsonObjectRESULTTWO.put("result_info", resultMessage);
                        jsonObjectRESULT.put("pay_response", jsonObjectRESULTTWO);
                        jsonObjectRESULT.put("pay_type", "");
                        jsonObjectROOT.put("code", 0);
                        jsonObjectROOT.put("message", "");
                        jsonObjectROOT.put("result", jsonObjectRESULT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PluginResult result = new PluginResult(PluginResult.Status.OK, jsonObjectROOT);
                    mCallbackContext.sendPluginResult(result);
                    mCallbackContext.success();
                } else {
                    chinaUmsPaymentDialog.showWarningPay(resultCode, resultMessage);
                }
            }
        }

    };

}
