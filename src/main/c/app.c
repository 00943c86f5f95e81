/*
 * The app's native library "app" (libapp.so), loaded by NativeConfig and NativeDecryption.
 *
 * - FirebaseConfigManager.initializeNativeConfig/VpnConfig/DomainsConfig keep their JSON;
 *   the NativeConfig getters answer from it by key, with plain defaults where it has none.
 * - Each view model's load...(request) POSTs the request JSON to the API URL and hands the
 *   answer's body to the matching on...DataReceived(String) on the same object and thread
 *   ("" when there is none; never null).
 * - The API URL is the Java system property "panel.url" when it is set, else the config's
 *   applicationUrl; the EPG URL is the API URL with "?mode=epg".
 * - NativeDecryption's methods are not implemented here (no decoder is written).
 */
#include <jni.h>
#include <netdb.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

/* The three config objects (org.json.JSONObject global refs), searched in this order. */
static jobject configs[3];

/* Keeps a JSON string as a JSONObject in configs[slot]; bad JSON keeps nothing. */
static void keep_config(JNIEnv *env, int slot, jstring json) {
    jclass cls = (*env)->FindClass(env, "org/json/JSONObject");
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
    jobject obj = (*env)->NewObject(env, cls, ctor, json);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return;
    }
    if (configs[slot] != NULL) (*env)->DeleteGlobalRef(env, configs[slot]);
    configs[slot] = (*env)->NewGlobalRef(env, obj);
}

/* The first config object that has the key, or NULL. */
static jobject config_with(JNIEnv *env, const char *key) {
    jclass cls = (*env)->FindClass(env, "org/json/JSONObject");
    jmethodID has = (*env)->GetMethodID(env, cls, "has", "(Ljava/lang/String;)Z");
    jstring k = (*env)->NewStringUTF(env, key);
    for (int i = 0; i < 3; i++) {
        if (configs[i] != NULL && (*env)->CallBooleanMethod(env, configs[i], has, k)) return configs[i];
    }
    return NULL;
}

/* A string by key, or the default. */
static jstring config_string(JNIEnv *env, const char *key, const char *def) {
    jobject obj = config_with(env, key);
    if (obj == NULL) return (*env)->NewStringUTF(env, def);
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID opt = (*env)->GetMethodID(env, cls, "optString", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, obj, opt, (*env)->NewStringUTF(env, key));
}

/* An int by key, or the default. */
static jint config_int(JNIEnv *env, const char *key, jint def) {
    jobject obj = config_with(env, key);
    if (obj == NULL) return def;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID opt = (*env)->GetMethodID(env, cls, "optInt", "(Ljava/lang/String;I)I");
    return (*env)->CallIntMethod(env, obj, opt, (*env)->NewStringUTF(env, key), def);
}

/* Item index of an array by key: the element itself (String) or its field (object), or "". */
static jstring config_item(JNIEnv *env, const char *key, jint index, const char *field) {
    jobject obj = config_with(env, key);
    if (obj == NULL) return (*env)->NewStringUTF(env, "");
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID arr = (*env)->GetMethodID(env, cls, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;");
    jobject list = (*env)->CallObjectMethod(env, obj, arr, (*env)->NewStringUTF(env, key));
    if (list == NULL) return (*env)->NewStringUTF(env, "");
    jclass lcls = (*env)->GetObjectClass(env, list);
    if (field == NULL) {
        jmethodID opt = (*env)->GetMethodID(env, lcls, "optString", "(I)Ljava/lang/String;");
        return (jstring) (*env)->CallObjectMethod(env, list, opt, index);
    }
    jmethodID optObj = (*env)->GetMethodID(env, lcls, "optJSONObject", "(I)Lorg/json/JSONObject;");
    jobject item = (*env)->CallObjectMethod(env, list, optObj, index);
    if (item == NULL) return (*env)->NewStringUTF(env, "");
    jmethodID opt = (*env)->GetMethodID(env, cls, "optString", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, item, opt, (*env)->NewStringUTF(env, field));
}

/* Length of an array by key, or 0. */
static jint config_count(JNIEnv *env, const char *key) {
    jobject obj = config_with(env, key);
    if (obj == NULL) return 0;
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID arr = (*env)->GetMethodID(env, cls, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;");
    jobject list = (*env)->CallObjectMethod(env, obj, arr, (*env)->NewStringUTF(env, key));
    if (list == NULL) return 0;
    jmethodID len = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, list), "length", "()I");
    return (*env)->CallIntMethod(env, list, len);
}

/* Copies a Java string into a new C string (caller frees). */
static char *c_string(JNIEnv *env, jstring s) {
    if (s == NULL) return strdup("");
    const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(utf);
    (*env)->ReleaseStringUTFChars(env, s, utf);
    return copy;
}

/* The API URL: system property panel.url, else the config's applicationUrl (caller frees). */
static char *api_url(JNIEnv *env) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring prop = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "panel.url"));
    if (prop != NULL && (*env)->GetStringUTFLength(env, prop) > 0) return c_string(env, prop);
    return c_string(env, config_string(env, "applicationUrl", ""));
}

/*
 * POSTs body to an http:// URL with the configured user agent and key; returns the answer's body
 * when the status is 2xx, else "" (caller frees).
 */
static char *http_post(const char *url, const char *body, const char *agent, const char *key) {
    char host[256], port[8] = "80";
    const char *path;
    if (strncmp(url, "http://", 7) != 0) return strdup("");
    const char *h = url + 7;
    const char *slash = strchr(h, '/');
    path = slash ? slash : "/";
    size_t hlen = slash ? (size_t) (slash - h) : strlen(h);
    if (hlen == 0 || hlen >= sizeof host) return strdup("");
    memcpy(host, h, hlen);
    host[hlen] = 0;
    char *colon = strchr(host, ':');
    if (colon) {
        snprintf(port, sizeof port, "%s", colon + 1);
        *colon = 0;
    }

    struct addrinfo hints = {0}, *res;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &res) != 0) return strdup("");
    int fd = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
    struct timeval tv = {15, 0};
    setsockopt(fd, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof tv);
    setsockopt(fd, SOL_SOCKET, SO_SNDTIMEO, &tv, sizeof tv);
    int ok = fd >= 0 && connect(fd, res->ai_addr, res->ai_addrlen) == 0;
    freeaddrinfo(res);
    if (!ok) {
        if (fd >= 0) close(fd);
        return strdup("");
    }

    size_t blen = strlen(body);
    size_t reqlen = strlen(path) + strlen(host) + strlen(agent) + strlen(key) + blen + 256;
    char *req = malloc(reqlen);
    int n = snprintf(req, reqlen,
            "POST %s HTTP/1.0\r\nHost: %s:%s\r\nUser-Agent: %s\r\nX-Api-Key: %s\r\n"
            "Content-Type: application/json; charset=utf-8\r\nContent-Length: %zu\r\nConnection: close\r\n\r\n%s",
            path, host, port, agent, key, blen, body);
    for (int sent = 0; sent < n;) {
        ssize_t w = write(fd, req + sent, n - sent);
        if (w <= 0) break;
        sent += w;
    }
    free(req);

    /* HTTP/1.0 with Connection: close: the answer ends when the server closes. */
    size_t cap = 8192, len = 0;
    char *buf = malloc(cap);
    ssize_t r;
    while ((r = read(fd, buf + len, cap - len - 1)) > 0) {
        len += r;
        if (cap - len < 2) buf = realloc(buf, cap *= 2);
    }
    close(fd);
    buf[len] = 0;

    int status = 0;
    sscanf(buf, "HTTP/%*s %d", &status);
    char *start = strstr(buf, "\r\n\r\n");
    char *out = strdup(status >= 200 && status < 300 && start ? start + 4 : "");
    free(buf);
    return out;
}

/* Posts the request and calls self.<callback>(answer) on this thread. */
static void load(JNIEnv *env, jobject self, jstring request, const char *callback) {
    char *url = api_url(env);
    char *body = c_string(env, request);
    char *agent = c_string(env, config_string(env, "useragent", "Mozilla/5.0"));
    char *key = c_string(env, config_string(env, "key", ""));
    char *answer = http_post(url, body, agent, key);
    free(url);
    free(body);
    free(agent);
    free(key);
    jstring result = (*env)->NewStringUTF(env, answer);
    free(answer);
    jmethodID cb = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, self), callback, "(Ljava/lang/String;)V");
    if (cb == NULL) return; /* NoSuchMethodError is pending */
    (*env)->CallVoidMethod(env, self, cb, result);
}

#define LOADER(cls, name, callback) \
    JNIEXPORT void JNICALL Java_com_garnorio_lionplus_ui_##cls##_##name(JNIEnv *env, jobject self, jstring request) { \
        load(env, self, request, callback); \
    }

LOADER(intro_IntroViewModel, loadActivation, "onActivationDataReceived")
LOADER(live_LiveViewModel, loadLiveCategoriesData, "onLiveCategoriesDataReceived")
LOADER(live_LiveViewModel, loadLiveData, "onLiveDataReceived")
LOADER(movies_MoviesViewModel, loadMovieCategoriesData, "onMovieCategoriesDataReceived")
LOADER(movies_MoviesViewModel, loadMoviesData, "onMoviesDataReceived")
LOADER(series_SeriesViewModel, loadSeriesCategoriesData, "onSeriesCategoriesDataReceived")
LOADER(series_SeriesViewModel, loadSeriesData, "onSeriesDataReceived")
LOADER(series_1info_SeriesInfoViewModel, loadSeriesInfoData, "onSeriesInfoDataReceived")

/* FirebaseConfigManager: keep the three configs. */
#define KEEPER(name, slot) \
    JNIEXPORT void JNICALL Java_com_garnorio_lionplus_utils_FirebaseConfigManager_##name(JNIEnv *env, jobject self, jstring json) { \
        keep_config(env, slot, json); \
    }

KEEPER(initializeNativeConfig, 0)
KEEPER(initializeVpnConfig, 1)
KEEPER(initializeDomainsConfig, 2)

/* NativeConfig getters: by key, with plain defaults (refresh times in minutes). */
#define INT_GETTER(name, key, def) \
    JNIEXPORT jint JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_##name(JNIEnv *env, jobject self) { \
        return config_int(env, key, def); \
    }

INT_GETTER(getLiveStreamHistoryLimit, "liveStreamHistoryLimit", 50)
INT_GETTER(getRefreshContentTime, "refreshContentTime", 60)
INT_GETTER(getEpgUpdateTime, "epgUpdateTime", 720)
INT_GETTER(getLiveCategoriesUpdateTime, "liveCategoriesUpdateTime", 60)
INT_GETTER(getLiveStreamsUpdateTime, "liveStreamsUpdateTime", 60)
INT_GETTER(getSeriesCategoriesUpdateTime, "seriesCategoriesUpdateTime", 60)
INT_GETTER(getSeriesStreamsUpdateTime, "seriesStreamsUpdateTime", 60)
INT_GETTER(getMoviesCategoriesUpdateTime, "moviesCategoriesUpdateTime", 60)
INT_GETTER(getMoviesStreamsUpdateTime, "moviesStreamsUpdateTime", 60)
INT_GETTER(getHomeScreenUpdateTime, "homeScreenUpdateTime", 60)

JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getEpgUrl(JNIEnv *env, jobject self) {
    char *url = api_url(env);
    char *epg = malloc(strlen(url) + 16);
    sprintf(epg, "%s%s", url, *url ? (strchr(url, '?') ? "&mode=epg" : "?mode=epg") : "");
    jstring out = (*env)->NewStringUTF(env, epg);
    free(url);
    free(epg);
    return out;
}

JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getUserAgent(JNIEnv *env, jobject self) {
    return config_string(env, "useragent", "Mozilla/5.0");
}

JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getBackgroundUrl(JNIEnv *env, jobject self) {
    return config_string(env, "backgroundUrl", "");
}

JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getApplicationLockPassword(JNIEnv *env, jobject self) {
    return config_string(env, "applicationLockPassword", "");
}

JNIEXPORT jint JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getLockedKeywordCount(JNIEnv *env, jobject self) {
    return config_count(env, "lockedKeywords");
}

JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getLockedKeyword(JNIEnv *env, jobject self, jint i) {
    return config_item(env, "lockedKeywords", i, NULL);
}

JNIEXPORT jint JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_getVpnServerCount(JNIEnv *env, jobject self) {
    return config_count(env, "vpnServers");
}

#define VPN_GETTER(name, field) \
    JNIEXPORT jstring JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_##name(JNIEnv *env, jobject self, jint i) { \
        return config_item(env, "vpnServers", i, field); \
    }

VPN_GETTER(getVpnServerName, "name")
VPN_GETTER(getVpnServerConfigUrl, "configUrl")
VPN_GETTER(getVpnServerUsername, "username")
VPN_GETTER(getVpnServerPassword, "password")

JNIEXPORT jboolean JNICALL Java_com_garnorio_lionplus_utils_NativeConfig_isVpnEnabled(JNIEnv *env, jobject self) {
    jobject obj = config_with(env, "vpnEnabled");
    if (obj == NULL) return JNI_FALSE;
    jmethodID opt = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), "optBoolean", "(Ljava/lang/String;)Z");
    return (*env)->CallBooleanMethod(env, obj, opt, (*env)->NewStringUTF(env, "vpnEnabled"));
}
