/*
 * Turns the link data from Branch initialization into DeepLinkParams. initFromUri wraps the SDK
 * init call for a Uri in a Single, and its BranchInitCallback passes the result to
 * parseReferringParams. Parsing fails with BranchInitException on an SDK error, on missing params,
 * or when the match is not guaranteed for this device. Otherwise it stores the invite token and
 * device id in the content filtering data store, saves the params through the deep link params
 * service and returns a value built from that service's params.
 */
package com.fenlazo.locator.presentation.splash

import android.net.Uri

import com.fenlazo.contentfiltering.app.application.CFChildComponentHolder
import com.fenlazo.locator.bizlogic.ServicesComponent
import com.fenlazo.locator.data.entity.DeepLinkParams
import com.fenlazo.util.debug.Log

import io.branch.referral.d
import io.branch.referral.f
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.json.JSONObject

object BranchUtils {
    /**
     * JSON keys read from the referring params, each with optString or optBoolean, so a missing
     * key gives an empty string or false rather than an exception.
     */
    private var mdnKey: String = "mdn"
    private var secretKey: String = "secret"
    private var inviteTokenKey: String = "token"
    private var userIdKey: String = "userId"
    private var deviceIdKey: String = "deviceId"
    private var matchGuaranteedKey: String = "+match_guaranteed"

    class BranchInitException(message: String? = null, cause: Throwable? = null): Exception(message, cause)

    @JvmStatic
    @Throws(BranchInitException::class)
    fun parseReferringParams(referringParams: JSONObject?, error: f?): DeepLinkParams {
        /**
         * An SDK error wins over any params, even if some were delivered.
         */
        error?.let {
            throw BranchInitException(error.message)
        }

        when (referringParams) {
            null -> {
                Log.d("referring params are null")
                throw BranchInitException("No referring params attached to the link.")
            }
            else -> {
                DeepLinkParams().run {
                    mdn = referringParams.optString(mdnKey)
                    secret = referringParams.optString(secretKey)
                    inviteToken = referringParams.optString(inviteTokenKey)
                    deviceId = referringParams.optString(deviceIdKey)
                    userId = referringParams.optString(userIdKey)
                    isMatchGuaranteed = referringParams.optBoolean(matchGuaranteedKey)

                    if (isMatchGuaranteed) {
                        with(CFChildComponentHolder.getAppComponent().dataStore()) {
                            Log.a("Store invite token state to lib")
                            // this@run points at the DeepLinkParams being filled, because inside
                            // with() a plain this is the data store.
                            branchToken.set(this@run.inviteToken)
                            branchDeviceId.set(this@run.deviceId)
                        }

                        val deepLinkParamsService = ServicesComponent.get().deepLinkParamsService()
                        return deepLinkParamsService
                            .saveParams(this)
                            .a(deepLinkParamsService.params)
                            .MR()
                    } else {
                        Log.d("Branch Link not guaranteed to be for this device")
                        throw BranchInitException("Branch link not guaranteed to be for this device")
                    }
                }
            }
        }
    }

    @JvmStatic
    fun initFromUri(uri: Uri?): Single<DeepLinkParams> = when (uri) {
            // A null Uri fails at once without calling the SDK.
            null -> Single.error(BranchInitException("No Intent data to consume."))
            else -> Single.create(SingleOnSubscribe { emitter: SingleEmitter<DeepLinkParams> ->
                val callback = BranchInitCallback(emitter)
                // Init runs only when the Single is subscribed, and once for each subscription.
                d.KB().a(callback, uri)
            })
    }
}
