/*
 * Tracks the device's network state for a native layer and reports it as four integers. initialize
 * keeps a weak reference to the context, registers a connectivity broadcast receiver and calls the
 * native initTM. close undoes these steps. On each connectivity broadcast, ConnectReceiver reads
 * the active network through getNetworkInfo and passes carrier, radio class, connection state and
 * link type to the native connectChanged as enum ordinals, so the order of the enum constants is
 * part of the contract with native code. Proxy settings are read by reflection only when asked
 * for.
 */
package com.cydelix.tang.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tang.gnettangsdk.GNetTangLogger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

// TangSDK网络
public class NetworkUtils {
    /**
     * Created lazily on first getInstance. close sets it back to null, so the next getInstance
     * builds a fresh object.
     */
    private static NetworkUtils instance_ = null;
    public final static String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Held weakly so this object does not keep the context alive. It starts as null, so initialize
     * must run before any method that calls get() on it.
     */
    private WeakReference<Context> weak_ctx_ = null;
    private ConnectReceiver conn_receiver_ = null;

    /**
     * Each constant's ordinal goes to native code in slot 0 of the info array (unknown 0, mobile
     * 1, unicom 2, telcom 3), so reordering or inserting constants changes the numbers it
     * receives.
     */
    public enum MobileCarrier {
        MC_UNKNOWN,        // 未知运营商
        MC_CHINA_MOBILE,   // 移动
        MC_CHINA_UNICOM,   // 联通
        MC_CHINA_TELCOM    // 电信
    }

    /**
     * Ordinal goes into slot 1: NWT_INVALID 0, NWT_ETH 1, NWT_WLAN 2, NWT_4G 3, NWT_3G 4, NWT_2G
     * 5.
     */
    public enum TransNetworkType {
        NWT_INVALID, //< 无效的网络类型
        NWT_ETH,     //< 以太网类型
        NWT_WLAN,    //< wifi类型
        NWT_4G,      //< 4G
        NWT_3G,      //< 3G
        NWT_2G       //< 2G
    }

    /**
     * Ordinal goes into slot 2: offline 0, online 1.
     */
    public enum ConnectStatus {
        CS_OFFLINE, //< 离线
        CS_ONLINE,  //< 在线
    }

    /**
     * Ordinal goes into slot 3: single 0, double 1.
     */
    public enum LinkType {
        LT_SINGLE,  // 单一数据链路
        LT_DOUBLE   // 双数据链路
    }

    public static NetworkUtils getInstance() {
        if (instance_ == null) {
            instance_ = new NetworkUtils();
        }
        return instance_;
    }

    private NetworkUtils() { }

    /**
     * Must be called before getNetworkInfo, getUserProxy or close, because all of them dereference
     * weak_ctx_.
     */
    public int initialize(Context ctx) {
        weak_ctx_ = new  WeakReference<Context>(ctx);
        registerConnectReceiver(ctx);

        initTM();

        return (weak_ctx_ == null ? -1 : 0);
    }

    /**
     * The receiver is unregistered before weak_ctx_ is cleared, because unregistering needs the
     * context. If the context has already been collected, nothing is unregistered and
     * conn_receiver_ is kept.
     */
    public void close() {
        unRegisterConnectReceiver();

        weak_ctx_ = null;
        instance_ = null;

        freeTM();
    }

    // 获取网络参数
    // info = [运营商类型, 网络制式类型, 连接状态, 数据链路状态]
    public void getNetworkInfo(int info[])
    {
        // Copies into the caller's array instead of replacing it, so the caller must pass at least
        // four ints. For example, a connected Wi-Fi network fills it with [0, 2, 1, 0].
        int newinfo[] = getNetworkInfo(weak_ctx_.get());
        info[0] = newinfo[0];
        info[1] = newinfo[1];
        info[2] = newinfo[2];
        info[3] = newinfo[3];
    }

    public void getUserProxy(String[] proxy) {
        // newproxy is null when no proxy is found or reflection fails, and the caller's array is
        // then left unchanged. Otherwise the array needs room for host, port and exclusion list,
        // in that order.
        String[] newproxy = getUserProxy();
        if (newproxy != null) {
            proxy[0] = newproxy[0];
            proxy[1] = newproxy[1];
            proxy[2] = newproxy[2];
        }
    }

    /**
     * A non-static inner class, so it can read the outer weak_ctx_. It uses that stored context,
     * not the ctx the broadcast passes in.
     */
    public class ConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            GNetTangLogger.info("NetworkUtils ConnectReceiver onReceive action=" + action);
            if (action != null && action.equals(CONNECTIVITY_CHANGE_ACTION)) {
                connectChanged(weak_ctx_.get());
            }
        }
    }

    private void registerConnectReceiver(Context ctx) {
        // An existing receiver is reused, so repeated initialize calls share one receiver object.
        if (conn_receiver_ == null) {
            conn_receiver_ = new ConnectReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(CONNECTIVITY_CHANGE_ACTION);
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        ctx.registerReceiver(conn_receiver_, filter); // 注册Broadcast Receiver
    }

    private void unRegisterConnectReceiver() {
        // Clearing conn_receiver_ after unregistering lets a later initialize create and register
        // a new one.
        if (weak_ctx_.get() != null && conn_receiver_ != null) {
            weak_ctx_.get().unregisterReceiver(conn_receiver_);
            conn_receiver_ = null;
        }
    }

    private void connectChanged(Context ctx) {
        // State is read fresh on every broadcast and never compared with an earlier value, so
        // native code can receive the same four values more than once.
        int info[] = getNetworkInfo(ctx);
        connectChanged(info[0], info[1], info[2], info[3]);
    }

    // 获取网络参数
    // info = [运营商类型, 网络制式类型, 连接状态, 数据链路状态]
    private int[] getNetworkInfo(Context ctx) {
        // 缺省状态值
        TransNetworkType netType   = TransNetworkType.NWT_INVALID;
        // These defaults mean "no usable network". When nothing is active, all four slots stay 0.
        MobileCarrier    operators = MobileCarrier.MC_UNKNOWN;
        ConnectStatus    state     = ConnectStatus.CS_OFFLINE;
        LinkType         linktype  = LinkType.LT_SINGLE;

        ConnectivityManager m = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo act_netinfo = m.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and this early return then
        // yields [0, 0, 0, 0].
        if (act_netinfo == null) {
            GNetTangLogger.info("NetworkUtils getNetworkInfo act_netinfo == null");
            int info[] = new int[4];
            info[0] = operators.ordinal();
            info[1] = netType.ordinal();
            info[2] = state.ordinal();
            info[3] = linktype.ordinal();
            return info;
        }

        // 获取运营商和网络制式类型
        if (act_netinfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // Wi-Fi keeps the unknown carrier and a single link, because carrier lookup runs only
            // for mobile data. Any other connection type keeps NWT_INVALID as well.
            netType = TransNetworkType.NWT_WLAN;
        } else if (act_netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            netType = getNetworkClass(ctx);
            operators = getProvidersName(ctx);

            // 双数据链路仅支持联通的3/4G网络
            if (operators == MobileCarrier.MC_CHINA_UNICOM
                    && (netType == TransNetworkType.NWT_3G || netType == TransNetworkType.NWT_4G)) {
                // Example: a connected SIM matched as MC_CHINA_UNICOM on LTE gives [2, 3, 1, 1].
                // The same SIM on EDGE gives [2, 5, 1, 0].
                linktype = LinkType.LT_DOUBLE;
            }
        }

        // 获取连接状态
        state = act_netinfo.isConnected() ? ConnectStatus.CS_ONLINE : ConnectStatus.CS_OFFLINE;

        int info[] = new int[4];
        info[0] = operators.ordinal();
        info[1] = netType.ordinal();
        info[2] = state.ordinal();
        info[3] = linktype.ordinal();
        // The log text is the two enum names joined with no separator, e.g.
        // "MC_CHINA_UNICOMNWT_4G".
        String showtxt = operators.toString() + netType.toString();
        GNetTangLogger.info("NetworkUtils getNetworkInfo showtxt=" + showtxt);

        return info;
    }

    private static TransNetworkType getNetworkClass(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // Any code not listed here, including NETWORK_TYPE_UNKNOWN, falls to default and gives
        // NWT_INVALID, which also rules out a double link.
        switch (tm.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return TransNetworkType.NWT_4G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:

            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return TransNetworkType.NWT_3G;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return TransNetworkType.NWT_2G;
            default:
                return TransNetworkType.NWT_INVALID;
        }
    }

    /**
     * Declared native, so their bodies come from a native library. That library must be loaded
     * before initialize or close runs, otherwise these calls throw UnsatisfiedLinkError.
     */
    public native void initTM();
    public native void freeTM();

    /**
     * Receives the four ordinals in the same order as the info array: carrier, network type,
     * state, link type.
     */
    public native static void connectChanged(int operators, int netType, int state, int linktype);

    private static MobileCarrier getProvidersName(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        // 默认为未知运营商
        MobileCarrier result = MobileCarrier.MC_UNKNOWN;
        try {
            // Any exception here is caught below and leaves MC_UNKNOWN. Examples are a null
            // subscriber ID, which makes startsWith throw, or a denied permission.
            String iimsi = tm.getSubscriberId();

            // 参照中国移动国家代码标准
            if (iimsi.startsWith("46000") || iimsi.startsWith("46002")) {
                // 中国移动
                result = MobileCarrier.MC_CHINA_MOBILE;
            } else if (iimsi.startsWith("46001")) {
                // 中国联通
                result = MobileCarrier.MC_CHINA_UNICOM;
            } else if (iimsi.startsWith("46003")) {
                // 中国电信
                result = MobileCarrier.MC_CHINA_TELCOM;
            }
        } catch (Exception e) {
            GNetTangLogger.info(e.getMessage());
        }
        return result;
    }

    // 获取用户设置的网络代理信息,可能为null
    private String[] getUserProxy() {
        try {
            Method getproxy_method;
            try {
                // getProxy is looked up by name at run time. When ConnectivityManager has no
                // public method of that name, the result is simply null.
                getproxy_method = ConnectivityManager.class.getMethod("getProxy");
            } catch (NoSuchMethodException e) {
                return null;
            }
            // If the returned object is not an android.net.ProxyProperties, the helper's
            // reflective calls throw, and the outer catch turns that into null.
            Object proxy_properties = getproxy_method.invoke((ConnectivityManager) weak_ctx_.
                    get().getSystemService(Context.CONNECTIVITY_SERVICE));

            if (proxy_properties == null) {
                return null;
            }

            return getUserProxy(proxy_properties);
        } catch (Exception e) {
            // reflection failed, no proxy info available
        }

        return null;
    }

    private static String[] getUserProxy(Object proxysettings) throws Exception {
        String[] user_proxy = new String[3];
        // Class.forName throws if this class cannot be found, and the exception propagates to the
        // caller's catch.
        Class proxysettings_class = Class.forName("android.net.ProxyProperties");
        Method getHost = proxysettings_class.getMethod("getHost");
        Method getPort = proxysettings_class.getMethod("getPort");
        Method getExclusionList = proxysettings_class.getMethod("getExclusionList");
        user_proxy[0] = (String)getHost.invoke(proxysettings);
        // The port becomes its decimal text, e.g. 8080 becomes "8080".
        user_proxy[1] = String.valueOf((int)getPort.invoke(proxysettings));
        user_proxy[2] = (String)getExclusionList.invoke(proxysettings);

        // A proxy with no host counts as no proxy, so the caller gets null instead of a
        // half-filled array.
        if (user_proxy[0] != null) {
            return user_proxy;
        } else {
            return null;
        }
    }
}
