/*
 * Wraps the Facebook AppEventsLogger to record three app events: completed registration, purchase
 * and search. Each function builds a Bundle of parameters, creates a new logger from the given
 * context and logs the event. Any Exception is caught and printed rather than thrown to the
 * caller.
 */
package com.norrizo.comm

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

fun logCompletedRegistrationEvent(context: Context, registrationMethod: String) {
    try {
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)
        val logger = AppEventsLogger.newLogger(context)
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Besides amount and currency, the product title, payment type and product type are sent under
 * custom parameter keys. currency must be an ISO 4217 code; otherwise Currency.getInstance throws
 * and the event is dropped.
 */
fun logPurchase(context: Context, amount: Double, currency: String, title: String, payMentType: String, type: String) {
    try {
        val parameters = Bundle()
        parameters.putString("产品", title)
        parameters.putString("支付方式", payMentType)
        parameters.putString("产品类型", type)
        val logger = AppEventsLogger.newLogger(context)
        logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency),parameters)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

fun logSearchedEvent(context: Context, contentType: String, contentId: String, searchString: String, success: Boolean) {
    try {
        val parameters = Bundle()
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString)
        // Success is sent as the integer 1 or 0.
        parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, if (success) 1 else 0)
        val logger = AppEventsLogger.newLogger(context)
        logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
