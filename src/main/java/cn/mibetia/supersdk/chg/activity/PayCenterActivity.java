/*
 * An Android activity on BaseActivity that is also a View.OnClickListener. It keeps price, title,
 * server, charge, discount and amount text views, a pay-type list with its PayTypeAdapter,
 * buttons, a list of PayChannel entries, the PayInfo, the chosen channel, type and position, and
 * an order number. Every method, the lifecycle callbacks included, forwards to a static
 * JniLib1519789146 method: cV for void methods, cZ for the boolean key handler, cI for the int
 * screen width and cL for the PayChannel lookup. The fields are the only shared state visible in
 * Java, and Java does not fix the order in which the forwarded helpers run.
 */
package cn.mibetia.supersdk.chg.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mibetia.supersdk.base.BaseActivity;
import cn.mibetia.supersdk.chg.adapter.PayTypeAdapter;
import cn.mibetia.supersdk.util.LogUtil;
import cn.mibetia.supersdk.model.PayChannel;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.openinternal.ResponseOrder;

import com.bangcle.andJni.JniLib1519789146;

import java.util.List;

public class PayCenterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = LogUtil.makeLogTag("PCenter");
    private static final int REQUEST_CODE_PAY = 666;
    public static final String KEY_PAYINFO = "payinfokey";
    public static final String KEY_CHARGE = "charge";
    public static final String KEY_SERVER_ID = "server_id";
    public static final String KEY_PRODUCT_TITLE = "product_title";
    public static final String KEY_CUSTOM_INFO = "custom_info";
    String channelName;
    /**
     * Static but not final, so both key strings are shared by every instance and could be
     * reassigned at run time.
     */
    private static String KEY_SAVE_PAY_TYPE = "save_pay_type";
    private static String KEY_SAVE_PAY_POSITION = "save_pay_position";

    private float scale = 1.0F;
    private TextView tipView;
    private TextView priceView;
    private TextView productTitleView;
    private TextView serverView;
    private TextView chargeView;
    private TextView discountView;
    private TextView amountView;
    private LinearLayout payTypeLayout;
    private ListView payListView;
    private PayTypeAdapter payAdapter;


    private TextView titleView;
    private Button cancelButton;
    private Button confirmButton;
    private Button payButton;
    private ScrollView scrollView;
    private List<PayChannel> channels;
    private PayInfo payInfo;
    private PayChannel selectedChannel;
    /**
     * Initial values are the type string "0" and position 0.
     */
    private String selectedType = "0";
    private int position = 0;
    private String orderNo;

    private void initViews() {
        JniLib1519789146.cV(new Object[]{this, 435});
    }

    private void initListeners() {
        JniLib1519789146.cV(new Object[]{this, 436});
    }

    private void initPayTypes() {
        JniLib1519789146.cV(new Object[]{this, 437});
    }

    private void loadPayList() {
        JniLib1519789146.cV(new Object[]{this, 438});
    }

    private void showPayTypes() {
        JniLib1519789146.cV(new Object[]{this, 439});
    }

    private void restorePayPosition() {
        JniLib1519789146.cV(new Object[]{this, 440});
    }

    private void refreshPrice() {
        JniLib1519789146.cV(new Object[]{this, 441});
    }

    private void submitOrder() {
        JniLib1519789146.cV(new Object[]{this, 442});
    }

    final void showChannelDetail() {
        JniLib1519789146.cV(new Object[]{this, 443});
    }

    private void reportPayResult() {
        JniLib1519789146.cV(new Object[]{this, 444});
    }

    /**
     * Hands the view, both strings and the int to cV in their declared order, followed by the
     * constant.
     */
    private void setPriceText(TextView textView, String str, String str2, int i) {
        JniLib1519789146.cV(new Object[]{this, textView, str, str2, i, 445});
    }

    private void handleOrderSuccess(ResponseOrder responseOrder) {
        JniLib1519789146.cV(new Object[]{this, responseOrder, 446});
    }

    private void handleOrderFailure(ResponseOrder responseOrder) {
        JniLib1519789146.cV(new Object[]{this, responseOrder, 447});
    }

    /**
     * Because the method is static, the array carries the given activity instead of this; the
     * width comes back as an int from cI.
     */
    public static int getScreenWidth(Activity activity) {
        return JniLib1519789146.cI(new Object[]{activity, 448});
    }

    /**
     * The object cL returns is cast to PayChannel, so any other type raises ClassCastException
     * here.
     */
    private PayChannel getChannel(int i) {
        return (PayChannel) JniLib1519789146.cL(new Object[]{this, i, 449});
    }

    private void loadOrder() {
        JniLib1519789146.cV(new Object[]{this, 450});
    }

    private void showError(String str) {
        JniLib1519789146.cV(new Object[]{this, str, 451});
    }

    protected void launchPayCenter(Context context, int i) {
        JniLib1519789146.cV(new Object[]{this, context, i, 430});
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        JniLib1519789146.cV(new Object[]{this, i, i2, intent, 431});
    }

    @Override
    public void onClick(View view) {
        // Runs for each view this activity is registered on as click listener; the clicked view is
        // passed on to cV.
        JniLib1519789146.cV(new Object[]{this, view, 432});
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Java does not call super.onCreate here; Android throws SuperNotCalledException unless cV
        // makes that call.
        JniLib1519789146.cV(new Object[]{this, bundle, 433});
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        return JniLib1519789146.cZ(new Object[]{this, i, keyEvent, 434});
    }
}
