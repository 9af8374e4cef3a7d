package dialog

/** The string's MD5 digest as HashUtil gives it, used to name cached files after their url. */
val String.md5: String
    get() = HashUtil.md5(this)
