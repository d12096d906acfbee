/*
 * native-lib: the app's own JNI library that SafeTool loads (System.loadLibrary("native-lib")).
 *
 * fetchPrivateKey / fetchAESivToken give the platform AES key and IV token (16 characters each;
 * AES.getKeyBytes takes their UTF-8 bytes). They are not written here: the build makes a random
 * pair for each build into target/native/platform_key.h (build/native.sh), stored XOR-masked so
 * the library holds no plain key.
 * encodeByAES(keyVec, data) encrypts with AES-128-ECB and PKCS#5 padding through javax.crypto:
 * the form SafeTool's decoders read back (AES.decrypt(KEY, hex), the old ECB format).
 */
#include <jni.h>
#include "platform_key.h"

static jstring unmask(JNIEnv *env, const unsigned char *masked, const unsigned char *mask, int len)
{
    char plain[64];
    int i;
    for (i = 0; i < len && i < (int) sizeof(plain) - 1; i++) {
        plain[i] = (char) (masked[i] ^ mask[i]);
    }
    plain[i] = 0;
    jstring s = (*env)->NewStringUTF(env, plain);
    for (i = 0; i < (int) sizeof(plain); i++) {
        ((volatile char *) plain)[i] = 0;
    }
    return s;
}

JNIEXPORT jstring JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_fetchPrivateKey(JNIEnv *env, jclass clazz)
{
    return unmask(env, PLATFORM_KEY, PLATFORM_KEY_MASK, PLATFORM_KEY_LEN);
}

JNIEXPORT jstring JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_fetchAESivToken(JNIEnv *env, jclass clazz)
{
    return unmask(env, PLATFORM_IV, PLATFORM_IV_MASK, PLATFORM_IV_LEN);
}

/* Cipher.getInstance("AES/ECB/PKCS5Padding").init(ENCRYPT_MODE, new SecretKeySpec(keyVec, "AES"))
 * .doFinal(datas); a Java exception (bad key, null argument) stays pending and is thrown to the caller. */
JNIEXPORT jbyteArray JNICALL
Java_com_lorretec_easymi_engine_safe_SafeTool_encodeByAES(JNIEnv *env, jclass clazz, jbyteArray keyVec, jbyteArray datas)
{
    jclass cipherClass = (*env)->FindClass(env, "javax/crypto/Cipher");
    jclass keySpecClass = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    if (cipherClass == NULL || keySpecClass == NULL) {
        return NULL;
    }
    jmethodID getInstance = (*env)->GetStaticMethodID(env, cipherClass, "getInstance",
            "(Ljava/lang/String;)Ljavax/crypto/Cipher;");
    jmethodID init = (*env)->GetMethodID(env, cipherClass, "init", "(ILjava/security/Key;)V");
    jmethodID doFinal = (*env)->GetMethodID(env, cipherClass, "doFinal", "([B)[B");
    jmethodID keySpecInit = (*env)->GetMethodID(env, keySpecClass, "<init>", "([BLjava/lang/String;)V");
    if (getInstance == NULL || init == NULL || doFinal == NULL || keySpecInit == NULL) {
        return NULL;
    }
    jobject key = (*env)->NewObject(env, keySpecClass, keySpecInit, keyVec, (*env)->NewStringUTF(env, "AES"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipherClass, getInstance,
            (*env)->NewStringUTF(env, "AES/ECB/PKCS5Padding"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    (*env)->CallVoidMethod(env, cipher, init, (jint) 1 /* Cipher.ENCRYPT_MODE */, key);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    return (jbyteArray) (*env)->CallObjectMethod(env, cipher, doFinal, datas);
}
