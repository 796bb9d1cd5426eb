/*
 * A plain View that code can create; with no attribute-set constructor, a layout file cannot
 * inflate it.
 */
package cn.mibetia.supersdk.view;

import android.content.Context;
import android.view.View;

/**
 * The pay screens' network view; its use lies in the protected bodies.
 */
public class NetView extends View {

    public NetView(Context context) {
        super(context);
    }
}
