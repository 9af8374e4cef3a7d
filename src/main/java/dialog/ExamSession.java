/*
 * Holds the current Exam, ExerciseList and SectionStartResult in static fields, so any caller in
 * the process reads whatever the last setter stored. Each value stays null until it is set.
 * INSTANCE is not needed to reach them, since every accessor is static.
 */
package dialog;

import com.norrizo.bean.Exam;
import com.norrizo.bean.ExerciseList;
import com.norrizo.bean.SectionStartResult;

public final class ExamSession {
    public static final ExamSession INSTANCE = new ExamSession();

    private static Exam exam;
    private static ExerciseList exerciseList;
    private static SectionStartResult sectionStartResult;

    private ExamSession() {
    }

    public static Exam getExam() {
        return exam;
    }

    public static ExerciseList getExerciseList() {
        return exerciseList;
    }

    public static SectionStartResult getSectionStartResult() {
        return sectionStartResult;
    }

    public static void setExam(Exam exam2) {
        exam = exam2;
    }

    public static void setExerciseList(ExerciseList exerciseList2) {
        exerciseList = exerciseList2;
    }

    public static void setSectionStartResult(SectionStartResult sectionStartResult2) {
        sectionStartResult = sectionStartResult2;
    }
}
