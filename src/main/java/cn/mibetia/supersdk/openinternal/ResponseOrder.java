package cn.mibetia.supersdk.openinternal;

/**
 * Named by the protected pay screens, whose bodies use it; nothing here calls it.
 */
public class ResponseOrder {
}
