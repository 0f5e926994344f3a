// Stand-in for com.tencent.mmkv.MMKVLogLevel (see MMKV).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
