/*
 * An Android activity on BaseActivity that keeps url and payment-parameter strings next to a
 * WebView, Button and NetView. Each of its methods packs the receiver, any arguments and a
 * distinct integer constant into an Object array and passes it to a static method of
 * JniLib1519789146, so none of its behaviour is written in Java.
 */
package cn.mibetia.supersdk.chg.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import cn.mibetia.supersdk.base.BaseActivity;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.view.NetView;

import com.bangcle.andJni.JniLib1519789146;

public class AliPayActivity extends BaseActivity {
    private String url;
    private String payParam;
    static final String TAG = LogUtil.makeLogTag("Ali");
    private Button button;
    private WebView webView;
    private NetView netView;

    public static final String KEY_URL = "url";
    public static final String KEY_PARAM = "param";
    public static final String KEY_ORDERNO = "orderno";
    public static final String KEY_METHOD = "method";
    public static final String KEY_CALLBACK = "callback";

    private void initView() {
        JniLib1519789146.cV(new Object[]{this, 418});
    }

    private void initData() {
        JniLib1519789146.cV(new Object[]{this, 419});
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Android throws SuperNotCalledException unless super.onCreate runs; this body does not
        // call it, so that step rests on cV.
        JniLib1519789146.cV(new Object[]{this, bundle, 415});
    }

    @Override
    protected void onDestroy() {
        JniLib1519789146.cV(new Object[]{this, 416});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean from cZ is returned unchanged; true tells Android the key was consumed and
        // stops further dispatch.
        return JniLib1519789146.cZ(new Object[]{this, keyCode, event, 417});
    }
}
