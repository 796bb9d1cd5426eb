package cn.mibetia.supersdk.open;

/**
 * Named by the protected pay screens, whose bodies use it; nothing here calls it.
 */
public class PayInfo {
}
