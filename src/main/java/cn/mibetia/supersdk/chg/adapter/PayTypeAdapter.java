package cn.mibetia.supersdk.chg.adapter;

/**
 * Named by the protected pay screens, whose bodies use it; nothing here calls it.
 */
public class PayTypeAdapter {
}
