/*
 * Binds rows of a home menu list and decides where a tap on each row leads. getView reuses a
 * recycled row's HolderView from the view tag, or inflates the layout and stores a new one. It
 * then fills the title, image and a summary line whose form depends on targetType, and shows the
 * progress bar only for lesson rows. A click follows the item's action link when one is set;
 * otherwise it logs an analytics event chosen by targetType and opens the matching screen with a
 * Bundle of extras.
 */
package com.norrizo.home.adapter

import com.norrizo.comm.umEvent
import com.norrizo.comm.logScreenView
import com.norrizo.comm.logAnalyticsEvent
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.norrizo.BaseActivity
import com.norrizo.BaseAdapter
import com.norrizo.R
import com.norrizo.bean.HomeItem
import com.norrizo.comm.setOnClick
import com.norrizo.comm.getLocalInt
import com.norrizo.comm.local_current_level
import com.norrizo.comm.setGone
import com.norrizo.comm.goToController
import com.norrizo.comm.loadImage
import com.norrizo.comm.show2
import com.norrizo.core.PracticeMainActivity
import com.norrizo.exam.ExamListActivity
import com.norrizo.me.CollectionListActivity
import com.norrizo.me.GiftActivity
import com.norrizo.vocabulary.VocabularyMainActivity

class HomeItemAdapter (ctx:Context, ms:ArrayList<HomeItem>) : BaseAdapter<HomeItem>(ctx, ms){

    /**
     * The HolderView is stored in the row's tag, so findViewById runs only when a row is first
     * inflated; every field is then rewritten, since a recycled row still holds the previous
     * item's values.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holderView:HolderView
        val v:View
        if (convertView==null){
            holderView= HolderView()
            v= LayoutInflater.from(context).inflate(R.layout.adapter_main_home_item,null)
            holderView.title=v.findViewById(R.id.title)
            holderView.msg=v.findViewById(R.id.msg)
            holderView.image=v.findViewById(R.id.image)
            holderView.progress=v.findViewById(R.id.progress)

            v.tag=holderView
        }else{
            v=convertView
            holderView=v.tag as HomeItemAdapter.HolderView
        }

        // A null homeItem leaves the title null and falls through both branches below to an empty
        // msg with the bar hidden.
        val homeItem=models?.get(position)
        holderView.title.text=homeItem?.title

        // Lesson rows show right answers over attempts, e.g. ansRights 7 and ansCount 10 give
        // "7/10", with the bar set from ansAccuracy. The else branch calls setGone on the bar,
        // because a recycled lesson row would otherwise keep it.
        if(homeItem?.targetType == "lesson") {
            holderView.msg.text="${homeItem.ansRights}/${homeItem.ansCount}"
            holderView.progress.setProgress(homeItem.ansAccuracy)
            holderView.progress.show2()
        }else{
            // wrongs and words append a localized unit string to total, and exam passes total into
            // the sets format string. Any other type clears msg so stale text from a recycled row
            // is not left behind.
            when (homeItem?.targetType){
                "wrongs"->{
                    holderView.msg.text = homeItem.total.toString() + context.getString(R.string.subject)
                }
                "words"->{
                    holderView.msg.text =  homeItem.total.toString()+context.getString(R.string.words)
                }
                "exam"->{
                    holderView.msg.text =  String.format(context.getString(R.string.sets),homeItem.total)
                }
                else->holderView.msg.text =  ""
            }

            holderView.progress.setGone()
        }

        context?.loadImage(homeItem?.picture.toString(), holderView.image)
        // The listener is set again on each bind and captures this position's homeItem.
        v.setOnClick {
           // A non-null action takes priority over targetType routing.
           if (homeItem?.action!=null){
               // Landing links open the store page of the companion app when possible
               if(homeItem.action.toString().contains("www.fluencyapp.example/landing")){
                   context.logScreenView("Self_Fluency")
                   context.logAnalyticsEvent("Home_Self_EnterFluency")
                   // Only a BaseActivity context opens the app detail page and returns; any other
                   // context falls through to goToController with the same link.
                   when(context){
                       is BaseActivity->{
                           context.launchAppDetail("com.fluencyapp.example")
                           return@setOnClick
                       }
                       else->{
                       }

                   }
               }
               // context must be a FragmentActivity at this point, or the cast throws
               // ClassCastException.
               goToController(
                           homeItem.action.toString(), Uri.parse(homeItem.action.toString()), context as FragmentActivity
               )
           } else {
               // Without an action, targetType picks the screen; any other value does nothing on
               // tap.
               when(homeItem?.targetType){
                   "wrongs"->{
                       context.logAnalyticsEvent("Home_Self_EnterIncorrectAnswers")
                       umEvent(context, "me_error")
                       // The extras carry type 1, the saved current level as a string (1 when none
                       // is stored) and a localized title.
                       openActivityCheckLogin(CollectionListActivity::class.java, Bundle().apply {
                           putInt("type",1)
                           putString("level", getLocalInt(local_current_level,1).toString())
                           putString("title",context.getString(R.string.me_mistakes_collection))
                      })
                   }
                   "materials"->{
                       openActivityCheckLogin(GiftActivity::class.java)
                   }
                   "lesson"->{
                       // category only selects the analytics event; values other than 1 to 3 still
                       // open the practice screen, just without logging.
                       when(homeItem.category){
                           1->context.logAnalyticsEvent("Home_Self_EnterListening")
                           2->context.logAnalyticsEvent("Home_Self_EnterReading")
                           3->context.logAnalyticsEvent("Home_Self_EnterWriting")
                       }
                       openActivity(PracticeMainActivity::class.java, Bundle().apply {
                           putString("id",homeItem.targetId.toString())
                           putString("title",homeItem.title)
                       })
                   }
                   "exam"->{
                       // Only target_params type 1 or 2 is logged; a null target_params or another
                       // type opens the exam list unlogged.
                       when(homeItem.target_params?.type){
                           1->context.logAnalyticsEvent("Home_Self_EnterPastExams")
                           2->context.logAnalyticsEvent("Home_Self_EnterMockExams")
                       }
                       openActivity(ExamListActivity::class.java, Bundle().apply {
                           putString("id",homeItem.targetId.toString())
                           putString("title",homeItem.title)
                       })
                   }
                   "words"->{
                       context.logAnalyticsEvent("Home_Self_EnterVocabTraining")
                       openActivity(VocabularyMainActivity::class.java, Bundle().apply {
                           putString("id",homeItem?.targetId.toString())
                           putString("image",homeItem?.picture)
                           putString("title",homeItem?.title)
                       })
                   }
               }
           }
        }

       return v
    }

    class HolderView{
        lateinit var title:TextView
        lateinit var msg:TextView
        lateinit var image:ImageView
        lateinit var progress:RoundCornerProgressBar
    }

}
