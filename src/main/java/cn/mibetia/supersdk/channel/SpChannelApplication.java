/*
 * On application start, runs the parent setup and then reads two ad settings from the manifest
 * metadata. It sets a shared static flag when both settings are non-empty.
 */
package cn.mibetia.supersdk.channel;

import android.content.Context;
import android.util.Log;

import com.cw.platform.host.activity.EWanApplication;

public class SpChannelApplication extends EWanApplication {

	public static String TAG = SpChannelApplication.class.getSimpleName();
	/**
	 * Starts false, and init_tx_adv only ever sets it to true, never back.
	 */
	public static boolean gdt_adv_onoff = false;

	@Override
	public void onCreate() {
		Log.i(TAG, "MySpApplication onCreate--- ");
		super.onCreate();
		init_tx_adv(this);
	}

	/**
	 * 
	 * @description 读取广点通广告配置，appid 和 appkey 都有值时打开开关
	 * 
	 */
	private void init_tx_adv(Context context) {
		Log.i(TAG, "MySpApplication init_gdt_adv in--- ");
		String tx_adv_appid = ManifestInfo.getMetaValue(context, "GDT_ADV_APPID");
		String tx_adv_appkey = ManifestInfo.getMetaValue(context,
				"GDT_ADV_APPKEY");

		// Null values become empty strings, and present values are lowercased before the check
		// below.
		tx_adv_appid = (tx_adv_appid != null && tx_adv_appid != "") ? tx_adv_appid
				.toLowerCase() : "";
		tx_adv_appkey = (tx_adv_appkey != null && tx_adv_appkey != "") ? tx_adv_appkey
				.toLowerCase() : "";

		Log.i(TAG, "gdt_adv_appid = " + tx_adv_appid);
		// Logs only whether the key is set, not the key itself.
		Log.i(TAG, "gdt_adv_appkey set = " + !StringUtil.isEmpty(tx_adv_appkey));

		if (!StringUtil.isEmpty(tx_adv_appid)
				&& !StringUtil.isEmpty(tx_adv_appkey)) {
			Log.i(TAG, "oncreate tx ads upload !");
			gdt_adv_onoff = true;
		}
	}

}
