/*
 * Logs three kinds of Facebook app events: a completed registration, a purchase and a search. Each
 * function builds a new AppEventsLogger from the given context, packs its arguments into a Bundle
 * and logs one event. Any exception is printed and swallowed, so a logging failure never reaches
 * the caller. The functions share no state and can be called in any order.
 */
package util

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

fun logRegistration(context: Context, registrationMethod: String) {
    try {
        val logger = AppEventsLogger.newLogger(context)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun logPurchase2(
    context: Context,
    amount: Double,
    currency: String,
    title: String,
    payMentType: String,
    type: String
) {
    try {
        val logger = AppEventsLogger.newLogger(context)
        val params = Bundle()
        // These three parameter keys are literal strings, not AppEventsConstants names.
        params.putString("产品", title)
        params.putString("支付方式", payMentType)
        params.putString("产品类型", type)
        logger.logPurchase(
            BigDecimal.valueOf(amount),
            Currency.getInstance(currency),
            params
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun logSearch(
    context: Context,
    contentType: String,
    contentId: String,
    searchString: String,
    success: Boolean
) {
    try {
        val logger = AppEventsLogger.newLogger(context)
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
        // The success flag is sent as the integer 1 or 0, not as a boolean.
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (success) 1 else 0)
        logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
