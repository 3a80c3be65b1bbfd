package voice;

/**
 * A voice's gender as the avatars' model gives it (WelraTroGender.toVoiceGenderType; missing from the
 * tree, written from that caller).
 */
public enum StreamQueue {
    MALE,
    FEMALE
}
