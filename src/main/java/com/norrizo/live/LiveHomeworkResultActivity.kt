/*
 * Shows the outcome of a live homework set by reading an ExerciseList from the launching intent
 * once onServiceReady runs. It flattens items that have children into one list, scores that list
 * and fills the result screen; showResultLevel then picks the colour, sound and message tier.
 * initPage only sizes and spins the two light images. Tapping continue swaps the result box for a
 * grid of question numbers, and tapping a cell opens ExercisePagerFragment at the owning top-level
 * item. The lazy binding calls setContentView on first access, so whichever member first touches
 * it installs the layout.
 */
package com.norrizo.live

import adapter2.ExerciseNumberAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.base.BasePlayActivity
import app.binding.PracticeResultBinding
import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.Exercise
import com.norrizo.bean.ExerciseList
import com.norrizo.comm.getColorCompat
import com.norrizo.comm.setGone
import com.norrizo.comm.loadImage
import com.norrizo.comm.show2
import dialog.ViewAnimations
import exercise.ui.ExercisePagerFragment
import com.norrizo.comm.timeFormatHsm
import view.click.DebouncedClickListener

/**
 * 直播作业结果页
 */
class LiveHomeworkResultActivity : BasePlayActivity() {
    // 通过反射调用 inflate 创建布局并设置为内容视图
    private val binding by lazy {
        // inflate is a static method, so invoke gets null as its receiver; the layout becomes the
        // content view only at this first access of binding.
        val inflated = PracticeResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as PracticeResultBinding
        setContentView(inflated.root)
        inflated
    }
    /**
     * Kept in a field so the grid click handler can still hand the pager the original top-level
     * items, title and URLs after onServiceReady has returned.
     */
    private var exerciseList : ExerciseList? = null
    @SuppressLint("SetTextI18n")
    override fun initPage(bundle: Bundle?) {
        initToolbarTitleRes(R.string.title_practice_result,binding.tooBarLayout.iconBack,binding.tooBarLayout.iconRight,binding.tooBarLayout.toolBarTitle)
        //设置光环具体大小，位置
        (binding.lightView.layoutParams as RelativeLayout.LayoutParams).width = App.screenWidth * 2
        (binding.lightView.layoutParams as RelativeLayout.LayoutParams).height = App.screenWidth * 2
        (binding.lightView2.layoutParams as RelativeLayout.LayoutParams).width = App.screenWidth * 2
        (binding.lightView2.layoutParams as RelativeLayout.LayoutParams).height = App.screenWidth * 2
        (binding.lightView.layoutParams as RelativeLayout.LayoutParams).topMargin =(-App.screenWidth/2) + 100
        // lightView2 is a square of twice the screen width shifted up and left by one screen
        // width, so its centre sits at these two dimension values; with a 1080 px screen it is
        // 2160 px and its top margin is light_margin_top minus 1080. lightView gets -540 + 100 =
        // -440, putting its centre 640 px below the top.
        val lightViewMarginTop = resources.getDimensionPixelSize(R.dimen.light_margin_top)
        val lightViewMarginLeft = resources.getDimensionPixelSize(R.dimen.light_margin_left)
        (binding.lightView2.layoutParams as RelativeLayout.LayoutParams).topMargin = lightViewMarginTop - App.screenWidth
        (binding.lightView2.layoutParams as RelativeLayout.LayoutParams).leftMargin =lightViewMarginLeft - App.screenWidth

        binding.lightView.setImageResource(R.mipmap.light_max)
        binding.lightView2.setImageResource(R.mipmap.light_max)

        // 加载动画
        val rotateAnimation1 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)
        // Two separate Animation objects are loaded so each light view runs its own instance.
        val rotateAnimation2 = AnimationUtils.loadAnimation(this, R.anim.rotate_anim)

        // 启动动画
        binding.lightView.startAnimation(rotateAnimation1)
        binding.lightView2.startAnimation(rotateAnimation2)

    }
    /**
     * ac is a whole percentage from onServiceReady, and every branch sets the sound, background
     * colour, image, both message views and the box background together.
     */
    private fun showResultLevel(ac:Int) {
        binding.percentView.text = "$ac%"
        binding.percentView2.text = "$ac%"
        //及格以上下雪
        if(ac >=60) binding.fallView.startStars(100)
        // Because ac is an Int, these branches leave no gap: below 60, 60 to 74, 75 to 79, 80 to
        // 99, then 100 and above.
        when {
            ac < 60 -> {
                playSystem("result_press_on.mp3")
                binding.mainLayout.setBackgroundColor(getColorCompat( R.color.color_press_on))
                binding.imageView.setImageResource(R.mipmap.result_press_on)
                binding.resultLevelMessage.text = getString(R.string.result_press_on)
                binding.resultLevelMessage2.text = getString(R.string.result_press_on)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_press_on)
            }
            ac in 60..74 -> {
                playSystem("result_pass.mp3")
                binding.mainLayout.setBackgroundColor(getColorCompat( R.color.color_pass))
                binding.imageView.setImageResource(R.mipmap.result_pass)
                binding.resultLevelMessage.text = getString(R.string.result_pass)
                binding.resultLevelMessage2.text = getString(R.string.result_pass)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_pass)
            }
            ac in 75..79 -> {
                playSystem("result_good.mp3")
                binding.mainLayout.setBackgroundColor( getColorCompat( R.color.color_good))
                binding.imageView.setImageResource(R.mipmap.result_good)
                binding.resultLevelMessage.text = getString(R.string.result_good)
                binding.resultLevelMessage2.text = getString(R.string.result_good)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_good)
            }
            ac in 80..99 -> {
                playSystem("result_great.mp3")
                binding.mainLayout.setBackgroundColor(getColorCompat( R.color.color_great))
                binding.imageView.setImageResource(R.mipmap.result_great)
                binding.resultLevelMessage.text = getString(R.string.result_great)
                binding.resultLevelMessage2.text = getString(R.string.result_great)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_great)
            }
            ac >= 100 -> {
                playSystem("result_excellent.mp3")
                binding.mainLayout.setBackgroundColor(getColorCompat( R.color.color_excellent))
                binding.imageView.setImageResource(R.mipmap.result_excellent)
                binding.resultLevelMessage.text = getString(R.string.result_excellent)
                binding.resultLevelMessage2.text = getString(R.string.result_excellent)
                binding.resultBoxLayout.setBackgroundResource(R.drawable.result_box_excellent)
            }
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onServiceReady() {
        // The safe cast leaves exerciseList null when the extra is missing or of another type, and
        // then nothing below is filled or wired.
        exerciseList = intent.getSerializableExtra("model") as? ExerciseList
        if(exerciseList != null){
            val exercises = ArrayList<Exercise>()
            //有子题时展开子题，否则加入本题
            exerciseList?.items?.forEachIndexed { index, item ->
                val exercise : Exercise = item
                // parentIndex lets a grid cell for a child question open the pager at its parent.
                // For example, items A, B (children b1, b2), C become A, b1, b2, C with
                // parentIndex 0, 1, 1, 2.
                exercise.parentIndex = index
                if(!exercise.children.isNullOrEmpty()){
                    exercise.children?.forEach {
                        it.parentIndex = index
                        exercises.add(it)
                    }
                }else{
                    exercises.add(exercise)
                }
            }
            //点击继续，隐藏结果框并显示题号网格
            binding.clickContinue.setOnClickListener { v->
                v.setGone()
                // Hides the result views and fades out the falling stars, then reveals the grid
                // with its enter animation.
                ViewAnimations.animateTags(binding.imageView,binding.messageLayout,binding.resultLevelMessage,
                    binding.lightView,binding.lightView2)
                binding.resultBoxLayout.setGone()
                binding.gridLayout.animation = AnimationUtils.loadAnimation(this,R.anim.result_grid_enter)
                binding.gridLayout.show2()
                binding.fallView.alpha = 0f
            }
            //为下面的九宫布局设置基本的显示
            val gridAdapter = ExerciseNumberAdapter(this, exercises)
            binding.gridView.adapter = gridAdapter
            //设置做对（数量），完成(正确率)的显示
            var rightCount = 0
            // An exercise counts as right only when it has a userAnswer whose res is above zero;
            // unanswered ones count as wrong.
            if(exercises.isNotEmpty()) for(e in exercises) if(e.userAnswer != null && e.userAnswer!!.res >0) ++rightCount
            // Integer division floors the percentage, so 2 right out of 3 gives 200 / 3 = 66, the
            // pass tier. An empty list skips the tier entirely, avoiding a division by zero, and
            // the label reads 0/0.
            if(exercises.size >0) showResultLevel(rightCount * 100 / exercises.size)
            binding.rightAndTotalView.text = "$rightCount/${exercises.size}"
            //累积时长累加显示
            var accumulatedTime = 0
            // Only top-level items are summed, so child questions add no answerDur of their own.
            for(e in exerciseList!!.items) accumulatedTime += e.answerDur
            binding.timeView.text = timeFormatHsm(accumulatedTime)
            binding.timeView2.text = timeFormatHsm(accumulatedTime)
            //“完成”按钮退出页面
            binding.continuePractice.setOnClickListener(object : DebouncedClickListener(){
                override fun onDebouncedClick(v: android.view.View?) {
                    exitFromPractice()
                }
            })
            // The button reads finish and closes the page instead of continuing practice.
            binding.continuePractice.setText(R.string.finish)
            //gridView的点击
            binding.gridView.setOnItemClickListener{ _,_,position,_ ->
                val viewPager = ExercisePagerFragment().also {
                    // The pager gets the unflattened top-level list, which is why the index passed
                    // below is parentIndex rather than the grid position.
                    it.setExercises(exerciseList!!.items)}
                viewPager.arguments = Bundle().also {
                    it.putInt("index",exercises[position].parentIndex)
                    it.putString("title",exerciseList!!.title)
                    it.putString("baseUrl",exerciseList!!.baseUrl)
                    it.putString("baseImageUrl",exerciseList!!.baseImageUrl)
                    it.putBoolean("showAnalysisTime",true)
                    it.putBoolean("ShowAnalysisExplanation",false)
                }
                viewPager.show(supportFragmentManager,"")
            }
        }
    }
    //直接退出页面
    private fun exitFromPractice(){
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The page closes only on RESULT_OK when the data carries both jumpToPayActivity false and
        // userBack false. Null data keeps jump2PayActivity true, so it never closes the page.
        if(resultCode == RESULT_OK){
            var jump2PayActivity = true
            if(data != null) jump2PayActivity = data.getBooleanExtra("jumpToPayActivity",true)
            var userFinish = false
            if(data != null) userFinish = data.getBooleanExtra("userBack",false)
            if(!jump2PayActivity && !userFinish) exitFromPractice()
        }
    }
}
