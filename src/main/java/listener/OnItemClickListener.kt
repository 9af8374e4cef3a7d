package listener

import app.quiz.Combination

/** A tap on an option of the word quizzes' combination lists. */
interface OnItemClickListener {
    fun onItemClick(position: Int, model: Combination)
}
