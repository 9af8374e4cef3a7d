/*
 * Lets the user tick one or more issue options fetched from the server, shown as wrapping rows,
 * and send them with an optional description and image. The ticked options' codes are OR-ed into
 * one number, and nothing is sent while that number is zero. When the "type" extra is "qsg", the
 * image path is first uploaded if needed and then sent as a record. Otherwise an error report goes
 * to a different endpoint. The submitting flag blocks repeat taps until a request's onFinish
 * clears it, and uploadedPath keeps a finished upload so that a retry skips re-uploading.
 */
package com.norrizo.me

import android.graphics.Color
import android.os.Bundle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.norrizo.BaseActivity
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.bean.UploadFile
import com.norrizo.comm.stringExtra
import com.norrizo.comm.loadImageOrIgnore
import com.norrizo.comm.show2
import com.norrizo.http.HttpUtil
import com.norrizo.me.adapter.IssueOptionsAdapter
import dialog.KeyboardUtil
import http.HttpCallback
import java.io.File
import java.util.ArrayList

class IssueSubmitActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also sets it as the content view, so the first
     * binding use in initPage is what puts the screen up.
     */
    private val binding by lazy(IssueSubmitBindingInflater(this))

    /**
     * This stays null until the option list loads, and both code-summing loops then give 0, so
     * submit does nothing.
     */
    var optionsAdapter: IssueOptionsAdapter? = null

    override fun initPage(savedInstanceState: Bundle?) {
        binding.iconBack.show2()
        binding.iconBack.setOnClickListener{finish()}
        binding.toolBarTitle.text = getString(R.string.title_error_subject)
        // Row direction with wrap lets options of any width flow onto more lines.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.recyclerView.layoutManager = flexboxLayoutManager

        val file = intent.stringExtra("file")
        // The same file value later decides whether a "qsg" submit needs an upload.
        if(file.isNotEmpty()){
            binding.contentImageView.show2()
            binding.contentImageView.loadImageOrIgnore(file)
        }
        binding.submit.setOnClickListener{
            // Set here and cleared only by a request's onFinish or by the zero-code return below.
            if(submitting)return@setOnClickListener
            submitting = true
            // The checked options are bit flags combined into one code
            var code = 0
            // For example, ticked options with codes 1 and 4 give code 5.
            optionsAdapter?.getItems()?.forEach { if(it.isChecked) { code =  code or it.code } }
            // With no option ticked the flag is released at once so a later tap can proceed.
            if(code == 0){
                submitting = false
                return@setOnClickListener
            }
            if(intent.stringExtra("type") == "qsg") {
                // A non-empty uploadedPath means an earlier upload succeeded, for instance before
                // a failed record call, so only the record is resent.
                if(file.isEmpty() || uploadedPath.isNotEmpty())
                    submitRecord(code.toString(), binding.contentView.text.toString())
                else uploadFileThenSubmit(file,code.toString(),binding.contentView.text.toString())
            }else {
                submitIssue(code.toString(), binding.contentView.text.toString())
            }
        }
        // The grey look matches the initial state of no ticked options; updateSubmitButton
        // switches it later.
        binding.submit.setBackgroundResource(R.drawable.btn_gray)
        binding.submit.setTextColor(Color.parseColor("#C0C6CE"))
        loadOptions()
    }


    private fun loadOptions() {
        HttpUtil.issueOptionList(object : HttpCallback<ArrayList<BaseData>>(this) {
            override fun onSuccess2(list: ArrayList<BaseData>) {
                val activity = this@IssueSubmitActivity
                // The adapter gets a callback that recolours the submit button from the current
                // ticks.
                optionsAdapter = IssueOptionsAdapter(activity, list) { updateSubmitButton(activity) }
                binding.recyclerView.adapter = optionsAdapter
            }
        })
    }

    private fun submitIssue(code:String,desc:String?) {
        showLoadingDialog()
        HttpUtil.errorReport(intent.stringExtra("entity_id"),code,desc,intent.getBooleanExtra("isWord",false), object : HttpCallback<String>(this) {


            override fun onFinish() {
                dismissLoadingDialog()
                // Clearing the flag here allows another tap after either outcome.
                submitting = false
                KeyboardUtil.hideKeyboard(this@IssueSubmitActivity)
            }


            override fun onSuccess2(result: String) {
                finish()
            }

        })
    }


    var submitting = false

    /**
     * Holds the server path of the uploaded image; submitRecord sends it as is.
     */
    var uploadedPath = ""

    private fun uploadFileThenSubmit(file:String,code:String,desc:String?) {
        showLoadingDialog()
        HttpUtil.uploadFile(File(file), object : HttpCallback<UploadFile>(this) {

            override fun onSuccess2(result: UploadFile) {
                // Stored before submitRecord so the record carries the path and this request's
                // onFinish leaves the dialog and flag alone.
                uploadedPath = result.path
                submitRecord(code,desc)
            }
            override fun onFinish() {
                // After a successful upload the record call owns the dialog and the flag.
                if(uploadedPath.isNotEmpty()) return
                dismissLoadingDialog()
                submitting = false
            }

        })
    }
    private fun submitRecord(code: String, desc: String?) {
        showLoadingDialog()
        HttpUtil.questionErrorReport(intent.stringExtra("location"),intent.stringExtra("entity_type"), intent.stringExtra("entity_id"),
        code,desc, uploadedPath,intent.stringExtra("json"), object : HttpCallback<String>(this) {


            override fun onSuccess2(result: String) {
                finish()
            }

            override fun onFinish() {
                dismissLoadingDialog()
                submitting = false
            }
        })
    }

    /**
     * Uses the same OR sum as the submit click, so a grey button means a tap will send nothing.
     */
    private fun updateSubmitButton(activity: IssueSubmitActivity) {
        var code = 0
        activity.optionsAdapter?.getItems()?.forEach { if(it.isChecked) { code =  code or it.code } }
        if(code == 0){
            activity.binding.submit.setBackgroundResource(R.drawable.btn_gray)
            activity.binding.submit.setTextColor(Color.parseColor("#C0C6CE"))
        } else{
            activity.binding.submit.setBackgroundResource(R.drawable.btn)
            activity.binding.submit.setTextColor(Color.WHITE)
        }
    }

    override fun needsEventBus(): Boolean {
        return false
    }
}
