/*
 * Kinds of contact detail: phone number or email.
 */
package zct.hsgd.component.libadapter.wincontact;

public enum ContactMimeType {
    PHONE, // 手机
    EMAIL // 邮箱
}
