/*
 * Shows a passage with its bracketed numbered placeholders blanked out. After the first layout
 * pass, it finds where each blank sits on screen and overlays an inflated box there inside
 * parentPanel. Positions must be read after layout because the TextView has no text layout before
 * then.
 */
package com.norrizo

import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import com.norrizo.comm.logObject

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        var content =
            "　　李商隐是唐朝最出色的爱情诗高手。\n" +
                    "　　很不幸，李商隐和柳宗元一样，八岁时父亲就已经去世，作为长子，[1]，十岁的时候就为别人抄书挣钱，贴补家用。他曾经是唐朝王室家族的一员，可惜像他这样沦落到民间的王室后裔太多了，他与唐王室的血缘关系已经非常遥远，[2]。少年时的落魄生活促使李商隐有一种强烈的走上仕途，求取功名的愿望，好比一个从农村走出来的孩子希望通过考上大学来改变他的命运一样。\n" +
                    "　　父亲不在的日子，李商隐的叔叔成了他的启蒙老师，这位叔叔上过太学，是一位博古通今的知识分子，[3]，终身不仕，过着平淡的隐居生活。在叔叔的教导下，聪明的李商隐很快就成为写古文的高手。\n" +
                    "　　后来李商隐遇到了一个叫令狐楚的人，[4]，在李商隐往后的人生道路中充当了多重角色：伯乐、良师、益友、长辈、上司等等。\n" +
                    "　　十六七岁时，李商隐写出了两篇优秀的古文：《才论》、《圣论》。这两篇古文很快就传到了当时在洛阳任太平军节度使的令狐楚的手中，同样也是古文高手的他对年纪轻轻的李商隐有一种惺惺相惜的感觉，[5]，并聘他为自己的幕僚。\n" +
                    "　　就这样，李商隐离开了他的家乡荥阳，来到了当时的国际大都市洛阳。"
        val rect = Rect()
        // The global layout listener fires on every layout pass, and adding boxes causes more
        // passes, so this flag limits the work to the first one.
        var first = true
        val textView = findViewById<TextView>(R.id.textView)
        // Placeholders are shown as blanks; content keeps them so their positions can be found later
        textView.text = content.replace("\\[\\d+\\]".toRegex(), "          ")

        val treeObserver = textView.viewTreeObserver
        treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                if (first) {
                    first = false
                    val tv = findViewById<TextView>(R.id.textView)
                    val layout = tv.layout
                    var padding = "          "
                    this@TestActivity.logObject(padding.substring(0, padding.length - 1))
                    // Nine spaces plus the counter digit make each marker ten characters, matching
                    // the shown blank while counter is 0 to 9.
                    padding = padding.substring(0, padding.length - 1)
                    var counter = 0
                    // Each pass replaces the earliest remaining placeholder with a ten-character
                    // marker. For example, [1] becomes nine spaces then 0. Its offset in content
                    // then equals the blank's offset in the shown text, because every earlier
                    // placeholder has also become ten characters.
                    while (content.contains("\\[\\d+\\]".toRegex())) {
                        content = content.replaceFirst("\\[\\d+\\]".toRegex(), padding + counter)
                        val index = content.indexOf(padding + counter)
                        // The top of the line that holds the blank becomes the box's top margin.
                        layout.getLineBounds(layout.getLineForOffset(index), rect)
                        val top = rect.top
                        // This is the x position where the marker's first character starts, in the
                        // text layout's coordinates.
                        val left = layout.getPrimaryHorizontal(index).toInt()
                        this@TestActivity.logObject("===top:$top" + "   left:$left")
                        val box =
                            LayoutInflater.from(this@TestActivity).inflate(R.layout.tkt_box, null)
                        val layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.topMargin = top
                        // This shifts the box 10 pixels right of the blank's starting edge.
                        layoutParams.leftMargin = left + 10
                        val parentPanel = findViewById<RelativeLayout>(R.id.parentPanel)
                        parentPanel.addView(box, layoutParams)
                        counter++
                    }


                }
            }
        })

    }
}
