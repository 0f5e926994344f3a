// Stand-in for com.tencent.mmkv.MMKVRecoverStrategic (see MMKV).
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard, OnErrorRecover
}
