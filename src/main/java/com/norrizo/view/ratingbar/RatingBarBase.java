/*
 * Declares an empty abstract base type with no members.
 */
package com.norrizo.view.ratingbar;

public abstract class RatingBarBase {
}
