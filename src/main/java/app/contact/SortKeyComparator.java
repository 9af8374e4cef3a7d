/*
 * Orders contacts by sortKey, placing "@" first and "#" last and using String.compareTo otherwise.
 * The compare method casts both arguments to ContactEntry.
 */
package app.contact;

import java.util.Comparator;

/**
 * 文件名：SortKeyComparator
 *
 */

public class SortKeyComparator implements Comparator{

    // "@" 排在最前，"#" 排在最后，其余按字典序
    public int compareKeys(ContactEntry lhs, ContactEntry rhs){
        if (lhs.sortKey.equals(rhs.sortKey)) {
            return 0;
        } else if (lhs.sortKey.equals("@") || rhs.sortKey.equals("#")) {
            return -1;
        } else if (lhs.sortKey.equals("#") || rhs.sortKey.equals("@")) {
            return 1;
        } else {
            return lhs.sortKey.compareTo(rhs.sortKey);
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((ContactEntry) lhs, (ContactEntry) rhs);
    }
}
