/*
 * Holds the name, id, intl and abbr strings plus an integer tag, and only abbr may be null.
 */
package com.norrizo.event

class CountryEvent(val name: String,val id: String,val intl: String,val tag: Int,val abbr: String?) {
    /**
     * 国家名称
     */
}
