/*
 * Serializable word config holding two rates and a list of score bands, with a lookup for the band
 * that covers a score.
 */
package com.norrizo.bean

import java.io.Serializable

data class VCConfigWord(
    var pronounce_rate :Double =0.0,
    var tone_rate :Double =0.0,
    var scores:java.util.ArrayList<VCConfigText>?=null,
):Serializable {
    fun getScoreObj(score:Int):VCConfigText?{
        // Both bounds are inclusive, and the first matching band wins; a null bound counts as 0,
        // so bands 0–59 and 60–100 put 75 in the second, while a null list or no match gives null.
        return scores?.firstOrNull {
            (it.min_score?:0) <= score &&(it.max_score?:0)>=score

        }
    }

}
