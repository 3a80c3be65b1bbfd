/*
 * Value object for a render request: a required int quality and an optional tariff plan id, with
 * equality, hashing and text form based on both fields.
 */
package com.lanrovo.lanrovo.editor;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RenderRequestDto {

    public final Integer userTariffPlanId;
    public final int quality;

    public RenderRequestDto(int quality, Integer userTariffPlanId) {
        this.quality = quality;
        this.userTariffPlanId = userTariffPlanId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RenderRequestDto)) {
            return false;
        }
        RenderRequestDto renderRequestDto = (RenderRequestDto) obj;
        if (quality != renderRequestDto.quality) {
            return false;
        }
        // Null-aware comparison, so two requests with no plan id are equal whenever their quality
        // matches.
        return Intrinsics.areEqual(userTariffPlanId, renderRequestDto.userTariffPlanId);
    }

    @Override
    public int hashCode() {
        // Example: quality 2 with no plan id hashes to 2*31 + 0 = 62.
        int result = quality * 31;
        Integer userTariffPlanId = this.userTariffPlanId;
        return result + (userTariffPlanId == null ? 0 : userTariffPlanId.hashCode());
    }

    @Override
    public String toString() {
        return "RenderRequestDto(quality=" + quality + ", userTariffPlanId=" + userTariffPlanId + ')';
    }
}
