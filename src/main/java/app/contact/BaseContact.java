/*
 * Holds the common contact fields as public mutable fields. The constructor stores each argument
 * as given and also derives a normalized phone.
 */
package app.contact;

/**
 * 文件名：BaseContact
 *
 */

public abstract class BaseContact {

    // 显示名
    public String displayName;
    // 联系人ID
    public String contactId;
    // 电话
    public String phone;
    // 去除横杠和空格的电话
    public String normalizedPhone;
    // 邮件
    public String email;
    // 备注
    public String remark;


    public BaseContact(String name, String id, String phone, String email,
                             String remark) {
        this.displayName = name;
        this.contactId = id;
        this.phone = phone;
        if (phone != null) {
            // Removes each hyphen and whitespace character, so "12-34 56" becomes "123456". With a
            // null phone this step is skipped and normalizedPhone stays null.
            this.normalizedPhone = phone.replaceAll("\\-|\\s", "");
        }
        this.email = email;
        this.remark = remark;
    }
}
