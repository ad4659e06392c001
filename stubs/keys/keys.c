/*
 * Stand-in for the app's native "keys" library, whose values are hidden and not in the repo.
 * It hands BaseWrapperClass the AES key and IV that the stand-in backend drew at random for this
 * run and put in the Java system properties "keys.encryptKey" and "keys.encryptKeyIV".
 */
#include <jni.h>
#include "com_Renladex_BaseWrapperClass.h"

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL Java_com_Renladex_BaseWrapperClass_getEncryptKey(JNIEnv *env, jclass cls) {
    (void) cls;
    return property(env, "keys.encryptKey");
}

JNIEXPORT jstring JNICALL Java_com_Renladex_BaseWrapperClass_getEncryptKeyIV(JNIEnv *env, jclass cls) {
    (void) cls;
    return property(env, "keys.encryptKeyIV");
}
