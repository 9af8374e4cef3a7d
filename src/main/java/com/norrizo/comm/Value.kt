/*
 * Holds app-wide constants and shared mutable state: integer codes for session, record and
 * card-click kinds; string tags for question types, pages, materials, payment and login channels
 * and language codes; regex patterns; shared date formatters; and globals that other code reads
 * and writes. Reading any non-const property here runs every non-const initializer in the file,
 * including `latter`, which reads App.instance resources, so the app instance must already exist
 * by then.
 */
package com.norrizo.comm

import com.norrizo.App
import com.norrizo.R
import com.norrizo.bean.BaseData
import com.norrizo.bean.SectionItem

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

const val sessionListen = 1
const val sessionRead = 2
const val sessionWrite = 3


const val typeMistakesCollection = 1//mistakesCollection
const val typeEssay = 2
const val typeNote = 3
const val typeCollection = 4//collection

const val dct = "dct"
const val sxt = "sxt"
const val dxz = "dxz"
const val xzt = "xzt"
const val zjt = "zjt"
const val pxt = "pxt"
const val dyt = "dyt"
const val xbj = "xbj"
const val xwz = "xwz"
const val wordExercise = "wordexercise"
const val xktc = "xktc"
const val sprint = "sprint"
const val tkt = "tkt"

const val xctk = "xctk"

const val pageExplain = "explain"
const val pageSkills = "skills"//技巧

const val materialGrammar = "grammar"// 语法练习
const val exercise = "exercise"// 考卷练习
const val wordLinkExercise = "wordLinkExercise"
const val materialWord = "word"// 背词语

const val materialDiscern = "discern"// 认识汉字

const val cardClickTagExam = 1
const val cardClickTagPractice = 2
const val cardClickTagPracticeResult = 3
const val subjective = "subjective"//主观题

const val alipay = "alipay"
const val paypal = "paypal"
const val wxpay = "wxpay"
const val googlePay = "googlePay"


const val google = "google"
const val complex = "complex"

const val requestCodeGooglePay = 2000//Google内购授权

const val googleSub = "googlesub"

const val UMPushGroup = "NorriZo"

var shareLocation = ""//分享来源
var isAsyncExamTestRecord = false//是否后台同步交卷

var vipPopInterval = 5//Vip弹窗间隔

var buyEssayShowNumber = 0//购买作文需要显示的次数

const val wxAppId = "YOUR_WX_APP_ID"

var wxNumber = ""

var weixinMainTag = 0L

var basisAliasesJson:JSONObject?=null
const val basisAliasesValue = "basisAliasesValue"

val languageList = arrayListOf<BaseData>()
const val langEn = "en"
const val langZh = "zh"
const val langEs = "es"
const val langTh = "th"
const val langJa = "ja"
const val langFr = "fr"
const val langVi = "vi"
const val langRu = "ru"
const val langKo = "ko"

/**
 * A ParsePosition advances its index after a successful parse, so each reuse of this shared
 * instance starts where the last parse stopped unless its index is set back to 0.
 */
val posTime = ParsePosition(0)
val timeFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.ENGLISH)
val hmsFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
val timeYmsFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
val timeYMdFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
val msFormat = SimpleDateFormat("mm:ss", Locale.ENGLISH)

val latter = App.instance.resources.getStringArray(R.array.latter).toList() as ArrayList<String>


const val regexUrl = "(\\w+://|@)[\\w\\.\\/\\-\\?=\\&]+"
/**
 * Group 1 is the number and group 2 the text, so "[w=12]hello[/w]" gives "12" and "hello"; the
 * lazy .*? keeps two tagged words on one line as two separate matches.
 */
const val regexWords = "\\[w=(\\d+)\\](.*?)\\[/w\\]"//通过[w=]标记的单词
const val regPinyin = "\\(.*?\\)"
/**
 * Alternatives are tried in order: a whole [g]...[/g] block, one CJK character, a run of Latin
 * letters, a run of digits, or any other character with its repeats; "ab12中!!" splits into "ab",
 * "12", "中", "!!".
 */
const val regexSplit = "\\[g\\].*?\\[/g\\]|[\\u4E00-\\u9FA5]|[a-zA-Z]+|[\\d]+|(.)\\1*"
const val regexKuohao = "\\[\\d+\\]"

const val regexEmail="^[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+\\\\/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\$"
const val regexU = "\\[u\\](.*?)\\[/u\\]"

const val fileprovider = "com.norrizo.my.fileprovider"
const val sign = "YOUR_SIGN_KEY"
const val googleLoginClientID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
const val wxLoginState = "wx_NorriZo_login"
val sectionList = arrayListOf<SectionItem>()
