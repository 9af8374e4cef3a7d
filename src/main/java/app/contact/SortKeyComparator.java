package app.contact;

import java.util.Comparator;

/**
 * 文件名：SortKeyComparator
 *
 */

public class SortKeyComparator implements Comparator{

    // "@" 排在最前，"#" 排在最后，其余按字典序
    public int compareKeys(ContactEntry obj1, ContactEntry obj2){
        // sortKey is read without a null check, so it must be set on every entry before sorting.
        if (obj1.sortKey.equals(obj2.sortKey)) {
            return 0;
        } else if (obj1.sortKey.equals("@") || obj2.sortKey.equals("#")) {
            return -1;
        } else if (obj1.sortKey.equals("#") || obj2.sortKey.equals("@")) {
            return 1;
        } else {
            // Plain String order is case-sensitive, so "Z" sorts before "a".
            return obj1.sortKey.compareTo(obj2.sortKey);
        }
    }

    /**
     * Anything other than a ContactEntry fails the cast with ClassCastException.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareKeys((ContactEntry) lhs, (ContactEntry) rhs);
    }
}
