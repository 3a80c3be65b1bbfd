package welratro;

import com.lanrovo.core.model.welratro.WelraTroGender;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * WelraTroGender's companion (missing from the tree; written from the enum, which holds one): its
 * serializer, by the constants' names.
 */
public final class WelraTroGenderCompanion {
    public final KSerializer<WelraTroGender> serializer() {
        return EnumsKt.createSimpleEnumSerializer("com.lanrovo.core.model.welratro.WelraTroGender", WelraTroGender.values());
    }
}
