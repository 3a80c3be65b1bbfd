/*
 * Stand-in for the app's native library `secrets` (libsecrets.so), which is not in the tree.
 * LanrovoApp loads it at start; both Secrets classes declare getRendyMendy(key). The real
 * library's values are hidden and stay so: this stand-in holds no secret, decodes nothing and
 * answers every key with an empty string.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL
Java_com_lanrovo_lanrovo_Secrets_getRendyMendy(JNIEnv *env, jobject self, jstring key) { return empty(env); }

JNIEXPORT jstring JNICALL
Java_com_lanrovo_rendy_Secrets_getRendyMendy(JNIEnv *env, jobject self, jstring key) { return empty(env); }
