/*
 * Supplies the base fragment with a function that inflates LessonFragmentBinding from a layout
 * inflater.
 */
package com.norrizo.passhsk.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LessonFragmentBinding

internal object LessonFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> LessonFragmentBinding by LessonFragmentBinding::inflate
