/*
 * Adds pinyin data, a sort key and a category to a contact. Each entry gets its own empty
 * PinyinInfo, and sortKey stays null until a caller sets it, which SortKeyComparator needs.
 */
package app.contact;

/**
 * 文件名：ContactEntry
 *
 */

public class ContactEntry extends BaseContact {
    // 汉字转换成拼音
    public PinyinInfo pinyinInfo = new PinyinInfo();

    // 排序关键值
    public String sortKey;

    // 所属分类ID
    public String category;

    public ContactEntry(String name, String id, String phone, String email,
                           String category, String remark) {
        super(name, id, phone, email, remark);
        this.category = category;
    }
}
