package com.norrizo.event

/**
 * The user followed from a web page: the uid of the followed user.
 */
class FollowUservent(val uid: String?)
