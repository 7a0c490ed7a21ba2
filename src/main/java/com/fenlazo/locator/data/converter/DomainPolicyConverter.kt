/*
 * Maps a whitelist or block domain policy DTO to a DomainPolicy entity, recording which kind it
 * was in domainType.
 */
package com.fenlazo.locator.data.converter

import com.fenlazo.locator.data.entity.DomainPolicy
import com.fenlazo.locator.data.entity.Entity
import com.fenlazo.ring.gateway.model.BlockDomainPolicy
import com.fenlazo.ring.gateway.model.WhitelistDomainPolicy

/**
 * Converter for controls policy information.
 *
 */
class DomainPolicyConverter : DtoConverter<Entity> {

    override fun toEntity(dto: Any, converterFactory: ConverterFactory, vararg args: Any): Entity {
        return DomainPolicy().apply {
            // Any other DTO type returns a DomainPolicy with its default fields untouched instead
            // of throwing.
            if (dto is WhitelistDomainPolicy) {
                domain = dto.domain
                domainType = DomainPolicy.WHITELIST_DOMAIN
            } else if (dto is BlockDomainPolicy) {
                domain = dto.domain
                domainType = DomainPolicy.BLOCK_DOMAIN
            }
        }
    }
}
