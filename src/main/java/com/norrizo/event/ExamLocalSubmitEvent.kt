/*
 * Wraps one OffExamRecord, which it stores as a read-only reference.
 */
package com.norrizo.event

import com.norrizo.db.bean.OffExamRecord

class ExamLocalSubmitEvent(val record: OffExamRecord) {
    /**
     * 考试本地提交通知
     */
}
