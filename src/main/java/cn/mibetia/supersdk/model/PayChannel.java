package cn.mibetia.supersdk.model;

/**
 * Named by the protected pay screens, whose bodies use it; nothing here calls it.
 */
public class PayChannel {
}
