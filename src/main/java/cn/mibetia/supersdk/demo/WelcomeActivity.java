/*
 * A launch screen that collects an app id, sign key and packet id plus a test or formal mode, then
 * passes them to OwnActivity as intent extras. Both radio groups share one listener: the preset
 * options fill the three fields from constants and lock them, while the third option unlocks them
 * and prefills them from an init.txt file on external storage. The second button checks
 * LogBubble's display permission and opens its settings when it is missing. initViews must run
 * before initEvents, because checking a radio button fires the listener, which writes into the
 * fields.
 */
package cn.mibetia.supersdk.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.mibetia.supersdk.demo.utils.BaseActivity;
import cn.mibetia.supersdk.demo.utils.FileUtils;
import cn.mibetia.supersdk.demo.utils.StringUtil;

import com.ew.logbubble.LogBubble;
import com.jbdfw.ewan.R;

import java.io.File;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	
	private static final int DEBUG_MODE_TEST = 0; // 测试模式
	private static final int DEBUG_MODE_FORMAL = 1; // 正式模式
	
	private static final String APP_ID_PORT = "10000"; // 竖屏游戏id，请根据实际游戏id修改
	private static final String SIGN_KEY_PORT = "YOUR_SIGN_KEY"; // 竖屏游戏签名秘钥，请根据实际游戏签名秘钥修改
	private static final String APP_ID_LAND = APP_ID_PORT; // 横屏游戏id，请根据实际游戏id修改
	private static final String SIGN_KEY_LAND = SIGN_KEY_PORT; // 横屏游戏签名秘钥，请根据实际游戏签名秘钥修改
	
	private static final String PACKET_ID = "10000"; // 如果竖屏和横屏的区别只是渠道包id不同则需要该字段赋值；否则，该字段为空
	
	private EditText appIdEt;
	private EditText signKeyEt;
	private EditText packetIdEt;
	private RadioGroup initParamsRg;
	private RadioGroup environmentRg;
	private Button enterBtn;
	private Button logBtn;
	
	/**
	 * Set only in onCheckedChanged; its default of 0 already equals DEBUG_MODE_TEST.
	 */
	private int debugMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_normal);
		
		initViews();
		initEvents();
	}
	
	private void initViews() {
		appIdEt = findViewById(R.id.cw_pay_center_tip_tv);
		signKeyEt = findViewById(R.id.cw_phone_login_back_btn);
		packetIdEt = findViewById(R.id.cw_pay_psw_submit_btn);
		initParamsRg = findViewById(R.id.cw_pay_voucher_arrow);
		initParamsRg.setOnCheckedChangeListener(this);
		environmentRg = findViewById(R.id.cw_pay_finish_tip_tv);
		environmentRg.setOnCheckedChangeListener(this);
		enterBtn = findViewById(R.id.cw_pay_finish_query_btn);
		enterBtn.setOnClickListener(this);
		
		logBtn = findViewById(R.id.cw_pay_voucher_iv);
		logBtn.setOnClickListener(this);
	}
	
	private void initEvents() {
		// Checking here fires onCheckedChanged, so the fields get the portrait or landscape
		// presets at once, based on BaseActivity.isPortrait.
		initParamsRg.check(super.isPortrait() ? R.id.cw_pay_type_name_tv : R.id.cw_pay_type_logo_iv);
		environmentRg.check(R.id.cw_pay_list_view);
		// Locks the fields whatever the checks above did; with false it returns before any file
		// read.
		setEtEnable(false);
		
		// The bubble is created only if the permission was granted earlier; otherwise the user
		// grants it through logBtn.
		if (LogBubble.canShowBubble(this)) {
			new LogBubble(getApplication());
		}
	}
	
	/*
	 *【Debug】浮窗返回 
	 */
	@Override
	protected void onActivityResult(int requestCode,
	        int resultCode, Intent data) {
	    // LogBubble consumes the results of its own settings request; other results go to the
	    // superclass.
	    if (!LogBubble.onActivityResult(this, requestCode, resultCode, data)) {
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids from both radio groups arrive here, so a single switch handles both the parameter
		// source and the mode.
		switch (checkedId) {
		case R.id.cw_pay_type_name_tv: // 读取竖屏游戏预设初始化参数
			setEtEnable(false);
			setParams(APP_ID_PORT, SIGN_KEY_PORT, PACKET_ID);
			break;
		case R.id.cw_pay_type_logo_iv: // 读取横屏游戏预设初始化参数
			setEtEnable(false);
			setParams(APP_ID_LAND, SIGN_KEY_LAND, PACKET_ID);
			break;
		case R.id.cw_pay_type_arrow_iv: // 读取外部配置初始化参数
			setEtEnable(true);
			break;
		case R.id.cw_pay_list_view: // 测试模式
			debugMode = DEBUG_MODE_TEST;
			break;
		case R.id.cw_pay_finish_service_tv: // 正式模式
			debugMode = DEBUG_MODE_FORMAL;
			break;
		default:
			break;
		}
	}
	
	private void setParams(String appId, String signKey, String packetId) {
		appIdEt.setText(appId);
		signKeyEt.setText(signKey);
		packetIdEt.setText(packetId);
	}
	
	private void setEtEnable(boolean enabled) {
		appIdEt.setEnabled(enabled);
		signKeyEt.setEnabled(enabled);
		packetIdEt.setEnabled(enabled);
		
		// Disabling never touches the file, so presets are not overwritten.
		if (!enabled) {
			return;
		}
		
		File initFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
				"/supersdk/test/init.txt");
		if (!initFile.exists()) {
			return;
		}
		
		List<String> allLines = FileUtils.readFileToList(initFile.getAbsolutePath(), "UTF-8");
		if (allLines == null || allLines.isEmpty()) {
			return;
		}
		
		// Empty lines leave a field as it is; for example, lines "", "abc" keep the app id and set
		// the sign key to abc.
		if (!StringUtil.isEmpty(allLines.get(0))) {
			appIdEt.setText(allLines.get(0));
		}
		if (allLines.size() >= 2 && !StringUtil.isEmpty(allLines.get(1))) {
			signKeyEt.setText(allLines.get(1));
		}
		if (allLines.size() >= 3 && !StringUtil.isEmpty(allLines.get(2))) {
			packetIdEt.setText(allLines.get(2));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(enterBtn)) { // 进入游戏主界面
			Intent intent = new Intent(this, OwnActivity.class);
			// Values are trimmed, and finish removes this screen so it is not left on the back
			// stack.
			intent.putExtra("APP_ID", appIdEt.getText().toString().trim());
			intent.putExtra("SIGN_KEY", signKeyEt.getText().toString().trim());
			intent.putExtra("PACKET_ID", packetIdEt.getText().toString().trim());
			intent.putExtra("DEBUG_MODE", debugMode);
			startActivity(intent);
			finish();
		} else if (v.equals(logBtn)) { // 启动浮窗
			if (LogBubble.canShowBubble(this)) {
				Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
			} else {
				LogBubble.gotoSetting(this);
			}
		}
	}

	/**
	 * Left empty so the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {}

}
