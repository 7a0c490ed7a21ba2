/*
 * Reads and updates controls settings for a group through the gateway REST APIs. Every call first
 * gets a token from accessTokenValidator.orError and then passes it to the API. The reads convert
 * DTOs to entities with converterFactory and save them to the data store before emitting them, so
 * callers receive entities that are already stored. saveSettings sends a ControlsSettingsFields
 * body built from the entity and stores nothing.
 */
package com.fenlazo.locator.data.network.rest.impl

import com.fenlazo.locator.data.converter.ConverterFactory
import com.fenlazo.locator.data.entity.ControlsOnboardingInfo
import com.fenlazo.locator.data.entity.ControlsSettings
import com.fenlazo.locator.data.network.rest.ControlsNetworking
import com.fenlazo.locator.data.stores.IDataStore
import com.fenlazo.ring.gateway.api.ControlsApi
import com.fenlazo.ring.gateway.api.PoliciesApi
import com.fenlazo.ring.gateway.model.ControlsSettingsFields
import com.fenlazo.ring.gateway.model.PolicyInfo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ControlsNetworkingImpl @Inject constructor(private val accessTokenValidator: AccessTokenValidator,
    private val controlsApi: ControlsApi,
    private val policiesApi: PoliciesApi,
    private val converterFactory: ConverterFactory,
    private val dataStore: IDataStore) : ControlsNetworking {

    /**
     * Splits the response into single DTOs so that each one is converted, cast and saved on its
     * own, then collects them back into a list. An empty response gives an empty list and saves
     * nothing.
     */
    override fun getSettings(groupId: String): Single<List<ControlsSettings>> =  accessTokenValidator.orError
        .flatMap { controlsApi.getAllControlsSettings(it, groupId) }
        .flattenAsObservable { l -> l }
        .map { dto -> converterFactory.toEntity(dto) }
        .cast(ControlsSettings::class.java)
        // store each entity, then pass the entity on instead of the store result
        .flatMap({ dataStore.saveAll(it) }, { entity: ControlsSettings, _: Boolean -> entity })
        .toList()

    /**
     * Emits at most one entity. If the save step emits nothing, firstElement completes empty.
     * Token and API errors pass through as Maybe errors.
     */
    override fun getOnboardingInfo(groupId: String, userId: String): Maybe<ControlsOnboardingInfo> = accessTokenValidator.orError
        .flatMap { controlsApi.getControlsOnboardingInfo(it, groupId, userId) }
        .toObservable()
        .map { converterFactory.toEntity(it) }
        .cast(ControlsOnboardingInfo::class.java)
        // store the entity, then pass the entity on instead of the store result
        .flatMap({ dataStore.saveAll(it) }, { entity: ControlsOnboardingInfo, _: Boolean -> entity })
        .firstElement()

    override fun saveSettings(settings: ControlsSettings): Completable {
        val groupId = settings.groupId
        val userId = settings.userId
        // Runs when saveSettings is called, not on subscription. It uses the static
        // ConverterFactory.toDto, so a result that is not a gateway CustomPolicy throws
        // ClassCastException before any request is made.
        val customPolicies = settings.customPolicies.map { whitelistPolicy ->
            ConverterFactory.toDto(whitelistPolicy) as com.fenlazo.ring.gateway.model.CustomPolicy
        }
        val body = ControlsSettingsFields()
            .predefinedPolicyIds(settings.predefinedPolicyIds)
            .customPolicies(customPolicies)
            .blockAllInternet(settings.blockAllInternet)
        return accessTokenValidator.orError
            .flatMapCompletable { controlsApi.updateControlsSettings(it, groupId, userId, body) }
    }

    /**
     * Always fails without making a request.
     */
    override fun saveOnboardingInfo(groupId: String, userId: String): Completable {
        val error = UnsupportedOperationException("Use ControlsDataManager.resetControlsSettings instead")
        return Completable.error(error)
    }

    /**
     * Unlike the other reads, this returns the policy list straight from the response, with no
     * conversion or storage.
     */
    override fun getControlsPolicies(): Single<List<PolicyInfo>> = accessTokenValidator.orError
        .flatMap { policiesApi.getControlsPolicies(it) }
        .map { it.policies }

}
