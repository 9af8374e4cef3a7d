package com.norrizo.event

/**
 * The HSK level that the user picked: its id and its name.
 */
class LevelEvent(val id: String, val name: String)
