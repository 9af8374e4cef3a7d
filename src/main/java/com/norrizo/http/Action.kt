package com.norrizo.http

/**
 * Each version prefix ends in a slash and paths start without one, so V2 + "service/essay" gives
 * "v2/service/essay". Constants built without a prefix are sent with no version segment.
 */
const val V = "v1/"
const val V2 = "v2/"
const val V3 = "v3/"
const val V4 = "v4/"
const val V5 = "v5/"

/**
 * Visitor and user paths carry no version prefix.
 */
const val VISITOR_REGISTER = "visitor/register"//用户注册
const val VISITOR_LOGIN = "visitor/login"//用户登录


const val USER_LOGIN = "user/login"//新版登录
const val USER_CODE = "user/code"//获取验证码
const val USER_REGISTER = "user/register"//用户注册
const val USER_FORGETPWD = "user/forgetpwd"//用户忘记密码
const val USER_AUTH = "user/auth"//用户认证
const val USER_BIND = "user/bind"//绑定手机号
const val USER_SCAN = "user/scan"//扫码
const val USER_SETTINGS = "user/settings"//用户设置
/**
 * Holds the same path as AUTH below, so both constants reach one endpoint.
 */
const val USER_SCAN_lOGIN = "user/scan-login"//旧版扫码登录
/**
 * Same value as USER_SCAN_lOGIN. Changing only one of them splits callers across two paths.
 */
const val AUTH = "user/scan-login"//扫码登录

const val USER_SCAN_CANCEL = "user/scan-cancel"//取消扫码


const val USER_VIEW = "user/view"//基本资料详情

const val USER_VISITORS = "user/visitors"//当前登录用户最近访客


const val UPLOAD_AVATAR = V + "upload/avatar"//上传头像
const val UPLOAD_FILE = V + "upload/file"//直接上传,加载原图的接口。曝光图片用这个接口


const val FEEDBACK = "app/feedback"//反馈
const val APP_VERSION = "app/version"
//激活试用
const val APP_ACTIVE = "app/active"


const val COLLECTION_LIST = V + "collection/list"//收藏列表
const val COLLECTION_ADD = V + "collection/add"//添加收藏
const val COLLECTION_REMOVE = V + "collection/remove"//取消收藏


const val NODE_ABOUT = "node/about"//平台介绍
const val SERVICE_ESSAY = V2 + "service/essay"//批改作文接口列表
const val SERVICE_MATERIALS = V3 + "service/materials"//资料获取
const val SERVICE_CONTACT = V2 + "service/contact"//官方客服微信
const val SERVICE_CONTACT_SUBMIT = V2 + "service/contact-submit"//课程服务-提交客服微信号
const val SERVICE_PAYMENTS = V3 + "service/payments"//VIP购买记录列表
const val SERVICE_UNLOCK = V2 + "service/unlock"//解锁课程
const val SERVICE_BUY = V2 + "service/buy"//VIP/点灯套餐购买记录
/**
 * NEW_VIP_BUY uses the same "service/index" tail under v5, so the two differ only by version.
 */
const val SERVICE_INDEX = V2 + "service/index"//VIP/点灯套餐列表
const val SERVICE_HELP = V2 + "service/help"//帮助中心一级列表，左侧菜单
const val SERVICE_VIP = V4 + "service/vip"//购买VIP
const val SERVICE_VIP_INTRO = V4 + "service/vip-intro"//vip主播授课
const val AUTO_PAY_SERVICE = "node/autopay"//自动续费说明
const val PRIVACY_SERVICE = "node/privacy"//隐私声明
const val NODE_VIP = "node/vip"//VIP特权


const val NODE_LIST = "node/list"//节点列表(帮助中心 二级列表，右侧内容展示区)


const val GOOGLE_PLAY_PRODUCT = V + "service/pay-id"// Google Pay-v1服务支付产品ID获取
/**
 * The trailing slash makes any appended value a further path segment, as in "v1/order/verify/"
 * followed by that value.
 */
const val VERIFY_VERIFY = V + "order/verify/"// Google Pay-v1服务订单交易验证
const val PUSH_THEME = V + "push/theme"//友盟推送订阅tag接口
const val PUSH_LOGIN = V + "push/login"//用户推送登录接口
const val PUSH_LOGOUT = V + "push/logout"//用户推送退出登录接口

const val BANNER_INDEX = V + "banner/index"//主播授课、排行榜页面

//消息页面消息通知列表
const val NOTIFY_COUNT = V2 + "message/unread-count"//用户未阅读消息数
const val NOTIFY_INDEX = V2 + "message/index"//消息列表(系统消息服务等等)
const val NOTIFY_READ = V2 + "message/read"//消息已读
const val MESSAGE_TIPS = V2 + "message/tips"// 在线客服首页分类标签
const val MESSAGE_CHATS = V2 + "message/chats"// 在线客服首页分类标签
const val CHATS_SUBMIT = V2 + "message/chats-submit"// 在线客服首页分类标签

//新首页
const val NEW_HOME_INDEX = V2 + "home/index"  //概率页面
const val NEW_HOME_BANNER = V2 + "home/banner"  //首页banner
/**
 * Resolves to "v5/course/entry", the same path as COURSE_ENTRY.
 */
const val NEW_HOME_COURSE_ENTRY = V5 + "course/entry"//（父子联动）课程分类的树形
/**
 * Same path as HOME_SYSTEM_COURSE, so both constants reach one endpoint.
 */
const val NEW_HOME_SYSTEM_CLASS = V2 + "home/system-course" //课程分类的树形
const val NEW_HOME_LIVE = V2 + "home/live" //课程直播列表
const val NEW_HOME_LIVE_RECORD = V + "live/index" //直播回放列表
const val homePublicityIndex = V5 + "publicity/index" //首页宣传位
const val homePublicityIndexClick = V5 + "publicity/click" //首页宣传位点击

//广告接口
const val SHARE_QRCODE = V2 + "share/qrcode"  // 获取正式邀请二维码
const val SHARE_FINISH = V2 + "share/finish"   // 确认邀请码
//付费点灯
const val NEW_VIP_BUY = V5 + "service/index"   // 获取vip充值介绍

const val NODE_EXAM = "node/exam"  //考试（分享页）
/**
 * Ends in a slash like VERIFY_VERIFY, so appended text becomes a path segment. It has no version
 * prefix.
 */
const val NOTE_REMIT = "node/remit/"  //批量汇款

// 首页推荐课程分类 8堂精听
const val HOME_SYSTEM_COURSE = V2 + "home/system-course" //课程分类的树形
const val LIVE_SUBMIT_HOMEWORK = V + "live/submit-task" //提交课程作业
const val LIVE_HOMEWORK = V + "live/task" // 获取直播课作业
const val LIVE_LIST = V + "live/my" //我购买的直播课程
const val LIVE_ENTER = V + "live/entry" // 客户进入直播间
const val LIVE_RECORD_LIST = V + "live/list" // 获取我的直播回放列表
const val LIVE_RECORD_ADD_DURATION = V + "live/add-duration" // 回放时长统计
const val LIVE_SEND_COUPON = V + "live/send-red" // 给用户发课代红包
const val LIVE_RECEIVE_COUPON = V + "live/receive-coupon" // 直播间领取优惠券

//课堂作业
const val HOMEWORK_LIST = V + "classwork/list" // 作业列表
const val HOMEWORK_EXERCISE = V + "classwork/exercise" // 作业试题
const val HOMEWORK_SUBMIT = V + "classwork/submit-classwork" // 提交作业

// 分享排行榜
const val RANK_LIST = V3 + "rank/list"//用户的分享排行榜排行榜前50
const val RANK_VIEW = V3 + "rank/view"//用户的分享排行榜信息
const val RANK_GROUPS = V3 + "rank/groups"//用户的分享排行榜信息

// 批量阅卷
const val EXAM_LIST = V3 + "exam/list" //考试列表（考试）
/**
 * Sits under v2 while the exam list and competition paths around it use v3 and v4. Versions are
 * chosen per endpoint, not per group.
 */
const val EXAM_AUDIO = V2 + "exam/audio" // 获取MP3 zip包地址
const val EXAM_TEST_SUBMIT = V4 + "competition/submit" //考试分享页邀请码提交
const val competitionView = V4 + "competition/view" //考试分享页详情

// 考/练 (新版接口)
const val EXAM_CREATE = V + "exam/create"  //提交试卷（练习模式弹窗）
/**
 * The practice and exam paths here are v1, except EXAM_USER_RECORDS on v2.
 */
const val EXAM_VIEW = V + "exam/view"  //试卷详情（考试、练习模式通用接口）
const val EXAM_EXERCISE = V + "exam/exercise" // 获取试题内容（考试、练习模式都走这个）
const val EXAM_SUBMIT = V + "exam/submit" //考试交卷
const val EXAM_HISTORY = V + "exam/history" // 考试（练习）成绩详情
const val EXAM_USER_RECORDS = V2 + "exam/user-records" // 练习成绩记录

//快速测试
const val TEST_QUICK_INFO = V2 + "test/quick-info"
const val TEST_QUICK_START = V2 + "test/quick-start"
const val TEST_QUICK_REPORT = V2 + "test/quick-report"
const val TEST_QUICK_TIPS = V2 + "test/quick-tips"
const val LEVEL_TIPS = V2 + "level/tips"



/**
 * An unversioned bng path, while newH5Zip below is prefixed to "v1/h5/download".
 */
const val bngHomeIndex = "bng/home/index"//首页数据接口(包括系统课系列、直播课系列信息)
const val newH5Zip = V + "h5/download"

//公告
const val NOTE_LIST = V + "note/list"//公告列表
const val NOTE_SUBMIT = V + "note/submit"//公告提交

//HSK真题
const val EXERCISE_LIST = V + "exercise/list"//HSK真题列表
const val EXERCISE_VIEW = V + "exercise/view"//真题预览
const val EXERCISE_TEST = V + "exercise/test"//真题试题内容（所有模式通用）
const val EXERCISE_ERROR_OPTIONS = V + "exercise/error-options"//真题模块-错误标签list
const val EXERCISE_SUBMIT = V + "exercise/submit"//真题提交
const val EXERCISE_ERROR_SUBMIT = V + "exercise/error-submit"//真题错误标签提交
const val MY_WRONGS = V + "my/wrongs"//我的错题

//我的
const val MY_INFO = V4 + "my/info"//我的信息
/**
 * In this group only MY_INFO is v4 and MY_PAY_RECOMMEND is v5. The others are v1.
 */
const val MY_PROFILE = V + "my/profile"//个人资料
const val MY_PASSWORD = V + "my/password"//修改密码
const val MY_PAY_RECOMMEND = V5 + "my/pay-recommend"//付费推荐


//我的课程
const val COURSE_INDEX = V + "course/index"//我的课程首页：直播课&录播课列表
/**
 * Same path as NEW_HOME_COURSE_ENTRY.
 */
const val COURSE_ENTRY = V5 + "course/entry"//直播课程入口
const val LESSON_RECENT = V + "lesson/recent"//课程正在学习
const val LESSON_VIEW = V + "lesson/view"//课程直播详情
const val DURATION_ADD = V + "duration/add"//录播课-学习时长上传
const val DURATION_UPDATE = V + "duration/update"//录播课-学习时长上传


//套题模式
const val WORD_VIEW = V2 + "word/view" // 词汇预览
const val WORD_COLLECT = V2 + "word/collect" // 收藏列表
const val WORD_ADD = V2 + "word/collect-add" // 收藏列表
const val WORD_DEL = V2 + "word/collect-remove" // 收藏列表
const val WORD_STAGE = V2 + "word/stage" //词汇列表
const val WORD_STAGE_COLLECT = V2 + "word/collect-practice"//从词汇列表或收藏提交
const val WORD_SEARCH = V2 + "word/search"//全局搜索
const val WORD_TEASER = V2 + "word/teaser" // 预测
const val WORD_SUBMIT = V2 + "word/submit"//词汇考试提交
const val WORD_WRONGS = V2 + "word/wrongs"//词汇考试错题
const val WORD_DURATION = V2 + "word/duration"//学习时长
const val WORD_VOCABS = V2 + "word/vocabs"//获取单词列表
const val WORD_CORRECT_SUBMIT = V2 + "word/correct-submit"//取消之前次的正确选项提交
const val WRONGS_PRACTICE = V2 + "wrongs/practice"  //生成卷子

//字符书写
const val CHARACTER_INFO = V3 + "character/info" // 用户字符书写
const val CHARACTER_COLLECT = V3 + "character/collect" // 用户字符书写
const val CHARACTER_ADD = V3 + "character/collect-add" // 用户字符书写
const val CHARACTER_REMOVE = V3 + "character/collect-remove" // 用户字符书写

//v3考试
const val ESSAY_CHECK = V3 + "essay/check"  //检测作文批改次数(这接口只用在句子HSK2阶段书写用的)
const val ESSAY_EXAMPLE = V3 + "essay/example" // 提交写写
const val ESSAY_INDEX = V3 + "essay/index" // 写写列表
const val ESSAY_SUBMIT = V3 + "essay/submit" // 提交写写
const val ESSAY_REPLY = V3 + "essay/reply" // 提交写写
const val ESSAY_VIEW = V3 + "essay/view" // 批改详情

//翻译
const val TRANSLATE = "translate/text" // 翻译文本
const val TRANSLATE_L = "translate/languages" // 可翻译语言列表

//关注
const val FOLLOW_ADD = V2 + "follow/add" // 添加关注
const val FOLLOW_REMOVE = V2 + "follow/remove" // 取消关注
const val FOLLOW_ME = V2 + "follow/me" // 我的关注

const val BASIS_ALIASES = "basis/aliases" // 添加客户接口
const val BASIS_WECHAT_GROUP = "basis/wechat-group" // 获取渠道对应微信二维码
const val NETWORK_SUBMIT = V3 + "network/diagnosis" // 网络检测提交
const val BASIS_AREAS = "basis/areas" // 用户居住省市
const val BASIS_PURPOSES = "basis/purposes" // 用户考试目的
const val BASIS_COUNTRIES = "basis/nationalities" // 用户国籍


const val CARDS_ACTIVE = V2 + "cards/active" // 获取有效卡片
/**
 * The version sits after "bng/" in these paths, so they take no V prefix. Adding one would give
 * "v1/bng/v1/unit/list".
 */
const val SYSTEM_LESSON_DETAIL = "bng/v1/unit/lesson-detail" // 单元课次任务详情
const val SYSTEM_CLASS_LIST = "bng/v1/unit/list" // 单元列表
const val SYSTEM_CLASS_DETAIL = "bng/v1/unit/detail" // 单元详情(快读/长课文)

/**
 * Bng paths without an inner version segment are sent unversioned.
 */
const val bngUnitView = "bng/unit/view" // 单元详情(常规)
// 句库
const val bngLessonSectionStart = "bng/lesson/section-start" // 课次结构树(句库)
const val bngLessonSection = "bng/lesson/section" // 开始考试 任务
const val bngLessonSectionSubmit = "bng/task/submit"  // 句库提交


const val bngMistakesView = "bng/mistakes/view"  // 通用错题练习解析
const val bngMistakesStart = "bng/mistakes/start"  // 通用出题/重做
/**
 * Carries "v1" after "bng/", unlike the other mistakes paths.
 */
const val bngMistakesIndex = "bng/v1/mistakes/index"  // 错题本Banner

const val bngMaterialGrammar = "bng/material/grammar"  // 词汇课文语序分析
const val bngMaterialDiscern = "bng/material/discern"  // 词汇课文汉字识别
const val bngMaterialWord = "bng/material/word"  // 词汇课文词汇收藏列表
const val bngMaterialIndex = "bng/material/index"  // 词汇课文内容
const val bngMaterialFilter = "bng/material/filter"  // 词汇课文海报
const val bngMaterialGuide = "bng/material/guide"  // 学习指南

const val bngCollectIndex = "bng/collect/index"  // 指定的文章排序后的题目id数组
/**
 * Differs from bngCollectIndex only by the inner "v1/" segment.
 */
const val bngNewCollectIndex = "bng/v1/collect/index"  // 新版收藏列表
const val bngCollectFilter = "bng/collect/filter"  // 指定的收藏题目id
const val bngCollectAdd = "bng/collect/add"  // 收藏
const val bngCollectRemove = "bng/collect/remove"  // 取消收藏

const val mVipH5Zip = "m/vip/h5zip"   // 获取VIP页面

const val bngReviewIndex = "bng/review/index"  // 复习中心
const val bngReviewCount = "bng/review/count"  // 代办小红点
const val bngExamStart = "bng/exam/start"

const val bngIssueSubmit = "bng/issue/submit"
const val bngLessonSectionStartReview = "bng/review/start"   // 生成复习卷子

const val bngBuyIndex = "bng/buy/index"   // 系统课列表(使用新声效)
const val bngHomeSwitch = "bng/home/switch"

//成就
const val bngMedalMy = "bng/medal/my"  // 我的勋章
const val bngMedalFaq = "bng/medal/faq"  // 常见问题

//新版支付接口
const val PAY_CANCEL = "v4/pay/cancel" // 取消支付
/**
 * The prefix is written inline here, so this equals V4 + "pay/thirdpay".
 */
const val PAY_THIRDPAY = "v4/pay/thirdpay" // 付费直播课vip支付

//排行榜
const val RANK_WORDS = "v2/rank/words" // 1--积分--章节 排行榜
/**
 * The prefix is written inline here, so this equals V2 + "rank/words-follow".
 */
const val RANK_WORDS_FOLLOW = "v2/rank/words-follow"
const val RANK_DURATION = "v2/rank/duration" // 1--累计排行
const val RANK_DURATION_FOLLOW = "v2/rank/duration-follow"
const val RANK_ANSWER = "v2/rank/answer" // 1--累计排行
const val RANK_ANSWER_FOLLOW = "v2/rank/answer-follow"
