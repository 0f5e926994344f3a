// Stand-in for com.tencent.mmkv.MMKVHandler (see MMKV): the callbacks the project implements.
package com.tencent.mmkv;

public interface MMKVHandler {

    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
