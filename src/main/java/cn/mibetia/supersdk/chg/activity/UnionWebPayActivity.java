/*
 * An Android activity on BaseActivity that holds a WebView, Button and NetView together with url,
 * title and param strings and a finished flag. Every method forwards its receiver, any arguments
 * and a distinct integer constant to JniLib1519789146.cV, so none of its logic is in Java.
 */
package cn.mibetia.supersdk.chg.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import cn.mibetia.supersdk.base.BaseActivity;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.view.NetView;

import com.bangcle.andJni.JniLib1519789146;

public class UnionWebPayActivity extends BaseActivity {
    private WebView webView;
    private String url;
    private String title;
    private String param;
    private boolean finished;
    private Button button;
    static final String TAG = LogUtil.makeLogTag("UnionWebPayActivity");
    private NetView netView;
    public static final String KEY_TITLE = "title";
    public static final String KEY_PARAM = "param";
    public static final String KEY_CALLBACK = "callback";

    private void initView() {
        JniLib1519789146.cV(new Object[]{this, 466});
    }

    private void initData() {
        JniLib1519789146.cV(new Object[]{this, 467});
    }

    private void loadUrl() {
        JniLib1519789146.cV(new Object[]{this, 468});
    }

    private void setupWebView() {
        JniLib1519789146.cV(new Object[]{this, 469});
    }

    @Override
    public void onBackPressed() {
        JniLib1519789146.cV(new Object[]{this, 463});
    }

    @Override
    protected void onCreate(Bundle bundle) {
        JniLib1519789146.cV(new Object[]{this, bundle, 464});
    }

    @Override
    protected void onDestroy() {
        JniLib1519789146.cV(new Object[]{this, 465});
    }
}
