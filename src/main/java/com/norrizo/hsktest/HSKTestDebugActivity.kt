/*
 * Runs a debug loop over test items: each server response supplies one exercise, which is shown in
 * a fragment while a countdown runs, and the tester marks answers with two buttons. Ending an
 * item, by timeout, by a TestItemEndEvent or by the buttons, goes through finishExam, which stores
 * the spent time, serializes the answers and requests the next item. The isLoading, isSubmitted
 * and isPaused flags are shared by the request callbacks, the lifecycle methods and the tick
 * timer, and decide when the countdown moves.
 */
package com.norrizo.hsktest

import com.norrizo.comm.timerInterval
import com.norrizo.comm.TimerListener
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import app.base.BaseBindingFragment
import app.base.PracticeActivity2
import app.binding.HskTestDebugBinding
import com.google.gson.Gson
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.QuickStart
import com.norrizo.bean.UserAnswer
import com.norrizo.comm.postEventDelayed
import com.norrizo.core.fragment.BaseTopicFragment
import com.norrizo.event.AutoPlayEvent
import com.norrizo.event.TestItemEndEvent
import com.norrizo.http.HttpUtil
import exercise.ui.ChoiceTopicFragment
import com.norrizo.core.fragment.DYTFragment
import exercise.ui.ExerciseFragment
import exercise.ui.ExerciseTopicFragment
import exercise.ui.ExerciseWritingFragment
import exercise.ui.PxtExerciseFragment
import exercise.ui.SentenceOrderFragment
import exercise.ui.SubjectTktFragment
import exercise.ui.SubjectWritingFragment
import http.HttpCallback
import java.util.Random
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HSKTestDebugActivity : PracticeActivity2() {


    var questionIndex:Int=0
    var duration:Int=0
    var timeRemaining:Int=0
    var initialTime:Int=0
    var isLoading:Boolean=false
    var isSubmitted:Boolean=false
    var isPaused:Boolean=false
    private var currentFragment: BaseBindingFragment<*>? = null
    private var currentExercise: Exercise? = null
    private var childIndex:Int=0
    // Inflates the view binding through its static inflate method and makes it the content view
    private val binding: HskTestDebugBinding by lazy {
        val inflated = HskTestDebugBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HskTestDebugBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Value from 0 to 99, shown in randomView; drawn again each time the server reports the run
     * finished.
     */
    var autoAccuracy=Random().nextInt(100)
    private var answerJson:String=""
    private var testingKey:String=""
    private val pingSubscription= timerInterval(20L, object : TimerListener {
        override fun onNext() {
        }
    })

    /**
     * Counts down only while no request is in flight, the item is not yet submitted and the
     * activity is not paused. The check comes before the decrement, so a duration of 2 shows 1, 0
     * and -1, and the following tick calls finishExam.
     */
    private val tickSubscription= timerInterval(1L, object : TimerListener {

        override fun onNext() {
            if (!isLoading && !isSubmitted && !isPaused) {
                if (timeRemaining < 0) {
                    // finishExam sets isSubmitted, so ticking stops until a successful load clears
                    // it.
                    finishExam()
                } else {

                    timeRemaining--

                }
                binding.progressTime.progress=timeRemaining.toFloat()
            }
        }
    })



    private  var pageCount = 1
    private var answerList = ArrayList<com.norrizo.bean.Exercise>()
    /**
     * Picks the fragment class from typeAdapter and passes the exercise with fixed exam-mode flags
     * and empty base URLs; an unknown type returns null.
     */
    private fun createFragment(model: com.norrizo.bean.Exercise): BaseTopicFragment? {


        val bundle = Bundle().apply {
            putSerializable("model", model)
            putString("baseUrl", "")
            putInt("index", questionIndex)
            putBoolean("isAnalysis", false)
            putBoolean("isExam", true)
            putString("baseImageUrl", "")
        }

        val fragment: BaseTopicFragment? = when (model.typeAdapter) {



            "xzt" -> {
                ExerciseFragment().apply {
                    arguments = bundle
                }
            }

            "dct" -> {
                ExerciseTopicFragment().apply {
                    arguments = bundle
                }
            }


            "pxt" -> {
                PxtExerciseFragment().apply {
                    arguments = bundle
                }
            }

            "xwz" -> {
                ExerciseWritingFragment().apply {
                    arguments = bundle
                }
            }

            "sxt" -> {
                SubjectWritingFragment().apply {
                    arguments = bundle
                }
            }


            "dxz" -> {
                ChoiceTopicFragment().apply {
                    arguments = bundle
                }
            }


            "zjt" -> {
                SentenceOrderFragment().apply {
                    arguments = bundle
                }
            }


            "dyt" -> {
                DYTFragment().apply {
                    arguments = bundle
                }
            }



            "tkt" -> {
                SubjectTktFragment().apply {
                    arguments = bundle
                }
            }




            else -> null

        }



        return fragment

    }


    /**
     * Keeps one question fragment in mainContent: the previous one is removed in the same
     * transaction as the new one is added. commitAllowingStateLoss lets the commit go through
     * after the activity state is saved, and any exception is only printed.
     */
    private fun showFragment(fragment: BaseBindingFragment<*>) {
        try {

            val transaction = supportFragmentManager.beginTransaction()

            currentFragment?.let {
                if (it.isAdded) {
                    transaction.remove(it)
                }
            }

            currentFragment = fragment

            transaction.add(R.id.mainContent, fragment)
            transaction.commitAllowingStateLoss()


            // questionIndex already counts the load that produced this fragment, because
            // loadQuestion increments it after creating it.
            postEventDelayed(AutoPlayEvent(questionIndex), 500L)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters: submitAnswers writes answerDur into currentExercise before it is serialized,
     * and the JSON is then sent by loadQuestion. With no current exercise, the previous answerJson
     * is sent again.
     */
    private fun finishExam() {
           isSubmitted=true
        submitAnswers()


        currentExercise?.let {
            val gson = Gson()
            answerJson =gson.toJson(collectAnswers(it))
        }


        loadQuestion()
    }

    /**
     * With children, each call marks child childIndex with res and advances. For three children,
     * calls one to three mark children 0 to 2, and only the fourth call reaches finishExam.
     * Without children, the whole exercise gets the answer and the item ends at once.
     */
    private fun recordAnswer(res:Int) {
           currentExercise?.let {exercise->
               exercise.children?.let {


                   if (childIndex+1> currentExercise?.children?.size.toString().toInt()){
                   finishExam()
               }else{
                       currentExercise?.children?.get(childIndex)?.let {
                   it.userAnswer=UserAnswer(0,0,0,0,0,0,"",res,0)
                       }


                  childIndex++
                   binding.testYes.text="答对第${childIndex+1}题"
                   binding.testNo.text="答错第${childIndex+1}题"
               }

           }?:{
               exercise.userAnswer=UserAnswer(0,0,0,0,0,0,"",res,0)
               finishExam()

           }()
           }






    }

    /**
     * isLoading pauses the countdown until onFinish runs, whether the request succeeds or fails.
     */
    private fun loadQuestion() {
          isLoading=true
        clearPlayback()

        showLoadingDialog()
        HttpUtil.fetchQuickStart(answerJson,testingKey,object : HttpCallback<QuickStart>(this@HSKTestDebugActivity) {
            override fun onFinish() {
                dismissLoadingDialog()
                isLoading=false
            }
            // Resets per-item state: child counter, submitted flag and the countdown, which
            // restarts from the new duration.
            override fun onSuccess2(t: QuickStart) {
                childIndex=0


                isSubmitted=false
                binding.testData.text=Html.fromHtml(t.debug.toString())
                binding.progress.progress=t.progress.toFloat()
                duration=t.duration
                initialTime=t.duration
                timeRemaining=t.duration
                binding.progressTime.max=duration.toFloat()
                binding.progressTime.progress=timeRemaining.toFloat()



                // A finished run clears the answer and testing key and starts a fresh run after
                // 1000 ms.
                if (t.finished==1){
                    
                    autoAccuracy=Random().nextInt(100)
                    binding.randomView.text= "自动答题正确率${autoAccuracy}%"

                    answerJson=""
                    testingKey=""
                    Handler().postDelayed(
                        object : Runnable {
                            override fun run() {
                                loadQuestion()
                            }
                        }, 1000)


                }else{
                        // If no fragment matches, nothing is shown and currentExercise and
                        // testingKey keep their previous values.
                        var fragment = createFragment(model = t.exercise)
                        if (fragment != null) {
                            currentExercise=t.exercise
                            testingKey=t.testing

                            showFragment(fragment = fragment)
                            binding.testYes.text="答对第${childIndex+1}题"
                            binding.testNo.text="答错第${childIndex+1}题"
                        }

                }
                // Incremented on every successful response, including the finished case.
                questionIndex++
            }
        })




    }





    override fun initPage(bundle: Bundle?) {

        setAutoPlayNext(true)



        initToolbarTitleRes(R.string.me_hsk_test, binding.tooBarLayout.iconBack, binding.tooBarLayout.iconRight, binding.tooBarLayout.toolBarTitle)

        loadQuestion()
        // Tapping the title shows or hides the scroll content.
        binding.tooBarLayout.toolBarTitle.setOnClickListener {

            if (binding.scrollContent.visibility == View.VISIBLE){
                binding.scrollContent.visibility = View.GONE
            }else{
                binding.scrollContent.visibility = View.VISIBLE
            }



        }

        binding.testYes.setOnClickListener {
            recordAnswer(1)


        }

        binding.testNo.setOnClickListener {
            recordAnswer(0)


        }
        binding.randomView.text= "自动答题正确率${autoAccuracy}%"






    }
    /**
     * Elapsed time is the initial duration minus what is left. For example, 60 and 45 give 15;
     * after a timeout the remaining value is -1, which gives 61.
     */
    override fun submitAnswers() {
        currentExercise?.answerDur = initialTime - timeRemaining


    }

    /**
     * Delivered on the main thread, so the flags and views are changed on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TestItemEndEvent) {

        finishExam()



    }

    /**
     * The pause flag only freezes the countdown; the timers keep firing until onDestroy
     * unsubscribes them.
     */
    override fun onPause() {
        super.onPause()
        isPaused=true
    }

    override fun onResume() {
        super.onResume()
        isPaused=false
    }

    override fun onDestroy() {
        super.onDestroy()


        tickSubscription.unsubscribe()
        pingSubscription.unsubscribe()

    }



}
