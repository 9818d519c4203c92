package cn.sylarel.xinangou.lib.base.enums;

/**
 * The role the signed-in user acts in: buyer or supplier.
 */
public enum AccountType {
    PURCHASING,
    SUPPLIER
}
