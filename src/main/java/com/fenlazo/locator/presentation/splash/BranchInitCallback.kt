/*
 * Connects the Branch SDK init callback to an Rx Single by handing the referring params and error
 * to BranchUtils.parseReferringParams and emitting the result.
 */
package com.fenlazo.locator.presentation.splash

import com.fenlazo.locator.data.entity.DeepLinkParams

import io.branch.referral.d
import io.branch.referral.f
import io.reactivex.SingleEmitter

import org.json.JSONObject

internal class BranchInitCallback(
        private val emitter: SingleEmitter<DeepLinkParams>
    ) : d.e {

    override fun b(referringParams: JSONObject?, error: f?) {
        try {
            val deepLinkParams  = BranchUtils.parseReferringParams(referringParams, error)

            emitter.onSuccess(deepLinkParams)
        } catch (ex: Throwable) {
            emitter.onError(ex)
        }
    }
}
